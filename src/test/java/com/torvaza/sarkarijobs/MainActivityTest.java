package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsCardsAndItsMenuIconOpensTheDrawer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardView latest = activity.findViewById(R.id.latest);
        assertEquals("Latest Jobs", ((TextView) latest.getChildAt(0)).getText().toString());
        DrawerLayout drawer = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        activity.findViewById(R.id.menu).performClick();
        frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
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
