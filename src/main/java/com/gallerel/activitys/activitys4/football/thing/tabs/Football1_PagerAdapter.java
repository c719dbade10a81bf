/*
 * Supplies the football screen's tab fragments, creating a new fragment each time a position is
 * requested; the tab count is fixed when the adapter is built.
 */
package com.gallerel.activitys.activitys4.football.thing.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class Football1_PagerAdapter extends FragmentStatePagerAdapter {

    private final int mNoOfTabs;

    public Football1_PagerAdapter(FragmentManager fm, int NumberOfTabs) {
        super(fm);
        this.mNoOfTabs = NumberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position){
            // Position 0 and any position other than 1 give Football1_tab2, and position 1 gives
            // Football1_tab1, so the tab order runs opposite to the class-name numbering.
            default:
            case 0:
                fragment=new Football1_tab2();
                break;
            case 1:
                fragment=new Football1_tab1();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNoOfTabs;
    }
}
