/*
 * Maps this module's layout resource ids to their data-binding classes. A resource id is first
 * turned into a local number from 1 to 20, then the root view's tag is checked against the
 * expected "layout/<name>_0" string before the matching binding is built. getLayoutId goes the
 * other way, from a tag string to a resource id, and convertBrIdToString turns binding variable
 * ids into names. collectDependencies lists the mappers of other modules so their layouts and ids
 * can be resolved through them. All tables are static and filled once in static initializers.
 */
package cn.com.elrotor.mobile.xhnnews;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.xhnnews.databinding.ActivityDingyueSearchBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsDetailBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityNewsPaperV2BindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityRecommendedVideosBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ActivitySecondaryColumnBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.BannerBarBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.EditorListActivityBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentBenHot24LayoutBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsIndicatorBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentXhnhPersonalBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentXinHuNanHaoPersonalBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemHuatiBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemInfoBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemNocommentBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemShareBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemWebviewBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.TitleGridViewBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.XzzFragmentMvpNewsListBindingImpl;
import cn.com.elrotor.mobile.xhnnews.databinding.ZhuantiExpandableParentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A layout id missing from these tables yields null or 0 here, and is left for the other mappers
 * in collectDependencies to resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not listed here.
   */
  private static final int LAYOUT_ACTIVITYDINGYUESEARCH = 1;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNEWSPAPERV2 = 3;

  private static final int LAYOUT_ACTIVITYRECOMMENDEDVIDEOS = 4;

  private static final int LAYOUT_ACTIVITYSECONDARYCOLUMN = 5;

  private static final int LAYOUT_BANNERBAR = 6;

  private static final int LAYOUT_BENHOT24ITEMLAYOUT = 7;

  private static final int LAYOUT_EDITORLISTACTIVITY = 8;

  private static final int LAYOUT_FRAGMENTBENHOT24LAYOUT = 9;

  private static final int LAYOUT_FRAGMENTNEWSINDICATOR = 10;

  private static final int LAYOUT_FRAGMENTXHNHPERSONAL = 11;

  private static final int LAYOUT_FRAGMENTXINHUNANHAOPERSONAL = 12;

  private static final int LAYOUT_NEWSDETAILITEMHUATI = 13;

  private static final int LAYOUT_NEWSDETAILITEMINFO = 14;

  private static final int LAYOUT_NEWSDETAILITEMNOCOMMENT = 15;

  private static final int LAYOUT_NEWSDETAILITEMSHARE = 16;

  private static final int LAYOUT_NEWSDETAILITEMWEBVIEW = 17;

  private static final int LAYOUT_TITLEGRIDVIEW = 18;

  private static final int LAYOUT_XZZFRAGMENTMVPNEWSLIST = 19;

  private static final int LAYOUT_ZHUANTIEXPANDABLEPARENTITEM = 20;

  /**
   * Capacity 20 matches the twenty entries put below; the array grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Keys are resource ids and values are the local case numbers; each layout appears once, and
    // every value must have a case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_dingyue_search, LAYOUT_ACTIVITYDINGYUESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper_v2, LAYOUT_ACTIVITYNEWSPAPERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_recommended_videos, LAYOUT_ACTIVITYRECOMMENDEDVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.activity_secondary_column, LAYOUT_ACTIVITYSECONDARYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.banner_bar, LAYOUT_BANNERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.ben_hot_24_item_layout, LAYOUT_BENHOT24ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.editor_list_activity, LAYOUT_EDITORLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_ben_hot24_layout, LAYOUT_FRAGMENTBENHOT24LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_news_indicator, LAYOUT_FRAGMENTNEWSINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xhnh_personal, LAYOUT_FRAGMENTXHNHPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xin_hu_nan_hao_personal, LAYOUT_FRAGMENTXINHUNANHAOPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_huati, LAYOUT_NEWSDETAILITEMHUATI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_info, LAYOUT_NEWSDETAILITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_nocomment, LAYOUT_NEWSDETAILITEMNOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_share, LAYOUT_NEWSDETAILITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_webview, LAYOUT_NEWSDETAILITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.title_grid_view, LAYOUT_TITLEGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.xzz_fragment_mvp_news_list, LAYOUT_XZZFRAGMENTMVPNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.elrotor.mobile.xhnnews.R.layout.zhuanti_expandable_parent_item, LAYOUT_ZHUANTIEXPANDABLEPARENTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.banner_bar gives 6 and enters the switch, while an id from another
    // module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag means the view did not come from a binding layout; this is thrown as an
      // error instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string; any other tag on a known layout throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDINGYUESEARCH: {
          // The string comparison runs on the tag, so a non-String tag simply fails equals and
          // reaches the throw below.
          if ("layout/activity_dingyue_search_0".equals(tag)) {
            return new ActivityDingyueSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dingyue_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPAPERV2: {
          if ("layout/activity_news_paper_v2_0".equals(tag)) {
            return new ActivityNewsPaperV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_paper_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDEDVIDEOS: {
          if ("layout/activity_recommended_videos_0".equals(tag)) {
            return new ActivityRecommendedVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommended_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECONDARYCOLUMN: {
          if ("layout/activity_secondary_column_0".equals(tag)) {
            return new ActivitySecondaryColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secondary_column is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERBAR: {
          if ("layout/banner_bar_0".equals(tag)) {
            return new BannerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BENHOT24ITEMLAYOUT: {
          if ("layout/ben_hot_24_item_layout_0".equals(tag)) {
            return new BenHot24ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ben_hot_24_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITORLISTACTIVITY: {
          if ("layout/editor_list_activity_0".equals(tag)) {
            return new EditorListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for editor_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBENHOT24LAYOUT: {
          if ("layout/fragment_ben_hot24_layout_0".equals(tag)) {
            return new FragmentBenHot24LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ben_hot24_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSINDICATOR: {
          if ("layout/fragment_news_indicator_0".equals(tag)) {
            return new FragmentNewsIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXHNHPERSONAL: {
          if ("layout/fragment_xhnh_personal_0".equals(tag)) {
            return new FragmentXhnhPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xhnh_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXINHUNANHAOPERSONAL: {
          if ("layout/fragment_xin_hu_nan_hao_personal_0".equals(tag)) {
            return new FragmentXinHuNanHaoPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xin_hu_nan_hao_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMHUATI: {
          if ("layout/news_detail_item_huati_0".equals(tag)) {
            return new NewsDetailItemHuatiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_huati is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMINFO: {
          if ("layout/news_detail_item_info_0".equals(tag)) {
            return new NewsDetailItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMNOCOMMENT: {
          if ("layout/news_detail_item_nocomment_0".equals(tag)) {
            return new NewsDetailItemNocommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_nocomment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMSHARE: {
          if ("layout/news_detail_item_share_0".equals(tag)) {
            return new NewsDetailItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDETAILITEMWEBVIEW: {
          if ("layout/news_detail_item_webview_0".equals(tag)) {
            return new NewsDetailItemWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_detail_item_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEGRIDVIEW: {
          if ("layout/title_grid_view_0".equals(tag)) {
            return new TitleGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_XZZFRAGMENTMVPNEWSLIST: {
          if ("layout/xzz_fragment_mvp_news_list_0".equals(tag)) {
            return new XzzFragmentMvpNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xzz_fragment_mvp_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ZHUANTIEXPANDABLEPARENTITEM: {
          if ("layout/zhuanti_expandable_parent_item_0".equals(tag)) {
            return new ZhuantiExpandableParentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zhuanti_expandable_parent_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every matched case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Array form, for bindings spread over several root views; null or empty input returns null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case builds a binding here, so a known id returns null once the first view has a tag, and
    // throws if it has none.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // For example "layout/banner_bar_0" gives R.layout.banner_bar; HashMap.get returns null for an
    // unknown key, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 map to names; SparseArray.get returns null for any other id, and that null is
    // passed on.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added; each call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.base.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.common.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.video.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
    result.add(new cn.com.elrotor.mobile.xiangwen.DataBinderMapperImpl());
    result.add(new com.evnedor.wxhn.newslist.DataBinderMapperImpl());
    result.add(new com.voc.xhn.social_sdk_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids to names: 0 is "_all", and 1 and 2 are the two variables this module's
   * bindings refer to.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commonBottomViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag; its keys must stay identical to the strings
   * tested in getDataBinder, or a tag would resolve here and then fail there. As a nested class
   * its table is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_dingyue_search_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_dingyue_search);
      sKeys.put("layout/activity_news_detail_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_detail);
      sKeys.put("layout/activity_news_paper_v2_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_news_paper_v2);
      sKeys.put("layout/activity_recommended_videos_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_recommended_videos);
      sKeys.put("layout/activity_secondary_column_0", cn.com.elrotor.mobile.xhnnews.R.layout.activity_secondary_column);
      sKeys.put("layout/banner_bar_0", cn.com.elrotor.mobile.xhnnews.R.layout.banner_bar);
      sKeys.put("layout/ben_hot_24_item_layout_0", cn.com.elrotor.mobile.xhnnews.R.layout.ben_hot_24_item_layout);
      sKeys.put("layout/editor_list_activity_0", cn.com.elrotor.mobile.xhnnews.R.layout.editor_list_activity);
      sKeys.put("layout/fragment_ben_hot24_layout_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_ben_hot24_layout);
      sKeys.put("layout/fragment_news_indicator_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_news_indicator);
      sKeys.put("layout/fragment_xhnh_personal_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xhnh_personal);
      sKeys.put("layout/fragment_xin_hu_nan_hao_personal_0", cn.com.elrotor.mobile.xhnnews.R.layout.fragment_xin_hu_nan_hao_personal);
      sKeys.put("layout/news_detail_item_huati_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_huati);
      sKeys.put("layout/news_detail_item_info_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_info);
      sKeys.put("layout/news_detail_item_nocomment_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_nocomment);
      sKeys.put("layout/news_detail_item_share_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_share);
      sKeys.put("layout/news_detail_item_webview_0", cn.com.elrotor.mobile.xhnnews.R.layout.news_detail_item_webview);
      sKeys.put("layout/title_grid_view_0", cn.com.elrotor.mobile.xhnnews.R.layout.title_grid_view);
      sKeys.put("layout/xzz_fragment_mvp_news_list_0", cn.com.elrotor.mobile.xhnnews.R.layout.xzz_fragment_mvp_news_list);
      sKeys.put("layout/zhuanti_expandable_parent_item_0", cn.com.elrotor.mobile.xhnnews.R.layout.zhuanti_expandable_parent_item);
    }
  }
}
