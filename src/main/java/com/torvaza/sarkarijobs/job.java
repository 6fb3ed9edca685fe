/*
 * Shows the details of one job posting. The job number arrives in the launching intent under "sn"
 * and is posted with Volley to the jobdetail endpoint; the JSON reply fills the text views and
 * banner, and optionally fills two lists of related jobs and books. initView must bind every view
 * before onCreate attaches the click handlers and builds the navigation drawer, and apicall then
 * runs once for each creation of the activity. Saving a job adds its number to the shared
 * constant.sKey list, which loadArray and saveArray copy to and from the default shared
 * preferences as a stored size plus one key per index.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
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

public class job extends AppCompatActivity {

    /**
     * Created and shown at the start of apicall and hidden again by each response and error path,
     * so no path leaves it on screen.
     */
    ViewDialog progressDialog;
    protected ImageView image;

    protected RecyclerView books;
    protected RecyclerView related;
    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;
    protected latobold title, redirect;
    protected latonormal start;
    protected LinearLayout save, share;
    protected latonormal end;
    protected latonormal vacancy;
    protected latonormal qual;
    protected latonormal age;
    protected latobold download;
    protected latonormal otherdetails;
    protected latonormal info;
    protected NestedScrollView view;
    /**
     * sno is the job number from the intent and is used for the POST body, the share text and the
     * saved list; downlaodurl and redirecturl stay null until a successful reply sets them from
     * its "pdf" and "link" fields.
     */
    String sno, downlaodurl, redirecturl;
    /**
     * name, sn and endd are parallel lists: index i in each describes the same related job, so
     * they must always be appended together and in the same order.
     */
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> sn = new ArrayList<>();
    /**
     * images and urls are a second pair of parallel lists, one entry per book, handed to
     * adapterbooks.
     */
    ArrayList<String> images = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();
    ArrayList<String> endd = new ArrayList<>();

    /**
     * Built once, when the instance is constructed, by joining the shared prefix with the endpoint
     * name.
     */
    String url = constant.prefix + "jobdetail.php";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        // Must run first, because each listener below dereferences a view field that is null until
        // initView binds it.
        initView();
        // Null if the launching intent carries no "sn" extra.
        sno = getIntent().getStringExtra("sn");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the persisted list first, so the duplicate check below sees jobs saved
                // from other screens and not a stale in-memory copy.
                loadArray(job.this);
                // The contains check keeps each job number at most once in the saved list.
                if (constant.sKey.contains(sno)) {
                    Toast.makeText(job.this, "Already saved", Toast.LENGTH_SHORT).show();
                } else {
                    constant.sKey.add(sno);
                    // Writes the whole list back, not just the new entry, because saveArray
                    // rewrites every index together with the size.
                    saveArray(job.this);
                    Toast.makeText(job.this, "Job saved successfully", Toast.LENGTH_SHORT).show();
                }

            }
        });


        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text uses whatever the title view holds at the moment of the click,
                // so before the reply arrives it holds the layout's placeholder text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, title.getText().toString() + ": https://jobs.example/details.php?jobid=" + sno);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The PDF path from the reply is relative and is resolved against constant.image,
                // the same base used for the banner.
                i.setData(Uri.parse(constant.image + downlaodurl));
                startActivity(i);

            }
        });

        redirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // redirecturl is the absolute "link" value taken from the reply, so it is parsed
                // without a prefix.
                i.setData(Uri.parse(redirecturl));
                startActivity(i);
            }
        });

        // Called after the button handlers are attached; the request is asynchronous, so the
        // drawer below is built before any reply comes back.
        apicall();

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_NEW_TASK goes with starting the activity from the application
                // context instead of this activity.
                startActivity(new Intent(getApplicationContext(), search.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        //navigation drawer
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home)
                .withIconColor(getResources().getColor(R.color.white))
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white));
        // Identifiers are arbitrary but must match the checks in the click listener; 122 selects
        // the age calculator there.
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser)
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info)
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail)
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3)
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6)
                .withIconTintingEnabled(true)
                .withIcon(R.drawable.info2)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem terms = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept)
                .withIdentifier(4)
                .withIconTintingEnabled(true)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem()
                .withName("Share").withIdentifier(5)
                .withIconTintingEnabled(true)
                .withIcon(R.drawable.share)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rateus = new PrimaryDrawerItem()
                .withName("Rate us").withIdentifier(7)
                .withIconTintingEnabled(true)
                .withIcon(R.drawable.star)
                .withTextColor(getResources().getColor(R.color.white))
                .withIconColor(getResources().getColor(R.color.white));

        // The action bar toggle is turned off, so the drawer opens only through the menu image's
        // click handler further down.
        final Drawer drawer = new DrawerBuilder()
                .withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent))
                .withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)

                .withActionBarDrawerToggle(false)
                .addDrawerItems(
                        home,
                        new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17)
                                .withIconTintingEnabled(true).withIcon(R.drawable.saved)

                                .withTextColor(getResources().getColor(R.color.white))
                                .withIconColor(getResources().getColor(R.color.white)),
                        agecal,
                        contact,
                        faq,
                        share,
                        about,
                        privacy,
                        terms,
                        rateus

                )

                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // items are matched by the identifier they were built with
                        long id = drawerItem.getIdentifier();
                        // The checks are independent ifs, but each identifier is distinct, so one
                        // click starts at most one screen.
                        if (id == 1) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        }
                        if (id == 12) {
                            startActivity(new Intent(getApplicationContext(), aboutus.class));
                        }
                        if (id == 2) {
                            startActivity(new Intent(getApplicationContext(), contact.class));
                        }
                        if (id == 3) {
                            startActivity(new Intent(getApplicationContext(), privacy.class));
                        }
                        if (id == 4) {
                            startActivity(new Intent(getApplicationContext(), terms.class));
                        }
                        if (id == 6) {

                            startActivity(new Intent(getApplicationContext(), faq.class));

                        }

                        if (id == 122) {

                            startActivity(new Intent(getApplicationContext(), agecal.class));

                        }
                        if (id == 17) {

                            startActivity(new Intent(getApplicationContext(), saved.class));

                        }
                        // Share item: sends a fixed plain-text message through the system chooser
                        // with ACTION_SEND.
                        if (id == 5) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if (id == 7) {
                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            // The market: scheme is tried first; if no installed app handles it,
                            // ActivityNotFoundException is caught and the same details page opens
                            // as a web URL.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                        }

                        // Returning false tells MaterialDrawer that the click was not consumed, so
                        // it closes the drawer after handling the item.
                        return false;

                    }
                })

                .build();

        // Toggles the drawer according to its current state, so the same image both opens and
        // closes it.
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

    /**
     * Posts sno as a form field, then fills the screen from the reply; fields read with getString
     * must all be present, because any missing one raises JSONException and skips the rest.
     */
    private void apicall() {

        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // A new queue is created for this one request and stopped in both callbacks once the
        // request has finished.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest objectRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response1) {
                        Log.e("edsa", "efsdc" + response1);
                        // The dialog is hidden before parsing, so it is gone even when parsing
                        // fails.
                        progressDialog.hideDialog();
                        requestQueue.stop();
                        try {

                            // The body is read as a plain string and parsed here, so a reply that
                            // is not a JSON object fails into the catch block.
                            JSONObject response = new JSONObject(response1);


                            title.setText(response.getString("name"));
                            start.setText(response.getString("start"));
                            end.setText(response.getString("end"));
                            vacancy.setText(response.getString("vacancy"));
                            qual.setText(response.getString("qualification"));
                            age.setText(response.getString("age"));
                            otherdetails.setText(response.getString("details"));
                            downlaodurl = response.getString("pdf");
                            redirecturl = response.getString("link");
                            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only
                            // from API 24 (N); older devices use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                info.setText(Html.fromHtml(response.getString("info"), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                info.setText(Html.fromHtml(response.getString("info")));
                            }
                            // Glide loads the banner asynchronously; like the PDF, its path is
                            // relative to constant.image.
                            Glide.with(job.this).load(constant.image + response.getString("banner")).into(image);


                            // Related jobs and books come only when the reply holds those arrays.
                            if (response.has("rel")) {
                                JSONArray jsonArray = response.getJSONArray("rel");
                                // For a reply with two "rel" entries, name, endd and sn each gain
                                // two items at indices 0 and 1, keeping the three lists aligned.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);
                                    name.add(jobj.getString("name"));
                                    endd.add(jobj.getString("end"));
                                    sn.add(jobj.getString("sn"));
                                }

                                adapterrelated adapterrelated = new adapterrelated(job.this, name, sn, endd);
                                // A grid with a span count of 1 lays the related jobs out as a
                                // single vertical column.
                                related.setLayoutManager(new GridLayoutManager(job.this, 1));
                                related.setAdapter(adapterrelated);
                                adapterrelated.notifyDataSetChanged();
                            }
                            if (response.has("books")) {
                                JSONArray jsonArray = response.getJSONArray("books");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jobj = jsonArray.getJSONObject(i);
                                    images.add(jobj.getString("image"));
                                    urls.add(jobj.getString("link"));
                                }

                                adapterbooks adapterbooks = new adapterbooks(job.this, images, urls);
                                // Books scroll sideways in one row; false means the items are not
                                // laid out in reverse.
                                books.setLayoutManager(new LinearLayoutManager(job.this, LinearLayoutManager.HORIZONTAL, false));
                                books.setAdapter(adapterbooks);
                                adapterbooks.notifyDataSetChanged();
                            }
                            // Reached only when every field above parsed, so a failed parse leaves
                            // the content container's visibility as the layout set it.
                            view.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network failures, timeouts after the retry policy is used up, and server
                // error codes alike, all reported with the same connection message.
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(job.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("sn", sno);
                return params;
            }

        };
        // Volley's default initial timeout and at most one retry, with its default backoff
        // multiplier.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the request starts it; the replies above run later on the main thread.
        requestQueue.add(objectRequest);

    }

    /**
     * Binds each field to its view in activity_job; the custom latobold and latonormal types are
     * assigned from findViewById like any other view.
     */
    private void initView() {
        image = findViewById(R.id.image);
        books = findViewById(R.id.books);
        related = findViewById(R.id.related);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
        title = findViewById(R.id.title);
        start = findViewById(R.id.start);
        end = findViewById(R.id.end);
        vacancy = findViewById(R.id.vacancy);
        qual = findViewById(R.id.qual);
        age = findViewById(R.id.age);
        download = findViewById(R.id.download);
        redirect = findViewById(R.id.redirect);
        otherdetails = findViewById(R.id.otherdetails);
        info = findViewById(R.id.info);
        view = findViewById(R.id.view);
        save = findViewById(R.id.save);
        share = findViewById(R.id.share);

    }

    /**
     * Stores the list as Status_size plus keys Status_0 to Status_(size-1) in order; returns
     * commit's result, true when the write reached storage.
     */
    public static boolean saveArray(Context mContext) {

        SharedPreferences.Editor mEdit1 = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        // The size is written first so that loadArray knows how many indexed keys to read; keys at
        // or above this size are never read back.
        mEdit1.putInt("Status_size", constant.sKey.size());


        // For a list of three numbers this writes Status_0, Status_1 and Status_2, each taken from
        // the list at that index.
        for (int i = 0; i < constant.sKey.size(); i++) {

            mEdit1.remove("Status_" + i);

            mEdit1.putString("Status_" + i, constant.sKey.get(i));

        }

        // commit writes synchronously, so a loadArray straight after this call reads the new
        // values.
        return mEdit1.commit();

    }


    /**
     * Replaces the contents of constant.sKey with the persisted list, keeping the same list object
     * that other code holds.
     */
    public static void loadArray(Context mContext) {

        SharedPreferences mSharedPreference1 = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Clearing first stops repeated loads from appending the stored entries twice.
        constant.sKey.clear();

        // Defaults to 0 when nothing has been saved, which leaves the list empty and skips the
        // loop.
        int size = mSharedPreference1.getInt("Status_size", 0);


        for (int i = 0; i < size; i++) {

            // A missing index key yields null through the default value, so the list keeps its
            // stored length even then.
            constant.sKey.add(mSharedPreference1.getString("Status_" + i, null));

        }

    }

}
