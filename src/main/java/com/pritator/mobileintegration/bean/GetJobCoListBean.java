/*
 * Holds a name, fairId and id together with a list of JobListBean.
 */
package com.pritator.mobileintegration.bean;

import java.util.List;

public class GetJobCoListBean {
    public String name;
    public String fairId;
    public String id;
    public List<JobListBean> fairPositionVos;
}
