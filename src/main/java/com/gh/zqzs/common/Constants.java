/*
 * Singleton holder that exposes the API base address and a key name through getters. The private
 * constructor leaves INSTANCE as the only object.
 */
package com.gh.zqzs.common;

public final class Constants {

    private static final String baseUrl = "https://uapi.service.example/v1d0/";

    private static final String deviceKey = "deviceKey";

    private Constants() {
    }

    public static final Constants INSTANCE = new Constants();

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getDeviceKey() {
        return deviceKey;
    }

}
