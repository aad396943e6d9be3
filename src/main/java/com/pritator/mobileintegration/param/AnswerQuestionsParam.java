/*
 * Request holder for a question to answer, given either as text or as raw voice bytes.
 */
package com.pritator.mobileintegration.param;

public class AnswerQuestionsParam {
    /**
     * Preset to "App"; every other field starts as null.
     */
    public String channelcode="App";//渠道号
    public String userId;   //用户身份证号码
    public String SinoVoice;    //是否开启声纳
    public String voice; //语音转文本
    public byte[] questionVoice;
    public String text;//文本转语音
    public String question; //问题
    public String type;
    public String intelligentCorp;
    public String sfzh;
}
