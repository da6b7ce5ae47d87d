package com.angcyo.tablayout.delegate;

import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;

/**
 * Stand-in for DslTabLayout's ViewPager1Delegate (JitPack only): keeps a tab layout and a
 * ViewPager on the same index, so a tapped tab shows its page and a swiped-to page selects its
 * tab.
 */
public class ViewPager1Delegate {
    public static final Companion Companion = new Companion();

    public static class Companion {
        public ViewPager1Delegate install(ViewPager viewPager, DslTabLayout dslTabLayout) {
            return new ViewPager1Delegate(viewPager, dslTabLayout);
        }
    }

    public static ViewPager1Delegate install(ViewPager viewPager, DslTabLayout dslTabLayout) {
        return new ViewPager1Delegate(viewPager, dslTabLayout);
    }

    public ViewPager1Delegate(final ViewPager viewPager, final DslTabLayout dslTabLayout) {
        dslTabLayout.setOnSelectIndexChangeListener((index, fromUser) -> {
            if (fromUser && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dslTabLayout.setCurrentItem(position);
            }
        });
    }
}
