/*
 * Builds the fourth tab's grid of tiles from a Menu_Adapter created with index 3 and routes each
 * tapped position through item(). Positions 0 to 3 and 24 all take the same external-app path:
 * launch the installed package, or else open its store listing. Positions 4 to 7 and 16 open only
 * when AndroidHelper reports an internet connection. The remaining positions up to 23 open
 * directly. Tile order in the adapter and the case numbers here must stay aligned.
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
import com.gallerel.activitys.activitys4.Jokes;
import com.gallerel.activitys.activitys4.Rings;
import com.gallerel.activitys.activitys4.Tetris;
import com.gallerel.activitys.activitys4.ZainAndLeen;
import com.gallerel.activitys.activitys4.airhockey.AirHockey1;
import com.gallerel.activitys.activitys4.connectcolor.ConnectColor1;
import com.gallerel.activitys.activitys4.connectfour.ConnectFour;
import com.gallerel.activitys.activitys4.crosswords.Crosswords1;
import com.gallerel.activitys.activitys4.differences.Differences1;
import com.gallerel.activitys.activitys4.football.Football1;
import com.gallerel.activitys.activitys4.four.FourWord1;
import com.gallerel.activitys.activitys4.hexagon.Hexagon_list;
import com.gallerel.activitys.activitys4.khmsat.Khmsat1;
import com.gallerel.activitys.activitys4.nonogram.Nonogram1;
import com.gallerel.activitys.activitys4.one_way.OneWay1;
import com.gallerel.activitys.activitys4.piano.Piano;
import com.gallerel.activitys.activitys4.puzzle.Puzzle_list;
import com.gallerel.activitys.activitys4.sudoku.Sudoku1;
import com.gallerel.activitys.activitys4.words.Words1;
import com.gallerel.activitys.activitys4.xo.Xo1;

/**
 * Stateless fragment; every decision in item() depends only on the tapped position.
 */
public class tab4 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab,
                container, false);
        final GridView grid = rootView.findViewById(R.id.G1);
        // The adapter's position order for index 3 is what item() switches on. Inserting a tile in
        // the adapter shifts every later case by one unless item() is renumbered to match.
        grid.setAdapter(new Menu_Adapter(3,requireContext()));
        grid.setOnItemClickListener((parent, v, position, id) -> item(position));
        return rootView;
    }

    /**
     * Maps one grid position to an action. requireContext() throws if the fragment is detached.
     * Positions beyond 24 hit no case and are ignored.
     */
    private void item(int pos){
        Intent i;
        // Declared once outside the switch because several cases assign it. A local declared
        // inside one case would be in scope for the whole switch body, so this avoids duplicate
        // declarations.
        boolean appFound;
        switch (pos) {
            case 0:
                // Positions 0, 1, 2, 3 and 24 run identical blocks. A tap on any of them checks
                // whether the package is installed and then launches it or sends the user to
                // install it, so all five tiles behave the same.
                appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        // Launch through the package's launcher intent. A failure here is caught
                        // and ignored, so the tap then does nothing visible.
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
                    Uri uri = Uri.parse("market://details?id=com.roznamaaa");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.setPackage("com.android.vending");
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // No Play Store activity was found, so the same listing is opened as a web
                        // page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=com.roznamaaa")));
                    }
                }
                break;
            case 1:
                // Same external-app path as position 0.
                appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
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
            case 2:
                // Same external-app path as position 0.
                appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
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
            case 3:
                // Same external-app path as position 0.
                appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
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
            case 4:
                // Network-gated: the activity starts only when checkInternetConnection() is true.
                // Otherwise a long toast with the no-connection message is shown and the tap ends.
                if (AndroidHelper.checkInternetConnection()) {
                    i= new Intent(requireContext(), Jokes.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 5:
                // Same connectivity gate as position 4.
                if (AndroidHelper.checkInternetConnection()) {
                    i= new Intent(requireContext(), ZainAndLeen.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 6:
                // Same connectivity gate as position 4.
                if (AndroidHelper.checkInternetConnection()) {
                    i= new Intent(requireContext(), Football1.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 7:
                if (AndroidHelper.checkInternetConnection()) {
                    // Same connectivity gate as position 4.
                    i= new Intent(requireContext(), Puzzle_list.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 8:
                // From here through position 15 the screens open with no connectivity check.
                i= new Intent(requireContext(), Hexagon_list.class);
                startActivity(i);
                break;
            case 9:
                i= new Intent(requireContext(), Tetris.class);
                startActivity(i);
                break;
            case 10:
                i= new Intent(requireContext(),Sudoku1.class);
                startActivity(i);
                break;
            case 11:
                i= new Intent(requireContext(), Words1.class);
                startActivity(i);
                break;
            case 12:
                i= new Intent(requireContext(), Crosswords1.class);
                startActivity(i);
                break;
            case 13:
                i= new Intent(requireContext(), Nonogram1.class);
                startActivity(i);
                break;
            case 14:
                i= new Intent(requireContext(), OneWay1.class);
                startActivity(i);
                break;
            case 15:
                i= new Intent(requireContext(), ConnectColor1.class);
                startActivity(i);
                break;
            case 16:
                if (AndroidHelper.checkInternetConnection()) {
                    // The only gated destination after position 7; it follows the same
                    // check-then-toast rule as position 4.
                    i= new Intent(requireContext(), Differences1.class);
                    startActivity(i);
                }
                else
                    Toast.makeText(requireContext(),"عذراً , لا يوجد اتصال بالانترنت",Toast.LENGTH_LONG).show();
                break;
            case 17:
                // Positions 17 to 23 again open directly, with no check.
                i= new Intent(requireContext(), ConnectFour.class);
                startActivity(i);
                break;
            case 18:
                i= new Intent(requireContext(), Khmsat1.class);
                startActivity(i);
                break;
            case 19:
                i= new Intent(requireContext(), FourWord1.class);
                startActivity(i);
                break;
            case 20:
                i= new Intent(requireContext(), AirHockey1.class);
                startActivity(i);
                break;
            case 21:
                i= new Intent(requireContext(), Rings.class);
                startActivity(i);
                break;
            case 22:
                i= new Intent(requireContext(), Piano.class);
                startActivity(i);
                break;
            case 23:
                i= new Intent(requireContext(), Xo1.class);
                startActivity(i);
                break;
            case 24:
                // The last tile repeats the external-app path of positions 0 to 3.
                appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        i = manager.getLaunchIntentForPackage("com.roznamaaa");
                        startActivity(i);
                    } catch (Exception e) {
                    }
                } else {
                    // Same store fallback as above: the Play Store app first, then the web listing
                    // if that app is missing.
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
