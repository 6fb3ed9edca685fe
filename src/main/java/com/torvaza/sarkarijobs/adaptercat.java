package com.torvaza.sarkarijobs;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Category names. A tap starts screen (papers, unless said otherwise) with the name as "cat".
 */
class adaptercat extends adapterimportant {
    Class<?> screen;

    public adaptercat(Context context, ArrayList<String> name) {
        this(context, name, papers.class);
    }

    adaptercat(Context context, ArrayList<String> name, Class<?> screen) {
        super(context, name, name);
        this.screen = screen;
    }

    @Override
    void open(int position) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("cat", name.get(position));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
