/*
 * Shows a two-column grid of paper categories and an info block below it. Both come from a single
 * POST to the papercat endpoint, and the screen also carries the shared navigation drawer and a
 * search shortcut. onCreate binds the views through initView, starts apicall, wires the search
 * icon, builds the drawer and makes the menu icon toggle it. The request runs asynchronously. On
 * reply, apicall fills the name list for adaptercat and sets the block's title, text and button,
 * and the button opens the redirect link the server returned.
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
import androidx.cardview.widget.CardView;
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

public class papercat extends AppCompatActivity {
    protected RecyclerView recyclerview;

    protected ImageView menu;
    protected ImageView find;
    protected RelativeLayout header;
    protected LinearLayout toolbar;
    /**
     * Created fresh on each apicall, and hidden by both the success and the error callback.
     */
    ViewDialog progressDialog;
    protected latobold blocktitle;
    protected latonormal blockdetail;
    protected CardView readmore;
    protected latonormal blockbutton;
    /**
     * Category names in server order. apicall appends one per element of the reply's data array
     * and hands this same list to adaptercat.
     */
    ArrayList<String> name=new ArrayList<>();
    /**
     * Nothing in this class ever fills or reads this list.
     */
    ArrayList<String> sn=new ArrayList<>();
    /**
     * The endpoint is built from the shared constant prefix and requested with an empty POST body.
     */
    String url= constant.prefix+"papercat.php";
    /**
     * Holds the link from the last parsed reply. It is read only when blockbutton is clicked, and
     * the click listener is attached only after this is assigned.
     */
    String redirect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_papercat);
        // initView has to run first, because apicall's callbacks and the listeners below all
        // dereference the bound view fields.
        initView();
        // Returns at once. The reply is delivered later through the callbacks, usually after
        // onCreate has finished.
        apicall();
        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the search screen with FLAG_ACTIVITY_NEW_TASK set on the intent.
                startActivity(new Intent(getApplicationContext(), search.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // Each withIdentifier number is one of the values the click listener below tests with
        // equals. All entries use white text and white-tinted icons on the accent-coloured slider.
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


        // withActionBarDrawerToggle(false) adds no toolbar toggle, so the header's menu icon is
        // what opens and closes the drawer. Items are listed in addDrawerItems order (Home, Saved
        // Jobs, Age Calculator, and so on), not in declaration order.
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
                if (drawerItem.equals(6)) {
                    startActivity(new Intent(getApplicationContext(), faq.class));
                }
                if (drawerItem.equals(122)) {
                    startActivity(new Intent(getApplicationContext(), agecal.class));
                }
                if (drawerItem.equals(17)) {
                    startActivity(new Intent(getApplicationContext(), saved.class));
                }
                if (drawerItem.equals(5)) {
                    // Builds a plain-text ACTION_SEND intent carrying a store link, so the user
                    // picks any app that can share text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.torvaza.sarkarijobs");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                if (drawerItem.equals(7)) {
                    String appPackageName = getPackageName();
                    // It tries the market: scheme first. If no installed app handles it,
                    // ActivityNotFoundException sends the user to the same listing over https in a
                    // browser.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
                // Returning false tells MaterialDrawer the click was not consumed, so the drawer
                // runs its normal close after a selection.
                return false;
            }
        }).build();

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer's state is checked at click time, so one icon both opens and closes
                // it.
                if(drawer.isDrawerOpen()){
                    drawer.closeDrawer();
                }else{
                    drawer.openDrawer();
                }
            }
        });
    }

    /**
     * The reply is expected as an object with a data array of {name} objects plus string keys
     * info, title, button and redirect. The dialog stays up until either callback runs.
     */
    private void apicall() {
        progressDialog=new ViewDialog(papercat.this);
        progressDialog.showDialog();
        // A new queue is made per call and stopped in both callbacks, so its dispatcher threads do
        // not outlive this one request.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("edsa","efsdc"+response);
                        progressDialog.hideDialog();
                        queue.stop();
                        try {
                            JSONObject jsonObjectdata=new JSONObject(response);
                            // A missing or mistyped key throws JSONException, which skips every
                            // statement after it in this block.
                            JSONArray jsonArraydata=jsonObjectdata.getJSONArray("data");

                            for (int i = 0; i < jsonArraydata.length(); i++) {
                                JSONObject jsonObject=jsonArraydata.getJSONObject(i);
                                name.add(jsonObject.getString("name"));
                            }
                            // Two spans per row: five names lay out as three rows, with the fifth
                            // cell alone on the last row. An empty data array attaches an adapter
                            // with no items.
                            adaptercat adaptercat=new adaptercat(papercat.this,name);
                            recyclerview.setLayoutManager(new GridLayoutManager(papercat.this,2));
                            recyclerview.setAdapter(adaptercat);
                            adaptercat.notifyDataSetChanged();
                            // The block is filled after the grid is attached. If info, title,
                            // button or redirect is missing, the grid still shows, the remaining
                            // text keeps its layout values and the button gets no click listener.
                            blockdetail.setText(jsonObjectdata.getString("info"));
                            blocktitle.setText(jsonObjectdata.getString("title"));
                            blockbutton.setText(jsonObjectdata.getString("button"));
                            redirect=jsonObjectdata.getString("redirect");
                            blockbutton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_VIEW on the parsed redirect lets the system choose
                                    // the app that handles that link.
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(redirect));
                                    startActivity(i);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.hideDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the dialog is hidden and the queue stopped. A toast
                // is shown, and the grid is left without an adapter.
                error.printStackTrace();
                progressDialog.hideDialog();
                queue.stop();
                Toast.makeText(papercat.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // No form fields are sent. The same categories are requested every time.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        // Timeout, retry count and backoff are all Volley's own defaults, the same values a
        // StringRequest uses when no policy is set.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    /**
     * Each field type must match the view type in activity_papercat. A mismatch throws
     * ClassCastException when the screen opens.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerview = findViewById(R.id.recyclerview);
        menu = findViewById(R.id.menu);
        find = findViewById(R.id.find);
        header = findViewById(R.id.header);
        blocktitle=findViewById(R.id.blocktitle);
        blockdetail=findViewById(R.id.blockdetail);
        readmore=findViewById(R.id.readmore);
        blockbutton=findViewById(R.id.blockbutton);
    }
}
