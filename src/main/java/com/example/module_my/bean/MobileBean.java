/*
 * Pairs a mobile string with a boxed success flag; getSuccess returns null until set, so unboxing
 * it unchecked throws NullPointerException.
 */
package com.example.module_my.bean;

public class MobileBean {

    private String mobile;
    private Boolean success;

    public MobileBean() {
    }

    public String getMobile() {
        return mobile;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
