/*
 * Gson model for a list response whose "data" array becomes Tougao entries, each holding one
 * message's ids, title, text, picture, jump targets, status and creation time. The constructor
 * hands an existing BaseBean to the superclass.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class TougaoListBean extends BaseBean {

    /**
     * Starts as an empty list when built through the constructor.
     */
    @Expose
    @SerializedName("data")
    public List<Tougao> data = new ArrayList<>();

    public TougaoListBean(BaseBean baseBean) {
        super(baseBean);
    }

    /**
     * Non-static inner class, so each Tougao belongs to an enclosing TougaoListBean instance.
     */
    public class Tougao {

        /**
         * Primitive ints, so a missing id reads as 0 rather than null.
         */
        @SerializedName("messageId")
        public int messageId;

        @SerializedName("messageTypeId")
        public int messageTypeId;

        @SerializedName("tagTypeId")
        public String tagTypeId;

        @SerializedName("title")
        public String title;

        @SerializedName("messagePic")
        public String messagePic;

        @SerializedName("messageContent")
        public String messageContent;

        @SerializedName("appParam")
        public String appParam;

        @SerializedName("flag")
        public String flag;

        @SerializedName("messageTypeName")
        public String messageTypeName;

        @SerializedName("status")
        public String status;

        /**
         * Boxed Long, so it stays null when the key is absent from the JSON.
         */
        @SerializedName("createTime")
        public Long createTime;

        @SerializedName("jumpUrl")
        public String jumpUrl;

    }
}
