package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsCardsAndItsMenuIconOpensTheDrawer() throws Exception {
        Screens.backend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CardView latest = activity.findViewById(R.id.latest);
        assertEquals("Latest Jobs", ((TextView) latest.getChildAt(0)).getText().toString());
        DrawerLayout drawer = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        activity.findViewById(R.id.menu).performClick();
        Screens.frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }
}
