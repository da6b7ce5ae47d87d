/*
 * Serializable set of public fields (tags, read and comment counts, account id, avatar and name,
 * publish time), plus a read-count check and a click handler that only writes a debug log.
 */
package cn.com.elrotor.mobile.base.recyclerview.common;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

public class CommonBottomViewModel implements Serializable {

    public String tag;
    public String adTag;
    public boolean isWitnessViewBottom;
    public boolean isShowClose = true;
    public String readNumber;
    public String commentNumber;
    public String xhnHaoAccountId;
    public String xhnHaoAccountAvatar;
    public String xhnHaoAccountName;
    public String className;
    /**
     * 时间戳
     */
    public long publishTime;
    public String publishTimeStr;

    /**
     * False for null, "" or "0" and true otherwise, e.g. "12"; calling equalsIgnoreCase on the
     * constant gives false for a null readNumber instead of throwing.
     */
    public boolean isShowReadNumber() {
        if ("0".equalsIgnoreCase(readNumber) || TextUtils.isEmpty(readNumber)) {
            return false;
        } else {
            return true;
        }
    }

    public void onXhnHaoClicked() {
        Log.d("CommonBottomViewModel", "onClicked");
    }

}
