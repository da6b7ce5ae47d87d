package cn.com.elrotor.mobile.common.api.beans;

/**
 * Whether the signed-in user has signed in today, for the day's points.
 */
public class TodaySignResponseData {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        /** 1 once the user has signed in today. */
        public int isSign;
    }
}
