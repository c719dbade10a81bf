/*
 * Supplies a new fragment for each page of a FragmentStatePagerAdapter, which can drop pages that
 * scroll away and ask for them again; the page count comes from the constructor.
 */
package com.gallerel.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The home screen's six menu pages: position N shows tab(N+1).
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    private final int mNoOfTabs;

    public PagerAdapter(FragmentManager fm, int NumberOfTabs) {
        super(fm);
        this.mNoOfTabs = NumberOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 to 5 map to tab2 through tab6. Position 0 and any other value fall back to
        // tab1, so a count above six repeats tab1.
        switch (position) {
            case 1:
                return new tab2();
            case 2:
                return new tab3();
            case 3:
                return new tab4();
            case 4:
                return new tab5();
            case 5:
                return new tab6();
            default:
                return new tab1();
        }
    }

    @Override
    public int getCount() {
        return mNoOfTabs;
    }
}
