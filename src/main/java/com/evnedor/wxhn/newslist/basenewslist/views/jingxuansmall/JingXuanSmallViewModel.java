/*
 * Adds no members to JingXuanViewModel; only its type differs.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.jingxuansmall;

import com.evnedor.wxhn.newslist.basenewslist.views.jingxuan.JingXuanViewModel;

public class JingXuanSmallViewModel extends JingXuanViewModel {
}
