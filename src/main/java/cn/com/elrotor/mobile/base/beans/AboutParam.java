package cn.com.elrotor.mobile.base.beans;

/**
 * The server's "about" settings the app keeps at hand: how many seconds the welcome ad stays.
 */
public class AboutParam {
    private int adTimes;

    public int getAdTimes() {
        return adTimes;
    }
}
