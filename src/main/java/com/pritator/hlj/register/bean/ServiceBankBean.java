/*
 * Serializable tree node in which each bank can list child banks of the same type.
 */
package com.pritator.hlj.register.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceBankBean implements Serializable {

    public String bankCode;
    public String bankName;
    public String parentCode;
    public String regionalCode;
    /**
     * May be null or empty for a leaf; children serialize with the parent.
     */
    public List<ServiceBankBean> childBanks;
}
