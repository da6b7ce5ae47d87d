package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The answer of the favourite check: data is 1 when the article is among the user's favourites.
 */
public class XhnFavBaseBean extends BaseBean {
    public int data;
}
