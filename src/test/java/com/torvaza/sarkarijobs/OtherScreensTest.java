package com.torvaza.sarkarijobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The age calculator, the FAQ, the plain pages and the push message. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void backend() throws Exception {
        // The server starts only on the first call, but use() runs each time, so constant.prefix
        // and constant.image point at it before every test.
        Screens.backend();
    }

    @Test
    public void ageCalculatorShowsTheAgeOfThePickedDate() {
        agecal screen = Screens.open(agecal.class);
        Calendar now = Calendar.getInstance();
        // Sets the picker to today's month and day, four years back, so the expected age has zero
        // months and zero days.
        screen.picker.updateDate(now.get(Calendar.YEAR) - 4, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        screen.search.performClick();
        assertEquals("You age is 4 Years 0 Months 0 Days", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Born on the 31st of January two years back: before today's day of the month (but on a
     * 31st) the days borrow the month before this one, which in January is last December, and
     * count from its last day even where it is shorter than 31 days.
     */
    @Test
    public void ageCalculatorBorrowsThePreviousMonthAndCountsDaysWithinTheCurrentMonth() {
        agecal screen = Screens.open(agecal.class);
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_MONTH);
        int month = now.get(Calendar.MONTH);
        // For example, on 15 March (MONTH 2) this gives 23 + 2 = 25 months, read as "2 Years 1
        // Months 15 Days"; on 31 March it gives 26 months and 0 days.
        int months = 23 + month + (day == 31 ? 1 : 0);
        int days = day == 31 ? 0 : day;
        assertEquals(months / 12 + " Years " + months % 12 + " Months " + days + " Days",
                screen.getAgeInOther(now.get(Calendar.YEAR) - 2, Calendar.JANUARY, 31));

        // Born on the 1st of this month, the age is the day of the month less one, and 0 days on
        // the 1st itself.
        assertEquals("0 Years 0 Months " + (day - 1) + " Days", screen.getAgeInOther(now.get(Calendar.YEAR), month, 1));
    }

    @Test
    public void eachFaqHeadingExpandsAndCollapsesItsOwnAnswer() {
        faq screen = Screens.open(faq.class);
        View[] headings = {screen.exp1, screen.exp2, screen.exp3, screen.exp4, screen.exp5, screen.exp6, screen.exp7};
        ExpandableLayout[] answers = {screen.expandableLayout, screen.expandableLayout2, screen.expandableLayout3,
                screen.expandableLayout4, screen.expandableLayout5, screen.expandableLayout6, screen.expandableLayout7};
        for (int i = 0; i < headings.length; i++) {
            headings[i].performClick();
            for (int j = 0; j < answers.length; j++) {
                // Exactly one answer may be open after a click, the one at the heading's own
                // index.
                assertEquals("answer " + j + " after heading " + i, i == j, answers[j].isExpanded());
            }
            headings[i].performClick();
            assertFalse(answers[i].isExpanded());
        }
    }

    @Test
    public void aboutPrivacyTermsAndContactOpenWithTheirText() {
        Class<?>[] pages = {aboutus.class, privacy.class, terms.class, contact.class};
        String[] titles = {"About Us", "Privacy Policy", "Terms and Conditions", "Contact Us"};
        for (int i = 0; i < pages.length; i++) {
            Activity page = Screens.open(pages[i].asSubclass(Activity.class));
            // Each page passes when its heading appears anywhere among the texts of its content
            // view.
            assertTrue(titles[i], texts(page.findViewById(android.R.id.content)).contains(titles[i]));
        }
    }

    /**
     * Walks the tree depth first and joins the text of each TextView, buttons included, each
     * followed by a newline; any other leaf adds an empty string.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test in the loop condition lets a view that is neither a TextView nor a
        // ViewGroup end the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheJobScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("message", "New jobs posted");
        // Delivers a data payload with a single "message" key, as the service would receive it.
        service.onMessageReceived(new RemoteMessage(message));

        // The shadow NotificationManager keeps every notification the service posted, so exactly
        // one is expected.
        List<Notification> posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Dainik Naukari", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New jobs posted", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent must carry an intent naming the job activity.
        assertEquals(job.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
