/*
 * Stand-in for an obfuscated SDK's timer (that SDK can't be had): once started with r(),
 * calls the listener every m(ms) milliseconds on the main looper with the time since the
 * start, until k() stops it. It has no end of its own, so it never calls onFinish.
 */
package com.mediamain.android.za;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class h {

    public interface c {
        void a(long time);

        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1000;
    private c listener;
    private long start;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, interval);
            listener.a(SystemClock.uptimeMillis() - start);
        }
    };

    public void m(long interval) {
        this.interval = interval;
    }

    public void n(c listener) {
        this.listener = listener;
    }

    public void r() {
        k();
        start = SystemClock.uptimeMillis();
        handler.postDelayed(tick, interval);
    }

    public void k() {
        handler.removeCallbacks(tick);
    }
}
