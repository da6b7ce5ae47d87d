package cn.com.elrotor.mobile.common.basicdata.message;

/**
 * How many of the signed-in user's messages are unread.
 */
public class UnReadNumBean {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public int num;
    }
}
