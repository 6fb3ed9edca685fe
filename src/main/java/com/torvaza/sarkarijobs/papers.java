/*
 * Lists the question papers of one category in a two-column grid, with the same navigation drawer
 * and search shortcut as the category screen. The papers are fetched by POSTing the category from
 * the launching intent to the paper endpoint. onCreate binds the views, reads the cat extra and
 * only then calls apicall, so the request sees the category. On reply, apicall builds two
 * index-aligned lists, paper titles and PDF links, and passes both to adapterpaper together.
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

public class papers extends AppCompatActivity {
    protected RecyclerView recyclerview;

    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;
    protected LinearLayout toolbar;
    /**
     * name and urls are filled from the same array element on each pass. Entry i of each list
     * therefore describes the same paper.
     */
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    /**
     * Endpoint built from the shared constant prefix. It receives the category as its only POST
     * field.
     */
    String url= constant.prefix+"paper.php";
    /**
     * Created fresh on each apicall, and hidden by both the success and the error callback.
     */
    ViewDialog progressDialog;

    /**
     * Category key taken from the launching intent. It is null when that intent has no cat extra.
     */
    String cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_papers);
        initView();
        // Must be assigned before apicall, because getParams reads this field when Volley builds
        // the request body.
        cat=getIntent().getStringExtra("cat");
        apicall();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the search screen with FLAG_ACTIVITY_NEW_TASK set on the intent.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // The numbers passed to withIdentifier are the values the click listener below compares
        // with equals. Colours and tinting match the category screen's drawer.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));


        // With no action-bar toggle, the menu icon wired below is what opens the drawer from the
        // header. Entries show in the order given to addDrawerItems.
        final Drawer drawer = new DrawerBuilder().withActivity(this).withSliderBackgroundColor(getResources().getColor(R.color.accent)).withTranslucentStatusBar(false).withHeader(R.layout.header).withFooter(R.layout.footer).withActionBarDrawerToggle(false).addDrawerItems(home, saved,agecal, contact, faq, share, about, privacy, terms, rate).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {

            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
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
                if (drawerItem.equals(17)) {
                    startActivity(new Intent(getApplicationContext(), saved.class));
                }
                if (drawerItem.equals(6)) {
                    startActivity(new Intent(getApplicationContext(), faq.class));
                }
                if (drawerItem.equals(122)) {
                    startActivity(new Intent(getApplicationContext(), agecal.class));
                }
                if (drawerItem.equals(5)) {
                    // Shares a store link as plain text through whatever app the user picks.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                if (drawerItem.equals(7)) {
                    String appPackageName = getPackageName();
                    // If no app handles the market: scheme, ActivityNotFoundException makes it
                    // fall back to the https store page.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
                // Returning false leaves the click unconsumed, so MaterialDrawer closes the drawer
                // after a selection.
                return false;
            }
        }).build();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open or close is decided by the drawer's state at click time.
                if(drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }else{
                    drawer.openDrawer();
                }
            }
        });
    }

    /**
     * The reply is expected as an object whose data array holds objects with title and pdf
     * strings. The progress dialog covers the wait until either callback runs.
     */
    private void apicall() {
        progressDialog=new ViewDialog(papers.this);
        progressDialog.showDialog();
        // Each call gets its own queue, stopped inside both callbacks once the single request
        // finishes.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("edsa","efsdc"+response);
                        progressDialog.hideDialog();
                        queue.stop();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            JSONArray jsonArray=jsonObject.getJSONArray("data");

                            // For a data array of three valid entries, both lists end at size 3.
                            // If the second entry lacks pdf, its title is already added, so name
                            // has 2 entries and urls 1 when JSONException fires, and no adapter is
                            // ever built.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjectdata=jsonArray.getJSONObject(i);
                                name.add(jsonObjectdata.getString("title"));
                                urls.add(jsonObjectdata.getString("pdf"));
                            }
                            // The two lists go to adapterpaper together, so any change to one
                            // list's order has to be matched in the other.
                            adapterpaper adapterpaper=new adapterpaper(papers.this,name,urls);
                            // Two spans per row: seven papers fill four rows, with the last one
                            // alone on the fourth.
                            recyclerview.setLayoutManager(new GridLayoutManager(papers.this,2));
                            recyclerview.setAdapter(adapterpaper);
                            adapterpaper.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog is hidden and the queue stopped. A toast
                // asks the user to check the connection, and the grid stays empty.
                error.printStackTrace();
                progressDialog.hideDialog();
                queue.stop();
                Toast.makeText(papers.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The category read in onCreate is sent as the cat form field, so the server
                // returns only that category's papers.
                params.put("cat", cat);
                return params;
            }
        };

        // Explicitly sets Volley's default timeout, retry count and backoff multiplier, the same
        // policy a StringRequest has without this line.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }
    /**
     * Each field type must match the view type in activity_papers. A mismatch throws
     * ClassCastException when the screen opens.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }
}
