/*
 * Wraps the app's private preferences file holding the login flag, the saved credentials and the
 * account fields returned by the server. userLogin writes a User into it, load_user and
 * getaccount_status read back single keys, and logout clears everything and sends the user to
 * LoginActivity.
 */
package com.valtavo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavo.ui.LoginActivity;

import java.util.Locale;

public class SharedPrefs {

    private Context ctx;
    private static final String KEY_ID = "keyid";
    SharedPreferences mySharedPref;

    public SharedPrefs(Context context) {
        // Every instance opens the same named file, so several instances share one set of values.
        mySharedPref = context.getSharedPreferences(AppUri.SHARED_PREF_NAME, Context.MODE_PRIVATE);
        ctx = context;
    }

    /**
     * Returns the platform's ANDROID_ID setting, which requests send as device_id.
     */
    public String getDeviceUniqueID(Context activity) {
        return Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String load_user(String user_key) {
        // A missing key reads as an empty string, never null.
        return mySharedPref.getString(user_key, "");
    }


    public void setLoginStatus(Boolean status) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.putBoolean("Login_status", status);
        editor.apply();
    }

    public boolean checkLoginStatus() {
        return mySharedPref.getBoolean("Login_status", false);
    }

    //this method will store the user data in shared preferences
    public void userLogin(User user, int page) {
        SharedPreferences.Editor editor = mySharedPref.edit();
        // Page 0 writes all six fields. Any other page value skips username and password, keeping
        // those already stored.
        if (page == 0) {
            editor.putString(AppUri.KEY_USERNAME, user.getUsername());
            editor.putString(AppUri.KEY_USERPASS, user.getUserpass());
            editor.putString(AppUri.KEY_CREATE, user.getUsercreated());
            editor.putString(AppUri.KEY_END, user.getUserended());
            editor.putString(AppUri.KEY_STATUS, user.getUserstatus());
            editor.putString(AppUri.KEY_DEVICEID, user.getUserdeviceid());
        } else {
            editor.putString(AppUri.KEY_CREATE, user.getUsercreated());
            editor.putString(AppUri.KEY_END, user.getUserended());
            editor.putString(AppUri.KEY_STATUS, user.getUserstatus());
            editor.putString(AppUri.KEY_DEVICEID, user.getUserdeviceid());
        }
        editor.apply();
    }

    public String getaccount_status() {
        // Status is stored as text, and only the exact string "true" counts as active; a missing
        // key reads as "" and reports inactive. The default locale's language picks between the
        // English and non-English labels.
        if(load_user(AppUri.KEY_STATUS).equals("true"))
        {
            if (Locale.getDefault().getLanguage() == "en") {
                return "Active";
            } else
                return "فعال";
        }
        else
        { if (Locale.getDefault().getLanguage() == "en") {
            return "Inactive";
        }
        else
            return "غیرفعال";
        }
    }

    public void logout(AppCompatActivity activity) {
        // clear removes every key, including Login_status and the credentials. LoginActivity is
        // started from the context given at construction.
        SharedPreferences.Editor editor = mySharedPref.edit();
        editor.clear();
        editor.apply();
        Intent intent = new Intent(ctx, LoginActivity.class);
        ctx.startActivity(intent);
        activity.finish();
    }
}
