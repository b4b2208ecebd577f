/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

public class TTVfConstant {

    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
