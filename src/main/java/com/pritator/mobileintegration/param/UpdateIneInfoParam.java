/*
 * Names one record to update by its infoId and queryType.
 */
package com.pritator.mobileintegration.param;

public class UpdateIneInfoParam  {
   public String channelcode;
   public String queryType;//类型
   public String  infoId;  //就业信息ID
}
