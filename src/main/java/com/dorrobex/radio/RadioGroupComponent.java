/*
 * Component type "radio-group" that builds RadioGroupView instances and wires a "change" property
 * to them. With that property set to true, each new selection in the group is sent as a "change"
 * event carrying the chosen button's tag value. Setting it to false removes the listener, and
 * other properties fall through to ComponentBase.
 */
package com.dorrobex.radio;

import android.view.View;
import android.widget.CompoundButton;

import com.dorrobex.render.ComponentContext;
import com.dorrobex.render.ComponentHost;
import com.dorrobex.render.event.EventDispatcher;
import com.dorrobex.render.model.ComponentInfo;
import com.dorrobex.render.component.ComponentBase;
import com.dorrobex.render.component.ComponentUtils;
import com.dorrobex.render.component.data.EventData;
import com.yoyozufang.qj.R;

public class RadioGroupComponent extends ComponentBase {

    public RadioGroupComponent(ComponentHost host) {
        super(host);
    }

    @Override
    public View createView(ComponentContext context) {
        return buildView(context);
    }

    @Override
    public String getTypeName() {
        return "radio-group";
    }

    /**
     * type is not used. add picks between a fresh listener and null, and the view keeps a single
     * listener, so a repeated true replaces the previous one instead of stacking.
     */
    protected void bindChangeEvent(RadioGroupView view, String type, boolean add) {
        view.setOnSelectListener(!add ? null : new RadioGroupView.OnSelectListener() {
            @Override
            public void onSelected(RadioGroupView parent, CompoundButton child) {
                EventDispatcher dispatcher = getEventDispatcher(parent);
                // Nothing is sent when no dispatcher is found for the group.
                if (dispatcher == null) {
                    return;
                }

                String value = (String) child.getTag(R.color.abc_hint_foreground_material_dark);
                // Unlike the form entry, which falls back to "on", the event sends an empty string
                // for a button without a tag value.
                if (value == null) {
                    value = "";
                }
                EventData data = new EventData();
                data.putValue("value", value);
                ComponentInfo info = ComponentUtils.getComponentInfo(parent);
                if (info != null) {
                    data.setComponentInfo(info);
                }
                dispatcher.dispatch("change", data);
            }
        });
    }

    @Override
    public void setProperty(String type, View view, String key, boolean value) {
        applyProperty(type, (RadioGroupView) view, key, value);
    }

    public void applyProperty(String type, RadioGroupView view, String key, boolean value) {
        if ("change".equals(key)) {
            bindChangeEvent(view, key, value);
        } else {
            super.setProperty(type, view, key, value);
        }
    }

    public RadioGroupView buildView(ComponentContext context) {
        // The context argument is ignored; the view is built from the component's own
        // getContext().
        return new RadioGroupView(getContext());
    }
}
