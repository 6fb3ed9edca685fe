/*
 * Reads a subject, a state and a city from three text boxes when search is tapped, and starts
 * classes with them as the string extras "subject", "state" and "city". Nothing is checked or
 * trimmed, so blank boxes pass empty strings and classes gets the text exactly as typed.
 */
package com.torvaza.sarkarijobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for a subject, a state and a city, and opens classes with them as its extras.
 */
public class find extends AppCompatActivity {
    protected EditText subject, state, city;
    protected latobold search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_find);
        subject = findViewById(R.id.subject);
        state = findViewById(R.id.state);
        city = findViewById(R.id.city);
        search = findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at tap time, so edits made after the screen opened are
                // included; it starts from this activity, so no new-task flag is needed.
                Intent intent = new Intent(find.this, classes.class);
                intent.putExtra("subject", subject.getText().toString());
                intent.putExtra("state", state.getText().toString());
                intent.putExtra("city", city.getText().toString());
                startActivity(intent);
            }
        });
    }
}
