/*
 * Stand-in for an obfuscated analytics SDK (not rebuilt): an event is only written to the log.
 */
package com.mediamain.android.ad;

import android.util.Log;

import java.util.List;

public class b {

    public static final b a = new b();

    public void a(String event, List<String> params) {
        Log.i("analytics", event + " " + params);
    }
}
