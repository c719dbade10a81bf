/*
 * Builds a grid menu of tools. onCreateView inflates the shared tab layout, fills its grid from a
 * Menu_Adapter built with index 4, and hands each tapped position to setOpenActivitys. That method
 * maps positions 0 to 6 to screens, checks for a network connection before the weather screen, and
 * sends position 6 to setOpenAppStor.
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
import com.gallerel.activitys.activitys5.Clock;
import com.gallerel.activitys.activitys5.Hijri_Converter;
import com.gallerel.activitys.activitys5.Monaspat;
import com.gallerel.activitys.activitys5.Moon;
import com.gallerel.activitys.activitys5.Weather;
import com.gallerel.activitys.activitys5.age.Age;

public class tab5 extends Fragment {
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_tab, container, false);
GridView G1 = (GridView) rootView.findViewById(R.id.G1);
        // The case order in setOpenActivitys must match the order of the items this adapter
        // yields, or taps open the wrong screen.
        G1.setAdapter(new Menu_Adapter(4, requireContext()));

        G1.setOnItemClickListener((parent, v, position, id) ->
                setOpenActivitys(position)
        );
    return rootView;
        }


private void setOpenActivitys(int position) {
        // Positions outside 0 to 6 fall through the switch and do nothing.
        switch (position){
        case 0:startActivity(new Intent(requireContext(), Age.class));break;
        case 1: startActivity(new Intent(requireContext(), Monaspat.class));break;
        // Without a connection the weather activity is not started, and a long toast tells the
        // user instead.
        case 2: if (AndroidHelper.checkInternetConnection()) { startActivity(new Intent(requireContext(), Weather.class)); } else Toast.makeText(requireContext(),  "عذراً , لا يوجد اتصال بالانترنت", Toast.LENGTH_LONG).show();break;
        case 3: startActivity(new Intent(requireContext(), Moon.class));break;
        case 4: startActivity(new Intent(requireContext(), Clock.class));break;
        case 5: startActivity(new Intent(requireContext(), Hijri_Converter.class));break;
        case 6: setOpenAppStor("com.roznamaaa");break;
        }
        }


// Launches the app if installed, otherwise opens its store page
private void setOpenAppStor(String packageName) {
        if(AndroidHelper.isPackageExists(packageName)){
        // Any exception from looking up or starting the launch intent is caught and ignored, so
        // the tap can end with no visible effect.
        try {Intent LaunchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);startActivity(LaunchIntent);} catch(Exception e){}
        }
        else {
        Uri uri=Uri.parse("market://details?id="+packageName);
        Intent intent=new Intent(Intent.ACTION_VIEW,uri);
        // Pinning the intent to the Play Store app's package makes startActivity throw
        // ActivityNotFoundException when that app is absent. The catch then opens the https store
        // page instead.
        intent.setPackage("com.android.vending");
        try{startActivity(intent);}
        catch (ActivityNotFoundException e)
        {startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+packageName)));
        }
        }
        }
        }
