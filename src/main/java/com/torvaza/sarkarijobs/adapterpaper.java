package com.torvaza.sarkarijobs;

import android.content.Context;

import java.util.ArrayList;

/**
 * Question papers by title. A tap opens the paper's pdf, which is relative to constant.image as
 * job's download is.
 */
class adapterpaper extends adapterimportant {

    public adapterpaper(Context context, ArrayList<String> title, ArrayList<String> pdf) {
        super(context, title, pdf);
    }

    @Override
    String address(int position) {
        return constant.image + urls.get(position);
    }
}
