package com.dorrobex.render.helper;

import android.content.res.Resources;

/**
 * Stand-in for the component render engine's pixel helper: device pixels to density-independent
 * units.
 */
public class PixelUtils {
    public static int scale(int px) {
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
