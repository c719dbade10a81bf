/*
 * Holds one event row; text fields start empty and side starts at 0.
 */
package com.gallerel.activitys.activitys4.football.thing;

public class row_events {
    public String time = "", type = "", text = "", text2 = "", pic = "", pic2 = "", pos1 = "", pos2 = "";
    public int side = 0;
}
