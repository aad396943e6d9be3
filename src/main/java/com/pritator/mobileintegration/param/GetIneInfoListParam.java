/*
 * Paged list query holder with filters on type, area, position, pay method and person.
 */
package com.pritator.mobileintegration.param;

public class GetIneInfoListParam {
  public String infoType;
  public String queryType;
  public String areaCode;
  public String area;
  public String areaLevel;
  public String pCode;
  public String positionCode;
  public String accountMethod;
  public String sfzh;
  public String workDate;
  public String channelcode = "App";
  /**
   * Page size defaults to 10 while pageno defaults to 0, so an untouched request asks for ten
   * records of page 0.
   */
  public long   pagesize = 10;
  public long   pageno;
  public String deviceid;
  public String tokenid;

}
