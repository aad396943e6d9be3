/*
 * Describes one payable record: a payment id, a grade code, name and amount, optionally with a sub
 * code.
 */
package com.pritator.mobileintegration.param;

public class RecordsBean {
     public String payId;//    缴费id
     public String subInsureCode;    //子险种号
     public String gradeCode;    //档次类型
     public String gradeName;    //档次
     public String gradeAmount;  //金额
     /**
      * Leaves subInsureCode null; use the five-argument constructor when that code is known.
      */
     public RecordsBean(String payId, String gradeCode,String gradeName,String gradeAmount) {
          this.payId = payId;
          this.gradeCode = gradeCode;
          this.gradeName = gradeName;
          this.gradeAmount = gradeAmount;
     }
     /**
      * Mind the argument order: subInsureCode comes last here, although it is declared second
      * among the fields.
      */
     public RecordsBean(String payId, String gradeCode,String gradeName,String gradeAmount,String subInsureCode){
          this.payId = payId;
          this.gradeCode = gradeCode;
          this.gradeName = gradeName;
          this.gradeAmount = gradeAmount;
          this.subInsureCode = subInsureCode;
     }
}
