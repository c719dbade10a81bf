/*
 * Turns taps on a grid of menu tiles into screen launches. onCreateView inflates the tab layout,
 * fills the grid from a Menu_Adapter built with index 1, and sends each tapped position to item().
 * item() maps positions 0 to 19 to a destination. Some destinations open directly, some open only
 * when AndroidHelper reports an internet connection, and position 19 either launches an external
 * app or opens its store listing. Positions 0 to 19 are the only ones handled.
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
import com.gallerel.activitys.activitys2.Dictionary;
import com.gallerel.activitys.activitys2.In_This_Day;
import com.gallerel.activitys.activitys2.My_Apps;
import com.gallerel.activitys.activitys2.Status;
import com.gallerel.activitys.activitys2.adab.Adab1;
import com.gallerel.activitys.activitys2.amthal.Amthal1;
import com.gallerel.activitys.activitys2.atlas.Atlas1;
import com.gallerel.activitys.activitys2.chef.Chef1;
import com.gallerel.activitys.activitys2.dream.Dream1;
import com.gallerel.activitys.activitys2.food.Food1;
import com.gallerel.activitys.activitys2.hekam.Hekam1;
import com.gallerel.activitys.activitys2.messegat.Messegat1;
import com.gallerel.activitys.activitys2.money.Money0;
import com.gallerel.activitys.activitys2.names.Names1;
import com.gallerel.activitys.activitys2.news.News1;
import com.gallerel.activitys.activitys2.phones.Phones1;
import com.gallerel.activitys.activitys2.pic.Pic1;
import com.gallerel.activitys.activitys2.stamps.Stamps0;
import com.gallerel.activitys.activitys2.you_know.You_know1;

/**
 * Fragment for the second tab. It keeps no fields, so every tap is handled from the position
 * alone, using the context of the host it is attached to.
 */
public class tab2 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View rootView = inflater.inflate(R.layout.fragment_tab,
                container, false);

        final GridView grid = rootView.findViewById(R.id.G1);
        // The positions later passed to item() are this adapter's positions, so the order the
        // adapter gives for index 1 must match the case numbers in item(). Reordering either side
        // silently opens the wrong screen.
        grid.setAdapter(new Menu_Adapter(1,requireContext()));
        // Only the position is forwarded; the clicked view and row id are ignored.
        grid.setOnItemClickListener((parent, v, position, id) -> item(position));
        return rootView;
    }

    /**
     * Chooses and starts the screen for one grid position. requireContext() throws
     * IllegalStateException if the fragment is detached, so this must run only while it is
     * attached, as grid clicks do. A position with no case does nothing, because there is no
     * default branch.
     */
    private void item(int pos){
        Intent i;
        switch (pos) {
            case 0:
                i = new Intent(requireContext(), In_This_Day.class);
                startActivity(i);
                break;
            case 1:
                // Network-backed destinations are guarded: the activity starts only when
                // checkInternetConnection() returns true. Otherwise a long toast shows the Arabic
                // no-connection message and nothing is launched. The same guard repeats for
                // positions 2, 6, 7, 8, 9, 10 and 17.
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Adab1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 2:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Pic1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 3:
                i = new Intent(requireContext(), Dream1.class);
                startActivity(i);
                break;
            case 4:
                // The fully qualified name refers to the same class as the imported Names1, so it
                // launches exactly as the short form would.
                i = new Intent(requireContext(), com.gallerel.activitys.activitys2.names.Names1.class);
                startActivity(i);
                break;
            case 5:
                i = new Intent(requireContext(), com.gallerel.activitys.activitys2.Dictionary.class);
                startActivity(i);
                break;
            case 6:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Phones1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 7:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), com.gallerel.activitys.activitys2.stamps.Stamps0.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 8:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Money0.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 9:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Food1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 10:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), Chef1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 11:
                i = new Intent(requireContext(), Atlas1.class);
                startActivity(i);
                break;
            case 12:
                i = new Intent(requireContext(), You_know1.class);
                startActivity(i);
                break;
            case 13:
                i = new Intent(requireContext(), Hekam1.class);
                startActivity(i);
                break;
            case 14:
                i = new Intent(requireContext(), Amthal1.class);
                startActivity(i);
                break;
            case 15:
                i = new Intent(requireContext(), Messegat1.class);
                startActivity(i);
                break;
            case 16:
                i = new Intent(requireContext(), Status.class);
                startActivity(i);
                break;
            case 17:
                if (AndroidHelper.checkInternetConnection()) {
                    i = new Intent(requireContext(), News1.class);
                    startActivity(i);
                } else
                    Toast.makeText(requireContext(), "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();
                break;
            case 18:
                startActivity(new Intent(requireContext(), My_Apps.class));
                break;
            case 19:
                // Position 19 leaves this app. If the package is installed, its launcher intent is
                // started; if not, the user is sent to install it.
                boolean appFound = AndroidHelper.isPackageExists("com.roznamaaa");
                if (appFound) {
                    PackageManager manager = requireContext().getPackageManager();
                    try {
                        // The launcher intent comes from the PackageManager. Any exception from
                        // fetching or starting it is caught and dropped, so the tap then has no
                        // visible effect.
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
                        // Reached only when no Play Store activity exists. The same listing is
                        // then opened as an https page in whatever app handles web links.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=com.roznamaaa")));
                    }
                }
                break;

        }
    }
}
