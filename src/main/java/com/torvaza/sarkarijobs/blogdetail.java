/*
 * Shows one blog post. onCreate binds the views, reads the post key from the launching intent's
 * "sn" extra and posts it to the blogdetail.php endpoint through Volley. The success callback
 * fills the title, date and HTML body views and loads the header image with Glide. Volley delivers
 * its callbacks on the main thread only after onCreate returns, so the search button, navigation
 * drawer and menu toggle set up later in onCreate are ready before any result appears. A progress
 * dialog stays up from when the request is queued until either callback runs.
 */
package com.torvaza.sarkarijobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class blogdetail extends AppCompatActivity {

    protected ImageView menu;

    protected ImageView find;

    protected RelativeLayout header;

    protected ImageView image;

    /**
     * Bound in initView and filled from the response's "title" field.
     */
    protected latobold title;

    protected latonormal author;

    /**
     * Filled from the response's "date" field as plain text.
     */
    protected latonormal date;

    /**
     * Receives the post body after it is parsed as HTML, so tags in the server text become styled
     * spans rather than literal markup.
     */
    protected latonormal blog;

    /**
     * Created anew on each apicall and hidden by both the success and the error callback, so a
     * finished request always clears it.
     */
    ViewDialog progressDialog;

    /**
     * Key of the post to show, copied from the intent's "sn" extra in onCreate and sent as the
     * only POST field; getStringExtra leaves it null when the intent has no such extra.
     */
    String sn;
    /**
     * Built once per instance by the field initializer, appending the endpoint name to the shared
     * constant.prefix.
     */
    String url = constant.prefix+"blogdetail.php";


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_blogdetail);
        // The views must be bound first, because the listeners below and the response callback
        // write to them.
        initView();
        sn = getIntent().getStringExtra("sn");
        // Only queues the request; the answer is posted to the main thread, which is busy with
        // this onCreate, so the rest of the method always finishes before the views are filled.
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
        // on screen comes from addDrawerItems below, not from the order of these declarations.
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
                        if (drawerItem.equals(6)){
                            startActivity(new Intent(getApplicationContext(), faq.class));
                        }
                        if (drawerItem.equals(122)){
                            startActivity(new Intent(getApplicationContext(), agecal.class));
                        }
                        if (drawerItem.equals(17)){
                            startActivity(new Intent(getApplicationContext(), saved.class));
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
                                // The market: scheme opens the store app directly; when no
                                // installed app handles it, startActivity throws
                                // ActivityNotFoundException and the catch opens the same listing
                                // as a web address.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }


                        // Returning false leaves the click unconsumed, so the drawer library goes
                        // on with its default handling, which closes the drawer.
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
        // Each call makes its own dialog and its own request queue; both are closed again from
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
                        // This queue only ever carries this one request, so it is stopped once an
                        // answer arrives to end its dispatcher threads.
                        requestQueue.stop();
                        try {
                            // The body must be a JSON object with string fields date, title, blog
                            // and image; a missing field throws JSONException and every step after
                            // it is skipped, e.g. a response lacking "blog" still shows date and
                            // title but no body and no image.
                            JSONObject obj = new JSONObject(response);
                            date.setText(obj.getString("date"));
                            title.setText(obj.getString("title"));
                            // From API 24 the flag-taking overload is used, where compact mode
                            // separates block elements with single line breaks; older releases
                            // only have the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                blog.setText(Html.fromHtml(obj.getString("blog"),Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                blog.setText(Html.fromHtml(obj.getString("blog")));
                            }
                            // The response carries only an image name, so the full address is the
                            // constant.image prefix followed by that name; Glide loads it off the
                            // main thread and ties the load to this activity's lifecycle.
                            Glide.with(blogdetail.this).load(constant.image + obj.getString("image")).into(image);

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
                // screen keeps its layout contents and only the toast reports the problem.
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(blogdetail.this, "Check your internet connection", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("sn", sn);
                return params;
            }

        };
        // Volley's default initial timeout, so that a stalled connection fails rather than waits
        // without limit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request is what starts it, since newRequestQueue has already started the
        // queue's threads.
        requestQueue.add(stringRequest);
    }

    /**
     * Every ID looked up here must exist in activity_blogdetail, which setContentView has to
     * inflate before this runs; an ID missing from that layout leaves its field null.
     */
    private void initView(){

        menu = findViewById(R.id.menu);

        find = findViewById(R.id.find);

        header = findViewById(R.id.header);

        image = findViewById(R.id.image);

        title = findViewById(R.id.title);

        author = findViewById(R.id.author);

        date = findViewById(R.id.date);

        blog = findViewById(R.id.blog);

    }

}
