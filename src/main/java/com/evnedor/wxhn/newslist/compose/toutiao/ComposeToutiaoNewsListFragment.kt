package com.evnedor.wxhn.newslist.compose.toutiao

import androidx.fragment.app.Fragment

class ComposeToutiaoNewsListFragment : Fragment()
