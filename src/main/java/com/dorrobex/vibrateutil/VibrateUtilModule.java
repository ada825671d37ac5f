/*
 * Exposes vibration calls to the web layer as jsmethod_ methods of a UZModule. Each plays a fixed
 * or caller-supplied pulse or pattern, using VibrationEffect from API 26 (O) and the older
 * Vibrator.vibrate overloads below it. It then reports success through MouleUtil.succes, and
 * jsmethod_vibrateCancle stops whatever is playing.
 */
package com.dorrobex.vibrateutil;

import android.os.Build;
import android.os.VibrationEffect;

import com.dorrobex.vibrateutil.Utils.MouleUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONArray;

public class VibrateUtilModule extends BaseVibrate {

    public VibrateUtilModule(UZWebView webView) {
        super(webView);
    }
    /**
     * The two branches play different things here: a single 100 ms pulse from API 26, and the
     * three-pulse pattern below it.
     */
    public void jsmethod_test(UZModuleContext uzModuleContext){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Pattern values alternate wait and vibrate durations, starting with a wait. Here that
            // is 100 off and 50 on, three times, giving three 50 ms pulses; the repeat index -1
            // plays the pattern once.
            long[] pattern = { 100, 50, 100, 50, 100, 50};
            vibrator.vibrate(pattern,-1);
        }
        MouleUtil.succes(uzModuleContext);

    }
    /**
     * 快速peek
     */
    public void jsmethod_shortPeek(UZModuleContext uzModuleContext) {
        // Fetches the vibrator again only if the constructor's attempt left it null.
        initVibrator();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(40,VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(40);
        }
        MouleUtil.succes(uzModuleContext);
    }

    /**
     * 快速pop
     */
    public void jsmethod_shortPop(UZModuleContext uzModuleContext) {
        initVibrator();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(80,VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(80);
        }
        MouleUtil.succes(uzModuleContext);
    }

    /**
     * 连续震动3次
     */
    public void jsmethod_threable(UZModuleContext uzModuleContext) {
        initVibrator();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same timings as the older branch; createWaveform also reads them as off/on pairs.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[]{ 100, 50, 100, 50, 100, 50},-1));
        } else {
            long[] pattern = { 100, 50, 100, 50, 100, 50};
            vibrator.vibrate(pattern,-1);
        }
        MouleUtil.succes(uzModuleContext);
    }

    /**
     * 单次震动  时间(毫秒)
     */
    public void jsmethod_longVibrate(UZModuleContext uzModuleContext) {
        initVibrator();
        // Defaults to 500 ms when "time" is absent. From API 26 on, createOneShot rejects zero or
        // negative durations, so those play nothing, as vibrate(long) does below API 26.
        long time = uzModuleContext.optLong("time", 500);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (time > 0) {
                vibrator.vibrate(VibrationEffect.createOneShot(time,VibrationEffect.DEFAULT_AMPLITUDE));
            }
        } else {
            vibrator.vibrate(time);
        }
        MouleUtil.succes(uzModuleContext);
    }

    /**
     * 使用间隔时间调用
     */
    public void jsmethod_intervalVibrate(UZModuleContext uzModuleContext) {
        initVibrator();
        JSONArray array = uzModuleContext.optJSONArray("millisecends");
        // Without a pattern there is nothing to play, and no success is sent.
        if (array == null) {
            return;
        }
        boolean repeated = uzModuleContext.optBoolean("repeated");
        long[] pattern = new long[array.length()];
        // Entries that are not numbers read as 0 through optLong.
        for (int i = 0; i < array.length(); i++) {
            pattern[i] = array.optLong(i);
        }
        // Repeat index 0 loops the whole pattern from its start until it is cancelled, for example
        // by jsmethod_vibrateCancle; -1 plays it once. repeated is false when it is absent.
        int reentry;
        if (repeated) {
            reentry = 0;
        } else {
            reentry = -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, reentry));
        } else {
            vibrator.vibrate(pattern,reentry);
        }
        MouleUtil.succes(uzModuleContext);
    }


    public void jsmethod_vibrateCancle(UZModuleContext uzModuleContext) {
        // Success is reported only when a vibrator was obtained; otherwise the call sends no
        // callback.
        if(vibrator!=null) {
            vibrator.cancel();
            MouleUtil.succes(uzModuleContext);
        }

    }
}
