package com.evnedor.wxhn.newslist;

/**
 * The module's binding variable ids (the data binding compiler would write this class).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
