/*
 * Runs three script calls against the vibrate module on the Robolectric application and prints
 * each call's answer together with the shadow vibrator's state, instead of asserting. Each call
 * builds a fresh UZModuleContext from its JSON parameters, passes it to the module method and then
 * reads the answer stored on it.
 */
package com.dorrobex.vibrateutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * The engine's part, as an example: loads the module on a web view and makes a few script calls.
 * Run with: mvn -B test -Dtest=VibrateExample
 */
@RunWith(RobolectricTestRunner.class)
public class VibrateExample {
    /**
     * Set in run before the first call, because call reads it for every printed line.
     */
    private ShadowVibrator vibrator;

    private void call(String name, Consumer<UZModuleContext> method, String params) throws JSONException {
        UZModuleContext call = new UZModuleContext(params);
        method.accept(call);
        System.out.println(name + " " + params + " -> " + call.getAnswer() + "; vibrator: "
                + (vibrator.isVibrating() ? "vibrating" : "stopped") + ", last " + vibrator.getMilliseconds()
                + " ms, pattern " + Arrays.toString(vibrator.getPattern()) + " repeat " + vibrator.getRepeat());
    }

    @Test
    public void run() throws JSONException {
        Context context = RuntimeEnvironment.getApplication();
        VibrateUtilModule module = new VibrateUtilModule(new UZWebView(context));
        vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        call("longVibrate", module::jsmethod_longVibrate, "{\"time\":300}");
        // The key "millisecends" is spelled the way the module reads it; repeated true makes the
        // pattern loop from index 0, so the vibrator prints as still vibrating.
        call("intervalVibrate", module::jsmethod_intervalVibrate, "{\"millisecends\":[0,200,100,400],\"repeated\":true}");
        // Cancel comes last, so the final line shows the vibrator stopped.
        call("vibrateCancle", module::jsmethod_vibrateCancle, "{}");
    }
}
