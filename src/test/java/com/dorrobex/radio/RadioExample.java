/*
 * Builds a radio group on a live Robolectric activity, drives it with clicks and prints the
 * results instead of asserting them. A component creates the group view and turns its change
 * property on, so each selection goes to the host's lambda, which prints the event. The printed
 * lines then show the checked state, the form entry before and after reset, and the view helpers'
 * tag name and rect.
 */
package com.dorrobex.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.dorrobex.render.ComponentContext;
import com.dorrobex.render.ComponentHost;
import com.dorrobex.render.component.ComponentUtils;
import com.dorrobex.render.component.data.FormEntry;
import com.dorrobex.view.ViewUtils;
import com.yoyozufang.qj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The render engine's part, as an example: a "radio-group" component with three radios, one of
 * them in a child group, a user's selections, the form entry and the view helpers.
 * Run with: mvn -B test -Dtest=RadioExample
 */
@RunWith(RobolectricTestRunner.class)
public class RadioExample {

    /**
     * The radio's form value is the tag stored under the R.color.abc_hint_foreground_material_dark
     * key; the text only labels it on screen.
     */
    private static RadioButtonView radio(Activity activity, String value) {
        RadioButtonView radio = new RadioButtonView(activity);
        radio.setTag(R.color.abc_hint_foreground_material_dark, value);
        radio.setText(value);
        return radio;
    }

    private static String text(FormEntry entry) {
        // Prints "none" for a null entry, which the group gives when nothing is checked or no name
        // is set.
        return entry == null ? "none" : entry.name + "=" + entry.value;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadioGroupComponent component = new RadioGroupComponent(new ComponentHost(activity,
                (type, data) -> System.out.println("event " + type + " " + data)));
        RadioGroupView group = (RadioGroupView) component.createView(new ComponentContext());
        component.setProperty(component.getTypeName(), group, "change", true);
        // Without this name getEntry gives null even when a radio is checked.
        ComponentUtils.setName(group, "size");
        RadioButtonView small = radio(activity, "small");
        RadioButtonView large = radio(activity, "large");
        LinearLayout child = new LinearLayout(activity);
        child.addView(large);
        group.addView(small);
        group.addView(radio(activity, "medium"));
        group.addView(child);
        activity.setContentView(group);
        // Runs the main looper's queued tasks so the view tree is laid out before it is clicked
        // and measured.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("user checks small, then large (in a child group)");
        small.performClick();
        // Large sits in a nested layout, yet clicking it unchecks small, because the group keeps
        // one selection across nested radios; small therefore prints false.
        large.performClick();
        System.out.println("small checked: " + small.isChecked() + ", entry: " + text(group.getEntry()));
        // After reset nothing is checked, so the entry prints none and getCheckedButton prints
        // null.
        group.reset();
        System.out.println("after reset, entry: " + text(group.getEntry()) + ", checked: " + group.getCheckedButton());

        ViewUtils.setTagName(large, "large-radio");
        System.out.println("tag name: " + ViewUtils.getTagName(large) + ", rect: " + ViewUtils.getViewRect(large));
    }
}
