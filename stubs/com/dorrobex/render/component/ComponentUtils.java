package com.dorrobex.render.component;

import android.view.View;

import com.dorrobex.render.model.ComponentInfo;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the component render engine's view helpers: the form name and the component info
 * that the engine gives a view.
 */
public class ComponentUtils {
    private static final Map<View, String> names = new WeakHashMap<>();
    private static final Map<View, ComponentInfo> infos = new WeakHashMap<>();

    public static void setName(View view, String name) {
        names.put(view, name);
    }

    public static String getName(View view) {
        return names.get(view);
    }

    public static void setComponentInfo(View view, ComponentInfo info) {
        infos.put(view, info);
    }

    public static ComponentInfo getComponentInfo(View view) {
        return infos.get(view);
    }
}
