package com.pritator.mobileintegration.bean.param;

/**
 * Request for creating an account; sends both the password and its repeat.
 */
public class RegisterParam extends BaseParam {

    /**
     * accountId : string
     * phone : string
     * reAccountPwd : string
     * roleCode : string
     * sfzh : string
     * status : string
     */

    /**
     * 用户名
     */
    public String accountId;//string
    /**
     * 手机号
     */
    public String phone;
    /**
     * 重复密码
     */
    public String reAccountPwd;
    /**
     * 角色编码
     */
    public String roleCode;//string
    /**
     * 身份证号
     */
    public String sfzh;//string
    /**
     * Defaults to "1" so a new account is sent with that status unless changed.
     */
    public String status = "1";//string
    public String accountName;
    /**
     * 密码
     */
    public String accountPwd;
}
