package com.dorrobex.render.component.view.form;

/**
 * Stand-in for the component render engine's mark of a single form field.
 */
public interface FormField {
}
