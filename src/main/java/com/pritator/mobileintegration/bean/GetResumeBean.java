/*
 * Groups one resume. basicMsgVo and exceptJobVo are single objects, while the education, work and
 * project entries are typed lists that may be null.
 */
package com.pritator.mobileintegration.bean;

import java.util.List;

public class GetResumeBean {
    public BasicMsgBean basicMsgVo;
    public String id;
    public List<EduExpBean> eduExpBeanList;
    public String prizes;
    public String skill;
    public List<WorkExpBean> workExpBeanList;
    public List<ProExpBean> proExpBeanList;
    public String status;
    public String summary;
    public ExceptJobBean exceptJobVo;
}
