package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.mobile.base.beans.BaseBean;

/**
 * The answer of the CGI and cloud news detail requests.
 */
public class NewsDetailPackage extends BaseBean {
}
