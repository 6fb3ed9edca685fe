/*
 * Shows one image per entry of the name list, each fetched with Glide from constant.image followed
 * by that name. Every row inflates imagerow and uses its root view as the ImageView, so binding
 * only starts a load into it. adapterbooks reuses this binding and adds a tap on each image.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One image per entry, each loaded with Glide from constant.image plus its name.
 */
class adapterads extends RecyclerView.Adapter<adapterads.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list by reference, so the row
     * count follows that list.
     */
    ArrayList<String> images = new ArrayList<>();
    Context context;

    public adapterads(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagerow, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The address is plain concatenation: for a name "cover.jpg" Glide loads constant.image +
        // "cover.jpg".
        Glide.with(context).load(constant.image + images.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs imagerow's root view to be an ImageView; any other root fails here
            // with a ClassCastException.
            image = (ImageView) itemView;
        }
    }
}
