/*
 * Shows a non-cancellable loading dialog, posts once to category.php and fills a one-column list
 * with the "name" of each entry in the reply's "data" array. Each tap opens latest with the
 * category as "cat". The dialog and the one-request queue are shared with the listeners, and both
 * the reply path and the error path hide the dialog and stop the queue. A reply that cannot be
 * parsed leaves the list without an adapter, and a failed request shows a toast.
 */
package com.torvaza.sarkarijobs;

import android.os.Bundle;
import android.util.Log;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the job categories from category.php. A tap opens latest with that category as "cat".
 */
public class category extends AppCompatActivity {
    protected RecyclerView recyclerview;
    ArrayList<String> name = new ArrayList<>();
    /**
     * The url is built when the activity object is created, so constant.prefix must be set before
     * this screen starts.
     */
    String url = constant.prefix + "category.php";
    ViewDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_category);
        recyclerview = findViewById(R.id.recyclerview);
        apicall();
    }

    private void apicall() {
        // The dialog is made fresh for each call, and since it can't be cancelled, every way out
        // of the request must hide it.
        progressDialog = new ViewDialog(this);
        progressDialog.showDialog();
        // Each call gets a new queue, and both listeners stop it once its single request has
        // ended.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("edsa", "efsdc" + response);
                progressDialog.hideDialog();
                requestQueue.stop();
                try {
                    // The reply must look like {"data":[{"name":...},...]}; a missing key throws a
                    // JSONException into the catch below.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Names are only appended and never cleared; apicall runs once, from
                        // onCreate.
                        name.add(jsonArray.getJSONObject(i).getString("name"));
                    }
                    // latest.class replaces adaptercat's default of papers, so a tap opens the job
                    // list for that category.
                    adaptercat adapter = new adaptercat(category.this, name, latest.class);
                    // A span count of 1 gives a single column.
                    recyclerview.setLayoutManager(new GridLayoutManager(category.this, 1));
                    recyclerview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.hideDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.hideDialog();
                requestQueue.stop();
                Toast.makeText(category.this, "Check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
        // These are Volley's default timeout, retry count and backoff, written out; once the
        // retries run out, the error listener runs.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
