/*
 * Hears an insert ad's load, a status string, the shown view, the dismissal and any error.
 */
package com.eltavex.scratch.ad.listener;

import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;

import java.util.List;

public interface InsertAdListener {
    void onAdLoaded(List<TTNtExpressObject> ads);

    void onAdStatus(String status);

    void onAdShow(View view);

    void onDismiss();

    void onError(int code, String message);
}
