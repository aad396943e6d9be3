/*
 * Has the same three string fields as SignInResultBean, plus a readable toString.
 */
package com.pritator.mobileintegration.bean;

public class SignOnResultBean {
    public String statusCode;
    public String message;
    public String data;

    /**
     * Null fields print as the text null inside the quotes, for example statusCode='null'.
     */
    @Override
    public String toString() {
        return "SignOnResultBean{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
