package com.gallerel.activitys.activitys4.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.thing.row_match;

import org.json.JSONArray;

import java.util.ArrayList;

public class Competitions extends AppCompatActivity {
    public static String league_id = "";
    public static String league_name = "";
    public static String league_logo = "";
    public static JSONArray matches = new JSONArray();
    public static JSONArray standings = new JSONArray();
    public static JSONArray top_players = new JSONArray();
    public static ArrayList<row_match> matches_row = new ArrayList<>();
    public static ArrayList<row_match> standings_row = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.football_page);
    }
}
