package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * One subscribed channel: its class id and the source ("from") its news list is asked for.
 */
public class Dingyue_list implements Serializable {
    public String ClassID;
    public String from;

    public String getFrom() {
        return from;
    }
}
