/*
 * Paged message list query; profession, date and grade are list filters left null until set.
 */
package com.pritator.mobileintegration.param;

import java.util.List;

public class SelectMessageListParam{
    public String channelcode="App";
    public String sfzh;
    public String xm;
    public List<String> profession;
    public List<String> date;
    public List<String> grade;
    public long pageno;
    public long pagesize;
}
