/*
 * Holds two lists of GetPositionListBean, allCitys and redCityVo, either of which may be null.
 */
package com.pritator.mobileintegration.bean;

import java.util.List;

public class GetCityBean {
    public List<GetPositionListBean> allCitys ;

    public List<GetPositionListBean> redCityVo;
}
