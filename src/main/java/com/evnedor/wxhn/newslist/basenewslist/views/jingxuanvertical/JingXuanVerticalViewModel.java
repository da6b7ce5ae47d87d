/*
 * Adds no members to JingXuanViewModel; only its type differs.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuanvertical;

import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

public class JingXuanVerticalViewModel extends JingXuanViewModel {
}
