/*
 * Generic request holder whose records list carries items of type T, alongside payer and amount
 * fields kept as Strings.
 */
package com.pritator.mobileintegration.param;

import java.util.ArrayList;
import java.util.List;

public class CreateFlowNumParam<T> {
   public String channelcode;
   public String deviceid;
   public String tokenid;
   /**
    * Starts as an empty ArrayList, so callers can add records without a null check.
    */
   public List<T> records=new ArrayList<>();
   public String xm;
   public String sfzh;
   public String insureCode;
   public String allAmount;
   public String payNum;
}
