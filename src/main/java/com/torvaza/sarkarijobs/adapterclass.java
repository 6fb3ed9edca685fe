package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * A card per class on the blog row: its image, name, mobile number and details. A tap opens the
 * dialer with the number.
 */
class adapterclass extends adapterblog {
    private ArrayList<String> mobile = new ArrayList<>();

    public adapterclass(Context context, ArrayList<String> name, ArrayList<String> image, ArrayList<String> mobile, ArrayList<String> details) {
        // The row's date line has nothing to show for a class: it is filled and hidden.
        super(context, name, image, mobile, details, mobile, mobile);
        this.mobile = mobile;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.date.setVisibility(View.GONE);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.get(position)));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }
}
