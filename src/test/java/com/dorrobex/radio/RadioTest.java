/*
 * Checks the radio components through Robolectric: the group component's change and disabled
 * properties, one selection across nested radios, form entries, reset and the radio's drawables.
 * Every test shares one component whose host dispatcher asserts that the event type is "change"
 * and records each payload in events. The event count therefore shows which clicks were
 * dispatched. Radios carry their value as a tag under the same resource key that the group and the
 * radio read.
 */
package com.dorrobex.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrobex.render.ComponentContext;
import com.dorrobex.render.ComponentHost;
import com.dorrobex.render.component.ComponentUtils;
import com.dorrobex.render.component.data.EventData;
import com.dorrobex.render.component.data.FormEntry;
import com.dorrobex.render.component.drawable.shape.GradientShape;
import com.dorrobex.render.model.ComponentInfo;
import com.yoyozufang.qj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<EventData> events = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test method, so events starts empty in every test.
     */
    private final RadioGroupComponent component =
            new RadioGroupComponent(new ComponentHost(context, (type, data) -> {
                assertEquals("change", type);
                events.add(data);
            }));

    private RadioButtonView radio(String value) {
        RadioButtonView radio = new RadioButtonView(context);
        // A null value leaves the tag unset, which tests use to check the fallbacks: "" in events
        // and "on" in entries.
        radio.setTag(R.color.abc_hint_foreground_material_dark, value);
        return radio;
    }

    private static void assertEntry(String name, String value, FormEntry entry) {
        assertEquals(name, entry.name);
        assertEquals(value, entry.value);
    }

    @Test
    public void changePropertySendsSelectedValueWithComponentInfo() {
        RadioGroupView group = (RadioGroupView) component.createView(new ComponentContext());
        ComponentInfo info = new ComponentInfo();
        ComponentUtils.setComponentInfo(group, info);
        RadioButtonView a = radio("a");
        // This radio has no value tag, so its event value must arrive as the empty string, not
        // null.
        RadioButtonView blank = radio(null);
        group.addView(a);
        group.addView(blank);
        // Change is turned on after the radios are added, and clicks on those radios must still be
        // dispatched.
        component.setProperty("radio-group", group, "change", true);
        a.performClick();
        blank.performClick();
        assertEquals(2, events.size());
        assertEquals("a", events.get(0).get("value"));
        // The payload carries the very ComponentInfo instance set on the group.
        assertSame(info, events.get(0).componentInfo);
        assertEquals("", events.get(1).get("value"));

        // Turning change off stops dispatch, so a further click leaves the count at 2.
        component.setProperty("radio-group", group, "change", false);
        a.performClick();
        assertEquals(2, events.size());
        // In ComponentBase, disabled true becomes setEnabled(false).
        component.setProperty("radio-group", group, "disabled", true);
        assertFalse(group.isEnabled());

        // This host has a null dispatcher, and clicks must still select without sending an event
        // or throwing.
        RadioGroupComponent unhosted = new RadioGroupComponent(new ComponentHost(context, null));
        RadioGroupView quiet = unhosted.buildView(new ComponentContext());
        RadioButtonView b = radio("b");
        quiet.addView(b);
        unhosted.setProperty("radio-group", quiet, "change", true);
        b.performClick();
        assertSame(b, quiet.getCheckedButton());
    }

    @Test
    public void groupKeepsOneSelectionAcrossNestedRadios() {
        RadioGroupView group = new RadioGroupView(context);
        List<View> heard = new ArrayList<>();
        // The listener set here must still be called for the group's own adds and removes, as the
        // heard assertions check.
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                heard.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
                heard.remove(child);
            }
        });
        List<View> selected = new ArrayList<>();
        // The select listener is called once for each newly selected radio, in click order.
        group.setOnSelectListener((parent, child) -> selected.add(child));
        RadioButtonView a = radio("a");
        RadioButtonView b = radio("b");
        LinearLayout inner = new LinearLayout(context);
        inner.addView(b);
        group.addView(a);
        group.addView(inner);
        assertEquals(List.of(a, inner), heard);

        a.performClick();
        // b sits inside inner, yet checking it unchecks a, and the checked id becomes b's id.
        b.performClick();
        assertFalse(a.isChecked());
        assertSame(b, group.getCheckedButton());
        assertEquals(b.getId(), group.getCheckedId());
        assertEquals(List.of(a, b), selected);

        // A removed radio leaves the group, so clicking it afterwards must not uncheck b or change
        // the selection.
        group.removeView(a);
        assertEquals(List.of(inner), heard);
        a.performClick();
        assertTrue(b.isChecked());
        assertSame(b, group.getCheckedButton());
    }

    @Test
    public void entriesGiveNameAndCheckedValueUntilReset() {
        RadioGroupView group = new RadioGroupView(context);
        RadioButtonView a = radio("a");
        RadioButtonView plain = radio(null);
        group.addView(a);
        group.addView(plain);
        a.performClick();
        // A radio is checked but no name is set, so both the group and the radio give a null
        // entry.
        assertNull(group.getEntry());
        assertNull(a.getEntry());
        // Each view reads its own name, so the group and each radio are named separately.
        ComponentUtils.setName(group, "size");
        ComponentUtils.setName(a, "size");
        ComponentUtils.setName(plain, "size");
        assertEntry("size", "a", group.getEntry());
        assertEntry("size", "a", a.getEntry());
        plain.performClick();
        // A radio with no value tag submits "on" once checked, while its event value in the first
        // test is the empty string.
        assertEntry("size", "on", group.getEntry());
        assertEntry("size", "on", plain.getEntry());
        // After the radio itself is reset, its entry is null.
        plain.reset();
        assertNull(plain.getEntry());
    }

    @Test
    public void radioDrawsOnlyItsBackgroundShape() {
        RadioButtonView radio = new RadioButtonView(context);
        // The radio has no button drawable, so its look comes only from the background, a
        // GradientShape.
        assertNull(radio.getButtonDrawable());
        assertTrue(radio.getBackground() instanceof GradientShape);
    }

    @Test
    public void uncheckedRadioWithValueGivesNoEntry() {
        RadioButtonView radio = radio("a");
        ComponentUtils.setName(radio, "size");
        // A name and a value are not enough, because an unchecked radio submits nothing.
        assertNull(radio.getEntry());
    }

    @Test
    public void resetLeavesNothingSelectedAndSendsNoEvent() {
        RadioGroupView group = (RadioGroupView) component.createView(new ComponentContext());
        ComponentUtils.setName(group, "size");
        RadioButtonView a = radio("a");
        group.addView(a);
        component.setProperty("radio-group", group, "change", true);
        a.performClick();
        // Reset clears the selection without a change event, so the count stays at the one from
        // the click.
        group.reset();
        assertFalse(a.isChecked());
        assertNull(group.getCheckedButton());
        assertNull(group.getEntry());
        assertEquals(1, events.size());
    }

    @Test
    public void checkedRadioWithoutIdBecomesSelectionWhenAdded() {
        RadioGroupView group = new RadioGroupView(context);
        RadioButtonView a = radio("a");
        // The radio is checked before it joins the group and has no id set; adding it must still
        // make it the selection.
        a.setChecked(true);
        group.addView(a);
        assertSame(a, group.getCheckedButton());

        RadioButtonView b = radio("b");
        b.setChecked(true);
        LinearLayout inner = new LinearLayout(context);
        inner.addView(b);
        // A checked radio that arrives inside a nested layout takes over the selection and
        // unchecks a.
        group.addView(inner);
        assertSame(b, group.getCheckedButton());
        assertFalse(a.isChecked());

        RadioButtonView c = radio("c");
        group.addView(c);
        // A later click on c must uncheck b, which shows that b was tracked as the selection.
        c.performClick();
        assertFalse(b.isChecked());
    }
}
