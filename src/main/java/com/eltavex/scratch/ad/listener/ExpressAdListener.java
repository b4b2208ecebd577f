/*
 * Hears an express ad load: the ads loaded, or an error.
 */
package com.eltavex.scratch.ad.listener;

import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.List;

public interface ExpressAdListener {
    void onAdLoaded(List<TTNtExpressObject> ads);

    void onError(int code, String message);
}
