/*
 * Plain holder with no logic; both fields start null, and mobile only carries a value when userId
 * does.
 */
package com.example.module_my.bean;

/**
 * The answer of checkEmail: userId is null when no account holds the email, otherwise the
 * holder's id and mobile.
 */
public class CheckEmailBean {

    private String userId;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
