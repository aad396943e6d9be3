/*
 * Two more account and card endpoint paths, kept separate from ApiConfig.
 */
package com.pritator.hlj.register.network.common;

public class ApiConfig2 {

    public final static String APP_ACCOUNT_CERT = "/sisp/iface/account/appAccountCert";


    public final static String CARD_GET_MESSAGE = "/sisp/iface/card/cardGetMessage";
}
