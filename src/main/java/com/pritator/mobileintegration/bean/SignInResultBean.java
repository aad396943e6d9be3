/*
 * Holds a status code, a message and a data payload, all as strings.
 */
package com.pritator.mobileintegration.bean;

public class SignInResultBean {
    public String statusCode;
    public String message;
    public String data;
}
