/*
 * Shows a single-column list of named links fetched from the server, plus a side drawer and a
 * search button. onCreate inflates the layout, binds the views through initView, starts the
 * request in apicall and then builds the drawer that the menu icon opens and closes. apicall shows
 * a progress dialog and posts to url. When the reply arrives it fills the parallel name and urls
 * lists and attaches an adapterimportant to the RecyclerView. Both the success and error paths
 * hide the dialog and stop the per-call request queue.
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

public class important extends AppCompatActivity {

    protected LinearLayout toolbar;
    protected RecyclerView recyclerview;
    protected ImageView menu;
    protected ImageView find;
    /**
     * Holds the display names from the reply. It is kept index-aligned with urls, so entry i of
     * each list describes the same item.
     */
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();
    /**
     * The endpoint is the shared constant.prefix followed by the page name, and apicall posts to
     * it.
     */
    String url = constant.prefix + "important.php";
    /**
     * Created and shown in apicall and hidden in every response path, so the dialog never outlives
     * the request.
     */
    ViewDialog progressDialog;
    protected RelativeLayout header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only searches the inflated
        // content.
        super.setContentView(R.layout.activity_important);
        // Binds the views before anything uses them. The listeners below dereference find and
        // menu, and the response handler uses recyclerview.
        initView();

        // The request is asynchronous, so the drawer is built while the fetch runs. The list
        // appears only when onResponse runs later.
        apicall();

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });


        // Each item gets a numeric identifier, and the click listener dispatches on those numbers
        // rather than on position. For example, 122 is Age Calculator, and Saved Jobs is 17 even
        // though it is listed second.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem aboutus = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem agecal=  new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem contactus = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacypolicy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem termsandcond = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // The drawer slides in over this activity. withActionBarDrawerToggle(false) means the menu
        // icon's click listener is what opens and closes it.
        final Drawer drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)

                .addDrawerItems(
                        home, saved,agecal, contactus, faq, share, aboutus, privacypolicy, termsandcond, rate
                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // The numbers tested are the identifiers set above: 1 Home, 12 about, 2
                        // contact, 3 privacy, 17 saved, 4 terms, 6 FAQ, 122 age calculator, 5
                        // share and 7 rate. The checks are independent ifs, so a click starts at
                        // most the one activity whose identifier matches.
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
                        if (drawerItem.equals(17)) {

                            startActivity(new Intent(getApplicationContext(), saved.class));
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
                        if (drawerItem.equals(5)) {


                            // ACTION_SEND with type text/plain lets the user pick any installed
                            // app that accepts plain text, and the store link travels as
                            // EXTRA_TEXT.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        }
                        if (drawerItem.equals(7)) {
                            // The market scheme opens the Play Store app directly with this app's
                            // package name.
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                        }
                        // Returning false reports the click as unhandled, so the drawer closes
                        // after the item is chosen.
                        return false;
                    }
                })
                .build();
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the drawer's state, so one icon serves both to open and to close it.
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();

                } else {
                    drawer.openDrawer();

                }
            }
        });
    }


    private void apicall() {

        // A new dialog is created on each call and stored in the field so that both callbacks can
        // hide it.
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // A dedicated queue is made for this one request. Both callbacks call stop on it once the
        // single response is in.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw reply before parsing, which shows malformed JSON in logcat.
                Log.e("edsa", "efsdc" + response);
                progressDialog.hideDialog();
                requestQueue.stop();
                try {
                    // The reply must be an object with a "data" array whose elements each carry
                    // string fields "name" and "url". A missing key or wrong type throws
                    // JSONException and skips the adapter setup.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Appends rather than replaces. The lists begin empty for each activity
                    // instance, and apicall runs once from onCreate, so each server entry is added
                    // once; a reply of three entries gives three rows.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        name.add(jsonObject2.getString("name"));
                        urls.add(jsonObject2.getString("url"));

                    }
                    // The adapter gets the same list objects, not copies taken here, so it sees
                    // the entries just added.
                    adapterimportant adapter = new adapterimportant(important.this, name, urls);
                    // A grid with a span count of 1 lays the items out as a single vertical
                    // column.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(important.this, 1);
                    recyclerview.setLayoutManager(gridLayoutManager);
                    recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                } catch (JSONException e) {

                    e.printStackTrace();
                    // Hides the dialog again on a parse failure. The list stays empty, and no
                    // message is shown to the user.
                    progressDialog.hideDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures, timeouts after the retry, and error statuses. The user
                // gets a toast, and the list stays empty.
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(important.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map, so the POST carries no form fields.
                Map<String, String> parmas = new HashMap<>();
                return parmas;
            }
        };

        // The first timeout is Volley's default, with at most one retry. A backoff multiplier of 1.0
        // doubles the retry's timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue starts it. The callbacks above run later on the main
        // thread.
        requestQueue.add(stringRequest);
    }

    /**
     * Looks up the views by id in the layout set in onCreate. Each field stays null if its id is
     * absent from that layout.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);

        header = findViewById(R.id.header);
    }


}
