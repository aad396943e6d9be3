package com.pritator.hlj.insurance.bean.param.person.injure;

/**
 * 当期查询和历史查询参数: the person, the page and the months from ksny to jsny (yyyyMM).
 */
public class IndustrialInjuryCommonParam02 extends IndustrialInjuryCommonParam01 {

    private String ksny;
    private String jsny;

    public void setKsny(String ksny) {
        this.ksny = ksny;
    }

    public void setJsny(String jsny) {
        this.jsny = jsny;
    }
}
