/*
 * Checks the view helpers: a tag name set on a view reads back, and getViewRect gives, as a map,
 * the view's window position and size divided by the screen density.
 */
package com.dorrobex.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void tagNameStaysOnView() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        ViewUtils.setTagName(view, "title");
        assertEquals("title", ViewUtils.getTagName(view));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void viewRectIsVisibleSizeAndWindowPositionScaled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        // 101 × 60 px becomes 51 × 30, because 101 / 2 = 50.5 is expected to round up to 51.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(101, 60);
        // A 40 px left margin puts the view at x 40 in the window, which is 20 after scaling; y is
        // read from getLocationInWindow rather than fixed.
        params.leftMargin = 40;
        params.topMargin = 21;
        root.addView(view, params);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        Map<?, ?> rect = (Map<?, ?>) ViewUtils.getViewRect(view);
        int x = Math.round(loc[0] / 2f);
        int y = Math.round(loc[1] / 2f);
        assertEquals(20, x);
        assertEquals(x, rect.get("x"));
        assertEquals(y, rect.get("y"));
        assertEquals(x, rect.get("left"));
        assertEquals(y, rect.get("top"));
        assertEquals(51, rect.get("width"));
        assertEquals(30, rect.get("height"));
        // right and bottom are the scaled position plus the scaled size, for example 20 + 51 = 71.
        assertEquals(x + 51, rect.get("right"));
        assertEquals(y + 30, rect.get("bottom"));
    }
}
