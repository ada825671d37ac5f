package com.dorrobex.render.component.data;

import com.dorrobex.render.model.ComponentInfo;

import java.util.HashMap;

/**
 * Stand-in for the component render engine's payload of one event: its values and, where the
 * view has one, the component info.
 */
public class EventData extends HashMap<String, Object> {
    public ComponentInfo componentInfo;

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void setComponentInfo(ComponentInfo info) {
        componentInfo = info;
    }
}
