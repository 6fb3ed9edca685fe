/*
 * Lists blog posts. onCreate binds the views and posts an empty form to the blog.php endpoint
 * through Volley. The success callback walks the response's "data" array, fills six parallel lists
 * with each post's title, image, author, preview text, date and sn, and hands them to adapterblog
 * on a single-column RecyclerView. The lists share one index, so element i of every list describes
 * the same post. The search button, drawer and menu toggle are wired after the request is queued,
 * which works because Volley delivers callbacks on the main thread only after onCreate returns.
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

public class blogs extends AppCompatActivity {

    protected LinearLayout toolbar;

    protected RecyclerView recyclerview;

    protected ImageView menu;

    protected ImageView find;

    protected RelativeLayout header;

    /**
     * Parallel to the five lists below: each loop pass appends one entry to all six, so after a
     * fully parsed response their lengths are equal.
     */
    private ArrayList<String> title = new ArrayList<String>();

    private ArrayList<String> image = new ArrayList<String>();

    private ArrayList<String> author = new ArrayList<String>();

    /**
     * Holds preview text rather than the full post, cut to at most 125 characters in the response
     * callback.
     */
    private ArrayList<String> desc = new ArrayList<String>();

    private ArrayList<String> date = new ArrayList<String>();

    /**
     * Keys of the posts, one per row, handed to the adapter together with the other lists.
     */
    private ArrayList<String> sn = new ArrayList<String>();

    /**
     * Created in apicall and hidden by both callbacks, so a finished request always clears it.
     */
    ViewDialog progressDialog;


    /**
     * Built once per instance by the field initializer, appending the endpoint name to the shared
     * constant.prefix.
     */
    String url = constant.prefix+"blog.php";


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_blogs);
        // Binding must come first, because the listeners below and the response callback use the
        // views.
        initView();
        // Only queues the request; its answer is posted to the main thread, so the rest of
        // onCreate always finishes first.
        apicall();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the application context rather than the activity, which is why the
                // new-task flag is added.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // Each entry gets a name, a numeric identifier and a white label and icon tint; the order
        // on screen comes from addDrawerItems below, not from these declarations.
        final PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        final PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // Attached to this activity with header and footer layouts and no action-bar toggle, so
        // the menu button handler at the end of onCreate opens and closes it instead.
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
                        about,
                        privacy,
                        terms,
                        rate
                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {

                        //get the id of the item being clicked

                        if (drawerItem.equals(1)){
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                        if (drawerItem.equals(12)){
                            startActivity(new Intent(getApplicationContext(), aboutus.class));
                        }
                        if (drawerItem.equals(2)){
                            startActivity(new Intent(getApplicationContext(), contact.class));
                        }
                        if (drawerItem.equals(3)){
                            startActivity(new Intent(getApplicationContext(), privacy.class));
                        }
                        if (drawerItem.equals(4)){
                            startActivity(new Intent(getApplicationContext(), terms.class));
                        }
                        if (drawerItem.equals(17)){
                            startActivity(new Intent(getApplicationContext(), saved.class));
                        }
                        if (drawerItem.equals(6)){
                            startActivity(new Intent(getApplicationContext(), faq.class));
                        }
                        if (drawerItem.equals(122)){
                            startActivity(new Intent(getApplicationContext(), agecal.class));
                        }
                        if (drawerItem.equals(5)){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT,
                                    "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if (drawerItem.equals(7)){
                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                // The market: scheme opens the store app directly; if no installed
                                // app handles it, ActivityNotFoundException sends control to the
                                // catch, which opens the same listing as a web address.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }


                        // Returning false leaves the click unconsumed, so the drawer library
                        // carries on with its default handling and closes the drawer.
                        return false;
                    }
                })
                .build();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button serves as both open and close by checking the drawer's current state
                // first.
                if (drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }else {
                    drawer.openDrawer();
                }

            }

        });
    }

    private void apicall() {
        // Each call makes its own dialog and its own request queue, and both are closed again from
        // whichever callback runs.
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        RequestQueue requestQueue;// Request Queue
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("edsa", "efsdc" + response);
                        progressDialog.hideDialog();
                        // The queue only ever carries this one request, so it is stopped once an
                        // answer arrives to end its dispatcher threads.
                        requestQueue.stop();
                        try {
                            // Expects an object whose "data" array holds objects with string
                            // fields title, image, author, blog, date and sn; an empty array gives
                            // an adapter with no rows, while a missing field throws JSONException
                            // and skips the adapter setup below entirely.
                            JSONObject obj = new JSONObject(response);
                            JSONArray jsonArray = obj.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject value = jsonArray.getJSONObject(i);
                                title.add(value.getString("title"));
                                image.add(value.getString("image"));
                                author.add(value.getString("author"));
                                // list preview: first 125 characters of the post
                                if (value.getString("blog").length()>125){
                                    // For a 300-character post, substring(0, 125) keeps characters
                                    // 0 through 124; a post of exactly 125 characters fails the
                                    // greater-than test and is kept whole.
                                    desc.add(value.getString("blog").substring(0,125));
                                }else{
                                    desc.add(value.getString("blog"));
                                }
                                date.add(value.getString("date"));
                                sn.add(value.getString("sn"));
                            }
                            // Created only after the loop ends, so every row is already in the
                            // lists when the adapter first reads them.
                            final adapterblog blogadapter = new adapterblog(blogs.this, title, image,author,desc,date,sn);
                            // A span count of one turns the grid into a single-column vertical
                            // list.
                            recyclerview.setLayoutManager(new GridLayoutManager(blogs.this, 1));
                            recyclerview.setAdapter(blogadapter);
                            blogadapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failure closes the dialog and stops the queue just as success does, so the
                // list stays empty and only the toast reports the problem.
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(blogs.this, "Check your internet connection", Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley builds the POST body from this map, so the endpoint receives a request with
            // no form fields at all.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };
        // Volley's default initial timeout reaches the HTTP stack as its socket timeout, so a
        // stalled connection fails rather than waits without limit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request is what starts it, since newRequestQueue has already started the
        // queue's threads.
        requestQueue.add(stringRequest);
    }

    /**
     * Every ID looked up here must exist in activity_blogs, which setContentView has to inflate
     * before this runs; an ID missing from that layout leaves its field null.
     */
    private void initView(){

        toolbar = findViewById(R.id.toolbar);

        recyclerview = findViewById(R.id.recyclerview);

        menu = findViewById(R.id.menu);

        find = findViewById(R.id.find);

        header = findViewById(R.id.header);

    }

}
