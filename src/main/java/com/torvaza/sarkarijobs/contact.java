/*
 * Shows the contact layout only, with no request, list or tap handling of its own.
 */
package com.torvaza.sarkarijobs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's contact details.
 */
public class contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_contact);
    }
}
