package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

/**
 * What a tap on a list item opens: the news (or column) it names.
 */
public class BaseRouter implements Serializable {
    public String newsId;
    public String classId;
    public String title;
    /** In seconds. */
    public long publishTime;
}
