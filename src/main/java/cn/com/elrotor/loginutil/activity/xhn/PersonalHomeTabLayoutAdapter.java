/*
 * Supplies the home page's pager fragments from a title list. The title 评论 gives a
 * MyCommetFragment and any other title gives a PersonalFocusFragment, both with isWZ set to false.
 * The title list is the one passed to the constructor, refilled in place by setTitles and read by
 * getCount and getPageTitle. findFragment lets the activity reach the fragment at a given
 * position.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.common.commonview.comment.my.MyCommetFragment;

import java.util.ArrayList;

public class PersonalHomeTabLayoutAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private FragmentManager fragmentManager;

    public PersonalHomeTabLayoutAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
        fragmentManager = fm;
    }

    /**
     * getFragments counts every fragment in the activity's manager, not only pager pages. Once
     * there are two or more, instantiateItem returns the fragment already held for that position
     * or creates one; any exception yields null.
     */
    Fragment findFragment(final ViewPager pager, final int position) {
        if (fragmentManager != null && fragmentManager.getFragments().size() >= 2) {
            try {
                return (Fragment) super.instantiateItem(pager, position);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public void setTitles(ArrayList<String> tabTitles) {
        // Clears before copying, so tabTitles must not be this same list, or both end up empty;
        // the activity passes a separate list.
        titles.clear();
        titles.addAll(tabTitles);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // With no titles getItem returns null, but getCount is 0 then, so the pager does not ask.
        if (titles != null && titles.size() > 0) {
            // Chosen by title text, so changing the tab label changes which fragment the page
            // gets.
            if ("评论".equals(titles.get(position))) {
                fragment = new MyCommetFragment();
                //设置是否为文章
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWZ", false);
                fragment.setArguments(bundle);
            }else{
                fragment = new PersonalFocusFragment();
                //设置是否为文章
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWZ", false);
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }
    //设置指标标题
    @Override
    public CharSequence getPageTitle(int position) {
        //Generate title based on item position
        return titles.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }
}
