/*
 * Shared base for vibration modules. It holds the system Vibrator service, which initVibrator
 * fetches in the constructor and leaves unchanged once it is set.
 */
package com.dorrobex.vibrateutil;

import android.content.Context;
import android.os.Vibrator;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;

public class BaseVibrate extends UZModule {
    protected Vibrator vibrator;

    public BaseVibrate(UZWebView webView) {
        super(webView);
        initVibrator();
    }

    protected void initVibrator() {
        if (vibrator == null) {
            vibrator = (Vibrator) context().getSystemService(Context.VIBRATOR_SERVICE);
        }
    }


}
