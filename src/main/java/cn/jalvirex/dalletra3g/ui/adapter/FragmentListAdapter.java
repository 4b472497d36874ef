/*
 * Pages through a caller-supplied list of fragments and takes each tab title from the fragment's
 * own arguments.
 */
package cn.jalvirex.dalletra3g.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.jalvirex.dalletra3g.utils.DalletraUtils;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    public static  final String TITLE_KEY="fragment_title";
    List<Fragment> fragments;
    public FragmentListAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    public void setFragments(List<Fragment> fragments){
        // Only swaps the reference; the pager sees the new list after notifyDataSetChanged.
        this.fragments=fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment needs an arguments bundle holding TITLE_KEY. An empty list falls back to
        // the base title.
        return DalletraUtils.CommonUtils.isEmptyList(fragments)?super.getPageTitle(position):fragments.get(position).getArguments().getString(TITLE_KEY);
    }
}
