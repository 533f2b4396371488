/*
 * Exercises StartActivity's launch paths against the panel started in AppTestBase. A first start
 * registers the test account, and later starts refresh it, reject it or skip the check. Other
 * starts find the panel unreachable or answering without account data. Failures are made by
 * stopping the shared server and, in one test, by binding a bare HttpServer to the same port. Each
 * such test restarts the panel on the old port so later tests still find it.
 */
package com.valtavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.spicy.lib.v2ray.V2rayController;
import com.sun.net.httpserver.HttpServer;
import com.valtavo.AppTestBase;
import com.valtavo.spicy.MainActivity;
import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

public class StartActivityTest extends AppTestBase {

    @Test
    public void firstStartRegistersTheFreeAccountAndOpensTheMainScreen() throws Exception {
        // The expected values are the account the panel serves for user test. Its status is true
        // because the end date 2099-12-31 has not passed.
        Intent next = firstStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test", stored(AppUri.KEY_USERNAME));
        assertEquals("test", stored(AppUri.KEY_USERPASS));
        assertEquals("2099-12-31", stored(AppUri.KEY_END));
        assertEquals("true", stored(AppUri.KEY_STATUS));
        assertEquals("device-1", stored(AppUri.KEY_DEVICEID));
        assertTrue(new SharedPrefs(app).checkLoginStatus());
    }

    @Test
    public void laterStartRefreshesTheStoredAccount() throws Exception {
        firstStart();
        // With these credentials stored, the next start asks for sara. The created and ended dates
        // checked below therefore come from the panel's answer, not from the first start.
        store(AppUri.KEY_USERNAME, "sara");
        store(AppUri.KEY_USERPASS, "sara-pass");
        setDeviceId("device-2");
        start();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("2025-03-01", stored(AppUri.KEY_CREATE));
        assertEquals("2099-06-30", stored(AppUri.KEY_END));
        assertEquals("device-2", stored(AppUri.KEY_DEVICEID));
    }

    @Test
    public void laterStartWithARejectedAccountLogsOut() throws Exception {
        firstStart();
        // With a wrong stored password, the panel answers code 1 with its status text, which the
        // test expects as a toast.
        store(AppUri.KEY_USERPASS, "wrong");
        start();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertEquals("", stored(AppUri.KEY_USERNAME));
        assertFalse(new SharedPrefs(app).checkLoginStatus());
    }

    @Test
    public void unreachablePanelOffersRetryAndClose() throws Exception {
        firstStart();
        // The port is kept so the restarted panel listens where the stored URL points.
        int port = panel.getPort();
        panel.stop();
        try {
            StartActivity start = start();
            AlertDialog first = await(ShadowAlertDialog::getLatestAlertDialog);
            // The positive button retries. With the panel still down, the retry must produce a new
            // dialog.
            first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The supplier gives null while the latest dialog is still the first, so await keeps
            // waiting for a new one.
            AlertDialog again = await(() -> ShadowAlertDialog.getLatestAlertDialog() != first
                    ? ShadowAlertDialog.getLatestAlertDialog() : null);
            assertNotSame(first, again);
            // The negative button closes. After the looper is idled, the activity must be
            // finishing.
            again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(start.isFinishing());
        } finally {
            // The restart happens in finally, so a failed assertion does not leave later tests
            // without a panel.
            panel = startPanel(port);
        }
    }

    @Test
    public void unansweredFirstStartOffersRetry() throws Exception {
        PanelServer stopped = panel;
        int port = panel.getPort();
        panel.stop();
        // Bound to the same loopback port, so the stored URL reaches this server. It answers every
        // path with code 0 and no Accountdata, which the test expects StartActivity to treat as a
        // failure that offers a retry.
        HttpServer incomplete = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        incomplete.createContext("/", exchange -> {
            // 12 is the exact byte length of the body written next, {"code":"0"}.
            exchange.sendResponseHeaders(200, 12);
            exchange.getResponseBody().write("{\"code\":\"0\"}".getBytes());
            exchange.close();
        });
        incomplete.start();
        try {
            start();
            AlertDialog first = await(ShadowAlertDialog::getLatestAlertDialog);
            // This server is stopped before the first retry, so that retry cannot connect and a
            // second dialog follows.
            incomplete.stop(0);
            first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AlertDialog again = await(() -> ShadowAlertDialog.getLatestAlertDialog() != first
                    ? ShadowAlertDialog.getLatestAlertDialog() : null);
            // The panel returns on the same port before the second retry, which must then succeed
            // and store the test account.
            panel = startPanel(port);
            again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
            assertEquals("test", stored(AppUri.KEY_USERNAME));
        } finally {
            incomplete.stop(0);
            // If the test failed before the restart, panel still holds the stopped server and is
            // replaced. Otherwise the new one is kept.
            if (panel == stopped) {
                panel = startPanel(port);
            }
        }
    }

    @Test
    public void laterStartWhileConnectedOpensTheMainScreenAtOnce() throws Exception {
        firstStart();
        // With the VPN reported connected, the test expects MainActivity to start without waiting
        // for the panel. The intent is therefore read at once, not through nextActivity.
        V2rayController.setConnectionState(V2rayController.ConnectionState.CONNECTED);
        start();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSignedOutOpensTheLoginScreen() throws Exception {
        firstStart();
        // Only the login flag is cleared and the account stays stored. A later start must still
        // open LoginActivity, and this too is read immediately.
        new SharedPrefs(app).setLoginStatus(false);
        start();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
