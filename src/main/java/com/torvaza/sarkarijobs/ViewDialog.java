package com.torvaza.sarkarijobs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The small loading dialog every screen shows while its request is out. The user can't cancel
 * it: the screen hides it once the reply or the error has come.
 */
class ViewDialog {
    Dialog dialog;

    public ViewDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
    }

    public void showDialog() {
        dialog.show();
    }

    public void hideDialog() {
        dialog.dismiss();
    }
}
