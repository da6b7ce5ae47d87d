package cn.com.elrotor.mobile.base.beans;

import java.io.Serializable;

/**
 * The envelope of the servers' answers: state code, error id and message. Response beans extend
 * it with their data; a failure reaches listeners as a plain BaseBean.
 */
public class BaseBean implements Serializable {
    public int stateCode;
    public int errorID;
    public String message;

    public BaseBean() {
    }

    public BaseBean(int stateCode, int errorID, String message) {
        this.stateCode = stateCode;
        this.errorID = errorID;
        this.message = message;
    }

    public BaseBean(String message) {
        this.message = message;
    }

    public BaseBean(BaseBean baseBean) {
        if (baseBean != null) {
            this.stateCode = baseBean.stateCode;
            this.errorID = baseBean.errorID;
            this.message = baseBean.message;
        }
    }
}
