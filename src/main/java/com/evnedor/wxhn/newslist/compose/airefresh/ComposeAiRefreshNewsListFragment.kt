package com.evnedor.wxhn.newslist.compose.airefresh

import androidx.fragment.app.Fragment

class ComposeAiRefreshNewsListFragment : Fragment()
