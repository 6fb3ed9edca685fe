/*
 * Home screen: onCreate inflates the layout, binds the views in initView, and wires each card and
 * the search icon to start another screen. It also builds a side drawer whose item clicks are
 * dispatched by numeric identifier, and the menu icon opens or closes that drawer. Meanwhile
 * adcall posts to an ads endpoint with Volley and shows a progress dialog until the reply or error
 * arrives. On success it fills the horizontal ads RecyclerView with the image strings found in the
 * reply. Views must be bound before any listener is attached, and the drawer is built only after
 * the content view is set.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    protected CardView latest,categories,results,share,blogs,findclasses,questions,saved,important,mock;
    protected RelativeLayout toolbar;
    protected ImageView menu,search;
    protected RecyclerView ads;
    /**
     * Created anew in adcall and shown until the ad request succeeds or fails; both listeners hide
     * it.
     */
    ViewDialog progressDialog;
    /**
     * Endpoint for the ad request, built once per instance from constant.prefix.
     */
    String adurl = constant.prefix + "ads.php";
    private ArrayList<String> urls=new ArrayList<>();
    /**
     * Starts empty for each activity instance; adcall, called once from onCreate, appends the
     * parsed image strings in reply order.
     */
    private ArrayList<String> image = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches only the inflated
        // content view.
        super.setContentView(R.layout.activity_main);
        // Every card and icon field is null until this runs, so each setOnClickListener call below
        // depends on it.
        initView();
        // Cards and drawer items can reach the same screen; for example, the saved card and drawer
        // item 17 both open saved.class.
        latest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,latest.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,category.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        results.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,results.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        blogs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,blogs.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        findclasses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,find.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,papercat.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,saved.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        important.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,important.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // The share card and drawer item 5 build the same ACTION_SEND intent; the text/plain type
        // lets the system offer any app that accepts plain text.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Opens the site through whichever app handles ACTION_VIEW for an https URI, usually a
        // browser.
        mock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://parikshaplus.in/"));
                startActivity(i);
            }
        });
        // The request is asynchronous: Volley delivers its result later on the main thread, so the
        // rest of onCreate, including the drawer setup, does not wait for it.
        adcall();
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // The click listener below picks a branch by each item's identifier, not by its position,
        // so reordering addDrawerItems does not change what an item opens. Identifier 1 (Home) has
        // no branch, so tapping it only lets the drawer's default handling run.
        PrimaryDrawerItem home =  new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true);
        home.withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal =  new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        agecal.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem aboutus =  new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        aboutus.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contact =  new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        contact.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy =  new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        privacy.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq =  new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white));
        faq.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms =  new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        terms.withIconColor(getResources().getColor(R.color.white));
        // This local share, and the local saved below, shadow the CardView fields of the same
        // names. The card listeners above were attached before these declarations, so they still
        // use the fields.
        PrimaryDrawerItem share =  new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white));
        share.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate =  new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white));
        rate.withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem saved =  new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white));
        saved.withIconColor(getResources().getColor(R.color.white));
        // withActionBarDrawerToggle(false) gives the drawer no action-bar toggle, which is why the
        // menu ImageView below opens and closes it by hand.
        final Drawer drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home,
                        saved,
                        agecal,
                        contact,
                        faq,
                        share,
                        aboutus,
                        privacy,
                        terms,
                        rate
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // These are independent ifs, not else-if. Every identifier used is
                        // distinct, so at most one branch runs per click.
                        if (drawerItem.getIdentifier() == 12){
                            startActivity(new Intent(MainActivity.this,aboutus.class));
                        }
                        if (drawerItem.getIdentifier() == 2){
                            startActivity(new Intent(MainActivity.this,contact.class));
                        }
                        if (drawerItem.getIdentifier() == 3){
                            startActivity(new Intent(MainActivity.this,privacy.class));
                        }
                        if (drawerItem.getIdentifier() == 4){
                            startActivity(new Intent(MainActivity.this,terms.class));
                        }
                        if (drawerItem.getIdentifier() == 6){
                            startActivity(new Intent(MainActivity.this,faq.class));
                        }
                        if (drawerItem.getIdentifier() == 122){
                            startActivity(new Intent(MainActivity.this,agecal.class));
                        }
                        if (drawerItem.getIdentifier() == 17){
                            startActivity(new Intent(MainActivity.this,saved.class));
                        }
                        if (drawerItem.getIdentifier() == 5){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if (drawerItem.getIdentifier() == 7){
                            String appPackageName =  getPackageName(); // getPackageName() from Context or Activity object
                            // The market: URI opens the store app. A device with no handler for it
                            // throws ActivityNotFoundException, and the catch then opens the same
                            // listing as an https page.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                        // Returning false leaves the library's default click handling in place
                        // instead of marking the event consumed.
                        return false;
                    }
                }).build();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same icon closes an open drawer and opens a closed one.
                if (drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }
                else {
                    drawer.openDrawer();
                }
            }
        });

    }
    /**
     * Fetches ad images: it shows the dialog, sends a POST with no form fields to adurl on a queue
     * made for this one request, and on success builds the ads list. Example: a reply of
     * {"data":[{"image":"x"},{"image":"y"}]} appends x and y to image and hands that two-entry
     * list to adapterads.
     */
    private void adcall() {
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // A new queue per call. Both listeners stop it once the single request is answered, which
        // shuts down its dispatcher threads.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, adurl,new Response.Listener<String>() {
            @Override
            public void onResponse(String response1) {
                Log.e("edsa","efsdc"+response1);
                progressDialog.hideDialog();
                requestQueue.stop();
                try {
                    // The reply must be an object whose "data" array holds objects that each have
                    // an "image" string. A missing key or wrong type throws JSONException, which
                    // skips the adapter setup; entries appended before the failure stay in image.
                    JSONObject jsonObject = new JSONObject(response1);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        image.add(jsonObject1.getString("image"));
                    }
                    adapterads adapterads = new adapterads(MainActivity.this, image);
                    // The layout is horizontal and not reversed, so entry 0 is the leftmost, and
                    // scrollToPosition(0) starts the strip there.
                    ads.setLayoutManager(new LinearLayoutManager(MainActivity.this, RecyclerView.HORIZONTAL, false));
                    ads.setAdapter(adapterads);
                    adapterads.notifyDataSetChanged();
                    ads.scrollToPosition(0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hideDialog();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                // Every Volley failure, including a timeout under the retry policy set below, ends
                // here with the same message, whatever its cause.
                Toast.makeText(MainActivity.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> params = new HashMap<>();
                return params;
            }
        };
        // The first argument is the initial timeout in milliseconds: Volley's default, so that a
        // stalled connection ends in the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Each id must exist in activity_main; an id missing there leaves its field null.
     */
    private void initView() {
        menu = findViewById(R.id.menu);
        toolbar = findViewById(R.id.toolbar);
        latest = findViewById(R.id.latest);
        categories = findViewById(R.id.categories);
        results = findViewById(R.id.results);
        questions = findViewById(R.id.questions);
        blogs = findViewById(R.id.blogs);
        findclasses = findViewById(R.id.findclasses);
        mock=findViewById(R.id.mock);
        search = findViewById(R.id.search);
        important = findViewById(R.id.important);
        share= findViewById(R.id.share);
        saved = findViewById(R.id.saved);
        ads = findViewById(R.id.ads);
    }
}
