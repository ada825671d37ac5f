package com.dorrobex.render.component.data;

/**
 * Stand-in for the component render engine's form entry: one name and value a form submits.
 */
public class FormEntry {
    public final String name;
    public final String value;

    public FormEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
