/* Stand-in of the third-party ad SDK, not the SDK: only what the library calls, answering from its inputs. */
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Loads ads; every answer reaches the listener on the main thread. */
public class TTVfNative {

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface RdVideoVfListener extends ErrorListener {
        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached();
    }

    public interface NtExpressVfListener extends ErrorListener {
        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    private final Context context;

    TTVfNative(Context context) {
        this.context = context;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Answers onError, and true, for a load before init or with an empty code id. */
    private static boolean refused(VfSlot slot, ErrorListener listener) {
        if (TTVfSdk.getConfig() == null) {
            post(() -> listener.onError(-1, "sdk not initialised"));
        } else if (TextUtils.isEmpty(slot.getCodeId())) {
            post(() -> listener.onError(-2, "empty code id"));
        } else {
            return false;
        }
        return true;
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        if (!refused(slot, listener)) {
            post(() -> listener.onRdVideoVrLoad(new TTRdVideoObject(slot)));
            post(listener::onRdVideoCached);
        }
    }

    public void loadFullVideoVs(VfSlot slot, FullScreenVideoAdListener listener) {
        if (!refused(slot, listener)) {
            post(() -> listener.onFullVideoVsLoad(new TTFullVideoObject()));
            post(listener::onFullVideoCached);
        }
    }

    public void loadNtExpressVn(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener, 1);
    }

    public void loadItExpressVi(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener, 2);
    }

    public void loadBnExpressVb(VfSlot slot, NtExpressVfListener listener) {
        loadExpress(slot, listener, 3);
    }

    /** Gives as many ads as the slot asks for; type tells the kind of load in onShow. */
    private void loadExpress(VfSlot slot, NtExpressVfListener listener, int type) {
        if (!refused(slot, listener)) {
            post(() -> {
                List<TTNtExpressObject> ads = new ArrayList<>();
                for (int i = 0; i < slot.getAdCount(); i++) {
                    ads.add(new TTNtExpressObject(context, slot, type));
                }
                listener.onNtExpressVnLoad(ads);
            });
        }
    }
}
