/*
 * A radio button for the rendering framework's forms that draws no button graphic and shows a
 * ShapeFactory shape as its background. getEntry turns it into a name/value FormEntry only when it
 * is named and checked, and reset clears the check.
 */
package com.dorrobex.radio;

import android.content.Context;
import android.widget.RadioButton;

import com.dorrobex.render.helper.ViewBinder;
import com.dorrobex.render.component.view.form.FormControl;
import com.dorrobex.render.component.view.form.FormField;
import com.dorrobex.render.component.data.FormEntry;
import com.dorrobex.render.component.ComponentUtils;
import com.dorrobex.render.component.drawable.ShapeFactory;
import com.dorrobex.render.component.drawable.shape.GradientShape;
import com.yoyozufang.qj.R;

public class RadioButtonView extends RadioButton implements FormControl, FormField {
    private GradientShape shape;

    public RadioButtonView(Context context) {
        super(context);
        ViewBinder.bind(this);
        // Removing the button drawable leaves the shape background as the only visual.
        setButtonDrawable(null);
        shape = ShapeFactory.createShape(5);
        setBackground(shape);
    }

    @Override
    public int getViewType() {
        return 5;
    }

    @Override
    public FormEntry getEntry() {
        String name = ComponentUtils.getName(this);
        // An unnamed radio contributes nothing to the form, whether it is checked or not.
        if (name == null) {
            return null;
        }
        // Only a checked radio yields an entry: its stored tag value, or "on" without one.
        String value = (String) getTag(R.color.abc_hint_foreground_material_dark);
        if (!isChecked()) {
            return null;
        }
        if (value == null) {
            value = "on";
        }
        return new FormEntry(name, value);
    }

    @Override
    public void reset() {
        setChecked(false);
    }

    @Override
    public String toString() {
        return "[radio]";
    }
}
