/*
 * Runs an age-calculator screen: a date picker, a button that shows the age from the picked date
 * to today in a dialog, a find icon that opens the search screen, and a navigation drawer.
 * onCreate inflates the layout, calls initView to look up the views, and then wires their
 * listeners. The age text comes from getAgeInOther, which counts whole months by walking every
 * year and month from the birth date to today, and works out leftover days from the day-of-month
 * values. The menu icon opens and closes the drawer built in onCreate, because the drawer is built
 * without an action bar toggle.
 */
package com.torvaza.sarkarijobs;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.Calendar;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

public class agecal extends AppCompatActivity {
    protected ImageView menu;
    protected LinearLayout toolbar;
    protected latobold search;
    protected CalendarViewScrollable picker;

    protected RelativeLayout header;
    protected ImageView find;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_agecal);
        // initView must run after setContentView, because findViewById searches the inflated
        // layout; until it runs, every view field is null and the setOnClickListener calls below
        // would throw.
        initView();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The age is recomputed on each tap from the picker's current date; the empty Okay
                // listener still closes the dialog, since AlertDialog buttons dismiss it by
                // default.
                AlertDialog.Builder x=new AlertDialog.Builder(agecal.this).setTitle("Age Calculator").setMessage("You age is "+getAgeInOther(picker.getYear(),picker.getMonth(),picker.getDayOfMonth())).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                x.show();

            }
        });

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is set to
                // allow starting search from it.
                startActivity(new Intent(getApplicationContext(),search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        // The number passed to withIdentifier for each item is the value the click listener below
        // tests against; text and icons are tinted white to stand out on the accent slider
        // background.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true);
        home.withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true);
        agecal.withTextColor(getResources().getColor(R.color.white));
        agecal.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true);
        about.withTextColor(getResources().getColor(R.color.white));
        about.withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true);
        contact.withTextColor(getResources().getColor(R.color.white));
        contact.withIconColor(getResources().getColor(R.color.white ));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true);
        privacy.withTextColor(getResources().getColor(R.color.white));
        privacy.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2);
        faq.withTextColor(getResources().getColor(R.color.white));
        faq.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true);
        terms.withTextColor(getResources().getColor(R.color.white));
        terms.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share);
        share.withTextColor(getResources().getColor(R.color.white));
        share.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star);
        rate.withTextColor(getResources().getColor(R.color.white));
        rate.withIconColor(getResources().getColor(R.color.white));



        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved);
        saved.withTextColor(getResources().getColor(R.color.white));
        saved.withIconColor(getResources().getColor(R.color.white));


        // The action bar toggle is turned off, so the only opener is the menu icon listener at the
        // end of onCreate; the items appear in the order given to addDrawerItems, not in
        // identifier order.
        final Drawer drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(home, saved,agecal,contact,faq,share,about,privacy,terms,rate)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Each test compares the clicked item with one of the identifier numbers
                        // set above; the tests are separate ifs rather than else-ifs, so all of
                        // them are evaluated on every click.
                        if (drawerItem.equals(1)) {
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        }
                        if (drawerItem.equals(12)) {
                            startActivity(new Intent(getApplicationContext(),aboutus.class));
                        }
                        if (drawerItem.equals(2)) {
                            startActivity(new Intent(getApplicationContext(),contact.class));
                        }
                        if (drawerItem.equals(3)) {
                            startActivity(new Intent(getApplicationContext(),privacy.class));
                        }
                        if (drawerItem.equals(4)) {
                            startActivity(new Intent(getApplicationContext(),terms.class));
                        }
                        if (drawerItem.equals(6)) {
                            startActivity(new Intent(getApplicationContext(),faq.class));
                        }
                        if (drawerItem.equals(122)) {
                            startActivity(new Intent(getApplicationContext(),agecal.class));
                        }

                        if (drawerItem.equals(17)) {
                            startActivity(new Intent(getApplicationContext(),saved.class));
                        }
                        if (drawerItem.equals(5)) {
                            Intent share = new Intent();
                            share.setAction(Intent.ACTION_SEND);
                            // The share intent carries the store link as plain text, and the
                            // system lets the user choose the app that sends it.
                            share.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            share.setType("text/plain");
                            startActivity(share);
                        }
                        if (drawerItem.equals(7) ) {

                                // The market scheme is tried first; if no installed app handles
                                // it, startActivity throws ActivityNotFoundException and the https
                                // store page opens instead.
                                final String appName = getPackageName();//application package name
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + appName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
                                }

                        }

                        // Returning false tells the drawer library the click was not consumed, so
                        // its default handling, such as closing the drawer, still runs.
                        return false;
                    }
                }).build();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }
            }
        });
    }
    /**
     * The month is passed straight to Calendar.set, which takes 0-based months. Example: born 20
     * March 2000, today 10 May 2024, gives 9 months in 2000 (April–December), 276 for 2001–2023
     * and 4 in 2024 (January–April). May is not yet complete, so days borrow from April: 30 − 20 +
     * 10 = 20. The total of 289 months becomes "24 Years 1 Months 20 Days".
     */
    String getAgeInOther(int year, int month, int day) {
        Calendar now = Calendar.getInstance();
        Calendar dob = Calendar.getInstance();
        dob.set(year, month, day);
        Calendar day_in_start = Calendar.getInstance();
        day_in_start.set(year, month, day);
        int monthdif = 0;
        int daydiff = 0;
        // Each year falls into one of three cases: it is both the birth year and the current year,
        // it is only one of the two, or it lies wholly between them. If the picked year is after
        // the current year, the loop never runs and the result is all zeros.
        for (int i = dob.get(YEAR); i <= now.get(YEAR); i++) {


            if (i == now.get(YEAR) && i == dob.get(YEAR)) {
                //当年和开始同年
                for (int j = dob.get(MONTH); j <= now.get(MONTH); j++) {
                    day_in_start.set(i, j, 1);
                    if (j == now.get(MONTH) && j == dob.get(MONTH)) {
                        ///当月 开始月和结束月份相等
                        int daynow = now.get(DAY_OF_MONTH);
                        int daydob = dob.get(DAY_OF_MONTH);
                        daydiff = daynow - daydob;

                    } else if (j == now.get(MONTH) || j == dob.get(MONTH)) {
                        if (j == dob.get(MONTH)) {
                            //开始月
                        } else if (j == now.get(MONTH)) {

                            // On reaching today's month, the month is counted only if today's day
                            // has reached the birth day; otherwise the days are taken from the end
                            // of the month before today's month.
                            if (dob.get(DAY_OF_MONTH) <= now.get(DAY_OF_MONTH)) {
                                monthdif += 1;
                                daydiff = now.get(DAY_OF_MONTH) - dob.get(DAY_OF_MONTH);
                            } else {
                                // With the default lenient Calendar, month −1 rolls back to
                                // December of the previous year when today is in January. Math.min
                                // caps the birth day at that month's length: for a birth day of 31
                                // and a 30-day month, 30 − 30 + today's day leaves only today's
                                // days.
                                day_in_start.set(now.get(YEAR), now.get(MONTH) - 1, 1);
                                int lastday = day_in_start.getActualMaximum(Calendar.DAY_OF_MONTH);
                                daydiff = lastday - Math.min(lastday, dob.get(DAY_OF_MONTH)) + now.get(DAY_OF_MONTH);
//                        不足一个月
                            }

                        }


                    } else {

                        monthdif++;


                    }


                }


            } else if (i == now.get(YEAR) || i == dob.get(YEAR)) {
                if (i == dob.get(YEAR)) {
                    //开始时间
                    for (int j = dob.get(MONTH); j < 12; j++) {
                        day_in_start.set(i, j, 1);
                        if (j == dob.get(MONTH)) {




//                        不足一个月
                        } else {

                            monthdif++;


                        }


                    }


                } else if (i == now.get(YEAR)) {
                    // In the current year, each month before today's month adds one, and today's
                    // month is decided by comparing the day numbers, as in the same-year branch.
                    for (int j = 0; j <= now.get(MONTH); j++) {
                        day_in_start.set(i, j, 1);

                        if (j == now.get(MONTH)) {


                            if (dob.get(DAY_OF_MONTH) <= now.get(DAY_OF_MONTH)) {
                                monthdif += 1;
                                daydiff = now.get(DAY_OF_MONTH) - dob.get(DAY_OF_MONTH);
                            } else {
                                day_in_start.set(now.get(YEAR), now.get(MONTH) - 1, 1);
                                int lastday = day_in_start.getActualMaximum(Calendar.DAY_OF_MONTH);
                                daydiff = lastday - Math.min(lastday, dob.get(DAY_OF_MONTH)) + now.get(DAY_OF_MONTH);
//                        不足一个月
                            }

                        } else {

                            monthdif++;


                        }
                    }


                }


            } else {
                //非开始和结束月份 跟日无关

                for (int j = 0; j < 12; j++) {
                    // Every year strictly between the birth year and the current year adds all 12
                    // months.
                    day_in_start.set(i, j, 1);

                    monthdif++;




                }


            }


        }
        // Whole months are split into years and months; daydiff is reported as it stands.
        int years = monthdif / 12;
        int months = monthdif % 12;
        return years + " Years " + months + " Months " + daydiff + " Days";
    }

    /**
     * Each field type must match the view type declared for that id in the layout, or it throws
     * ClassCastException.
     */
    private void initView() {
        menu = findViewById(R.id.menu);

        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
        toolbar = findViewById(R.id.toolbar);
        search = findViewById(R.id.search);
        picker = findViewById(R.id.picker);


    }
}
