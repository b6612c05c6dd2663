package kotlin.io.apps;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ca.social.network.R;

/**
 * Shows the app's name and what it does. The Up arrow closes it.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
