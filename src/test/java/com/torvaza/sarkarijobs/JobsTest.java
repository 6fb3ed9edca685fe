/*
 * Drives the job screens through Screens after Screens.backend has run. The tests check rows,
 * taps, share and save on latest, filtering by category, a job's details with and without related
 * jobs and books, the removal of saved jobs, and search. Saved keys live in the static
 * constant.sKey and in default SharedPreferences as "Status_size" plus one "Status_i" entry per
 * index. Several classes write and read that one format. Two tests build their own Backend to
 * check that a reply missing a key, or a server that is down, still hides the dialog.
 */
package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Latest jobs, categories, a job's details, saved jobs and search, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void backend() throws Exception {
        Screens.backend();
    }

    @Test
    public void latestListsTheJobsAndATapOpensSharesAndSavesOne() throws Exception {
        latest screen = Screens.open(latest.class);
        // latest is expected to list 5 jobs; row 0 is the job with sn "101".
        View row = Screens.row(Screens.list(screen, R.id.recyclerview, 5), 0);
        assertEquals("Maharashtra Police Bharti 2026", Screens.text(row, R.id.title));
        assertEquals("31-12-2026", Screens.text(row, R.id.lastdate));

        row.findViewById(R.id.parent).performClick();
        Intent open = Screens.next(screen);
        assertEquals(job.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("sn"));
        row.findViewById(R.id.share).performClick();
        assertEquals("Maharashtra Police Bharti 2026: https://jobportal.example/details.php?jobid=101",
                Screens.next(screen).getStringExtra(Intent.EXTRA_TEXT));
        // A second save of the same job must report "Already saved", so saving checks
        // constant.sKey for the key before adding it.
        row.findViewById(R.id.save).performClick();
        assertEquals("Job saved successfully", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.save).performClick();
        assertEquals("Already saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryOpensLatestWithThatCategorysJobsOnly() throws Exception {
        category screen = Screens.open(category.class);
        // Row 1 of the 3 categories is "MPSC", whose "cat" extra must narrow latest to 2 jobs.
        RecyclerView categories = Screens.list(screen, R.id.recyclerview, 3);
        assertEquals("MPSC", Screens.text(Screens.row(categories, 1), R.id.name));
        Screens.row(categories, 1).performClick();
        Intent open = Screens.next(screen);
        assertEquals("MPSC", open.getStringExtra("cat"));

        RecyclerView jobs = Screens.list(Screens.follow(open), R.id.recyclerview, 2);
        assertEquals("MPSC Clerk Typist 2026", Screens.text(Screens.row(jobs, 0), R.id.title));
        assertEquals("MPSC Tax Assistant", Screens.text(Screens.row(jobs, 1), R.id.title));
    }

    @Test
    public void jobShowsItsDetailsRelatedJobsAndBooks() throws Exception {
        job screen = Screens.open(job.class, "sn", "101");
        // The job's details view stays hidden until its reply has been shown, so the test waits
        // for it to become visible before reading fields.
        Screens.until(() -> screen.view.getVisibility() == View.VISIBLE);
        assertEquals("Maharashtra Police Bharti 2026", screen.title.getText().toString());
        assertEquals("1200", screen.vacancy.getText().toString());
        assertEquals("18 to 28 years", screen.age.getText().toString());
        assertEquals("Fee: 450 रुपये", screen.info.getText().toString().trim());

        View related = Screens.row(Screens.list(screen, R.id.related, 1), 0);
        // The related job's end date is shown with a fixed prefix in front of the date from the
        // reply.
        assertEquals("अंतिम तारीख - 05-01-2027", Screens.text(related, R.id.end));
        related.performClick();
        assertEquals("102", Screens.next(screen).getStringExtra("sn"));
        Screens.row(Screens.list(screen, R.id.books, 1), 0).performClick();
        // A book's link is opened as received, with no prefix.
        assertEquals("https://books.example/police-guide", Screens.next(screen).getDataString());

        screen.save.performClick();
        assertEquals("Job saved successfully", ShadowToast.getTextOfLatestToast());
        screen.share.performClick();
        assertEquals("Maharashtra Police Bharti 2026: https://jobs.example/details.php?jobid=101",
                Screens.next(screen).getStringExtra(Intent.EXTRA_TEXT));
        screen.download.performClick();
        // The download is relative, so the full address is constant.image + "police-notice.pdf",
        // as with question papers.
        assertEquals(constant.image + "police-notice.pdf", Screens.next(screen).getDataString());
        screen.redirect.performClick();
        assertEquals("https://mahapolice.example/apply", Screens.next(screen).getDataString());
    }

    @Test
    public void aJobWithoutRelatedJobsOrBooksStillShowsItsDetails() throws Exception {
        // Its details speak of books and of posts released, though its reply has no such arrays.
        job screen = Screens.open(job.class, "sn", "301");
        Screens.until(() -> screen.view.getVisibility() == View.VISIBLE);
        assertEquals("तलाठी भरती 2026", screen.title.getText().toString());
        // With no related jobs or books arrays, both lists are left without an adapter, and the
        // details are still shown.
        assertNull(screen.related.getAdapter());
        assertNull(screen.books.getAdapter());
    }

    @Test
    public void savedListsTheSavedJobsAndRemovingOneKeepsTheRowsInStep() throws Exception {
        constant.sKey.clear();
        constant.sKey.addAll(Arrays.asList("101", "201", "301"));
        // job.saveArray writes the three keys to preferences so that saved can read them on start.
        job.saveArray(RuntimeEnvironment.getApplication());
        saved screen = Screens.open(saved.class);
        RecyclerView list = Screens.list(screen, R.id.recyclerview, 3);

        // Row 1 holds key "201"; its save button removes it from the saved jobs.
        Screens.row(list, 1).findViewById(R.id.save).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        assertEquals(2, prefs.getInt("Status_size", 0));
        // Entries are renumbered after a removal: "301" moves from Status_2 to Status_1 and the
        // size becomes 2.
        assertEquals("301", prefs.getString("Status_1", null));
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 must now show job 301's title, date and vacancy, so every parallel list of the
        // adapter dropped the same index.
        View row = Screens.row(list, 1);
        assertEquals("तलाठी भरती 2026", Screens.text(row, R.id.title));
        assertEquals("10-01-2027", Screens.text(row, R.id.lastdate));
        assertEquals("4000", Screens.text(row, R.id.vacancy));
        row.findViewById(R.id.parent).performClick();
        assertEquals("301", Screens.next(screen).getStringExtra("sn"));
    }

    @Test
    public void savedKeysAreStoredAsASizeAndOneEntryEachAndReloadUpToTheSize() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        constant.sKey.clear();
        constant.sKey.addAll(Arrays.asList("101", "201"));
        // For ["101", "201"], saveArray writes Status_size = 2, Status_0 = "101" and Status_1 =
        // "201"; adapterlastest, job and saved share this format.
        adapterlastest.saveArray(RuntimeEnvironment.getApplication());
        assertEquals(2, prefs.getInt("Status_size", 0));
        assertEquals("201", prefs.getString("Status_1", null));

        constant.sKey.remove("101");
        job.saveArray(RuntimeEnvironment.getApplication());
        saved.loadArray(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("201"), constant.sKey);
        // The size still says 2, but Status_1 is gone, so loadArray reads indices up to the size
        // and gets null for the missing entry.
        prefs.edit().putInt("Status_size", 2).remove("Status_1").commit();
        adapterlastestsave.loadArray(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("201", null), constant.sKey);
    }

    @Test
    public void searchListsTheJobsThatHoldTheTypedText() throws Exception {
        search screen = Screens.open(search.class);
        EditText box = screen.findViewById(R.id.searchobox);
        box.setText("mpsc");
        // The search runs on the keyboard's done action, and lowercase "mpsc" must match titles in
        // capitals.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = Screens.list(screen, R.id.recyclerview, 2);
        assertEquals("MPSC Clerk Typist 2026", Screens.text(Screens.row(list, 0), R.id.title));
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void scrollingWhileASecondSearchIsOutKeepsTheListInStep() throws Exception {
        search screen = Screens.open(search.class);
        EditText box = screen.findViewById(R.id.searchobox);
        // An empty query lists all 5 jobs first.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView list = Screens.list(screen, R.id.recyclerview, 5);
        box.setText("mpsc");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The scroll happens while the second search is out, and the list must end with the 2
        // matching rows in order, with no stale row.
        list.scrollBy(0, 2000);
        assertEquals("MPSC Tax Assistant", Screens.text(Screens.row(Screens.list(screen, R.id.recyclerview, 2), 1), R.id.title));
    }

    @Test
    public void aReplyThatLacksAKeyLeavesTheListEmptyAndHidesTheDialog() throws Exception {
        JSONObject data = Backend.data();
        // Job 1 loses its "logo", so parsing latest's reply throws partway through.
        data.getJSONArray("jobs").getJSONObject(1).remove("logo");
        Backend lacking = new Backend(data);
        lacking.use();
        latest screen = Screens.open(latest.class);
        // The test waits for the dialog to hide, then expects no adapter on the list.
        Screens.until(() -> !screen.progressDialog.dialog.isShowing());
        lacking.stop();
        assertNull(screen.recyclerview.getAdapter());
    }

    @Test
    public void withTheBackendDownTheDialogHidesAndTheScreenSaysSo() throws Exception {
        Backend down = new Backend();
        down.use();
        // The Backend is started and stopped again before the screen opens, so job's request gets
        // no reply.
        down.stop();
        job screen = Screens.open(job.class, "sn", "101");
        Screens.until(() -> !screen.progressDialog.dialog.isShowing());
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        // After the failure the details view stays GONE and the toast asks about the connection.
        assertEquals(View.GONE, screen.view.getVisibility());
    }
}
