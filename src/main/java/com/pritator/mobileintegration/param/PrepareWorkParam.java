/*
 * Request holder linking a person (xm, sfzh, tel) to an infoId and a recordId under a queryType.
 */
package com.pritator.mobileintegration.param;

public class PrepareWorkParam {
 public String xm;
 public String tokenid;
 public String deviceid;
 public String infoId;
 public String queryType;
 public String tel;
 public String recordId;
 public String sfzh;
}
