/*
 * Plain holder for one token string; its accessors only read or write it.
 */
package com.example.module_my.bean;

/**
 * The new session token handed back when the user leaves or cancels an enterprise.
 */
public class TokBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
