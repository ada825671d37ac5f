package com.dorrobex.render.component.drawable;

import android.content.res.ColorStateList;

import com.dorrobex.render.component.drawable.shape.GradientShape;

/**
 * Stand-in for the component render engine's shape factory: a plain solid shape for every view
 * type, teal when checked and light grey otherwise.
 */
public class ShapeFactory {
    public static GradientShape createShape(int viewType) {
        GradientShape shape = new GradientShape();
        shape.setColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{0xFF009688, 0xFFE0E0E0}));
        return shape;
    }
}
