/*
 * Opens the results, blogs, find and classes, papercat and papers, and important screens through
 * Screens after Screens.backend has run. Each test checks the rows a reply fills and what a tap
 * starts: a view intent with the row's url, the next screen of the app, or the dialer.
 * Screens.follow starts the screen named by an intent, which lets a test go on from category to
 * list.
 */
package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Results, blogs, classes, question papers and important links, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void backend() throws Exception {
        Screens.backend();
    }

    @Test
    public void resultsListAndATapOpensItsUrl() throws Exception {
        results screen = Screens.open(results.class);
        // Row 1 of the 2 results must open its own url, so the tap set after adapterblog's binding
        // is the one that runs.
        View row = Screens.row(Screens.list(screen, R.id.recyclerview, 2), 1);
        assertEquals("MPSC Prelims 2026 Result", Screens.text(row, R.id.title));
        row.performClick();
        assertEquals("https://mpsc.example/result", Screens.next(screen).getDataString());
    }

    @Test
    public void blogsPreviewTheirFirst125CharactersAndATapShowsTheWholePost() throws Exception {
        blogs screen = Screens.open(blogs.class);
        View row = Screens.row(Screens.list(screen, R.id.recyclerview, 2), 0);
        // The test reads the whole post from Backend.data() so that it can compare the
        // 125-character preview and the full text.
        String whole = Backend.data().getJSONArray("blogs").getJSONObject(0).getString("blog");
        assertEquals(whole.substring(0, 125), Screens.text(row, R.id.desc));
        row.performClick();

        Activity detail = Screens.follow(Screens.next(screen));
        // The detail screen loads the post with its own request, so the test waits until the blog
        // text is filled.
        Screens.until(() -> Screens.text(detail.getWindow().getDecorView(), R.id.blog).length() > 0);
        assertEquals("How to prepare for Police Bharti", Screens.text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(whole, Screens.text(detail.getWindow().getDecorView(), R.id.blog));
    }

    @Test
    public void findOpensTheMatchingClassesAndATapDialsOne() throws Exception {
        find form = Screens.open(find.class);
        ((EditText) form.findViewById(R.id.subject)).setText("mpsc");
        ((EditText) form.findViewById(R.id.state)).setText("Maharashtra");
        ((EditText) form.findViewById(R.id.city)).setText("pune");
        form.findViewById(R.id.search).performClick();

        Activity classes = Screens.follow(Screens.next(form));
        View row = Screens.row(Screens.list(classes, R.id.recyclerview, 1), 0);
        assertEquals("Unique Academy", Screens.text(row, R.id.title));
        row.performClick();
        Intent dial = Screens.next(classes);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the class's mobile number.
        assertEquals("tel:9820000001", dial.getDataString());
    }

    @Test
    public void papercatShowsItsGridAndBlockAndACategoryOpensItsPapers() throws Exception {
        papercat screen = Screens.open(papercat.class);
        RecyclerView grid = Screens.list(screen, R.id.recyclerview, 2);
        // The block's title, detail and button text come from papercat's reply along with its
        // 2-item grid.
        assertEquals("Old question papers", screen.blocktitle.getText().toString());
        assertEquals("Solve the last years' papers of each exam.", screen.blockdetail.getText().toString());
        assertEquals("Practice online", screen.blockbutton.getText().toString());
        screen.blockbutton.performClick();
        assertEquals("https://practice.example/papers", Screens.next(screen).getDataString());

        // Category row 0 opens papers, whose row 1 is a paper of that category.
        Screens.row(grid, 0).performClick();
        Activity papers = Screens.follow(Screens.next(screen));
        View paper = Screens.row(Screens.list(papers, R.id.recyclerview, 2), 1);
        assertEquals("MPSC Prelims 2024", Screens.text(paper, R.id.name));
        paper.performClick();
        // The paper's pdf is relative, so the tap opens constant.image + "mpsc-2024.pdf".
        assertEquals(constant.image + "mpsc-2024.pdf", Screens.next(papers).getDataString());
    }

    @Test
    public void importantLinksListAndATapOpensItsUrl() throws Exception {
        important screen = Screens.open(important.class);
        // Row 1 of the 2 links must open its own url through adapterimportant.address.
        View row = Screens.row(Screens.list(screen, R.id.recyclerview, 2), 1);
        assertEquals("Maha Police", Screens.text(row, R.id.name));
        row.performClick();
        assertEquals("https://mahapolice.example", Screens.next(screen).getDataString());
    }
}
