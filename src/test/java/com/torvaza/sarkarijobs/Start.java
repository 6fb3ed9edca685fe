package com.torvaza.sarkarijobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Robolectric hosts it, against the backend stand-in (`mvn -B test -Dtest=Start`):
 * launches the manifest's launcher, waits for its ads call and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Screens.backend();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView ads = home.findViewById(R.id.ads);
        // The ads reply arrives on Volley's own threads, so the main looper is run until the list
        // has an adapter, or fails after ten seconds.
        Screens.until(() -> ads.getAdapter() != null);
        System.out.println(home.getTitle() + " (" + launcher.getSimpleName() + ")");
        cards(home.getWindow().getDecorView());
        System.out.println("ads: " + ads.getAdapter().getItemCount());
    }

    /**
     * Takes each CardView's first child to be a TextView and prints its text; views inside a card
     * are not visited further.
     */
    static void cards(View view) {
        if (view instanceof CardView) {
            System.out.println("  [" + ((TextView) ((CardView) view).getChildAt(0)).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cards(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
