/*
 * Holds the backend base URLs for API calls and uploaded images, plus a static key list.
 */
package com.torvaza.sarkarijobs;

import java.util.ArrayList;

class constant {
    public static ArrayList<String> sKey = new ArrayList<>();
     static String prefix = "https://jobs-backend.example//api/";
     static String image = "https://jobs-backend.example//upload/";
}
