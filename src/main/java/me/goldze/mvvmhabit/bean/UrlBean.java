/*
 * Holds a single link string, null until set, with a getter and setter.
 */
package me.goldze.mvvmhabit.bean;

/**
 * An answer that is just a link (a preview, certificate or payment page).
 */
public class UrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
