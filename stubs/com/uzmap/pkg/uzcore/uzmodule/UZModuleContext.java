package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the uzmap app engine's context of one script call: the call's JSON parameters, and
 * the answer the module gives the script, kept here for the engine to hand back.
 */
public class UZModuleContext extends JSONObject {
    private JSONObject answer;

    public UZModuleContext(String params) throws JSONException {
        super(params);
    }

    public void success(JSONObject answer) {
        this.answer = answer;
    }

    public JSONObject getAnswer() {
        return answer;
    }
}
