/*
 * Draws covers through adapterads and sets a tap on each image that opens the link at the same
 * position with a view intent. links must line up with images by position and hold an entry for
 * every row.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Book covers, drawn as adapterads draws its images; a tap opens the book's link as received.
 */
class adapterbooks extends adapterads {
    ArrayList<String> links = new ArrayList<>();

    public adapterbooks(Context context, ArrayList<String> images, ArrayList<String> links) {
        super(context, images);
        this.links = links;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The parent loads the image first, and the listener set next replaces any listener from
        // an earlier bind of this holder.
        super.onBindViewHolder(holder, position);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position)));
                // The context may not be an Activity, and starting an activity from any other
                // context needs FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }
}
