/*
 * Pages through a fixed array of fragments with a parallel array of titles, so titles must have at
 * least as many entries as fragments.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private SupportFragment[] fragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, SupportFragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    // -2 is the pager's POSITION_NONE
    @Override
    public int getItemPosition(Object object) {
        // Because every page reports itself as gone, the pager removes and re-adds all pages on
        // each notifyDataSetChanged.
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Base behaviour: FragmentPagerAdapter detaches the fragment rather than destroying it.
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
