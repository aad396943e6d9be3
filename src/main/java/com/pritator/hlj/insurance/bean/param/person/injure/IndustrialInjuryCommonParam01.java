/*
 * Adds paging to the person query: pageno starts at 1 and pagesize at InsuranceCommon.PAGE_SIZE;
 * setPagesize returns this so it can be chained, while setPageno returns nothing.
 */
package com.pritator.hlj.insurance.bean.param.person.injure;

import com.pritator.hlj.insurance.bean.param.person.InsuranceBaseParam;
import com.pritator.hlj.insurance.common.InsuranceCommon;

/**
 * 工伤个人信息查询参数: the person and the page.
 */
public class IndustrialInjuryCommonParam01 extends InsuranceBaseParam {

    private int pageno = 1;
    private int pagesize = InsuranceCommon.PAGE_SIZE;

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public IndustrialInjuryCommonParam01 setPagesize(int pagesize) {
        this.pagesize = pagesize;
        return this;
    }
}
