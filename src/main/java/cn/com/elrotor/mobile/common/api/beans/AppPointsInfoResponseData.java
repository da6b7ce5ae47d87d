package cn.com.elrotor.mobile.common.api.beans;

import java.util.List;

/**
 * The app's points rules and the name its points go by. code 20004 means the sign-in has expired.
 */
public class AppPointsInfoResponseData {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public List<PointsRule> rules;
        public Config config;
    }

    public static class Config {
        /** What the app calls its points, e.g. "积分". */
        public String pointsName;
    }

    /**
     * A request whose URL contains appUrl, sent with one of the methods named in appMethod (e.g.
     * "get,post"; empty for any), earns points under ruleId.
     */
    public static class PointsRule {
        public String ruleId;
        public String appUrl;
        public String appMethod;
        public String points;
    }
}
