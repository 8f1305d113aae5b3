package com.example.module_home.bean;

/**
 * The answer of pcOnlineStatus: whether the user's PC client is online.
 */
public class PcStatusBean {

    private Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
