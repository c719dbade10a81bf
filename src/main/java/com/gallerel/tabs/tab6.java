/*
 * Builds a second grid menu of tools. onCreateView inflates the shared tab layout, fills its grid
 * from a Menu_Adapter built with index 5, and passes each tapped position to setOpenActivitys.
 * That method starts one activity per handled position, gates the network speed screen on a
 * connection check, and sends position 9 to setOpenAppStor, which launches an installed package or
 * falls back to its store listing.
 */
package com.gallerel.tabs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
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
import com.gallerel.activitys.activitys6.Flash;
import com.gallerel.activitys.activitys6.SpeedNet;
import com.gallerel.activitys.activitys6.calculator.ScientificCal;
import com.gallerel.activitys.activitys6.converting.Converting1;
import com.gallerel.activitys.activitys6.cycleruler.CyclerulerActivity;
import com.gallerel.activitys.activitys6.ruler.RulerActivity;
import com.gallerel.activitys.activitys6.shop.Shop1;
import com.gallerel.activitys.activitys6.week.Week1;

public class tab6 extends Fragment {

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
GridView G1 = (GridView) rootView.findViewById(R.id.G1);
        G1.setAdapter(new Menu_Adapter(5, requireContext()));

        // The listener calls requireContext at tap time, which throws if the fragment is no longer
        // attached to a context.
        G1.setOnItemClickListener((parent, v, position, id) -> {
        setOpenActivitys(position);
        });
        return rootView;
        }

private void setOpenActivitys(int position) {
        // No case handles position 5 or anything above 9, so tapping those items starts nothing.
        // The case numbers must line up with the adapter's item order.
        switch (position){
        case 0:startActivity(new Intent(requireContext(), Flash.class));break;
        case 1: startActivity(new Intent(requireContext(), Converting1.class));break;
        case 2: startActivity(new Intent(requireContext(), ScientificCal.class));break;
        case 3: startActivity(new Intent(requireContext(), RulerActivity.class));break;
        case 4: startActivity(new Intent(requireContext(), CyclerulerActivity.class));break;
        case 6: startActivity(new Intent(requireContext(), Week1.class));break;
        // When offline, SpeedNet is skipped and a long toast is shown in its place.
        case 7: if (AndroidHelper.checkInternetConnection()) { startActivity(new Intent(requireContext(), SpeedNet.class)); } else Toast.makeText(requireContext(),  "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();break;
        case 8: startActivity(new Intent(requireContext(), Shop1.class));break;
        case 9: setOpenAppStor("com.roznamaaa");break;


        }
        }

// Launches the app if installed, otherwise opens its store page
private void setOpenAppStor(String packageName) {
        if(AndroidHelper.isPackageExists(packageName)){
        // Failures from looking up or starting the launch intent are swallowed here, leaving the
        // tap without visible effect.
        try {Intent LaunchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);startActivity(LaunchIntent);} catch(Exception e){}
        }
        else {
        Uri uri=Uri.parse("market://details?id="+packageName);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        intent.setPackage("com.android.vending");
        // If no activity in the pinned store package handles the market URI, the catch retries
        // with the https store page, which a browser can open.
        try{startActivity(intent);}
        catch (ActivityNotFoundException e)
        {startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
        }
        }
        }


}
