package com.dorrobex.render.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the component render engine's view tree walker.
 */
public class ViewTreeWalker {

    /**
     * Visits every view of the visitor's class below parent, at any depth.
     */
    public static void traverse(ViewGroup parent, ChildVisitor visitor) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (visitor.type.isInstance(child)) {
                visitor.visit(child);
            }
            if (child instanceof ViewGroup) {
                traverse((ViewGroup) child, visitor);
            }
        }
    }

    public abstract static class ChildVisitor {
        private final Class<?> type;

        public ChildVisitor(Class<?> type) {
            this.type = type;
        }

        public abstract void visit(View target);
    }
}
