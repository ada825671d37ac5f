package com.dorrobex.render;

/**
 * Stand-in for the component render engine's context of one element being rendered; the radio
 * components read nothing of it.
 */
public class ComponentContext {
}
