/*
 * Pairs BaseBean's response fields with a nested Data record of response code, message, order id
 * and tn string.
 */
package cn.com.elrotor.mobile.pay.cashier.bean;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class PayOrderResult extends BaseBean {
    public PayOrderResult(BaseBean baseBean)
    {
        super(baseBean);
    }
    @NotProguard
    public class Data {
        public String respCode;
        public String tn;
        public String orderId;
        public String respMsg;
    }

    /**
     * Stays null until assigned, since the constructor only forwards to BaseBean.
     */
    public Data data;
}
