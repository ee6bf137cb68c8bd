/*
 * Stand-in for an obfuscated SDK's network check (that SDK can't be had).
 */
package com.mediamain.android.pg;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zm.common.Kue;

public class h {

    /** True when a network is connected. */
    public static boolean F() {
        ConnectivityManager manager = (ConnectivityManager) Kue.kue.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
