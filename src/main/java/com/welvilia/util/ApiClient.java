/*
 * Holds a static auth token; clearing sets it to an empty string, not null.
 */
package com.welvilia.util;

public class ApiClient {

    private static String authToken;

    public static void clearAuthToken() {
        authToken = "";
    }

}
