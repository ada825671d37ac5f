/*
 * Gives every module method one way to answer a script call with success: a JSON object whose
 * status is true.
 */
package com.dorrobex.vibrateutil.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

import java.util.Collections;

public class MouleUtil {

    /**
     * Answers the script's call with success: {"status":true}.
     */
    public static void succes(UZModuleContext uzModuleContext) {
        uzModuleContext.success(new JSONObject(Collections.singletonMap("status", true)));
    }
}
