package cn.com.elrotor.mobile.common.api.beans;

/**
 * The signed-in user's points. code 20004 means the sign-in has expired.
 */
public class PointsInfoResponseData {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        /** How many of the app's points rules the user has met. */
        public Number ruleCount;
        /** The points the user can spend. */
        public Number validPoints;
    }
}
