package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

/**
 * The picture behind the news page's top bar, as the theme keeps it.
 */
public class NewsTopBg {
    public String pic;
    public String color;
}
