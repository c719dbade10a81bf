/*
 * Shows the first menu row as a grid and turns each tap into navigation. onCreateView inflates the
 * tab layout, sets a Menu_Adapter for row 0 on the grid, and sends each clicked position to num3,
 * which starts the matching activity. Some entries first check a condition, either a network
 * connection or a compass sensor, and show a long toast instead if it fails. One entry opens an
 * external app, or its store page if that app is not installed.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.activitys.activitys1.Allah;
import com.gallerel.activitys.activitys1.Awqat_Salat;
import com.gallerel.activitys.activitys1.Masbaha;
import com.gallerel.activitys.activitys1.Qebla;
import com.gallerel.activitys.activitys1.Sadaka;
import com.gallerel.activitys.activitys1.Zakat;
import com.gallerel.activitys.activitys1.azkar.Azkar1;
import com.gallerel.activitys.activitys1.hadeth.Hadeth1;
import com.gallerel.activitys.activitys1.islam.Islam1;
import com.gallerel.activitys.activitys1.prophets.Prophets1;
import com.gallerel.activitys.activitys1.quran.Quran1;
import com.gallerel.activitys.activitys1.quran.Quran_Earab;
import com.gallerel.activitys.activitys1.quran.Quran_Search;
import com.gallerel.activitys.activitys1.quran.Quran_Sound;
import com.gallerel.activitys.activitys1.quran.Quran_Tafseer;
import com.gallerel.activitys.activitys1.quran.Quran_Translate;
import com.gallerel.setting.Set_Azan;

public class tab1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);

        GridView gridview = view.findViewById(R.id.G1);
        // Row 0 is used, so the positions handled in num3 follow the order of names[0] and src[0]
        // in Menu_Adapter.
        gridview.setAdapter(new Menu_Adapter(0, requireContext()));
        gridview.setOnItemClickListener((parent, v, position, id) -> num3(position));

        return view;
    }

    /**
     * Maps a grid position to its screen. The case order must stay in line with row 0 of the
     * Menu_Adapter arrays, and a position with no case does nothing.
     */
    private void num3(int position) {
        switch (position) {
            case 0 -> startActivity(new Intent(requireContext(), Quran_Search.class));

            // The connection is checked once, at tap time, before the activity starts. With no
            // connection a toast is shown and nothing is opened.
            case 1 -> {
                if (AndroidHelper.checkInternetConnection())
                    startActivity(new Intent(requireContext(), Quran_Sound.class));
                else
                    Toast.makeText(requireContext(), "عذراً لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            }

            case 2 -> startActivity(new Intent(requireContext(), Quran1.class));

            case 3 -> startActivity(new Intent(requireContext(), Quran_Translate.class));

            case 4 -> startActivity(new Intent(requireContext(), Quran_Tafseer.class));

            case 5 -> startActivity(new Intent(requireContext(), Quran_Earab.class));

            case 6 -> startActivity(new Intent(requireContext(), Azkar1.class));

            case 7 -> startActivity(new Intent(requireContext(), Hadeth1.class));

            case 8 -> startActivity(new Intent(requireContext(), Allah.class));

            case 9 -> startActivity(new Intent(requireContext(), Masbaha.class));

            case 10 -> startActivity(new Intent(requireContext(), Zakat.class));

            // Opens the direction screen only when the device reports the compass sensor feature.
            // Otherwise a toast explains that the feature is missing.
            case 11 -> {
                PackageManager PM = requireContext().getPackageManager();

                if (PM.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS))
                    startActivity(new Intent(requireContext(), Qebla.class));
                else
                    Toast.makeText(requireContext(), "عذراً جهازك لا يدعم تحديد اتجاه القبلة لأنه لا يحتوي على حساس بوصلة", Toast.LENGTH_LONG).show();
            }

            // Uses the same connection check and toast as position 1.
            case 12 -> {
                if (AndroidHelper.checkInternetConnection())
                    startActivity(new Intent(requireContext(), Islam1.class));
                else
                    Toast.makeText(requireContext(), "عذراً لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
            }

            case 13 -> startActivity(new Intent(requireContext(), Awqat_Salat.class));

            case 14 -> startActivity(new Intent(requireContext(), Prophets1.class));

            case 15 -> startActivity(new Intent(requireContext(), Set_Azan.class));

            case 16 -> startActivity(new Intent(requireContext(), Sadaka.class));

            // If AndroidHelper reports the package installed, the app is launched by name. Any
            // failure is ignored, such as a null launch intent when the package has no launcher
            // activity. Otherwise the user is sent to its store listing.
            case 17 -> {
                if (AndroidHelper.isPackageExists("com.roznamaaa")) {
                    try {
                        startActivity(requireContext().getPackageManager().getLaunchIntentForPackage("com.roznamaaa"));
                    } catch (Exception ignored) {
                    }
                } else {
                    Uri uri = Uri.parse("market://details?id=com.roznamaaa");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Limiting the intent to the Google Play package makes startActivity throw
                    // ActivityNotFoundException when Play is absent. The catch below then opens
                    // the web URL instead.
                    goToMarket.setPackage("com.android.vending");
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.roznamaaa")));
                    }
                }
            }
        }
    }
}
