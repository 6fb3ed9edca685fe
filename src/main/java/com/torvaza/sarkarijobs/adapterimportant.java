/*
 * Lists names in cards, and a tap calls open(position), which builds a view intent from
 * address(position). A subclass changes a tap by overriding one of these: adapterpaper rewrites
 * address, adaptercat replaces open. The row count comes from name alone, so urls must hold an
 * entry for each name that can be tapped.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One name row per entry in name; a tap opens the url at the same position. adapterpaper and
 * adaptercat use the same row and change only what a tap opens.
 */
class adapterimportant extends RecyclerView.Adapter<adapterimportant.ViewHolder> {
    /**
     * The constructor replaces these empty lists with the caller's lists by reference.
     */
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();
    Context context;

    public adapterimportant(Context context, ArrayList<String> name, ArrayList<String> urls) {
        this.context = context;
        this.name = name;
        this.urls = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.namerow, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(name.get(position));
        // The listener keeps the position this holder was bound at, and each rebind sets a new
        // listener in its place.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(position);
            }
        });
    }

    void open(int position) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(address(position)));
        // The context may not be an Activity, and starting an activity from any other context
        // needs this flag.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * Returns the url as received; adapterpaper overrides this hook to put constant.image in
     * front.
     */
    String address(int position) {
        return urls.get(position);
    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        latobold name;
        CardView parent;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            parent = itemView.findViewById(R.id.parent);
        }
    }
}
