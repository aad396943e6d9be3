/*
 * Generic reply wrapper holding a status code, a message and a typed data payload, with one
 * success test.
 */
package com.pritator.hlj.register.bean.param.receive;

import android.text.TextUtils;

import java.io.Serializable;

public class ReplyBaseResultBean<T> implements Serializable {
    public String statusCode;
    public String message;
    public T data;

    public boolean isSuccess() {
        // The emptiness check runs first so equals is never called on null; "200" gives true,
        // while null, "" or " 200" give false, since nothing is trimmed.
        return !TextUtils.isEmpty(statusCode) && statusCode.equals("200");
    }

    @Override
    public String toString() {
        // Appends data through its own toString, so a null payload prints as data=null.
        return "ReplyBaseResultBean{" +
                "statusCode='" + statusCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
