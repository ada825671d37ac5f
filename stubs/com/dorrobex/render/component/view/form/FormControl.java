package com.dorrobex.render.component.view.form;

import com.dorrobex.render.component.data.FormEntry;

/**
 * Stand-in for the component render engine's form control: a view a form reads and resets.
 */
public interface FormControl {
    int getViewType();

    /**
     * The name and value the control submits, or null when it submits none.
     */
    FormEntry getEntry();

    void reset();
}
