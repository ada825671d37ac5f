package com.dorrobex.render.model;

/**
 * Stand-in for the component render engine's description of the element a view renders.
 */
public class ComponentInfo {
}
