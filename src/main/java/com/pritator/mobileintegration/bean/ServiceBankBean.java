/*
 * Serializable tree node: childBanks holds nested ServiceBankBean entries, and parentCode refers
 * to a parent by its code.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceBankBean implements Serializable{
    public String bankCode;
    public String bankName;
    public String parentCode;
    public String regionalCode;
    public List<ServiceBankBean> childBanks;
}
