/*
 * Carries an event code and a message as two strings set in the constructor. Setters allow
 * changing them after the event is built, so a receiver sees whatever the sender set last.
 */
package me.goldze.mvvmhabit.bean;

/**
 * An app-wide event sent on the RxBus: code says what happened ("60000" go to login, "80001" to
 * "80007" refresh a module, "90000" a file left unsaved, whose id is the message...), message
 * carries the detail.
 */
public class ResultTokenExpiredBean {

    private String code;
    private String message;

    public ResultTokenExpiredBean(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
