/*
 * Checks the home screen after Screens.backend has run. Its first card shows "Latest Jobs", its
 * menu view opens the drawer, and its ads row fills with 2 images. Each of its 9 cards must open
 * its screen, and the share and mock views must start their intents. The last test points
 * constant.prefix at a local socket that never replies, to check that the request times out, the
 * dialog hides and the toast appears.
 */
package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() throws Exception {
        Screens.backend();
    }

    @Test
    public void startsWithItsCardsAndItsMenuIconOpensTheDrawer() throws Exception {
        MainActivity activity = Screens.open(MainActivity.class);
        CardView latest = activity.findViewById(R.id.latest);
        assertEquals("Latest Jobs", ((TextView) latest.getChildAt(0)).getText().toString());
        DrawerLayout drawer = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        // The drawer starts closed, so the later open comes from the menu tap alone.
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        activity.findViewById(R.id.menu).performClick();
        // Screens.frames runs after the tap, before the drawer's state is read.
        Screens.frames(activity);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void fillsTheAdsRowAndEachCardOpensItsScreen() throws Exception {
        MainActivity activity = Screens.open(MainActivity.class);
        // The ads row must hold 2 images before the cards are tapped.
        Screens.list(activity, R.id.ads, 2);

        // cards and screens pair by index: the card at i must start the screen at i.
        int[] cards = {R.id.latest, R.id.categories, R.id.results, R.id.blogs, R.id.findclasses, R.id.questions, R.id.saved, R.id.important, R.id.search};
        Class<?>[] screens = {latest.class, category.class, results.class, blogs.class, find.class, papercat.class, saved.class, important.class, search.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), Screens.next(activity).getComponent().getClassName());
        }

        activity.findViewById(R.id.share).performClick();
        Intent share = Screens.next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The test checks only that the share text holds the app's package id, not the full text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.torvaza.sarkarijobs"));
        activity.findViewById(R.id.mock).performClick();
        assertEquals("https://parikshaplus.in/", Screens.next(activity).getDataString());
    }

    @Test
    public void aServerThatNeverRepliesTimesOutAndTheDialogHides() throws Exception {
        // Port 0 binds any free port; the socket is never accepted from or written to, so a
        // request gets no reply until its timeout runs out.
        try (ServerSocket silent = new ServerSocket(0)) {
            // constant.prefix is static, so this points the requests of screens opened afterwards
            // at the silent port; try-with-resources closes the socket at the end.
            constant.prefix = "http://127.0.0.1:" + silent.getLocalPort() + "/api/";
            MainActivity activity = Screens.open(MainActivity.class);
            // The dialog hides only after Volley gives up and the error listener runs.
            Screens.until(() -> !activity.progressDialog.dialog.isShowing());
            assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        }
    }
}
