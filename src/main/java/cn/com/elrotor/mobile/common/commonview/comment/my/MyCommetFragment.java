package cn.com.elrotor.mobile.common.commonview.comment.my;

import androidx.fragment.app.Fragment;

/**
 * The user's own comments (argument isWZ: articles' comments only). Smallest form, so the
 * personal home page's comments tab has its page: the comment area brings the list itself.
 */
public class MyCommetFragment extends Fragment {
}
