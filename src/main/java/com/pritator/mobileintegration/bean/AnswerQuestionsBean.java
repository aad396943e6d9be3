/*
 * Holds one question-and-answer result. score is the only numeric field, and isRichText is a
 * String rather than a boolean.
 */
package com.pritator.mobileintegration.bean;

import java.util.List;

public class AnswerQuestionsBean {
    public List<String> vagueMsgList;
    public String questionMsg;
    public String isRichText;
    public double score;
    public String promptVagueMsg;
    public String endVagueMsg;
    public String answerMsg;
    public String newsNodeList;
}
