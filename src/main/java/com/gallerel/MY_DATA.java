/*
 * Process-wide static fields shared by other classes, each starting at zero, empty or null until
 * assigned.
 */
package com.gallerel;

import org.json.JSONArray;

public class MY_DATA {

    public static int Adab_zone_id = 0;

    public static JSONArray Adab_qasedahs_json = null;
    public static int Adab_qasedah_pos = 0;

    public static String Adab_shaer_name = "";
    public static String Adab_shaer_id = "";
}
