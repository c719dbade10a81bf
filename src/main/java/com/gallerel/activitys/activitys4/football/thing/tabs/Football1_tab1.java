/*
 * Builds the favourites tab. It reads a '#'-separated list of saved competitions from shared
 * preferences and turns each entry into a row in the shared Football1.arr_competitions_row list,
 * which competitions_adapter then displays. A row click copies that row's id, name and icon into
 * Competitions' static fields and then opens the Competitions screen.
 */
package com.gallerel.activitys.activitys4.football.thing.tabs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gallerel.R;
import com.gallerel.activitys.activitys4.football.Competitions;
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.football.thing.row_match;
import com.gallerel.adapters.adapters4.football.football1.competitions_adapter;

public class Football1_tab1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.football_fragment_tab, parent, false);
        final ListView mRecyclerView = view.findViewById(R.id.G1);
        // The list is a shared static, so it is cleared first; otherwise rows from an earlier
        // creation of this view would appear twice.
        Football1.arr_competitions_row.clear();

        Football1.football_favourite = get_favourite();
        // With the stored default "#", the split yields no parts, so the loop adds nothing and the
        // list stays empty.
        String[] arr = Football1.football_favourite.split("#");
        for (int i = 0; i < arr.length; i++) {
            row_match identry = new row_match();
            identry.type = "competitions";
            // Each entry has the form id&&&name&&&icon; for example "12&&&Cup&&&logo.png" gives id
            // 12, text "Cup" and icon "logo.png". A non-numeric id, or fewer than three parts,
            // throws here, outside any try.
            identry.id = Integer.parseInt(arr[i].split("&&&")[0]);
            // Every favourite row gets matches -1 and an empty text2.
            identry.matches = -1;
            identry.text = arr[i].split("&&&")[1];
            identry.text2 = "";
            identry.icon = arr[i].split("&&&")[2];
            Football1.arr_competitions_row.add(identry);
        }

        final competitions_adapter adapter = new competitions_adapter(requireContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setSelection(0);
        // Handle ListView touch events.
        mRecyclerView.setOnItemClickListener((adapterView, view1, i, l) -> {
            try {
                // Every row built above has type "competitions". The Intent carries no extras, so
                // the static fields set here must be in place before startActivity.
                if (Football1.arr_competitions_row.get(i).type.contains("competitions")) {
                    Competitions.league_id = Football1.arr_competitions_row.get(i).id + "";
                    Competitions.league_name = Football1.arr_competitions_row.get(i).text;
                    Competitions.league_logo = Football1.arr_competitions_row.get(i).icon;
                    startActivity(new Intent(getContext(), com.gallerel.activitys.activitys4.football.Competitions.class));
                }
            } catch (Exception e) {
            }
        });

        return view;
    }

    /**
     * Strips one leading and one trailing '#', each only while the string is longer than one
     * character. "#a#b#" becomes "a#b", and the default "#" comes back unchanged.
     */
    String get_favourite() {
        SharedPreferences sp = getContext().getSharedPreferences("awqati", Context.MODE_PRIVATE);
        String football_favourite = sp.getString("football_fav", "#");
        if (football_favourite.startsWith("#") && football_favourite.length() > 1)
            football_favourite = football_favourite.substring(1);
        if (football_favourite.endsWith("#") && football_favourite.length() > 1)
            football_favourite = football_favourite.substring(0, football_favourite.length() - 1);
        return football_favourite;
    }

}
