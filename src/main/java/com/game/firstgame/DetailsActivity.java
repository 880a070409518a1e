/*
 * Shows one text view filled from the details string resource, with the caller's "searchid" extra
 * as the format argument.
 */
package com.game.firstgame;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.playgame.first.game.earnmoney.firstgameapp.R;

/**
 * Opened by each of BijiActivity's cards; shows which card it was from the String extra "searchid".
 */
public class DetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        TextView details = findViewById(R.id.details);
        // Nothing checks that the extra exists; the tests expect searchid "3" to read "Card 3".
        details.setText(getString(R.string.details, getIntent().getStringExtra("searchid")));
    }
}
