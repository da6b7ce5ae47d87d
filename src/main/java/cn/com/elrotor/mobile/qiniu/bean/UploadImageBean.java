/*
 * Carries an upload response: BaseBean's code, status and message, plus the payload kept as
 * untyped Gson JSON.
 */
package cn.com.elrotor.mobile.qiniu.bean;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.JsonElement;

@NotProguard
public class UploadImageBean extends BaseBean {
    public JsonElement data;

    /**
     * The data field stays null until assigned.
     */
    public UploadImageBean(int code, int status, String message) {
        super(code, status, message);
    }
}
