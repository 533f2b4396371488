/*
 * Constants shared by the app: ROOT_URL, to which callers append an action name such as
 * AccountData, plus the preferences file name and the keys under which account fields are stored.
 */
package com.valtavo.utils;

public class AppUri {
    // The panel's address; the system property spicy.root_url points it elsewhere (the panel stand-in in stubs/).
    public static final String ROOT_URL = System.getProperty("spicy.root_url",
            "https://panel.example/admin/api/api.php?APIKEY=YOUR_API_KEY&ACTION=");
    public static final String apikey = "YOUR_API_KEY";
    public static final String Main_Url = "https://panel.example/admin/";
    public static final String CryptoSecretKey = "YOUR_CRYPTO_KEY_";


    //Login_Details
    public static final String SHARED_PREF_NAME = "spicyprx";
    /**
     * SharedPrefs.userLogin writes User fields under these keys, and load_user reads them back.
     */
    public static final String KEY_USERNAME = "keyusername";
    public static final String KEY_USERPASS = "keyuserpass";
    public static final String KEY_CREATE = "keycreate";
    public static final String KEY_END = "keyend";
    public static final String KEY_STATUS = "keystatus";
    public static final String KEY_DEVICEID = "keydeviceid";
}
