/*
 * Identifies a job fair entry by id, jobId, fairId and the person's sfzh.
 */
package com.pritator.mobileintegration.param;

public class JobFairParam {
    public String channelcode="App";
    public String id;
    public String jobId;
    public String sfzh;
    public String fairId;
}
