/*
 * Shows a one-column list of job postings fetched from the server, with a menu button that toggles
 * a navigation drawer and a search button. onCreate binds the views, sends one POST request, then
 * builds the drawer. The response callback parses a JSON "data" array into eight parallel string
 * lists held as fields and hands them all to the adapter, so entry i of every list describes the
 * same job. A "cat" string extra on the launching intent, when present, is sent as a POST
 * parameter. A ViewDialog stays up from the request until a callback hides it.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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

public class latest extends AppCompatActivity {

    protected LinearLayout toolbar;
    protected RecyclerView recyclerview;
    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;

    /**
     * Parallel lists filled in one loop per response. An index picks the same job in each list,
     * and the order of additions is the only link between them. They are never cleared.
     */
    private ArrayList<String> title = new ArrayList<String>();
    private ArrayList<String> last  = new ArrayList<String>();
    private ArrayList<String> start = new ArrayList<String>();
    private ArrayList<String> qual  = new ArrayList<String>();
    private ArrayList<String> vanacny = new ArrayList<String>();
    private ArrayList<String> other = new ArrayList<String>();
    private ArrayList<String> sn = new ArrayList<String>();
    private ArrayList<String> image = new ArrayList<String>();
    /**
     * The endpoint is the shared prefix with jobs.php appended, fixed when the activity object is
     * constructed.
     */
    String url =constant.prefix+"jobs.php";
    /**
     * Created in apicall and hidden by whichever callback path runs: success, JSON failure or
     * network error.
     */
    ViewDialog progressDialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_latest);

        // Must run first, because the find and menu listeners below and the response callback use
        // the views it looks up, and those fields are null until then.
        initView();

        // The request is asynchronous, so the drawer is built while it is in flight and the list
        // fills only when the reply arrives.
        apicall();

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are attached, so the search screen gets no category from this one.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // Each item's identifier is the number that one branch of the click listener compares
        // against. White text and a white-tinted icon contrast with the accent-coloured slider set
        // in the builder.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // The drawer lists items in the order passed to addDrawerItems, not the order declared
        // here, so Saved Jobs comes second and Age Calculator third.
        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        //create the drawer and remember the `Drawer` result object
        Drawer drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home,saved,agecal,contact
                        ,faq,share,about,privacy,terms,rate
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem.equals(1))
                        {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }

                        if (drawerItem.equals(12))
                        {
                            startActivity(new Intent(getApplicationContext(), aboutus.class));
                        }
                        if (drawerItem.equals(2))
                        {
                            startActivity(new Intent(getApplicationContext(), contact.class));
                        }
                        if (drawerItem.equals(3))
                        {
                            startActivity(new Intent(getApplicationContext(), privacy.class));
                        }
                        if (drawerItem.equals(4))
                        {
                            startActivity(new Intent(getApplicationContext(), terms.class));
                        }
                        if (drawerItem.equals(6))
                        {
                            startActivity(new Intent(getApplicationContext(), faq.class));
                        }
                        if (drawerItem.equals(17))
                        {
                            startActivity(new Intent(getApplicationContext(), saved.class));
                        }
                        if (drawerItem.equals(122))
                        {
                            startActivity(new Intent(getApplicationContext(), agecal.class));
                        }
                        if (drawerItem.equals(5))
                        {
                            // Sends a plain-text message with the store link to an app that
                            // handles ACTION_SEND for text/plain.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if (drawerItem.equals(7))
                        {
                            String appPackageName = getPackageName();

                            // Tries the store app's market: scheme first. If no installed app
                            // handles it, startActivity throws ActivityNotFoundException and the
                            // same page is opened as a web URL instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }

                        // Returning false leaves the click unconsumed, so the drawer library goes
                        // on with its default handling.
                        return false;
                    }
                })
                .build();

        // Toggles the drawer, closing it if open and opening it otherwise. The drawer is the local
        // built above, captured by this listener.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }
            }
        });
    }

    /**
     * Posts to url with an optional category and fills the list from the reply. A fresh
     * RequestQueue is created on each call and stopped in both callbacks once the single request
     * finishes, which ends its dispatcher threads.
     */
    private void apicall() {
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the raw body at error level before parsing, so it appears even when
                        // parsing then fails.
                        Log.e("edsa","efsdc"+response);
                        progressDialog.hideDialog();
                        requestQueue.stop();
                        try {
                            // Expects an object whose "data" key holds an array of objects with
                            // the keys name, end, start, qualification, vacancy, details, sn and
                            // logo. getString throws on any missing key, which sends control to
                            // the catch.
                            JSONObject jsonObj = new JSONObject(response);
                            JSONArray jsonarray = jsonObj.getJSONArray("data");
                            // For a data array of three objects, each list gains three items in
                            // the same order as the array. An empty array leaves every list empty,
                            // and the adapter is still set with nothing to show.
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonObject = jsonarray.getJSONObject(i);
                                title.add(jsonObject.getString("name"));
                                last.add(jsonObject.getString("end"));
                                start.add(jsonObject.getString("start"));
                                qual.add(jsonObject.getString("qualification"));
                                vanacny.add(jsonObject.getString("vacancy"));
                                other.add(jsonObject.getString("details"));
                                sn.add(jsonObject.getString("sn"));
                                image.add(jsonObject.getString("logo"));
                            }
                            // The adapter is created only after the loop finishes, so a parse
                            // failure part way through leaves the RecyclerView with no adapter at
                            // all.
                            adapterlastest adapterlastest = new adapterlastest(latest.this, title, last, start, qual, vanacny, other, sn, image);
                            // A grid with a span count of 1 lays the items out as a single
                            // vertical column.
                            recyclerview.setLayoutManager(new GridLayoutManager(latest.this, 1));
                            recyclerview.setAdapter(adapterlastest);
                            adapterlastest.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                // Shown for every Volley failure, including timeouts and server error codes, not
                // only for loss of connectivity.
                Toast.makeText(latest.this,"Check your internet connection",Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Without a "cat" extra the map stays empty and the POST carries no parameters.
                // Volley form-encodes whatever map is returned as the request body.
                if (getIntent().getStringExtra("cat") != null) {
                    params.put("cat", getIntent().getStringExtra("cat"));
                }
                return params;
            }
        };
        // Volley's default initial timeout. The default retry count and backoff multiplier apply
        // to any retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing the request starts the network call. By default Volley delivers both callbacks
        // on the main thread, so they can touch views directly.
        requestQueue.add(stringRequest);
    }


    /**
     * Caches the layout's views in fields. Call it only after setContentView, because findViewById
     * searches the content view set there.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }

}
