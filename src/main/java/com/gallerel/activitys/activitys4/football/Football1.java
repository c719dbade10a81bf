package com.gallerel.activitys.activitys4.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.thing.row_match;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.TimeZone;

public class Football1 extends AppCompatActivity {
    public static JSONArray competitions = new JSONArray();
    public static JSONArray all_matches = new JSONArray();
    public static JSONArray my_matches = new JSONArray();
    public static ArrayList<row_match> arr_competitions_row = new ArrayList<>();
    public static ArrayList<row_match> all_matches_row = new ArrayList<>();
    public static ArrayList<row_match> my_matches_row = new ArrayList<>();
    public static String football_favourite = "#";
    public static String tzString = TimeZone.getDefault().getID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.football1);
    }
}
