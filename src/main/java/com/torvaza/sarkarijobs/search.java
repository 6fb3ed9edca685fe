/*
 * Shows a job search screen. Pressing the keyboard's done action posts the typed text to the
 * server's search endpoint with Volley, parses the returned "data" array into eight parallel
 * string lists, and hands those lists to an adapterlastest shown in a one-column grid
 * RecyclerView. onCreate must call initView before wiring any listener, since every listener uses
 * the view fields it fills. The same activity builds a side navigation drawer, and a click
 * listener matches each item's numeric identifier to open another screen, share the app or open
 * its store page. The menu image opens and closes that drawer.
 */
package com.torvaza.sarkarijobs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

public class search extends AppCompatActivity {
    protected ImageView menu;
    protected RelativeLayout header;
    protected RecyclerView recyclerview;
    protected LinearLayout empty;
    protected latobold title;
    protected LinearLayout toolbar;
    protected EditText searchobox;
    /**
     * Recreated on each search and hidden by whichever Volley listener runs, so the spinner shows
     * only while a request is pending.
     */
    ViewDialog progressDialog;
    /**
     * First of eight parallel lists: index i of each holds one field of the i-th search result,
     * and the adapter reads all eight by that shared index. Example: a response with three jobs
     * leaves each list with three entries.
     */
    private ArrayList<String> titlez = new ArrayList<>();
    private ArrayList<String> last = new ArrayList<>();
    private ArrayList<String> start = new ArrayList<>();
    private ArrayList<String> qual = new ArrayList<>();
    private ArrayList<String> vanacny = new ArrayList<>();
    private ArrayList<String> other = new ArrayList<>();
    private ArrayList<String> sn = new ArrayList<>();
    private ArrayList<String> image = new ArrayList<>();
    /**
     * Endpoint for every search POST, formed once per activity instance by appending the path to
     * constant.prefix.
     */
    String url = constant.prefix + "search.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, or the findViewById lookups there find
        // nothing and the listeners below would have no views.
        super.setContentView(R.layout.activity_search);
        initView();
        searchobox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's done action starts a search, and returning true consumes it.
                // Any other action returns false, so its default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    apicall();
                    return true;
                }
                return false;
            }
        });
        // Each item carries an identifier that the click listener below tests. The identifier, not
        // the list position, picks the action, so an identifier and its check must be changed
        // together.
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Home").withIdentifier(1).withIcon(R.drawable.home).withIconColor(getResources().getColor(R.color.white)).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem about = new PrimaryDrawerItem().withName("आमच्या बद्दल").withIdentifier(12).withIcon(R.drawable.info).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem agecal = new PrimaryDrawerItem().withName("Age Calculator").withIdentifier(122).withIcon(R.drawable.manuser).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));

        PrimaryDrawerItem contact = new PrimaryDrawerItem().withName("संपर्क").withIdentifier(2).withIcon(R.drawable.mail).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem privacy = new PrimaryDrawerItem().withName("गोपनीयता धोरण ").withIcon(R.drawable.policy).withIdentifier(3).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem term = new PrimaryDrawerItem().withName("नियम व अटी").withIcon(R.drawable.accept).withIdentifier(4).withIconTintingEnabled(true).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("नेहमी विचारले जाणारे प्रश्न").withIdentifier(6).withIconTintingEnabled(true).withIcon(R.drawable.info2).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem saved = new PrimaryDrawerItem().withName("Saved Jobs").withIdentifier(17).withIconTintingEnabled(true).withIcon(R.drawable.saved).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem share = new PrimaryDrawerItem().withName("Share").withIdentifier(5).withIconTintingEnabled(true).withIcon(R.drawable.share).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        PrimaryDrawerItem rate = new PrimaryDrawerItem().withName("Rate us").withIdentifier(7).withIconTintingEnabled(true).withIcon(R.drawable.star).withTextColor(getResources().getColor(R.color.white)).withIconColor(getResources().getColor(R.color.white));
        // The order in addDrawerItems sets the order shown on screen. With the action bar toggle
        // turned off, the menu image below is how this code opens the drawer.
        Drawer drawer = new DrawerBuilder().withActivity(this)
                .withSliderBackgroundColor(getResources().getColor(R.color.accent)).withTranslucentStatusBar(false)
                .withHeader(R.layout.header)
                .withFooter(R.layout.footer)
                .withActionBarDrawerToggle(false)
                .addDrawerItems(home, saved, agecal, contact, faq, share, about, privacy, term, rate)
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Each if tests one identifier set on the items above: 1 home, 12 about, 2
                        // contact, 3 privacy, 4 terms, 6 faq, 17 saved jobs, 122 age calculator, 5
                        // share, 7 rate.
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
                            // Share sends a plain-text ACTION_SEND intent carrying the store link,
                            // so the system offers an app that accepts text.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                            sendIntent.setType("text/plain");
                            startActivity(sendIntent);
                        }
                        if (drawerItem.equals(7)) {
                            // Rate first tries the market: scheme. If no installed app handles it,
                            // startActivity throws ActivityNotFoundException, and the catch opens
                            // the same package page over https instead.
                            String appPackageName = getPackageName();
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                        // Returning false marks the click as not consumed, which leaves the
                        // drawer's default handling after a click in place.
                        return false;
                    }
                })
                .build();
        // Toggles by current state: a tap on a closed drawer opens it, and the next tap closes it.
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
     * Sends one search. It shows the progress dialog, empties the result lists and queues a POST
     * whose body holds the box's text. The response arrives on one of the two Volley listeners,
     * which either rebuild the adapter or show a toast.
     */
    private void apicall() {
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // Emptied before sending so a new search does not add to the rows of the previous one.
        // The previous adapter holds these lists, so it is taken off the list first.
        recyclerview.setAdapter(null);
        titlez.clear();
        last.clear();
        start.clear();
        qual.clear();
        vanacny.clear();
        other.clear();
        sn.clear();
        image.clear();
        // A new queue is made for each search and stopped in both listeners once its single
        // request has finished.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("edsa", "efsdc" + response);
                        // The dialog is hidden before parsing, so it closes even when the JSON
                        // below cannot be read.
                        progressDialog.hideDialog();
                        requestQueue.stop();
                        try {
                            JSONObject jsonObjecttt = new JSONObject(response);
                            // The body must be an object with a "data" array. A missing key or a
                            // non-JSON body throws JSONException, and the list then stays empty
                            // because it was cleared before sending.
                            JSONArray jsonArray = jsonObjecttt.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The same eight keys are read from every element, so a row's
                                // fields all come from one object. getString throws if any of
                                // those keys is absent.
                                titlez.add(jsonObject.getString("name"));
                                last.add(jsonObject.getString("end"));
                                start.add(jsonObject.getString("start"));
                                qual.add(jsonObject.getString("qualification"));
                                vanacny.add(jsonObject.getString("vacancy"));
                                other.add(jsonObject.getString("details"));
                                sn.add(jsonObject.getString("sn"));
                                image.add(jsonObject.getString("logo"));
                            }
                            // A fresh adapter over the refilled lists replaces the one removed
                            // before sending. The grid's span of 1 lays the rows out as a single
                            // column.
                            adapterlastest adapterlatest = new adapterlastest(search.this, titlez, last, start, qual, vanacny, other, sn, image);
                            recyclerview.setLayoutManager(new GridLayoutManager(search.this, 1));
                            recyclerview.setAdapter(adapterlatest);
                            adapterlatest.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();

                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs on network failure, on timeout after the retries, and on a non-success
                // status. The dialog is hidden and the queue stopped here too, just as on success.
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(search.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("search", searchobox.getText().toString());
                return params;
            }
        };
        // The initial timeout, retry count and backoff are Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Binds the view fields from the inflated layout. It must follow setContentView and come
     * before any use of these fields.
     */
    private void initView() {
        title = findViewById(R.id.title);
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        empty = findViewById(R.id.empty);
        menu = findViewById(R.id.menu);
        header = findViewById(R.id.header);
        searchobox = findViewById(R.id.searchobox);
    }
}
