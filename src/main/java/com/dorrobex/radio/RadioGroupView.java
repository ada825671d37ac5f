/*
 * Keeps the RadioButtons added to this group, directly or inside an added child group, as one
 * exclusive selection and reports it as a form value. addView registers each button before it is
 * attached, giving it an id and recording a checked one in checkedId. The hierarchy listener then
 * attaches the shared CheckListener once the child is in place. When a button becomes checked,
 * CheckListener unchecks the previous one, stores the new id and notifies the OnSelectListener.
 * The updating flag stops the group's own programmatic check changes from coming back as
 * selections.
 */
package com.dorrobex.radio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.dorrobex.render.util.ViewTreeWalker;
import com.dorrobex.render.component.view.form.FormControl;
import com.dorrobex.render.component.view.group.BaseGroupView;
import com.dorrobex.render.component.data.FormEntry;
import com.dorrobex.render.component.ComponentUtils;
import com.yoyozufang.qj.R;

import java.util.ArrayList;

/**
 * 对部分Radio组成的子树起一个简化效果
 * 而且扩展提供了获取选中功能
 *
 * */
public class RadioGroupView extends BaseGroupView implements FormControl {
    /**
     * One shared instance, created in init, attached to every tracked button.
     */
    private CompoundButton.OnCheckedChangeListener checkListener;
    private OnSelectListener selectListener;
    private HierarchyListener hierarchyListener;

    /**
     * Buttons registered through addView, in the order they were added; reset walks this list.
     */
    private ArrayList<RadioButton> buttons;
    /**
     * Id of the selected button, or View.NO_ID when there is none.
     */
    private int checkedId = View.NO_ID;

    public RadioGroupView(Context context) {
        super(context);
        init();
    }

    private void setCheckedId(int id) {
        this.checkedId = id;
    }

    /**
     * Does nothing when the id is not found under this group or the view is not a RadioButton.
     */
    private void setChildChecked(int id, boolean cheked) {
        View child = findViewById(id);
        if (child != null && child instanceof RadioButton) {
            ((RadioButton) child).setChecked(cheked);
        }
    }

    private void registerChildren(ViewGroup parent) {
        ViewTreeWalker.traverse(parent, new ViewTreeWalker.ChildVisitor(RadioButton.class) {
            public void handle(RadioButton view) {
                registerButton(view);
            }

            @Override
            public void visit(View target) {
                handle((RadioButton) target);
            }
        });
    }

    /**
     * Buttons without an id get a generated one, because the selection is stored by id and looked
     * up with findViewById. A button that arrives checked becomes the selection and the previous
     * one is unchecked: adding A checked, then B checked, leaves only B checked.
     */
    private void registerButton(RadioButton button) {
        buttons.add(button);
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        if (button.isChecked()) {
            uncheckCurrent();
            setCheckedId(button.getId());
        }
    }

    private void setupChildren(ViewGroup parent) {
        ViewTreeWalker.traverse(parent, new ViewTreeWalker.ChildVisitor(RadioButton.class) {
            public void handle(RadioButton view) {
                setupButton(view);
            }

            @Override
            public void visit(View target) {
                handle((RadioButton) target);
            }
        });
    }


    private void setupButton(RadioButton child) {
        child.setOnCheckedChangeListener(checkListener);
    }

    private void init() {
        checkListener = new CheckListener();
        if (hierarchyListener == null) {
            hierarchyListener = new HierarchyListener();
            super.setOnHierarchyChangeListener(hierarchyListener);
        }
        buttons = new ArrayList<>();
    }

    /**
     * True while the group changes check states itself; CheckListener returns early during that
     * window.
     */
    private boolean updating = false;

    private void uncheckCurrent() {
        updating = true;
        if (checkedId != View.NO_ID) {
            setChildChecked(checkedId, false);
        }
        updating = false;
    }

    @Override
    public int getViewType() {
        return 6;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Ids and check state are recorded before the child is attached. The check listener is
     * assigned afterwards by HierarchyListener, during super.addView.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            registerButton((RadioButton) child);
        } else if (child instanceof ViewGroup) {
            registerChildren((ViewGroup) child);
        }
        super.addView(child, index, params);
    }

    @Override
    public FormEntry getEntry() {
        String name = ComponentUtils.getName(this);
        if (name == null) {
            return null;
        }
        // With no selection checkedId is NO_ID, for which findViewById returns null, so no entry
        // is produced.
        RadioButton button = getCheckedButton();
        if (button == null) {
            return null;
        }

        String value = (String) button.getTag(R.color.abc_hint_foreground_material_dark);
        if (value == null) {
            value = "on";
        }
        return new FormEntry(name, value);
    }

    @Override
    public void reset() {
        // Unchecks every button registered through addView, including buttons nested inside child
        // groups. The updating flag keeps this from being recorded as a selection.
        updating = true;
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
        updating = false;
        setCheckedId(View.NO_ID);
    }

    /**
     * Looks the id up among this group's descendants, so a button that has been removed from the
     * group is no longer found.
     */
    public RadioButton getCheckedButton() {
        return findViewById(getCheckedId());
    }

    public int getCheckedId() {
        return checkedId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Re-applies the check recorded while inflated children were added, with updating set so
        // CheckListener does not count it as a user selection.
        if (checkedId != View.NO_ID) {
            updating = true;
            setChildChecked(checkedId, true);
            updating = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // The caller's listener is wrapped so radio children keep being tracked
        if (hierarchyListener == null) {
            hierarchyListener = new HierarchyListener();
            super.setOnHierarchyChangeListener(hierarchyListener);
        }
        // Replaces any earlier delegate; the internal listener stays installed and forwards each
        // callback to it.
        hierarchyListener.delegate = listener;
    }

    private class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct children of this group are handled. Buttons nested in a child group are
            // reached by walking that group's subtree.
            if (parent == RadioGroupView.this) {
                if (child instanceof RadioButton) {
                    setupButton((RadioButton) child);
                } else if (child instanceof ViewGroup) {
                    setupChildren((ViewGroup) child);
                }
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            RadioButton radio = null;
            if (parent == RadioGroupView.this) {
                if (child instanceof RadioButton) {
                    radio = (RadioButton) child;
                } else if (child instanceof ViewGroup) {
                    // Every radio in a removed subtree loses the listener, not only one.
                    ViewTreeWalker.traverse((ViewGroup) child, new ViewTreeWalker.ChildVisitor(RadioButton.class) {
                        @Override
                        public void visit(View target) {
                            ((RadioButton) target).setOnCheckedChangeListener(null);
                        }
                    });
                }
            }
            if (radio != null) {
                radio.setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }

    @Override
    public String toString() {
        return "[radio-group]";
    }

    private class CheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Skips callbacks caused by uncheckCurrent, reset or onFinishInflate.
            if (updating) {
                return;
            }
            // The new button is already checked here. uncheckCurrent clears the old one under the
            // updating flag, so that button's unchecked callback returns early. Checking B while A
            // is selected unchecks A without a callback, stores B's id and then reports B.
            uncheckCurrent();
            int id = buttonView.getId();
            setCheckedId(id);
            if (selectListener != null) {
                selectListener.onSelected(RadioGroupView.this, buttonView);
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(RadioGroupView parent, CompoundButton child);
    }
}
