/*
 * Serializable payment-record holder whose generic grades field can carry any type, with per-item
 * selection state kept beside the data.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetToPayListBean<T> implements Serializable {
    public String payId;
    public String xm;
    public String relation;
    public String subInsureCode;
    public String subInsureName;
    public String year;
    public String sfzh;
    public T grades;
    public double mCurPayment;
    public String mCurGrades;
    /**
     * Starts at -1, below any list index, so code can tell that no position has been chosen yet.
     */
    public int mCurPosition= -1;
    public boolean mIsSelected;
}
