/*
 * Drives LoginActivity through its real form and button against the running panel. A good sign-in
 * must store the account and open MainActivity, and a later start must keep the user while storing
 * a new device ID. A wrong password must show the panel's message and store nothing.
 */
package com.valtavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.valtavo.AppTestBase;
import com.valtavo.spicy.MainActivity;
import com.valtavo.spicy.R;
import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    private void signIn(String username, String password) {
        // This only queues the request, so callers wait through nextActivity or await.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_username)).setText(username);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void signInStoresTheAccountAndTheNextStartRefreshesIt() throws Exception {
        // After firstStart, every key is cleared, leaving no account and no login flag. Any value
        // checked below can therefore only come from the sign-in.
        firstStart();
        app.getSharedPreferences(AppUri.SHARED_PREF_NAME, 0).edit().clear().commit();
        signIn("sara", "sara-pass");
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("sara", stored(AppUri.KEY_USERNAME));
        assertEquals("sara-pass", stored(AppUri.KEY_USERPASS));
        assertEquals("2099-06-30", stored(AppUri.KEY_END));
        // device-1 is the ID set in AppTestBase. It is sent as device_id, and the panel echoes it
        // back as deviceid.
        assertEquals("device-1", stored(AppUri.KEY_DEVICEID));

        // With a new ID, the next start must keep the signed-in user and store device-2.
        setDeviceId("device-2");
        start();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("sara", stored(AppUri.KEY_USERNAME));
        assertEquals("device-2", stored(AppUri.KEY_DEVICEID));
    }

    @Test
    public void wrongPasswordShowsThePanelStatusAndStoresNothing() throws Exception {
        signIn("sara", "wrong");
        assertEquals("Wrong user name or password", await(ShadowToast::getTextOfLatestToast));
        // This is checked only after the toast has appeared, so the response has already been
        // handled and null means no activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", stored(AppUri.KEY_USERNAME));
        assertFalse(new SharedPrefs(app).checkLoginStatus());
    }
}
