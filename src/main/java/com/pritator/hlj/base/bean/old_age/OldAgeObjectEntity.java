/*
 * Maps the QR-code check reply in three levels: the envelope, a result with code and msg, and a
 * flag object. Only getters exist, so the fields are filled by reflection.
 */
package com.pritator.hlj.base.bean.old_age;

import com.pritator.hlj.base.bean.BaseResultEntity;

/**
 * 电子社保卡二维码 (/sisp/iface/elecard/getEleCardInfoByQRCode): the check of the busiSeq; code
 * "0" with busSeqFlag "1" lets the code show.
 */
public class OldAgeObjectEntity extends BaseResultEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String msg;
        private FlagBean data;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * getData().getData() can be null at either level, so each step must be checked before
         * reading busSeqFlag.
         */
        public FlagBean getData() {
            return data;
        }
    }

    public static class FlagBean {
        private String busSeqFlag;

        public String getBusSeqFlag() {
            return busSeqFlag;
        }
    }
}
