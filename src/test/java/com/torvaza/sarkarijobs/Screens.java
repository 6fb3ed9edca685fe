package com.torvaza.sarkarijobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Starts a screen, with extras given as name, value, name, value... */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen that an intent of the app names, as Android would. */
    static Activity follow(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), extras(intent));
    }

    private static String[] extras(Intent intent) {
        if (intent.getExtras() == null) {
            return new String[0];
        }
        return intent.getExtras().keySet().stream().flatMap(key -> java.util.stream.Stream.of(key, intent.getStringExtra(key))).toArray(String[]::new);
    }

    /** The list once its reply has filled it with count rows and they are laid out. */
    static RecyclerView list(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** The row at position, scrolled into view and bound to what the list holds now. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        until(() -> !list.hasPendingAdapterUpdates() && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until done holds, as Volley's replies arrive on their own threads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there in 10 s");
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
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
