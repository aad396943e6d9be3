/*
 * Reports a request's result string, or its failure message.
 */
package com.pritator.hlj.electronic.card.callback;

public interface NetCallback {
    void onSuccess(String data);

    void onFail(String errorMsg);
}
