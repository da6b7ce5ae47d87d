package com.evnedor.wxhn.newslist.basenewslist;

import androidx.fragment.app.Fragment;

/**
 * The RecyclerView news lists' base (the news tab's). Here only its scroll-listener contract,
 * which the Compose lists report to as well.
 */
public abstract class BaseNewsListFragment extends Fragment {

    /**
     * A parent of a news list that follows how far the list scrolls.
     */
    public interface INewsListScrollListener {
        /** distance: pixels scrolled since the last report, negative when scrolling up. */
        void onNewsListScroll(int distance);
    }
}
