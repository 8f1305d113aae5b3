/*
 * Plain holder for one feedback entry: its text, the contact mobile and email, and the pictures.
 */
package com.example.module_my.bean;

/**
 * A feedback the user sent, as the message screen stores it: imgUrl holds the picture URLs
 * joined with commas.
 */
public class FeedBackBean {

    private String content;
    private String mobile;
    private String email;
    /**
     * Example: two pictures stored as "u1,u2" split on the comma back into two URLs.
     */
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
