/*
 * Shows the privacy screen and builds the navigation around it: a search icon that opens the
 * search screen, and a side drawer of ten items whose click listener starts other screens, shares
 * a text message or opens the app's store page. onCreate calls initView before attaching any
 * listener, because menu and find stay null until findViewById fills them. The drawer is held only
 * in a final local variable, which the menu icon's listener captures to open or close it.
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

public class privacy extends AppCompatActivity {
    /**
     * View references filled by initView; any use before that call in onCreate would throw a
     * NullPointerException.
     */
    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_privacy);
        // Runs after setContentView because findViewById searches the content view that was just
        // set.
        initView();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the drawer intents below, this one adds FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // Each drawer item gets a numeric identifier, and the click listener below tests the same
        // numbers, so changing one here means changing the matching branch there; text and icon
        // are both white, with tinting enabled so the icon drawable takes that colour.
        PrimaryDrawerItem mainscreen = new PrimaryDrawerItem().withName("Home").withIdentifier(1).
                withIcon( R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).
                withIcon( R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        // Some labels are Marathi and others English; the listener tests numbers, never the label
        // text.
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).
                withIcon( R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contatc = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).
                withIcon( R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true)
                .withIcon( R.drawable.info2).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem termncondition= new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share= new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true)
                .withIcon( R.drawable.share).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate= new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true)
                .withIcon( R.drawable.star).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem savedjobs = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).
                withIconTintingEnabled(true).withIcon( R.drawable.saved).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        // The order in addDrawerItems sets the on-screen order, which differs from the order of
        // declaration above; withActionBarDrawerToggle(false) adds no toolbar toggle, which is why
        // the menu icon's listener opens and closes the drawer by hand.
        final Drawer drawer=  new DrawerBuilder().withActivity(this)
                .withSliderBackgroundColor((getResources().getColor(R.color.accent))).withTranslucentStatusBar( false )
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        mainscreen,savedjobs,agecal,contatc,faq,share,about,privacy,termncondition,rate
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // These are separate ifs rather than else-if, so every test runs on each
                        // click and each one that passes starts its target.
                        if (drawerItem.equals(1)) {
                            startActivity(new Intent(getApplicationContext(),MainActivity.class));
                        }
                        if(drawerItem.equals(12)){
                            startActivity(new Intent(getApplicationContext(),aboutus.class));
                        }
                        if(drawerItem.equals(17)){
                            startActivity(new Intent(getApplicationContext(),saved.class));
                        }
                        if(drawerItem.equals(2)){
                            startActivity(new Intent(getApplicationContext(),contact.class));
                        }
                        if(drawerItem.equals(3)){
                            // Starts this same activity class again from its own drawer.
                            startActivity(new Intent(getApplicationContext(),privacy.class));
                        }
                        if(drawerItem.equals(4)){
                            startActivity(new Intent(getApplicationContext(),terms.class));
                        }
                        if(drawerItem.equals(6)){
                            startActivity(new Intent(getApplicationContext(),faq.class));
                        }
                        if(drawerItem.equals(122)){
                            startActivity(new Intent(getApplicationContext(),agecal.class));
                        }
                        if(drawerItem.equals(5)){
                            // Share puts the message in EXTRA_TEXT of an implicit ACTION_SEND
                            // intent typed text/plain, so any app that accepts shared text can
                            // handle it.
                            Intent sendIntent = new Intent();
                            String msg = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs";
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if(drawerItem.equals(7)){
                            // Rate first tries the market scheme, which a store app handles; if
                            // nothing resolves it, startActivity throws ActivityNotFoundException
                            // and the catch opens the store's web page for the same package name.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                        }

                        // Returning false tells the drawer library the click was not consumed, so
                        // its default handling still runs.
                        return false;
                    }
                })
                .build();
        // drawer is final so this anonymous listener can capture it; the icon closes an open
        // drawer and opens a closed one.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }else {
                    drawer.openDrawer();
                }
            }
        });

    }
    /**
     * Must run after setContentView; each lookup returns null if its id is not in
     * activity_privacy.
     */
    private void initView() {
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }
}
