/*
 * Serves ViewPager pages from one of two sources: a callback that builds a fragment per position,
 * or a fixed fragment list. Page titles come from a string array, or from int tab ids when those
 * are given. The constructor chosen decides which fields are set. getItem prefers the callback
 * whenever it is non-null. getPageTitle and getCount use tabIds only when both the callback and
 * tabIds are set, and otherwise fall back to titles. clear works only on the fragment list and
 * uses the stored FragmentManager.
 */
package com.fenvalin.redianbusiness.module.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Title and count source, used only together with a non-null callback.
     */
    public int[] tabIds;
    private String[] titles;

    public interface ICustomFragment {
        Fragment getFragment(int position);
    }

    /**
     * When non-null, it overrides the fragment list in getItem.
     */
    public ICustomFragment iCustomFragment;

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * Open only while clear runs, and reset to null after each commit.
     */
    private FragmentTransaction curTransaction;
    /**
     * Starts as an empty list, and the third constructor replaces it with the caller's list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private FragmentManager fragmentManager;


    public MyViewPagerAdapter(FragmentManager fragmentManager, String[] titles, ICustomFragment iCustomFragment) {
        super(fragmentManager);
        this.titles = titles;
        this.iCustomFragment = iCustomFragment;
    }


    /**
     * The only constructor that yields numeric titles, each being the tab id turned into text.
     */
    public MyViewPagerAdapter(FragmentManager fm, int[] tabIds, ICustomFragment iCustomFragment) {
        super(fm);
        this.fragmentManager = fm;
        this.tabIds = tabIds;
        this.iCustomFragment = iCustomFragment;
    }

    public MyViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The callback is asked anew for each position the pager requests, and the list is the
        // fallback.
        if (iCustomFragment != null)
            return iCustomFragment.getFragment(position);
        else
            return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, tabIds {3, 7} give the title "7" at position 1.
        if (iCustomFragment != null && tabIds != null)
            return tabIds[position] + "";
        else
            return titles[position];
    }

    @Override
    public int getCount() {
        // When tabIds is not used, titles must be non-null, because its length is the page count.
        if (iCustomFragment != null && tabIds != null)
            return tabIds.length;
        else
            return titles.length;
    }

    /**
     * Removes each fragment of the list that is currently added. It then empties the list and
     * commits at once, even after state is saved.
     */
    public void clear(ViewGroup container) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isAdded()) {
                curTransaction.remove(fragment);
            }
        }
        fragments.clear();
        curTransaction.commitNowAllowingStateLoss();
        // Clearing the reference makes the next clear start a fresh transaction.
        curTransaction = null;
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
