/*
 * Shows the user's saved jobs. onCreate binds the views, then apicall POSTs the saved keys to the
 * server's saved.php endpoint. loadArray reads those keys from the default SharedPreferences into
 * the shared constant.sKey list, and they are sent as one comma-joined "data" field. Each object
 * in the reply's "data" array is split across eight parallel lists, which adapterlastestsave shows
 * in a single-column grid. The activity also builds a navigation drawer, opened and closed from
 * the menu icon, and the find icon opens the search screen.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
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

/**
 * Each fetch creates its own RequestQueue and stops it after one reply, so apicall can run again
 * without sharing queue state.
 */
public class saved extends AppCompatActivity {

    protected RelativeLayout header;
    protected RecyclerView recyclerview;
    protected LinearLayout toolbar;
    protected ImageView find;
    protected ImageView menu;

    /**
     * These eight lists are parallel: index i in each holds one field of the i-th object in the
     * reply. They are filled only in onResponse and passed to the adapter together.
     */
    private ArrayList<String> title=new ArrayList<>();
    private ArrayList<String> last=new ArrayList<>();
    private ArrayList<String> start=new ArrayList<>();
    private ArrayList<String> qual=new ArrayList<>();
    private ArrayList<String> vanacny=new ArrayList<>();
    private ArrayList<String> other=new ArrayList<>();
    private ArrayList<String> sn=new ArrayList<>();
    private ArrayList<String> image=new ArrayList<>();




    /**
     * A busy dialog, created and shown when apicall starts and hidden on success, on parse failure
     * and on network error.
     */
    ViewDialog progressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        // Must run before the listeners below are attached, because find and menu are null until
        // findViewById assigns them.
        initView();

        // The request runs asynchronously, so the rest of onCreate, including the drawer, is built
        // before any reply arrives.
        apicall();

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        //drawer start
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true);
        home.withTextColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true);
        agecal.withTextColor(getResources().getColor(R.color.white));
        agecal.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true);
        about.withTextColor(getResources().getColor(R.color.white));
        about.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true);
        contact.withTextColor(getResources().getColor(R.color.white));
        contact.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true);
        privacy.withTextColor(getResources().getColor(R.color.white));
        privacy.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2);
        faq.withTextColor(getResources().getColor(R.color.white));
        faq.withIconColor(getResources().getColor(R.color.white));



        PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true);
        terms.withTextColor(getResources().getColor(R.color.white));
        terms.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share);
        share.withTextColor(getResources().getColor(R.color.white));
        share.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star);
        rate.withTextColor(getResources().getColor(R.color.white));
        rate.withIconColor(getResources().getColor(R.color.white));


        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved);
        saved.withTextColor(getResources().getColor(R.color.white));
        saved.withIconColor(getResources().getColor(R.color.white));


        // Items appear in the order given to addDrawerItems, not the order they were created
        // above. The click listener checks the clicked item against the identifiers set on them,
        // such as 1, 17 or 122.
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
                ).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem.equals(1)) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                        if (drawerItem.equals(12)) {
                            startActivity(new Intent(getApplicationContext(), aboutus.class));
                        }
                        if (drawerItem.equals(17)) {
                            startActivity(new Intent(getApplicationContext(), saved.class));
                        }
                        if (drawerItem.equals(2)) {
                            startActivity(new Intent(getApplicationContext(), contact.class));
                        }
                        if (drawerItem.equals(3)) {
                            startActivity(new Intent(getApplicationContext(),privacy.class));
                        }
                        if (drawerItem.equals(4)) {
                            startActivity(new Intent(getApplicationContext(),terms.class));
                        }

                        if (drawerItem.equals(6)) {
                            startActivity(new Intent(getApplicationContext(),faq.class));
                        }

                        if (drawerItem.equals(122)) {
                            startActivity(new Intent(getApplicationContext(),agecal.class));
                        }


                        // Share sends a plain-text ACTION_SEND intent, so the system lets the user
                        // pick any app that accepts text.
                        if (drawerItem.equals(5)) {


                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);

                        }
                        if (drawerItem.equals(7)) {


                            String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            // The market: URI is tried first. If no installed app handles it,
                            // startActivity throws ActivityNotFoundException and the same details
                            // page is opened as an https URL in a browser.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }


                        }


                        // Returning false tells the drawer library the click was not fully
                        // consumed, so it applies its own default handling, such as closing the
                        // drawer.
                        return false;
                    }
                })

                .build();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer: a tap closes it if it is open and opens it otherwise.
                if (drawer.isDrawerOpen()) {
                    drawer.closeDrawer();
                } else {
                    drawer.openDrawer();
                }

            }
        });
        //drawer finish
    }

    /**
     * An instance field initialised when the activity object is created, so constant.prefix is
     * read before onCreate runs.
     */
    String url=constant.prefix+"saved.php";




    /**
     * Sends one POST and fills the list from the reply. It is called once from onCreate, and the
     * lists are only appended to, never cleared.
     */
    private void apicall() {



        progressDialog = new ViewDialog(saved.this);
        progressDialog.showDialog();


        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Logs the raw reply body at error level before it is parsed.
                Log.e("edsa","efsdc"+s);
                progressDialog.hideDialog();
                // Stops this call's private queue; no further requests are expected on it.
                requestQueue.stop();
                try {
                    JSONObject json = new JSONObject(s);
                    // The reply must be an object with a "data" array. A missing key or a
                    // non-array value throws JSONException and goes to the catch, so no adapter is
                    // set and the list stays empty.
                    JSONArray array = json.getJSONArray("data");
                    for(int i=0;i<array.length();i++) {
                        JSONObject obj = array.getJSONObject(i);


                        // Every object must have all eight keys. A missing one throws inside the
                        // loop, skips the adapter setup and leaves earlier fields of that object
                        // already appended.
                        title.add(obj.getString("name"));
                        last.add(obj.getString("end"));
                        start.add(obj.getString("start"));
                        qual.add(obj.getString("qualification"));
                        vanacny.add(obj.getString("vacancy"));
                        other.add(obj.getString("details"));
                        sn.add(obj.getString("sn"));
                        image.add(obj.getString("logo"));

                    }

                    adapterlastestsave adapterlastestsave = new adapterlastestsave(saved.this,title, last, start, qual, vanacny, other, sn,image);
                    // A GridLayoutManager with a span count of 1 lays the saved jobs out as a
                    // single vertical column.
                    recyclerview.setLayoutManager(new GridLayoutManager(saved.this,1));
                    recyclerview.setAdapter(adapterlastestsave);
                    adapterlastestsave.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hideDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On any network or server error, the dialog is dismissed, the queue is stopped
                // and a short toast asks the user to check the connection.
                volleyError.printStackTrace();

                progressDialog.hideDialog();
                requestQueue.stop();

                Toast.makeText(saved.this,"Check your internet connection", Toast.LENGTH_SHORT).show();
            }

        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                loadArray(saved.this);
                params.put("data", TextUtils.join(",", constant.sKey));
                return params;
            }
        };
        // Volley's default initial timeout and at most one retry, using its default backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }

    private void initView() {

        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
    }

    /**
     * Rebuilds the static constant.sKey from default SharedPreferences. The count stored under
     * "Status_size" says how many indexed entries to read.
     */
    public static void  loadArray( Context mContext) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);


        // Clearing first keeps entries from an earlier load from being sent twice, since the list
        // is shared and static.
        constant.sKey.clear();
        // The default of 0 means nothing has been saved yet, so the loop does not run and the list
        // stays empty.
        int size = prefs.getInt("Status_size", 0);

        for(int i=0;i<size;i++)
        {
            // With a size of 3, this reads "Status_0", "Status_1" and "Status_2" in order. Any
            // entry missing from preferences is added as null, because null is the default passed
            // to getString.
            constant.sKey.add( prefs.getString("Status_" + i, null));

        }


    }
}
