/*
 * Opens each screen in SCREENS with its extras and taps every drawer item in ITEMS through click.
 * It checks that the intent each tap starts names the expected screen, and that the share and rate
 * items build the expected intents. A separate test makes only the store's web page resolvable, to
 * check that the rate item then opens that page instead. click opens the drawer from the menu view
 * and finds the row by the drawer item's identifier, not by its position.
 */
package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The side menu that every screen builds for itself, driven on each of them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DrawerTest {

    /**
     * Screens.backend runs before every test.
     */
    @Before
    public void backend() throws Exception {
        Screens.backend();
    }
    /**
     * The test expects the share text to end with this store page and expects the rate item to
     * open it when no store app handles the market address.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs";

    /** Each screen with the extras it starts with. */
    static final Object[][] SCREENS = {
            {MainActivity.class}, {latest.class}, {job.class, "sn", "101"}, {saved.class}, {search.class},
            {results.class}, {blogs.class}, {blogdetail.class, "sn", "1"}, {classes.class, "subject", "MPSC", "state", "Maharashtra", "city", "Pune"},
            {papercat.class}, {papers.class, "cat", "MPSC"}, {important.class}, {agecal.class}, {faq.class},
            {aboutus.class}, {privacy.class}, {terms.class}};

    /** Drawer identifiers and the screens they open. */
    static final Object[][] ITEMS = {
            {1, MainActivity.class}, {17, saved.class}, {122, agecal.class}, {2, contact.class}, {6, faq.class},
            {12, aboutus.class}, {3, privacy.class}, {4, terms.class}};

    @Test
    public void eachItemOpensItsScreenOnEveryScreen() throws Exception {
        // Every screen is checked with every item, because each screen builds its own drawer and
        // one screen could differ from the others.
        for (Object[] screen : SCREENS) {
            Activity activity = open(screen);
            for (Object[] item : ITEMS) {
                click(activity, (Integer) item[0]);
                Intent started = Screens.next(activity);
                // Home tapped on the home screen is the only pair expected to start nothing.
                if (activity instanceof MainActivity && item[1] == MainActivity.class) {
                    assertNull("Home on the home screen", started);
                } else {
                    assertNotNull(activity + " item " + item[0], started);
                    assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
                }
            }
            // Identifier 5 is expected to share and identifier 7 to rate; neither opens a screen
            // of the app.
            click(activity, 5);
            Intent share = Screens.next(activity);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("Hey check out my app at: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
            click(activity, 7);
            assertEquals("market://details?id=com.torvaza.sarkarijobs", Screens.next(activity).getDataString());
        }
    }

    @Test
    public void rateUsOpensTheWebPageWhereNoStoreAppIsThere() throws Exception {
        Activity activity = Screens.open(latest.class);
        // With activity checking on, a start that no activity resolves raises
        // ActivityNotFoundException; only the web intent is registered, so the market intent fails
        // and the test expects the web page next.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        click(activity, 7);
        assertEquals(STORE, Screens.next(activity).getDataString());
    }

    static Activity open(Object[] screen) throws Exception {
        // The first element is the class and the rest are key-value pairs: {job.class, "sn",
        // "101"} gives extras {"sn", "101"}, and {latest.class} gives an empty array.
        String[] extras = new String[screen.length - 1];
        for (int i = 1; i < screen.length; i++) {
            extras[i - 1] = (String) screen[i];
        }
        return Screens.open(((Class<?>) screen[0]).asSubclass(Activity.class), extras);
    }

    /** Opens the drawer from the menu icon and taps the item with that identifier. */
    static void click(Activity activity, long identifier) throws InterruptedException {
        activity.findViewById(R.id.menu).performClick();
        // Screens.frames runs after the menu tap, before the drawer's list is read.
        Screens.frames(activity);
        RecyclerView items = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        FastAdapter<?> adapter = (FastAdapter<?>) items.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The identifier is a long, and Integers from ITEMS are widened on the call.
            if (adapter.getItem(position).getIdentifier() == identifier) {
                Screens.row(items, position).performClick();
                return;
            }
        }
        // A missing identifier fails the test here instead of passing with no tap.
        throw new AssertionError("no drawer item " + identifier);
    }
}
