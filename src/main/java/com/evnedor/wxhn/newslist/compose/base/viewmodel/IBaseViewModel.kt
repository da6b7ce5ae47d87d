/*
 * Base view model that gives subclasses a Compose-observable loading flag, initially false.
 */
package com.evnedor.wxhn.newslist.compose.base.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class IBaseViewModel() {
    @Transient
    var loading: MutableState<Boolean> = mutableStateOf(false)
}
