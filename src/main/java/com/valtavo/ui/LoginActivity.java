/*
 * Signs a user in through the panel's AccountData action. The button passes the two typed fields
 * to login, which posts them with the device ID through the Volley queue made in onCreate. On code
 * "0", the first account record becomes a User stored in SharedPrefs, the login flag is set and
 * MainActivity replaces this screen. Any other code shows the panel's status text, and a network
 * failure shows a fixed error string.
 */
package com.valtavo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valtavo.spicy.MainActivity;
import com.valtavo.spicy.R;
import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;
import com.valtavo.utils.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    RequestQueue queue;
    SharedPrefs prefs;
    EditText ed_username;
    EditText ed_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefs = new SharedPrefs(LoginActivity.this);
        // Volley delivers responses on the main thread, so the listeners below can show toasts and
        // start activities directly.
        queue = Volley.newRequestQueue(this);
        ed_username = findViewById(R.id.ed_username);
        ed_password = findViewById(R.id.ed_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at click time and sent as they are; empty input is not
                // checked here.
                login(ed_username.getText().toString(), ed_password.getText().toString());
            }
        });
    }

    private void login(final String username, final String userpass) {
        // ROOT_URL is joined directly with the action name, so it must already end where the
        // action belongs, for example in ACTION= as AppTestBase builds it.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUri.ROOT_URL + "AccountData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // code is compared as a string, so only "0" succeeds. A missing code or status
                    // key throws JSONException and ends in the catch below.
                    if (obj.getString("code").equals("0")) {
                        // Only the first record of Accountdata is used. An empty array makes
                        // getJSONObject(0) throw JSONException.
                        JSONObject item = obj.getJSONArray("Accountdata").getJSONObject(0);
                        // The user name and password come from the typed fields, not from the
                        // response. The four other keys must match the response exactly as
                        // spelled, including accoutstatus.
                        User user = new User(username, userpass, item.getString("created"), item.getString("ended"),
                                item.getString("accoutstatus"), item.getString("deviceid"));
                        // The account is stored and the flag set before MainActivity starts,
                        // because MainActivity reads these values in its onCreate.
                        prefs.userLogin(user, 0);
                        prefs.setLoginStatus(true);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish removes this screen, so Back from MainActivity does not return to
                        // the login form.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, obj.getString("status"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged: the user sees no message and stays on
                    // this screen.
                    Log.e("JSON Parsing Error", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, whether no connection or a non-2xx status, shows the same
                // message.
                Toast.makeText(LoginActivity.this, R.string.error_connect, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> keyparam = new HashMap<>();
                keyparam.put("user_name", username);
                keyparam.put("user_password", userpass);
                // LoginActivityTest expects this value, taken from ANDROID_ID, to come back as
                // deviceid and be stored.
                keyparam.put("device_id", prefs.getDeviceUniqueID(LoginActivity.this));
                return keyparam;
            }
        };
        queue.add(stringRequest);
    }
}
