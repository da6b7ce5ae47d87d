package cn.com.elrotor.mobile.common.basicdata.welcome.bean;

import java.io.Serializable;

/**
 * A campaign ("huodong") the server announces: its picture, title and the page it leads to.
 */
public class Huodong implements Serializable {
    public String id;
    public String title;
    public String pic;
    public String url;
}
