/*
 * Feeds the saved-jobs RecyclerView from the same eight parallel lists as adapterlastest,
 * inflating the latestsave layout. Tapping the card and the share button behave as in that
 * adapter. Here the save button removes the job: it reloads constant.sKey from preferences, drops
 * the row's sn, writes the list back, then deletes the row from every list and animates it out.
 * Both adapters use the same "Status_" preference keys.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

class adapterlastestsave extends RecyclerView.Adapter<adapterlastestsave.ViewHolder> {
    /**
     * Parallel lists: index i of each describes the same saved job, and removeAt must shrink them
     * all together.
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

    public adapterlastestsave(Context context, ArrayList<String> title, ArrayList<String> last, ArrayList<String> start, ArrayList<String> qual, ArrayList<String> vanacny, ArrayList<String> other, ArrayList<String> sn, ArrayList<String> image) {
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.latestsave, parent, false);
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

        Glide.with(context).load(constant.image + image.get(position)).into(holder.image);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, job.class);
                intent.putExtra("sn", sn.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, title.get(position).toString() + ": https://jobportal.example/details.php?jobid=" + sn.get(position));
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
            }
        });

        holder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads first so the removal applies to the stored list, not a stale copy.
                // remove(Object) drops only the first entry equal to the sn. For example,
                // ["12","40","55"] minus "40" is saved as Status_size=2, Status_0="12",
                // Status_1="55". The old Status_2 key is no longer read.
                loadArray(context);
                constant.sKey.remove(sn.get(position));
                saveArray(context);
                removeAt(position);
            }
        });
    }

    /**
     * Removes index position from all eight lists, keeping them aligned. Because the lists are the
     * caller's own, the caller's copies shrink as well. For example, removing position 1 of three
     * rows leaves two, and the old row 2 becomes row 1.
     */
    public void removeAt(int position) {
        title.remove(position);
        last.remove(position);
        start.remove(position);
        qual.remove(position);
        vanacny.remove(position);
        other.remove(position);
        sn.remove(position);
        image.remove(position);
        // notifyItemRemoved animates the row away. notifyItemRangeChanged then rebinds the rows
        // from position onward. Their click listeners captured the old position, and rebinding
        // refreshes it to the shifted index.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, title.size());
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    /**
     * Same storage format as in adapterlastest: a count under Status_size plus
     * Status_0…Status_n-1, written synchronously with commit.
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
     * Rebuilds constant.sKey from the stored count and indexed keys. It is empty when nothing is
     * stored, and a missing key adds null.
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
     * Holds the saved-job row's views from the latestsave layout, including the hold container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView image;
        latobold title;
        latonormal start, qual, vacancy, other, lastdate;
        View devide;
        LinearLayout save, share, parent;
        LinearLayout hold;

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
            hold = itemView.findViewById(R.id.hold);
        }
    }

    private void initView(View v) {

    }
}
