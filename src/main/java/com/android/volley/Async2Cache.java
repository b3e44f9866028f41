/*
 * Holds two public static hex strings, key and data, shared by class reference.
 */
package com.android.volley;

public class Async2Cache {
    public static String key = "e6854116100cdd0f4abd5cadb8970cbc";
    public static String data = "dbd0a9ff0b2120f44322c0015484b9d3911ef09f771598a5bc3470629924fdb9c610b7a732f650fd805b43b477379b85";
}
