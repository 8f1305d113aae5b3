/*
 * Holds the decrypted result in three fields with getters and setters. Here code is an int, unlike
 * the string code of ObjBean, and an unfilled answer reads as code 0 and success false.
 */
package me.goldze.mvvmhabit.bean;

/**
 * The decrypted face-authentication answer: code 20000 together with success means the face
 * matched; message tells why not.
 */
public class Success2Bean {

    private int code;
    private boolean success;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
