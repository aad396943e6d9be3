/*
 * Maps the message-list reply: the status code and message come from BaseResultEntity, and data
 * holds one Bean per message, each carrying an id, title, content, push time and read status as
 * strings.
 */
package com.pritator.hlj.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the message list: the user's messages.
 */
public class MyNewsEnitity extends BaseResultEntity {

    /**
     * Nothing initialises data, so it stays null when the reply has no data field; an empty list
     * and a missing one are different cases.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Bean must stay Serializable: the reply is Serializable through BaseResultEntity, and
     * serializing it writes every Bean in data.
     */
    public static class Bean implements Serializable {
        private String messageId;
        private String messageTitle;
        private String messageContent;
        private String pushTime;
        /** "0" unread, "1" read (ListDataSave.MessageStatus_noread / MessageStatus_read). */
        private String messageStatus;

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(String messageStatus) {
            this.messageStatus = messageStatus;
        }
    }
}
