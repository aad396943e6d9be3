/*
 * Holds picture data as Base64 text; the constructor sets only picBase64, and picId stays null
 * until assigned.
 */
package com.pritator.hlj.register.bean;

public class PictureBean {

    public String picId;
    public String picBase64;

    public PictureBean(String picBase64) {
        this.picBase64 = picBase64;
    }

    /**
     * Prints only picId and leaves out picBase64.
     */
    @Override
    public String toString() {
        return "PictureBean{" +
                "picId='" + picId + '\'' +
                '}';
    }
}
