/*
 * Returns a random six-digit integer, from 100000 through 999999 inclusive.
 */
package com.welvilia.util;

import java.util.Random;

public class Tools {

    public static int randomCode() {
        Random random = new Random();
        return random.nextInt(900000) + 100000;
    }
}
