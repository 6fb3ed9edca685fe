/*
 * Draws each result through adapterblog, then sets its own tap on the card that opens the result's
 * url with a view intent. The listener is set after the parent's binding, so it replaces any tap
 * that adapterblog set on the same view.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Results, drawn as adapterblog draws a post; a tap opens the result's url instead of a blog.
 */
class adapterreuslt extends adapterblog {
    private ArrayList<String> urls = new ArrayList<>();

    public adapterreuslt(Context context, ArrayList<String> title, ArrayList<String> image, ArrayList<String> author, ArrayList<String> desc, ArrayList<String> date, ArrayList<String> urls) {
        // urls also goes to the parent as its last argument, and the class keeps its own reference
        // for the tap.
        super(context, title, image, author, desc, date, urls);
        this.urls = urls;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }
}
