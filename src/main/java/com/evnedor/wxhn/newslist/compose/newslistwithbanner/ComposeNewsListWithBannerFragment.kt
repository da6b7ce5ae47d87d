package com.evnedor.wxhn.newslist.compose.newslistwithbanner

import androidx.fragment.app.Fragment

class ComposeNewsListWithBannerFragment : Fragment()
