package com.dorrobex.render.component.view.group;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the component render engine's container view: a plain row of its children.
 */
public class BaseGroupView extends LinearLayout {
    public BaseGroupView(Context context) {
        super(context);
    }
}
