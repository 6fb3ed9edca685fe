package com.torvaza.sarkarijobs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the tests and the start runner share: the backend stand-in, and waiting as a user waits. */
class Screens {
    private static Backend backend;

    /** The stand-in, started once, with the app pointed at it. */
    static Backend backend() throws Exception {
        if (backend == null) {
            backend = new Backend();
        }
        backend.use();
        return backend;
    }

    /** Runs the main looper until done holds, as Volley's replies arrive on their own threads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there in 10 s");
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets a second of frames pass and draws each, so that the drawer's slide runs to its end. */
    static void frames(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
