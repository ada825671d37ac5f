package com.dorrobex.render.component.data;

import java.util.HashMap;

/**
 * Stand-in for the component render engine's map of values handed back to a page's script.
 */
public class ValueMap extends HashMap<String, Object> {
}
