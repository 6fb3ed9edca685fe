/*
 * Fetches a list of results with a Volley POST, parses the JSON into six parallel string lists and
 * shows them in a one-column RecyclerView through adapterreuslt. onCreate sets the layout, binds
 * views with initView, starts apicall, then builds the same search button and side drawer used on
 * the other screens. apicall shows a ViewDialog while the request runs, and both the success and
 * the error listener hide it and stop the queue. Volley delivers responses on the main thread
 * after onCreate has returned, so the lists and the adapter are set up only once the rest of the
 * screen is built.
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

public class results extends AppCompatActivity {
    protected RecyclerView recyclerview;
    protected ImageView menu;
    protected ImageView find;

    protected RelativeLayout header;
    protected LinearLayout toolbar;
    ViewDialog progressDialog;

    /**
     * Parallel lists: index i of each holds one field of the i-th JSON object, so all six are
     * appended together or the adapter would see mismatched rows. Nothing here clears them, so a
     * second apicall on the same instance would append a second batch after the first.
     */
    private ArrayList<String> title = new ArrayList<>();
    private ArrayList<String> image = new ArrayList<>();
    private ArrayList<String> author = new ArrayList<>();
    private ArrayList<String> desc = new ArrayList<>();
    private ArrayList<String> date = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();

    /**
     * The endpoint is constant.prefix with results.php appended, so it changes whenever that
     * prefix does.
     */
    String url = constant.prefix + "results.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_results);
        initView();

        // apicall is started before the drawer is built; this works because its response arrives
        // later on the main thread, not during this call.
        apicall();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same search shortcut as on the other screens, with FLAG_ACTIVITY_NEW_TASK added.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // The identifiers here must match the numbers tested in the click listener below; labels
        // are only display text.
        PrimaryDrawerItem mainscreen = new PrimaryDrawerItem().withName("Home").withIdentifier(1).
                withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).
                withIcon(R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).
                withIcon(R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contatc = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).
                withIcon(R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true)
                .withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem termncondition = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true)
                .withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true)
                .withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem savedjobs = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).
                withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));


        // The order in addDrawerItems sets the on-screen order; with no toolbar toggle, the menu
        // icon's listener opens and closes the drawer.
        final Drawer drawer = new DrawerBuilder().withActivity(this)
                .withSliderBackgroundColor((getResources().getColor(R.color.accent))).withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        mainscreen, savedjobs, agecal, contatc, faq, share, about, privacy, termncondition, rate
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Separate ifs, so every test runs on each click and each one that passes
                        // starts its screen.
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
                            // Branch 3 opens the privacy screen.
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
                            Intent sendIntent = new Intent();
                            String msg = "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs";
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        // Rate tries the market scheme first and falls back to the store's web
                        // page when no app handles it.
                        if (drawerItem.equals(7)) {
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myAppLinkToMarket);
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                            }
                        }

                        // Returning false leaves the click unconsumed, so the drawer library's
                        // default handling still runs.
                        return false;
                    }
                })
                .build();
        // The captured final drawer is closed if it is open and opened otherwise.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }
            }
        });


    }

    private void apicall() {
        // The dialog is shown before the request is queued, and each outcome path below hides it.
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // A new RequestQueue is made for each call and serves only this single request, so both
        // listeners stop it once a response or error arrives.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The listeners capture progressDialog and the local requestQueue; the anonymous subclass
        // overrides getParams to supply the POST body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Result handling
                        Log.e("edsa", "efsdc" + response);

                        progressDialog.hideDialog();
                        // The response string is already in hand, so stopping the queue here does
                        // not affect the parsing below.
                        requestQueue.stop();
                        try {

                            // Expects an object with a data array whose elements each have title,
                            // image, author, blog, date and url; getString throws JSONException on
                            // a missing key, which jumps to the catch with the earlier rows
                            // already appended but no adapter attached.
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // For a data array of 3 objects each list ends with 3 entries and the
                            // adapter shows 3 rows; an empty array still attaches an adapter,
                            // which then has no rows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                final JSONObject object = jsonArray.getJSONObject(i);

                                title.add(object.getString("title"));
                                image.add(object.getString("image"));
                                author.add(object.getString("author"));
                                // The blog field is stored in desc.
                                desc.add(object.getString("blog"));
                                date.add(object.getString("date"));
                                urls.add(object.getString("url"));

                            }
                            adapterreuslt adapterreuslt = new adapterreuslt(results.this, title, image, author, desc, date, urls);
                            // A GridLayoutManager with a span count of 1 lays the rows out as a
                            // single column.
                            recyclerview.setLayoutManager(new GridLayoutManager(results.this, 1));
                            recyclerview.setAdapter(adapterreuslt);
                            adapterreuslt.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On malformed JSON the list stays empty, and unlike the error path no
                            // toast is shown.
                            progressDialog.hideDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Error handling

                        error.printStackTrace();
                        // Any Volley failure, whether a timeout, no connection or an HTTP error
                        // status, ends here and shows the same connectivity toast.
                        progressDialog.hideDialog();
                        requestQueue.stop();
                        Toast.makeText(results.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Returns an empty map, so the POST carries no form fields.
                Map<String, String> param = new HashMap<>();
                return param;
            }
        };
        // The arguments are the initial timeout in milliseconds, the retry count and the backoff
        // multiplier. Volley's default timeout goes to the HTTP stack, so a stalled connection
        // fails. A multiplier of 1 doubles the timeout for the one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue starts it asynchronously, and apicall returns at once.
        requestQueue.add(stringRequest);
    }

    /**
     * Must run after setContentView; toolbar and header are looked up and kept like the other
     * views.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }

}
