/*
 * Decides on launch where the app goes next and keeps the stored account record in step with the
 * server. On the first run it posts fixed test credentials plus the device id to the AccountData
 * action, saves the returned account through SharedPrefs and opens MainActivity. Later runs route
 * by the saved login flag. Logged-out users go to LoginActivity. Logged-in users go straight to
 * MainActivity when the V2ray tunnel is connected, or have their account re-fetched by send_data
 * when it is disconnected. Every network or parse failure ends in show_error, and the caller
 * chooses its retry action.
 */
package com.valtavo.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.spicy.lib.v2ray.V2rayController;
import com.valtavo.spicy.MainActivity;
import com.valtavo.spicy.R;
import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;
import com.valtavo.utils.User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {
    /**
     * One Volley queue carries both requests; it is stopped in onDestroy.
     */
    RequestQueue queue;
    SharedPrefs prefs;
    /**
     * prefs and prefs2 are separate wrappers over the same preferences file, so data written
     * through one is visible through the other.
     */
    SharedPrefs prefs2;
    /**
     * Assigned only in the first-run branch, where it edits the activity's own preferences holding
     * firstRun, not the SharedPrefs file.
     */
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_start);
        // Edge-to-edge lets content draw under the status and navigation bars, so the root view is
        // padded by their insets to keep the layout clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        prefs = new SharedPrefs(StartActivity.this);
        // firstRun lives in this activity's own preferences, separate from the SharedPrefs file,
        // so SharedPrefs.logout clearing its data does not bring the first-run path back.
        SharedPreferences preferences = getPreferences(MODE_MULTI_PROCESS);
        boolean firstRun = preferences.getBoolean("firstRun", true);
        prefs2 = new SharedPrefs(StartActivity.this);
        queue = Volley.newRequestQueue(this);
        // The flag is cleared only after a successful response, so a failure, or the app being
        // closed before that, repeats this request on the next launch.
        if (firstRun) {
            editor = preferences.edit();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUri.ROOT_URL + "AccountData",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject obj = new JSONObject(response);
                                        // The code arrives as a string and is parsed to an int
                                        // here, so "00" also counts as success; send_data instead
                                        // compares the raw string.
                                        int code = Integer.parseInt(obj.getString("code"));
                                        if (code == 0) {
                                            JSONArray jsonArray = obj.getJSONArray("Accountdata");
                                            // Only the first account entry is used; an empty array
                                            // throws JSONException and ends in the error dialog.
                                            JSONObject item = jsonArray.getJSONObject(0);
                                            String created = item.getString("created");
                                            String ended = item.getString("ended");
                                            String accoutstatus = item.getString("accoutstatus");
                                            String deviceid = item.getString("deviceid");
                                            User user = new User();
                                            user.setUsername("test");
                                            user.setUserpass("test");
                                            user.setUsercreated(created);
                                            user.setUserended(ended);
                                            user.setUserstatus(accoutstatus);
                                            user.setUserdeviceid(deviceid);
                                            // Page 0 stores all six fields, including the fixed
                                            // test credentials, so send_data can later post them
                                            // back.
                                            prefs2.userLogin(user, 0);
                                            prefs2.setLoginStatus(true);
                                            editor.putBoolean("firstRun", false);
                                            editor.apply();
                                            Intent intent = new Intent(StartActivity.this, MainActivity.class);
                                            startActivity(intent);
                                            // Finishing removes this screen from the back stack,
                                            // so Back from MainActivity does not return here.
                                            finish();
                                        } else {
                                            Toast.makeText(StartActivity.this, obj.getString("status"), Toast.LENGTH_SHORT).show();
                                            // recreate rebuilds the activity, and because firstRun
                                            // is still true, onCreate sends the same request
                                            // again.
                                            show_error(StartActivity.this::recreate);
                                        }
                                    } catch (JSONException e) {
                                        Log.e("JSON Parsing Error", e.toString());
                                        show_error(StartActivity.this::recreate);
                                    }
                                }
                            });
                            Log.d("result", response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.d("result", error.toString());
                            show_error(StartActivity.this::recreate);
                        }
                    }) {

                @Override
                protected Map<String, String> getParams() {
                    // Volley form-encodes these as the POST body: the literal test user plus this
                    // device's ANDROID_ID.
                    Map<String, String> keyparam = new HashMap<>();
                    keyparam.put("user_name", "test");
                    keyparam.put("user_password", "test");
                    keyparam.put("device_id", prefs2.getDeviceUniqueID(StartActivity.this));
                    return keyparam;
                }
            };
            queue.add(stringRequest);
        } else {
            if (prefs.checkLoginStatus()) {
                // Only these two states navigate. Any other tunnel state falls to default and
                // leaves this screen showing with no request and no dialog.
                switch (V2rayController.getConnectionState()) {
                    case DISCONNECTED:
                        // A disconnected tunnel lets the account be re-checked against the server
                        // before entering the app.
                        send_data();
                        break;
                    case CONNECTED:
                        // With the tunnel already up, MainActivity opens at once on the stored
                        // record, without a network round trip.
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        break;
                    default:
                        break;
                }


            } else {
                Intent intent = new Intent(StartActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    /**
     * Re-fetches the account for the stored credentials and refreshes the saved record, or logs
     * the user out on a non-zero code. Its retries call this method again, so the activity stays
     * open and only the request is resent.
     */
    private void send_data() {
        Log.d("data_logs_2020", "here");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppUri.ROOT_URL + "AccountData", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("data_logs_2020", response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            String code = obj.getString("code");
                            // Only the exact text "0" counts as success here, so "00" takes the
                            // else branch, unlike the first-run path.
                            if (code.equals("0")) {
                                Log.d("data_logs_202020", obj.getString("code"));
                                JSONArray jsonArray = obj.getJSONArray("Accountdata");
                                JSONObject item = jsonArray.getJSONObject(0);
                                String created = item.getString("created");
                                String ended = item.getString("ended");
                                String accoutstatus = item.getString("accoutstatus");
                                String deviceid = item.getString("deviceid");
                                User user = new User();
                                user.setUsercreated(created);
                                user.setUserended(ended);
                                user.setUserstatus(accoutstatus);
                                user.setUserdeviceid(deviceid);

                                // Page 1 rewrites only the dates, status and device id, leaving
                                // the stored username and password as they were.
                                prefs.userLogin(user, 1);
                                prefs.setLoginStatus(true);
                                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                                startActivity(intent);
                                finish();

                            } else {
                                Toast.makeText(StartActivity.this, obj.getString("status"), Toast.LENGTH_SHORT).show();
                                Log.e("Code Check", "Non-success code: " + code);
                                // The false written here is then removed by logout's clear, but
                                // checkLoginStatus defaults to false, so the flag reads false
                                // either way.
                                prefs.setLoginStatus(false);
                                // logout clears the whole preferences file, starts LoginActivity
                                // and finishes this activity.
                                prefs.logout(StartActivity.this);
                            }
                        } catch (JSONException e) {
                            Log.e("JSON Parsing Error", e.toString());
                            show_error(StartActivity.this::send_data);
                        }
                    }

                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                show_error(StartActivity.this::send_data);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> keyparam = new HashMap<String, String>();
                // load_user returns an empty string for missing keys, so absent saved credentials
                // post empty user_name and user_password rather than failing.
                keyparam.put("user_name", prefs.load_user(AppUri.KEY_USERNAME));
                keyparam.put("user_password", prefs.load_user(AppUri.KEY_USERPASS));
                keyparam.put("device_id", prefs.getDeviceUniqueID(StartActivity.this));
                return keyparam;
            }
        };
        queue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Halts the queue's dispatchers when the activity goes away, including when recreate tears
        // it down for a retry; the new instance builds a fresh queue in onCreate.
        queue.stop();
        super.onDestroy();
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap. The user must pick the positive
     * button, which runs the given retry, or the negative one, which finishes the activity.
     */
    private void show_error(Runnable retry) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(StartActivity.this, R.style.MyDialogStyle);
        dialogBuilder.setTitle("خطا در اتصال").setCancelable(false).setPositiveButton("سعی مجدد", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                retry.run();
            }
        }).setNegativeButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        dialogBuilder.create().show();
    }

}
