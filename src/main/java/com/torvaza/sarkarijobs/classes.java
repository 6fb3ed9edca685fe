/*
 * Shows a list of records fetched from the backend for the subject, state and city passed in the
 * launching intent's extras, along with a side drawer of navigation, share and rating actions.
 * onCreate binds the views, copies the three extras into fields and then calls apicall. apicall
 * posts those fields as form parameters and shows a progress dialog until Volley answers. On
 * success, each object in the JSON "data" array is split into four parallel lists that feed the
 * list adapter; on failure, a toast is shown. The menu icon opens and closes the drawer built in
 * onCreate.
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

public class classes extends AppCompatActivity {
    protected LinearLayout toolbar;
    protected RecyclerView recyclerview;
    protected ImageView menu;
    /**
     * These four lists are parallel: index i of each holds one field of the same record, so they
     * must always be appended together and in the same order.
     */
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> image = new ArrayList<>();
    private ArrayList<String> contact = new ArrayList<>();
    private ArrayList<String> desc = new ArrayList<>();
    protected ImageView find;
    protected RelativeLayout header;
    /**
     * A new dialog is created on each apicall, and both Volley callbacks hide it.
     */
    ViewDialog progressDialog;
    /**
     * onCreate fills state, city and cat from the intent extras before apicall runs, because
     * getParams reads them later, when Volley builds the request body.
     */
    String state, city, url, cat;

    {
        // Runs before any constructor body, so url is set before onCreate calls apicall().
        // Example: prefix ending in "/api/" gives a URL ending in "/api/class.php".
        url = constant.prefix + "class.php";
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_classes);
        // Must run first, because the listeners below and the Volley callbacks use the view fields
        // it assigns.
        initView();
        // The extra named "subject" is stored as cat, and "state" and "city" keep their names.
        Bundle bundle = getIntent().getExtras();
        cat = bundle.getString("subject");
        state = bundle.getString("state");
        city = bundle.getString("city");
        // The request is asynchronous, so onCreate returns and the drawer is built before any
        // response fills the list.
        apicall();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the application context, not the
                // activity, starts this screen.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });


        final Drawer drawer;
        // Each item's identifier is a number that the click listener tests against. Every item
        // gets white text and a white-tinted icon so it shows against the accent-colored slider.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true);
        home.withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem age = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true);
        age.withTextColor(getResources().getColor(R.color.white));
        age.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem aboutus2 = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true);
        aboutus2.withTextColor(getResources().getColor(R.color.white));
        aboutus2.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem contact2 = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true);
        contact2.withTextColor(getResources().getColor(R.color.white));
        contact2.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem privacy2 = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true);
        privacy2.withTextColor(getResources().getColor(R.color.white));
        privacy2.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem faq2 = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2);
        faq2.withTextColor(getResources().getColor(R.color.white));
        faq2.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem term2 = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true);
        term2.withTextColor(getResources().getColor(R.color.white));
        term2.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share);
        share.withTextColor(getResources().getColor(R.color.white));
        share.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star);
        rate.withTextColor(getResources().getColor(R.color.white));
        rate.withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem save = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved);
        save.withTextColor(getResources().getColor(R.color.white));
        save.withIconColor(getResources().getColor(R.color.white));

        // The order passed to addDrawerItems sets the on-screen order, independent of the
        // identifiers. The built-in action bar toggle is off because the menu icon further down
        // opens and closes the drawer.
        drawer = new DrawerBuilder()
                .withActivity(this).withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home,
                        save,
                        age,
                        contact2,
                        faq2,
                        share,
                        aboutus2,
                        privacy2,
                        term2,
                        rate

                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // These checks are separate if statements rather than an else chain, so
                        // every one is evaluated on each click.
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
                        if (drawerItem.equals(17)) {
                            startActivity(new Intent(getApplicationContext(), saved.class));
                        }
                        if (drawerItem.equals(122)) {
                            startActivity(new Intent(getApplicationContext(), agecal.class));
                        }

                        if (drawerItem.equals(5)) {
                            // Builds an implicit plain-text ACTION_SEND intent, so the system lets
                            // the user pick which app shares the message.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);

                        }
                        if (drawerItem.equals(7)) {

                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            // The market scheme opens the store app directly. If no activity
                            // handles that scheme, startActivity throws ActivityNotFoundException,
                            // and the same details page is opened over https instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }

                        // Returning false tells MaterialDrawer that the click was not consumed, so
                        // its default handling still runs and closes the drawer after a selection.
                        return false;
                    }
                }).build();

        // drawer is final so that this anonymous listener can capture it. Each tap flips the
        // drawer between open and closed.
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

    private void apicall() {
        // The dialog is shown before the request is queued, and every callback path below hides it
        // again.
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // A fresh queue is made on each call and is stopped in both callbacks, so its dispatcher
        // threads end once this single request has finished.
        RequestQueue rq = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("edsa", "efsdc" + response);
                progressDialog.hideDialog();
                rq.stop();
                // Expects an object whose "data" key holds an array of objects, each with string
                // fields "name", "image", "mobile" and "details". A missing key throws
                // JSONException and stops the loop, leaving the records read before it in the
                // lists. For example, a two-element array adds two entries to each list.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        name.add(object.getString("name"));
                        image.add(object.getString("image"));
                        contact.add(object.getString("mobile"));
                        desc.add(object.getString("details"));
                        adapterclass adapterclass = new adapterclass(classes.this, name, image, contact, desc);
                        // A GridLayoutManager with a span count of 1 lays the records out one per
                        // row.
                        recyclerview.setLayoutManager(new GridLayoutManager(classes.this, 1));
                        recyclerview.setAdapter(adapterclass);
                        adapterclass.notifyDataSetChanged();


                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so the user sees the records added so far, or
                    // an empty list.
                    e.printStackTrace();
                    progressDialog.hideDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.hideDialog();
                rq.stop();
                // Any Volley error, including a timeout after the retry or a non-2xx status,
                // produces the same connectivity toast.
                Toast.makeText(classes.this, "Check your internet connection", Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("state", state);
                hashMap.put("city", city);
                hashMap.put("cat", cat);
                return hashMap;
            }

        };
        // Arguments are initial timeout in milliseconds, maximum retries and backoff multiplier:
        // one retry is allowed, with the timeout doubled.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing starts the call on Volley's background threads, and both listeners are invoked
        // back on the main thread.
        rq.add(stringRequest);
    }

    private void initView() {
        // The ids come from activity_classes, which onCreate sets as the content view before
        // calling this method.
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }
}
