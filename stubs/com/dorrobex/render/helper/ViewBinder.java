package com.dorrobex.render.helper;

import android.view.View;

/**
 * Stand-in for the component render engine's view binder; this stand-in has nothing to bind.
 */
public class ViewBinder {
    public static void bind(View view) {
    }
}
