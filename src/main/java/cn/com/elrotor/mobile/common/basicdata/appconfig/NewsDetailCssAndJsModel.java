package cn.com.elrotor.mobile.common.basicdata.appconfig;

/**
 * The style sheet and script the app config adds to news detail pages.
 */
public class NewsDetailCssAndJsModel {
    private String css;
    private String js;

    public void setCssAndJs(String css, String js) {
        this.css = css;
        this.js = js;
    }
}
