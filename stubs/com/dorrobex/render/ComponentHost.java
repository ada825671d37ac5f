package com.dorrobex.render;

import android.content.Context;

import com.dorrobex.render.event.EventDispatcher;

/**
 * Stand-in for the component render engine's host of a page's components: the Context their views
 * are made in, and the dispatcher that takes their events (null: events are not sent).
 */
public class ComponentHost {
    private final Context context;
    private final EventDispatcher dispatcher;

    public ComponentHost(Context context, EventDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    public Context getContext() {
        return context;
    }

    public EventDispatcher getEventDispatcher() {
        return dispatcher;
    }
}
