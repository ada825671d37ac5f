package com.uzmap.pkg.uzcore;

import android.content.Context;

/**
 * Stand-in for the uzmap app engine's web view, which is not to be had here. It only gives the
 * modules loaded with it their Android Context.
 */
public class UZWebView {
    private final Context context;

    public UZWebView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
