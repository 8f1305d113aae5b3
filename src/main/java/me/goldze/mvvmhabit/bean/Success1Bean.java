/*
 * Holds one string field, the payload, with a getter and setter; it stays null until filled.
 */
package me.goldze.mvvmhabit.bean;

/**
 * The envelope of the face-authentication answer: object holds the payload, encrypted unless
 * encryption is off.
 */
public class Success1Bean {

    private String object;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
