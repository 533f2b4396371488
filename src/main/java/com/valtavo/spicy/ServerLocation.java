/*
 * Holds one server entry as four strings fixed at construction and read back through getters, with
 * no setters to change them later.
 */
package com.valtavo.spicy;

public class ServerLocation {
    private String id;
    private String locationName;
    private String country;
    private String v2ray;
    /**
     * Stores the arguments as given, without checks, so null or empty values reach the getters
     * unchanged.
     */
    public ServerLocation(String id, String locationName, String country, String v2ray) {
        this.id = id;
        this.locationName = locationName;
        this.country = country;
        this.v2ray = v2ray;
    }
    public String getId() {
        return id;
    }
    public String getV2ray() {
        return v2ray;
    }
    public String getLocationName() {
        return locationName;
    }
    public String getCountry() {
        return country;
    }
}
