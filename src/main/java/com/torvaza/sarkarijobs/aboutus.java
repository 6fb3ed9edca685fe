/*
 * Shows the about screen and wires its toolbar. The search icon opens the search screen, and the
 * menu icon opens or closes a side drawer built with the MaterialDrawer library. The drawer holds
 * ten items, each given a white icon and text and a numeric identifier. The click listener
 * compares the clicked item against these identifiers to choose a screen, the share intent or the
 * store page. initView has to run right after the layout is set, because every listener below uses
 * the views it looks up.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class aboutus extends AppCompatActivity {
    /**
     * Toolbar icons found by initView: menu toggles the drawer and search opens the search screen.
     */
    protected ImageView menu, search;
    protected RelativeLayout toolbar;

    /**
     * The order is fixed: layout, then view lookup, then listeners. The listeners dereference
     * fields that stay null until initView has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_aboutus);
        initView();

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen is launched with FLAG_ACTIVITY_NEW_TASK, unlike the drawer
                // targets below, which use plain intents.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        // Every drawer item repeats one pattern: a label, a numeric identifier, an icon, and white
        // tinting for icon and text against the accent slider background. The click listener tests
        // identifiers, not list positions. Each identifier must therefore stay unique and match
        // one check in the listener.
        final PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1);
        home.withIcon(R.drawable.home);
        home.withIconColor(getResources().getColor(R.color.white));
        home.withIconTintingEnabled(true);
        home.withTextColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem age = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122);
        age.withIcon(R.drawable.manuser);
        age.withIconTintingEnabled(true);
        age.withTextColor(getResources().getColor(R.color.white));
        age.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12);
        about.withIcon(R.drawable.info);
        about.withIconTintingEnabled(true);
        about.withTextColor(getResources().getColor(R.color.white));
        about.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2);
        contact.withIcon(R.drawable.mail);
        contact.withIconTintingEnabled(true);
        contact.withTextColor(getResources().getColor(R.color.white));
        contact.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIdentifier(3);
        privacy.withIcon(R.drawable.policy);
        privacy.withIconTintingEnabled(true);
        privacy.withTextColor(getResources().getColor(R.color.white));
        privacy.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6);
        faq.withIconTintingEnabled(true);
        faq.withIcon(R.drawable.info2);
        faq.withTextColor(getResources().getColor(R.color.white));
        faq.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIdentifier(4);
        terms.withIcon(R.drawable.accept);
        terms.withIconTintingEnabled(true);
        terms.withTextColor(getResources().getColor(R.color.white));
        terms.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5);
        share.withIconTintingEnabled(true);
        share.withIcon(R.drawable.share);
        share.withTextColor(getResources().getColor(R.color.white));
        share.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7);
        rate.withIconTintingEnabled(true);
        rate.withIcon(R.drawable.star);
        rate.withTextColor(getResources().getColor(R.color.white));
        rate.withIconColor(getResources().getColor(R.color.white));

        final PrimaryDrawerItem save = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17);
        save.withIconTintingEnabled(true);
        save.withIcon(R.drawable.saved);
        save.withTextColor(getResources().getColor(R.color.white));
        save.withIconColor(getResources().getColor(R.color.white));

        // The drawer is attached to this activity with its own action bar toggle turned off,
        // because the custom menu icon opens and closes it. Items appear in the order passed to
        // addDrawerItems, not the order they are declared above.
        final Drawer result = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home, save, age, contact, faq, share, about, privacy, terms, rate
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Each check below tests the clicked item against one identifier assigned
                        // above and pairs it with a target screen or action. The checks are
                        // separate ifs, not an else chain.
                        if (drawerItem.equals(1)) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }

                        if (drawerItem.equals(12)) {
                            startActivity(new Intent(getApplicationContext(), aboutus.class));
                        }

                        if (drawerItem.equals(2)) {
                            startActivity(new Intent(getApplicationContext(), contact.class));
                        }

                        if (drawerItem.equals(3)) {
                            startActivity(new Intent(getApplicationContext(), privacy.class));
                        }

                        if (drawerItem.equals(4)) {
                            startActivity(new Intent(getApplicationContext(), terms.class));
                        }

                        if (drawerItem.equals(6)) {
                            startActivity(new Intent(getApplicationContext(), faq.class));
                        }

                        if (drawerItem.equals(122)) {
                            startActivity(new Intent(getApplicationContext(), agecal.class));
                        }

                        if (drawerItem.equals(17)) {
                            startActivity(new Intent(getApplicationContext(), saved.class));
                        }

                        if (drawerItem.equals(5)) {
                            // Builds a plain-text ACTION_SEND intent carrying the app's store
                            // listing link for the user to share.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }

                        if (drawerItem.equals(7)) {
                            // The market: scheme is tried first. If no installed activity handles
                            // it, startActivity throws ActivityNotFoundException, and the catch
                            // opens the same listing as a web URL. Both links use getPackageName,
                            // so they follow the installed app id.
                            String packageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            }
                        }
                        // Returning false reports the click as not consumed, so the drawer's own
                        // default handling still runs after this listener.
                        return false;
                    }
                })
                .build();

        // Toggles the drawer from its current state, since the drawer's built-in action bar toggle
        // was turned off above.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (result.isDrawerOpen()) {
                    result.closeDrawer();
                } else {
                    result.openDrawer();
                }
            }
        });
    }

    /**
     * Must run after setContentView: findViewById returns null before the layout is set, and the
     * listeners in onCreate would then fail.
     */
    private void initView() {
        menu = findViewById(R.id.menu);
        search = findViewById(R.id.search);
        toolbar = findViewById(R.id.toolbar);
    }
}
