/*
 * Plain holder with no logic; all three fields start null and are set one by one through the
 * setters.
 */
package com.example.module_my.bean;

/**
 * A phone-book contact: its name, number and the index letter it is sorted under.
 */
public class ContactListBean {

    private String name;
    private String number;
    /**
     * Holds the index letter despite its name; a value such as "Z" files the contact under Z.
     */
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
