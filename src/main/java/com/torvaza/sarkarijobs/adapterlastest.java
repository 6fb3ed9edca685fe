/*
 * Feeds a RecyclerView with job cards built from eight parallel string lists, each list indexed by
 * row position. Each card shows the job's title, dates, qualification, vacancy and other details,
 * and offers three actions. Tapping the card opens the job screen with the row's sn. The share
 * button sends a text message. The save button adds the sn to the shared saved list constant.sKey.
 * That list is persisted in default SharedPreferences under "Status_size" and
 * "Status_0"…"Status_n-1". adapterlastestsave reads and writes the same keys, so both adapters see
 * one saved list.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

class adapterlastest extends RecyclerView.Adapter<adapterlastest.ViewHolder> {
    /**
     * Parallel lists: index i of each describes the same job. getItemCount uses title only, so
     * every list must hold at least as many entries.
     */
    private ArrayList<String> title = new ArrayList<String>();
    private ArrayList<String> last = new ArrayList<String>();
    private ArrayList<String> start = new ArrayList<>();
    private ArrayList<String> qual = new ArrayList<>();
    private ArrayList<String> vanacny = new ArrayList<>();
    private ArrayList<String> other = new ArrayList<>();
    private ArrayList<String> sn = new ArrayList<>();
    private ArrayList<String> image = new ArrayList<>();
    Context context;

    public adapterlastest(Context context, ArrayList<String> title, ArrayList<String> last, ArrayList<String> start, ArrayList<String> qual, ArrayList<String> vanacny, ArrayList<String> other, ArrayList<String> sn, ArrayList<String> image) {
        this.context = context;
        this.title = title;
        this.last = last;
        this.start = start;
        this.qual = qual;
        this.vanacny = vanacny;
        this.other = other;
        this.sn = sn;
        this.image = image;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.title.setText(title.get(position));
        holder.start.setText(start.get(position));
        holder.qual.setText(qual.get(position));
        holder.vacancy.setText(vanacny.get(position));
        holder.other.setText(other.get(position));
        holder.lastdate.setText(last.get(position));

        // The image URL is the shared prefix in constant.image plus the row's image name.
        Glide.with(context).load(constant.image + image.get(position)).into(holder.image);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
                Intent intent = new Intent(context, job.class);
                intent.putExtra("sn", sn.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text is the job title followed by a details link whose jobid parameter
                // is the row's sn.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, title.get(position) + ": https://jobportal.example/details.php?jobid=" + sn.get(position));
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });

        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads constant.sKey from preferences before checking it, so the check sees
                // jobs saved or removed elsewhere, such as in the saved-jobs adapter. A duplicate
                // sn only shows a toast and leaves storage unchanged. A new sn is appended and the
                // whole list is written back.
                loadArray(context);
                if (constant.sKey.contains(sn.get(position))) {
                    Toast.makeText(context, "Already saved", Toast.LENGTH_SHORT).show();
                } else {
                    constant.sKey.add(sn.get(position));
                    saveArray(context);
                    Toast.makeText(context, "Job saved successfully", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Writes constant.sKey as a count plus one indexed string per entry. For example, ["12","40"]
     * becomes Status_size=2, Status_0="12", Status_1="40". commit writes synchronously and returns
     * whether the write succeeded. loadArray reads only the first Status_size entries, so
     * higher-index keys left from a longer earlier list are ignored.
     */
    public static boolean saveArray(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("Status_size", constant.sKey.size());
        for (int i = 0; i < constant.sKey.size(); i++) {
            editor.remove("Status_" + i);
            editor.putString("Status_" + i, constant.sKey.get(i));
        }
        return editor.commit();
    }

    /**
     * Replaces constant.sKey with the stored entries in index order. With no stored count, the
     * size defaults to 0 and the list ends up empty. A missing indexed key adds null.
     */
    public static void loadArray(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        constant.sKey.clear();
        int size = prefs.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            constant.sKey.add(prefs.getString("Status_" + i, null));
        }
    }

    /**
     * Holds the job row's views. The title uses latobold and the detail fields use latonormal, all
     * found by id in the latest layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        latobold title;
        latonormal start, qual, vacancy, other, lastdate;
        View devide;
        LinearLayout save, share, parent;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            start = itemView.findViewById(R.id.start);
            qual = itemView.findViewById(R.id.qual);
            vacancy = itemView.findViewById(R.id.vacancy);
            other = itemView.findViewById(R.id.other);
            devide = itemView.findViewById(R.id.devide);
            lastdate = itemView.findViewById(R.id.lastdate);
            save = itemView.findViewById(R.id.save);
            share = itemView.findViewById(R.id.share);
            parent = itemView.findViewById(R.id.parent);
        }
    }

    private void initView(View v) {

    }
}
