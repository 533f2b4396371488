/*
 * Base for Robolectric tests of the app. A class-level setup starts one PanelServer, held in a
 * static field that all subclasses share. A per-test setup fixes the device ID and the VPN state.
 * Helpers build StartActivity, run the main looper until an asynchronous result appears, and read
 * or write the app's preferences file directly.
 */
package com.valtavo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.spicy.lib.v2ray.V2rayController;
import com.valtavo.spicy.R;
import com.valtavo.ui.StartActivity;
import com.valtavo.utils.AppUri;

import java.nio.file.Path;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/**
 * Starts the panel stand-in once on a free port and points AppUri.ROOT_URL at it, unless spicy.root_url already
 * points at a panel; the device's part (ANDROID_ID) is set.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static PanelServer panel;
    protected Application app;

    @BeforeClass
    public static void startPanel() throws Exception {
        // @BeforeClass runs for each test class, but panel is static and is not reset here, so the
        // server starts once per JVM. A preset spicy.root_url skips the start and leaves panel
        // null.
        if (panel == null && System.getProperty("spicy.root_url") == null) {
            panel = startPanel(0);
            // Port 0 lets the OS choose a free port, and getPort reads the real one back. The URL
            // ends in ACTION= so that the app can append the action name.
            System.setProperty("spicy.root_url",
                    "http://127.0.0.1:" + panel.getPort() + PanelServer.PATH + "?APIKEY=YOUR_API_KEY&ACTION=");
        }
    }

    protected static PanelServer startPanel(int port) throws Exception {
        // Tests that stop the server call this with the old port, so the new server listens where
        // the stored URL still points.
        return new PanelServer(port, Path.of(PanelServer.ACCOUNTS));
    }

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // Each test starts as device-1. Tests that call setDeviceId later act as a new device.
        setDeviceId("device-1");
        // The controller state is static, so without this reset a CONNECTED set in one test would
        // carry into the next.
        V2rayController.setConnectionState(V2rayController.ConnectionState.DISCONNECTED);
    }

    protected void setDeviceId(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Runs the main looper, where Volley delivers, until the result shows. */
    protected static <T> T await(Supplier<T> result) throws InterruptedException {
        // 1000 rounds of a 10 ms sleep give the roughly 10 s limit named in the error. Each idle
        // runs whatever Volley has posted since the last round, and the sleep gives its network
        // thread time to answer.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result within 10 s");
    }

    protected Intent nextActivity() throws InterruptedException {
        // getNextStartedActivity gives null until an activity is started and then removes that
        // intent, so each call returns a given start only once.
        return await(shadowOf(app)::getNextStartedActivity);
    }

    protected StartActivity start() {
        // setup runs create, start and resume. The assertion confirms that the layout with the
        // main view was loaded.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(start.findViewById(R.id.main));
        return start;
    }

    /** First start on the free account; returns the intent of the screen it opens. */
    protected Intent firstStart() throws InterruptedException {
        start();
        return nextActivity();
    }

    protected String stored(String key) {
        // Reads the same preferences file the app uses. A missing key gives the empty string,
        // which the tests use to check a cleared account.
        return app.getSharedPreferences(AppUri.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    protected void store(String key, String value) {
        // commit writes synchronously, so the next activity that starts reads the new value.
        app.getSharedPreferences(AppUri.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    protected static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
