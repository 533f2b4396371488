/*
 * Shows the signed-in account read from SharedPrefs (user name, worded status, creation and end
 * dates) by putting each value into a string resource's format argument. The Logout button hands
 * the work to SharedPrefs.logout, with this activity as its context.
 */
package com.valtavo.spicy;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;

public class MainActivity extends AppCompatActivity {
    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // prefs is set before the views are filled, because every text below reads from it. The
        // Logout listener also uses it after onCreate returns.
        prefs = new SharedPrefs(MainActivity.this);
        TextView username = findViewById(R.id.username_real);
        TextView status = findViewById(R.id.status_of_account);
        TextView dayCreate = findViewById(R.id.day_create);
        TextView dayEnd = findViewById(R.id.day_end);
        username.setText(getString(R.string.username, prefs.load_user(AppUri.KEY_USERNAME)));
        // Status comes from getaccount_status instead of load_user. MainActivityTest expects a
        // worded value such as Active, or its Persian form under that locale, not the stored flag.
        status.setText(getString(R.string.status, prefs.getaccount_status()));
        dayCreate.setText(getString(R.string.day_create, prefs.load_user(AppUri.KEY_CREATE)));
        dayEnd.setText(getString(R.string.day_end, prefs.load_user(AppUri.KEY_END)));
        findViewById(R.id.Logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivityTest expects this to open LoginActivity, empty the stored user name
                // and clear the login flag.
                prefs.logout(MainActivity.this);
            }
        });
    }
}
