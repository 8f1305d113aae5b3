/*
 * Carries an identity-switch event as four values set in the constructor: the event code, the id
 * to log in as (in message), the position in the identity list and the display name. position is a
 * plain int index. Every field also has a setter, so a receiver gets the values as they were last
 * set.
 */
package me.goldze.mvvmhabit.bean;

/**
 * Sent on the RxBus when the user switches identity ("90003"): message is the id to log in as,
 * position its place in the identity list and name its display name.
 */
public class UpdateUserBean {

    private String code;
    private String message;
    private int position;
    private String name;

    public UpdateUserBean(String code, String message, int position, String name) {
        this.code = code;
        this.message = message;
        this.position = position;
        this.name = name;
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
