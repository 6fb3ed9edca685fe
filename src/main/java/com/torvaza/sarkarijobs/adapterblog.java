/*
 * Feeds a RecyclerView with blog post cards built from seven parallel string lists supplied by the
 * caller. Each row shows the title, date, author and an HTML description, and loads an image whose
 * URL is constant.image followed by the row's image name. Tapping a card opens blogdetail with the
 * row's sn value as the "sn" extra. The row count comes from title alone, so the other lists must
 * be at least as long.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

class adapterblog extends RecyclerView.Adapter<adapterblog.ViewHolder> {
    protected View rootView;
    protected CardView parent;
    /**
     * Parallel lists: index i of each one describes the same post.
     */
    private ArrayList<String> title = new ArrayList<String>();
    private ArrayList<String> image = new ArrayList<String>();
    private ArrayList<String> author = new ArrayList<String>();
    private ArrayList<String> desc = new ArrayList<String>();
    private ArrayList<String> date = new ArrayList<String>();
    private ArrayList<String> sn = new ArrayList<String>();
    Context context;

    /**
     * Keeps the caller's lists by reference, not copies. Later changes to them show up in the list
     * once the caller notifies the adapter.
     */
    public adapterblog(Context context, ArrayList<String> title, ArrayList<String> image, ArrayList<String> author, ArrayList<String> desc, ArrayList<String> date, ArrayList<String> sn) {
        this.context = context;
        this.title = title;
        this.image = image;
        this.author = author;
        this.desc = desc;
        this.date = date;
        this.sn = sn;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(title.get(position));
        holder.date.setText(date.get(position));
        holder.author.setText(author.get(position));

        // Html.fromHtml with a flags argument exists only from API 24 (N). Older devices fall back
        // to the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.desc.setText(Html.fromHtml(desc.get(position), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.desc.setText(Html.fromHtml(desc.get(position)));
        }

        // The image URL is the shared prefix in constant.image plus the row's image name.
        Glide.with(context).load(constant.image + image.get(position)).into(holder.image);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, blogdetail.class);
                intent.putExtra("sn", sn.get(position));
                // The context passed in need not be an Activity. Starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Looks up the blog row's views once per holder, so binding a recycled row only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title, author, date, desc;
        CardView parent;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            author = itemView.findViewById(R.id.author);
            date = itemView.findViewById(R.id.date);
            desc = itemView.findViewById(R.id.desc);
            parent = itemView.findViewById(R.id.parent);
        }
    }

    private void initView(View v) {

    }
}
