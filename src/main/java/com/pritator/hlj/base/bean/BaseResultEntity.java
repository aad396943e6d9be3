package com.pritator.hlj.base.bean;

import java.io.Serializable;

/**
 * Envelope every backend reply shares: a status code ("200" on success) and a message.
 */
public class BaseResultEntity implements Serializable {

    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return "200".equals(statusCode);
    }
}
