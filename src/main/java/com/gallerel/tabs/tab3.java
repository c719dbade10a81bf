/*
 * Builds the third tab's tile grid and maps each tapped position to a screen. onCreateView fills
 * the grid from a Menu_Adapter created with index 2 and forwards taps to item(). Positions 0 to 10
 * open screens inside the app, and only position 8 first requires AndroidHelper to report an
 * internet connection. Position 11 launches an external app or its store listing.
 */
package com.gallerel.tabs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys3.Bmi;
import com.gallerel.activitys.activitys3.Pregnant.PregnantCalculator;
import com.gallerel.activitys.activitys3.Woman;
import com.gallerel.activitys.activitys3.body.Body1;
import com.gallerel.activitys.activitys3.calories.Calories1;
import com.gallerel.activitys.activitys3.doc.Doc1;
import com.gallerel.activitys.activitys3.esaf.Esaf1;
import com.gallerel.activitys.activitys3.gym.Gym1;
import com.gallerel.activitys.activitys3.herbs.Herbs1;
import com.gallerel.activitys.activitys3.medicine.Medicine1;
import com.gallerel.activitys.activitys3.teb.Teb1;

/**
 * Holds no state; each tap is resolved only from its grid position.
 */
public class tab3 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_tab,
                container, false);

        final GridView grid = rootView.findViewById(R.id.G1);
        // Index 2 picks this tab's adapter contents, and item()'s case numbers assume the adapter
        // lists its tiles in that same order. The two must be changed together.
        grid.setAdapter(new Menu_Adapter(2,requireContext()));
        grid.setOnItemClickListener((parent, v, position, id) -> item(position));
        return rootView;
    }

    /**
     * Starts the screen for a grid position. It needs an attached fragment because of
     * requireContext(). Positions outside 0 to 11 fall through the switch and do nothing.
     */
    private void item(int pos){
        Intent i;
        switch (pos) {
            case 0:
                i= new Intent(requireContext(), Teb1.class);
                startActivity(i);
                break;
            case 1:
                i= new Intent(requireContext(), Esaf1.class);
                startActivity(i);
                break;
            case 2:
                i= new Intent(requireContext(), Gym1.class);
                startActivity(i);
                break;
            case 3:
                i= new Intent(requireContext(), Woman.class);
                startActivity(i);
                break;
            case 4:
                i= new Intent(requireContext(), PregnantCalculator.class);
                startActivity(i);
                break;
            case 5:
                i= new Intent(requireContext(), Bmi.class);
                startActivity(i);
                break;
            case 6:
                i= new Intent(requireContext(), Calories1.class);
                startActivity(i);
                break;
            case 7:
                i= new Intent(requireContext(), Herbs1.class);
                startActivity(i);
                break;
            case 8:
                // Only this destination checks connectivity. Without a connection, a long toast
                // with the no-connection message replaces the launch.
                if (AndroidHelper.checkInternetConnection()) {
                    i= new Intent(requireContext(), Doc1.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 9:
                i= new Intent(requireContext(), Body1.class);
                startActivity(i);
                break;
            case 10:
                i= new Intent(requireContext(), Medicine1.class);
                startActivity(i);
                break;
            case 11:
                // If the package is installed, its launcher intent is started, and any exception
                // there is swallowed. Otherwise the store page is tried.
                boolean appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
                    // Store listing restricted to the Play Store app. If that app is missing,
                    // ActivityNotFoundException triggers the https fallback below.
                    Uri uri = Uri.parse("market://details?id=com.roznamaaa");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.setPackage("com.android.vending");
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=com.roznamaaa")));
                    }
                }
                break;

        }
    }
}
