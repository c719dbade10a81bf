package com.gallerel.activitys.activitys4.football;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.thing.row_match;

import org.json.JSONArray;

import java.util.ArrayList;

public class Team extends AppCompatActivity {
    public static String league_id = "";
    public static String league_name = "";
    public static String league_logo = "";
    public static String team_id = "";
    public static String team_name = "";
    public static String team_logo = "";
    public static JSONArray matches = new JSONArray();
    public static JSONArray players = new JSONArray();
    public static JSONArray standings = new JSONArray();
    public static ArrayList<row_match> matches_row = new ArrayList<>();
    public static ArrayList<row_match> standings_row = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.football_page);
    }
}
