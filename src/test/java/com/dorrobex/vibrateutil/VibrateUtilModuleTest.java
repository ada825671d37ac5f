/*
 * Checks each script method of the vibrate module against Robolectric's shadow vibrator: the fixed
 * pulses of the presets, longVibrate's time and its default, intervalVibrate's pattern parsing and
 * repeat flag, and cancel. Each test gets a new module on a web view that wraps the test
 * application, plus the shadow of that application's vibrator service. The shadow records the last
 * duration, pattern and repeat. A call's answer is read from its UZModuleContext after the method
 * returns.
 */
package com.dorrobex.vibrateutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrateUtilModuleTest {
    private VibrateUtilModule module;
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        module = new VibrateUtilModule(new UZWebView(context));
        vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private static void assertSuccess(UZModuleContext call) {
        // A successful call leaves {"status":true} as its answer, compared as text.
        assertEquals("{\"status\":true}", call.getAnswer().toString());
    }

    @Test
    public void presetsVibrateTheirPulsesAndAnswerSuccess() throws Exception {
        UZModuleContext call = new UZModuleContext("{}");
        module.jsmethod_test(call);
        // getMilliseconds holds only the last single vibration, so each preset is checked right
        // after its own call.
        assertEquals(100, vibrator.getMilliseconds());
        assertSuccess(call);
        module.jsmethod_shortPeek(new UZModuleContext("{}"));
        assertEquals(40, vibrator.getMilliseconds());
        module.jsmethod_shortPop(new UZModuleContext("{}"));
        assertEquals(80, vibrator.getMilliseconds());
        module.jsmethod_threable(new UZModuleContext("{}"));
        // Android patterns alternate off and on times, starting with off, so this is three 50 ms
        // pulses, each after a 100 ms pause; repeat -1 plays the pattern once.
        assertArrayEquals(new long[]{100, 50, 100, 50, 100, 50}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
    }

    @Test
    public void longVibrateTakesTimeOrDefaultsTo500() throws Exception {
        UZModuleContext call = new UZModuleContext("{\"time\":1200}");
        module.jsmethod_longVibrate(call);
        assertEquals(1200, vibrator.getMilliseconds());
        assertSuccess(call);
        // With no time key the vibration lasts 500 ms.
        module.jsmethod_longVibrate(new UZModuleContext("{}"));
        assertEquals(500, vibrator.getMilliseconds());
    }

    @Test
    public void intervalVibratePlaysPatternOnceOrRepeated() throws Exception {
        // A non-number element does not cause an error; it becomes 0, so [10,200,"x",300] gives
        // {10,200,0,300}.
        UZModuleContext call = new UZModuleContext("{\"millisecends\":[10,200,\"x\",300]}");
        module.jsmethod_intervalVibrate(call);
        assertArrayEquals(new long[]{10, 200, 0, 300}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        assertSuccess(call);
        module.jsmethod_intervalVibrate(new UZModuleContext("{\"millisecends\":[10,200],\"repeated\":true}"));
        // repeated true sets repeat index 0, so the whole pattern loops.
        assertEquals(0, vibrator.getRepeat());
        UZModuleContext missing = new UZModuleContext("{}");
        // Without millisecends the method gives no answer and leaves the vibrator's last pattern
        // unchanged.
        module.jsmethod_intervalVibrate(missing);
        assertNull(missing.getAnswer());
        assertArrayEquals(new long[]{10, 200}, vibrator.getPattern());
    }

    @Test
    public void vibrateCancleStopsRepeatingPattern() throws Exception {
        module.jsmethod_intervalVibrate(new UZModuleContext("{\"millisecends\":[10,200],\"repeated\":true}"));
        // A repeating pattern keeps the shadow vibrating until it is cancelled.
        assertTrue(vibrator.isVibrating());
        UZModuleContext call = new UZModuleContext("{}");
        module.jsmethod_vibrateCancle(call);
        assertFalse(vibrator.isVibrating());
        assertTrue(vibrator.isCancelled());
        assertSuccess(call);
    }
}
