/*
 * Shows three parallel string lists as cards inflated from the related layout, one card per entry
 * of name. Each card shows its name and its end date after a fixed Hindi prefix. Tapping a card
 * starts the job activity with that row's sn value under the extra key "sn".
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class adapterrelated extends RecyclerView.Adapter<adapterrelated.ViewHolder> {
    ArrayList<String> name=new ArrayList<>();
    ArrayList<String> end=new ArrayList<>();
    ArrayList<String> sn=new ArrayList<>();
    Context context;


    /**
     * The lists are stored by reference and read by position, so end and sn need at least as many
     * entries as name; otherwise binding or tapping a row throws IndexOutOfBoundsException.
     */
    public adapterrelated(Context context, ArrayList<String> name, ArrayList<String> sn, ArrayList<String> end) {
        this.context=context;
        this.name=name;
        this.end=end;
        this.sn=sn;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, which adds
        // it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.textView.setText(name.get(position));
        holder.end.setText("अंतिम तारीख - "+end.get(position));

        holder.hold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent main=new Intent(context,job.class);
                main.putExtra("sn",sn.get(position));
                // The stored context may not be an Activity, and starting an activity from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(main);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from name alone.
        return name.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView,end;
        CardView hold;
        LinearLayout dates;
        View devide;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            hold=itemView.findViewById(R.id.parent);
            textView=itemView.findViewById(R.id.name);
            devide=itemView.findViewById(R.id.devide);
            dates=itemView.findViewById(R.id.dates);
            end=itemView.findViewById(R.id.end);

        }
    }


}
