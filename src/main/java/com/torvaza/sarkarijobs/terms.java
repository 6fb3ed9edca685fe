/*
 * Shows the terms screen, which holds no logic beyond navigation. A find image opens the search
 * screen, and a side drawer built in onCreate lists the same items as the search screen. Each
 * drawer item carries a numeric identifier that the click listener tests to start an activity,
 * share the app's store link or open its store page. The menu image opens or closes the drawer.
 * initView has to run after setContentView and before the listeners are attached, since they use
 * the fields it fills.
 */
package com.torvaza.sarkarijobs;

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

public class terms extends AppCompatActivity {
    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or the lookups there find no views.
        super.setContentView(R.layout.activity_terms);
        initView();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping find opens the search screen. Unlike the drawer's launches below, this
                // intent has FLAG_ACTIVITY_NEW_TASK set.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        // The identifiers set here are the values tested in the click listener. Changing one
        // without its matching check leaves that item starting nothing.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // The terms item (identifier 4) is listed here too, so picking it from this screen starts
        // the terms activity again.
        PrimaryDrawerItem term = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // The order on screen follows addDrawerItems and is independent of the identifiers. The
        // action bar toggle is off, so the menu image is how this code opens the drawer.
        Drawer drawer = new DrawerBuilder().withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent)).withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(home,saved, agecal, contact, faq, share, about, privacy, term, rate)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                            // Separate ifs, each matching one identifier: 1 home, 12 about, 2
                            // contact, 3 privacy, 4 terms, 6 faq, 17 saved jobs, 122 age
                            // calculator.
                            if(drawerItem.equals(1)){
                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                            }
                            if(drawerItem.equals(12)){
                                startActivity(new Intent(getApplicationContext(), aboutus.class));
                            }
                            if(drawerItem.equals(2)){
                                startActivity(new Intent(getApplicationContext(), contact.class));
                            }
                            if(drawerItem.equals(3)){
                                startActivity(new Intent(getApplicationContext(), privacy.class));
                            }
                            if(drawerItem.equals(4)){
                                startActivity(new Intent(getApplicationContext(), terms.class));
                            }
                            if(drawerItem.equals(6)){
                                startActivity(new Intent(getApplicationContext(), faq.class));
                            }
                            if(drawerItem.equals(17)){
                                startActivity(new Intent(getApplicationContext(), saved.class));
                            }
                            if(drawerItem.equals(122)){
                                startActivity(new Intent(getApplicationContext(), agecal.class));
                            }
                            if(drawerItem.equals(5)){
                                // A plain-text ACTION_SEND carrying the store link, letting the
                                // system choose an app that accepts text.
                                Intent sendIntent = new Intent();sendIntent.setAction(Intent.ACTION_SEND);sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");sendIntent.setType("text/plain");startActivity(sendIntent);
                            }
                            if(drawerItem.equals(7)){
                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                // The market: scheme is tried first. With no handler,
                                // ActivityNotFoundException is thrown and the catch opens the
                                // https store page for the same package.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }
                        // False marks the click as not consumed, so the drawer applies its default
                        // handling afterwards.
                        return false;
                    }
                })
                .build();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by current state: one tap opens a closed drawer and the next tap closes
                // it.
                if(drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }
                else{
                    drawer.openDrawer();
                }
            }
        });
    }

    /**
     * Binds the view fields from the layout set in onCreate. The listeners there depend on these
     * fields being non-null.
     */
    private void initView() {
        menu = findViewById(R.id.menu);
        find=findViewById(R.id.find);
        header = findViewById(R.id.header);
    }
}
