/*
 * Stand-in for an obfuscated SDK's network watcher (that SDK can't be had): runs a block on the main
 * looper each time the network comes back after it was lost, while the owner lives.
 */
package com.mediamain.android.cd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mediamain.android.pg.h;
import com.zm.common.Kue;

public class a_2 {

    public static final a_2 a = new a_2();

    public void a(LifecycleOwner owner, Runnable block) {
        ConnectivityManager manager = (ConnectivityManager) Kue.kue.getSystemService(Context.CONNECTIVITY_SERVICE);
        Handler main = new Handler(Looper.getMainLooper());
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            private boolean lost = !h.F();

            @Override
            public void onLost(Network network) {
                lost = true;
            }

            @Override
            public void onAvailable(Network network) {
                if (lost) {
                    lost = false;
                    main.post(block);
                }
            }
        };
        manager.registerDefaultNetworkCallback(callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                manager.unregisterNetworkCallback(callback);
            }
        });
    }
}
