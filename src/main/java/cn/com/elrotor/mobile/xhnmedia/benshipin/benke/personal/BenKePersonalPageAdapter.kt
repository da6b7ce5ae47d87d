/*
 * Supplies the three pages of the creator screen. Each page is a BenKePersonalListFragment for the
 * same account with a different type: 3, then 2, then 0. FragmentStatePagerAdapter calls getItem
 * when it needs to create a page.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListFragment

class BenKePersonalPageAdapter(private val accountId: Int, fm: FragmentManager) :
    FragmentStatePagerAdapter(
        fm
    ) {
    /**
     * getCount returns this value, so the pager asks only for positions 0 to 2 and does not reach
     * the else branch in getItem.
     */
    private val PAGE_COUNT = 3

    /**
     * Returns the fragment the pager holds at pos, creating it through getItem if needed. The
     * container must be non-null.
     */
    fun instantiateFragment(container: ViewPager?, pos: Int): Fragment =
        instantiateItem(container!!, pos) as Fragment

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> BenKePersonalListFragment(accountId, 3)
            1 -> BenKePersonalListFragment(accountId, 2)
            2 -> BenKePersonalListFragment(accountId, 0)
            else -> BenKePersonalListFragment(accountId, 0)
        }
    }

    override fun getCount(): Int {
        return PAGE_COUNT
    }
}
