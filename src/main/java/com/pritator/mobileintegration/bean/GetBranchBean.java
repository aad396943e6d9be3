/*
 * Serializable branch record whose coordinates and distance are kept as Strings.
 */
package com.pritator.mobileintegration.bean;

import java.io.Serializable;

public class GetBranchBean implements Serializable {
    public String telephone;
    public String traffic;
    public String distance;
    public String id;
    public String address;
    public String latitude;
    public String name;
    public String longitude;

    /**
     * Defaults to false and stores an unfolded state on the object itself.
     */
    public boolean mIsUnfold;
}
