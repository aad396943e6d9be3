/*
 * Paged form of the job fair request; pagesize and pageno are longs starting at 0.
 */
package com.pritator.mobileintegration.param;

public class JobFairParamList{
    public String channelcode="App";
    public long  pagesize;
    public long  pageno;
    public String id;
    public String sfzh;
    public String jobId;
    public String fairId;

}
