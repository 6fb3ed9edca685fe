/*
 * Runs a help screen of seven questions whose answers open and close in place, plus a search
 * shortcut and a slide-out navigation drawer. onCreate inflates the layout, calls initView to bind
 * every view field, then attaches listeners, so the fields must be bound before any listener line
 * runs. Each tap handler reads its own ExpandableLayout's current state and flips it, with no
 * state shared between sections. The drawer is built once per onCreate and held in a local that
 * the menu icon's listener captures to open or close it.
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

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Fields are protected and bound only in initView, so they stay null until onCreate has called it.
 */
public class faq extends AppCompatActivity {

    /**
     * Seven header views, matched by number to the expandable sections on the next line: exp1
     * drives expandableLayout, exp2 drives expandableLayout2, and so on up to exp7.
     */
    protected latonormal exp1,exp2,exp3,exp4,exp5,exp6,exp7;
    /**
     * Each section expands or collapses when its header is tapped; its starting state is not set
     * by this class.
     */
    protected ExpandableLayout expandableLayout,expandableLayout2,expandableLayout3,expandableLayout4,expandableLayout5,expandableLayout6,expandableLayout7;
    /**
     * menu toggles the navigation drawer and find opens the search screen; both are wired in
     * onCreate.
     */
    protected ImageView menu,find;
    protected RelativeLayout header;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before initView, since findViewById looks only in the
        // inflated view tree; called earlier, it would return null for every id.
        super.setContentView(R.layout.activity_faq);


           // Binding comes before the listener calls below, which dereference these fields.
           initView();

           exp1.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The branch reads the live state, so a tap expands a collapsed answer and
                   // collapses an open one; other sections are untouched, so several answers can
                   // be open together. Example: tapping exp1 twice leaves expandableLayout as it
                   // started.
                   if (!expandableLayout.isExpanded()) {
                       expandableLayout.expand();
                   } else {
                       expandableLayout.collapse();
                   }

               }
           });

        // Same toggle as exp1, bound to the second section; adding an eighth question needs a new
        // field pair, an initView lookup and another block like this one.
        exp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout2.isExpanded()) {
                    expandableLayout2.expand();
                } else {
                    expandableLayout2.collapse();
                }



            }
        });


        exp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout3.isExpanded()) {
                    expandableLayout3.expand();
                } else {
                    expandableLayout3.collapse();
                }



            }
        });


        exp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout4.isExpanded()) {
                    expandableLayout4.expand();
                } else {
                    expandableLayout4.collapse();
                }



            }
        });

        exp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout5.isExpanded()) {
                    expandableLayout5.expand();
                } else {
                    expandableLayout5.collapse();
                }



            }
        });


        exp6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout6.isExpanded()) {
                    expandableLayout6.expand();
                } else {
                    expandableLayout6.collapse();
                }



            }
        });


        exp7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandableLayout7.isExpanded()) {
                    expandableLayout7.expand();
                } else {
                    expandableLayout7.collapse();
                }



            }
        });

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the search screen; FLAG_ACTIVITY_NEW_TASK is set on the intent, which is
                // built from the application context rather than from this activity.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));



            }
        });

        // Every drawer item uses a distinct numeric identifier and white icon and text, set
        // against the accent-colored slider background chosen in the builder. The identifiers
        // don't set the order; the addDrawerItems list does, so Age Calculator, with identifier
        // 122, shows third.
        PrimaryDrawerItem home=new PrimaryDrawerItem().withName("Home").
                withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal=new PrimaryDrawerItem().withName("Age Calculator").
                withIdentifier(122).withIcon(R.drawable.manuser).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about=new PrimaryDrawerItem().withName("आमच्या बद्दल").
                withIdentifier(12).withIcon(R.drawable.info).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contact=new PrimaryDrawerItem().withName("संपर्क").
                withIdentifier(2).withIcon(R.drawable.mail).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy=new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).
                withIdentifier(3).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // This local shares its name with the class, but in the click handler faq.class is a class
        // literal and still resolves to this activity type.
        PrimaryDrawerItem faq=new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").
                withIdentifier(6).
                withIconTintingEnabled(true).withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms=new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).
                withIdentifier(4).
                withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share=new PrimaryDrawerItem().withName("Share").
                withIdentifier(5).
                withIconTintingEnabled(true).withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate=new PrimaryDrawerItem().withName("Rate us").
                withIdentifier(7).
                withIconTintingEnabled(true).withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem save=new PrimaryDrawerItem().withName("Saved Jobs").
                withIdentifier(17).
                withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));






        // Built after all items exist and before the menu listener, which captures result;
        // withActionBarDrawerToggle(false) leaves no action bar toggle, so the menu icon's
        // listener is the button that opens it.
        Drawer result = new DrawerBuilder()
                .withActivity(this).withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false).withHeader(R.layout.header).withFooter(R.layout.footer).
                        withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home,
                        save,
                        agecal,
                        contact,
                        faq,
                        share,
                        about,
                        privacy,
                        terms,
                        rate

                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {

                        if(iDrawerItem.equals(1)){
                            startActivity( new Intent(getApplicationContext(),MainActivity.class));

                        }
                        if(iDrawerItem.equals(12)){
                            startActivity( new Intent(getApplicationContext(),aboutus.class));
                        }
                        if(iDrawerItem.equals(2)){
                            startActivity( new Intent(getApplicationContext(),contact.class));
                        }
                        if(iDrawerItem.equals(3)){
                            startActivity( new Intent(getApplicationContext(),privacy.class));
                        }
                        if(iDrawerItem.equals(4)){
                            startActivity( new Intent(getApplicationContext(),terms.class));
                        }
                        if(iDrawerItem.equals(6)){
                            startActivity( new Intent(getApplicationContext(),faq.class));
                        }
                        if(iDrawerItem.equals(17)){
                            startActivity( new Intent(getApplicationContext(),saved.class));
                        }
                        if(iDrawerItem.equals(122)){
                            startActivity( new Intent(getApplicationContext(),agecal.class));
                        }


                        if(iDrawerItem.equals(5)){
                            // Sends plain text through ACTION_SEND without a chooser wrapper, so
                            // Android resolves which app receives the shared text.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        }
                        if(iDrawerItem.equals(7)){
                            // getPackageName keeps the store link tied to whatever package id the
                            // app is installed under, rather than a fixed string.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            // Fall back to the web store page when no market app is installed
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }


                        }


                        // Returning false reports the click as not consumed, leaving the drawer
                        // library's default handling in place.
                        return false;
                    }
                }).build();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reads the drawer's current state on each tap, so the icon closes an open drawer
                // and opens a closed one.
                if (result.isDrawerOpen()) {
                    result.closeDrawer();
                } else {
                    result.openDrawer();
                }

            }
        });


    }

    /**
     * Called once from onCreate after setContentView; each field gets the view whose id matches
     * its name.
     */
    private void initView() {

        // The layout must declare each id with its field type, or this throws ClassCastException. A
        // missing id returns null, and onCreate then fails when it attaches a listener.
        exp1 = findViewById(R.id.exp1);
        // The first section's id has no number suffix, unlike expandable_layout2 through
        // expandable_layout7, so renaming ids must keep this pairing with exp1.
        expandableLayout= findViewById(R.id.expandable_layout);

        exp2 = findViewById(R.id.exp2);
        expandableLayout2= findViewById(R.id.expandable_layout2);

        menu= findViewById(R.id.menu);
        find= findViewById(R.id.find);

        header= findViewById(R.id.header);
        exp3 = findViewById(R.id.exp3);
        expandableLayout3= findViewById(R.id.expandable_layout3);

        exp4 = findViewById(R.id.exp4);
        expandableLayout4= findViewById(R.id.expandable_layout4);

        exp5 = findViewById(R.id.exp5);
        expandableLayout5= findViewById(R.id.expandable_layout5);
        exp6 = findViewById(R.id.exp6);
        expandableLayout6= findViewById(R.id.expandable_layout6);
        exp7 = findViewById(R.id.exp7);
        expandableLayout7= findViewById(R.id.expandable_layout7);


    }
}
