/*
 * Wraps a payment response body together with its sign and sign_type; the field names stay in
 * snake_case as written.
 */
package com.pritator.mobileintegration.bean;

public class PayResultBean {

    public Aplipay alipay_trade_app_pay_response;
    public String sign;
    public String sign_type;

    /**
     * Aplipay is a non-static inner class, so each instance belongs to an enclosing PayResultBean
     * instance.
     */
    public class Aplipay {

        public String code;
        public String msg;
        public String app_id;
        public String charset;
        public String timestamp;
        public String out_trade_no;
        public String total_amount;
        public String trade_no;
        public String seller_id;
        public String sub_code;
        public String sub_msg;
    }
}
