package com.eltavex.scratch.ad.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Shows an insert ad's view over the Activity.
 */
public class InsertAdDialog extends Dialog {

    public InsertAdDialog(Activity activity) {
        super(activity);
    }

    public void setAdView(View adView) {
        setContentView(adView);
    }
}
