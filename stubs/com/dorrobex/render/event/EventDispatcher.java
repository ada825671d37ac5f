package com.dorrobex.render.event;

import com.dorrobex.render.component.data.EventData;

/**
 * Stand-in for the component render engine's event dispatcher, which takes a component's events
 * to the page.
 */
public interface EventDispatcher {
    void dispatch(String type, EventData data);
}
