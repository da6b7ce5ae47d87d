/*
 * Holds an order result: the response fields from BaseBean plus a nested Data record carrying
 * order status, ids, user, mobile, amount, goods and payment type.
 */
package cn.com.elrotor.mobile.pay.cashier.bean;

import cn.com.elrotor.mobile.base.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class OrderResult extends BaseBean {
    public OrderResult(BaseBean baseBean)
    {
        super(baseBean);
    }
    public Data data;
    @NotProguard
    public class Data {
        public String orderStatus;
        public String orderId;
        public String userName;
        public String payAmount;
        public String mobile;
        public String payType;
        public String userId;
        public String goods;
        /**
         * Boxed Integer, so it is null when no value is set, and unboxing it then throws.
         */
        public Integer pay_id;
    }
}
