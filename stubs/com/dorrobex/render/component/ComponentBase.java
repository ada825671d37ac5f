package com.dorrobex.render.component;

import android.content.Context;
import android.view.View;

import com.dorrobex.render.ComponentContext;
import com.dorrobex.render.ComponentHost;
import com.dorrobex.render.event.EventDispatcher;

/**
 * Stand-in for the component render engine's base of a component type: the engine creates one per
 * element type, asks it for its view and sets the element's properties on it.
 */
public abstract class ComponentBase {
    private final ComponentHost host;

    public ComponentBase(ComponentHost host) {
        this.host = host;
    }

    public abstract View createView(ComponentContext context);

    public abstract String getTypeName();

    public Context getContext() {
        return host.getContext();
    }

    public EventDispatcher getEventDispatcher(View view) {
        return host.getEventDispatcher();
    }

    /**
     * The engine's own boolean properties; this stand-in knows only "disabled".
     */
    public void setProperty(String type, View view, String key, boolean value) {
        if ("disabled".equals(key)) {
            view.setEnabled(!value);
        }
    }
}
