/*
 * Holds one list row; fields stay null or 0 until assigned.
 */
package com.gallerel.activitys.activitys4.football.thing;

public class row_match {
    public String type, text, text2, icon;
    public int id, matches;
}
