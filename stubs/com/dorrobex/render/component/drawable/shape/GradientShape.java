package com.dorrobex.render.component.drawable.shape;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for the component render engine's shape drawable, which draws a view's background.
 */
public class GradientShape extends GradientDrawable {
}
