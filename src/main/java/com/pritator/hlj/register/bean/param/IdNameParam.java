/*
 * Request holder for xm, sfzh and channelcode, with an empty constructor and one that fills the
 * first two.
 */
package com.pritator.hlj.register.bean.param;

public class IdNameParam {
    public String sfzh;
    public String xm;
    /**
     * Unlike the other request classes, this one has no default, so channelcode stays null unless
     * set.
     */
    public String channelcode;

    public IdNameParam() {
    }

    /**
     * Arguments come in the order xm then sfzh, the reverse of the field order, so callers must
     * pass xm first.
     */
    public IdNameParam(String xm, String sfzh) {
        this.xm = xm;
        this.sfzh = sfzh;
    }

    @Override
    public String toString() {
        return "IdNameParam{" +
                "sfzh='" + sfzh + '\'' +
                ", xm='" + xm + '\'' +
                ", channelcode='" + channelcode + '\'' +
                '}';
    }
}
