/*
 * Builds the all-competitions tab, a ListView filled by allcompetitions_adapter. A click reads the
 * matching entry of Football1.competitions and opens the Competitions screen with that entry's id,
 * name and logo placed in Competitions' static fields.
 */
package com.gallerel.activitys.activitys4.football.thing.tabs;

import android.content.Intent;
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
import com.gallerel.adapters.adapters4.football.football1.allcompetitions_adapter;

public class Football1_tab2 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.football_fragment_tab, parent, false);
        final ListView mRecyclerView = (ListView) view.findViewById(R.id.G1);
        final allcompetitions_adapter adapter = new allcompetitions_adapter(requireContext());
        mRecyclerView.setAdapter(adapter);

        // Handle ListView touch events.
        mRecyclerView.setOnItemClickListener((adapterView, view1, i, l) -> {
            try {
                // Row i is read as entry i of Football1.competitions, using the keys "i", "n" and
                // "p". If the index or a key is missing, the exception is caught and the click
                // does nothing.
                Competitions.league_id = Football1.competitions.getJSONObject(i).getString("i");
                Competitions.league_name = Football1.competitions.getJSONObject(i).getString("n");
                Competitions.league_logo = Football1.competitions.getJSONObject(i).getString("p");
                startActivity(new Intent(getContext(), com.gallerel.activitys.activitys4.football.Competitions.class));
            } catch (Exception e) {
            }


        });

        return view;
    }
}
