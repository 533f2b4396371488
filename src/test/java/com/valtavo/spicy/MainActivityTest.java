/*
 * Checks that MainActivity shows the account stored by the first start, that Logout returns to
 * LoginActivity with that account cleared, and that SharedPrefs words the account status by the
 * default locale.
 */
package com.valtavo.spicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.valtavo.AppTestBase;
import com.valtavo.ui.LoginActivity;
import com.valtavo.utils.AppUri;
import com.valtavo.utils.SharedPrefs;
import com.valtavo.utils.User;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsTheStoredAccountAndLogsOut() throws Exception {
        // The intent returned by firstStart is passed in, so MainActivity starts exactly as
        // StartActivity launched it, after the account was stored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, firstStart()).setup().get();
        // The expected texts join each label resource with the panel's account for test. Its end
        // date, 2099-12-31, lies after today, so PanelServer reports it as active.
        assertEquals("User name: test", text(main, R.id.username_real));
        assertEquals("Status: Active", text(main, R.id.status_of_account));
        assertEquals("Created: 2026-01-01", text(main, R.id.day_create));
        assertEquals("Ends: 2099-12-31", text(main, R.id.day_end));

        main.findViewById(R.id.Logout).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("", stored(AppUri.KEY_USERNAME));
        assertFalse(new SharedPrefs(main).checkLoginStatus());
    }

    @Test
    public void accountStatusIsWordedInEnglishOrPersian() {
        SharedPrefs prefs = new SharedPrefs(app);
        Locale locale = Locale.getDefault();
        try {
            // Before any login nothing is stored, and the test expects Inactive.
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("Inactive", prefs.getaccount_status());
            prefs.userLogin(new User("u", "p", "2026-01-01", "2099-12-31", "true", "d"), 0);
            assertEquals("Active", prefs.getaccount_status());
            // Only the locale changes here. The stored status is still true, so the Persian word
            // for active is expected.
            Locale.setDefault(new Locale("fa"));
            assertEquals("فعال", prefs.getaccount_status());
            prefs.userLogin(new User("u", "p", "2024-01-10", "2025-01-10", "false", "d"), 0);
            assertEquals("غیرفعال", prefs.getaccount_status());
        } finally {
            // The default locale is JVM-wide, so it is restored to keep it from leaking into later
            // tests.
            Locale.setDefault(locale);
        }
    }
}
