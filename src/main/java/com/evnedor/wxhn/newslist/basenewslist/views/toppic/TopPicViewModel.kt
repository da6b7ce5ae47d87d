/*
 * Holds the top picture item's text, which starts as an empty string.
 */
package com.evnedor.wxhn.newslist.basenewslist.views.toppic

import cn.com.elrotor.mobile.base.customview.BaseViewModel

class TopPicViewModel : BaseViewModel() {
    var text: String = ""
}
