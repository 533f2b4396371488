/*
 * Carries one account record in six string fields, filled by StartActivity from server JSON and
 * written to preferences by SharedPrefs.userLogin.
 */
package com.valtavo.utils;

public class User {
    //User Details
    public String username;
    public String userpass;
    public String usercreated;
    public String userended;
    /**
     * Kept as text; SharedPrefs.getaccount_status treats only "true" as active.
     */
    public String userstatus;
    public String userdeviceid;

    /**
     * Leaves every field null until a setter runs. StartActivity's refresh path sets only the last
     * four fields, which are the ones userLogin reads for pages other than 0.
     */
    public User()
    {}

    public User(String username, String userpass, String usercreated, String userended, String userstatus, String userdeviceid) {
        this.username = username;
        this.userpass = userpass;
        this.usercreated = usercreated;
        this.userended = userended;
        this.userstatus = userstatus;
        this.userdeviceid = userdeviceid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserpass() {
        return userpass;
    }

    public void setUserpass(String userpass) {
        this.userpass = userpass;
    }

    public String getUsercreated() {
        return usercreated;
    }

    public void setUsercreated(String usercreated) {
        this.usercreated = usercreated;
    }

    public String getUserended() {
        return userended;
    }

    public void setUserended(String userended) {
        this.userended = userended;
    }

    public String getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(String userstatus) {
        this.userstatus = userstatus;
    }

    public String getUserdeviceid() {
        return userdeviceid;
    }

    public void setUserdeviceid(String userdeviceid) {
        this.userdeviceid = userdeviceid;
    }
}
