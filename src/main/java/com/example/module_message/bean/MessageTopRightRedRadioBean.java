package com.example.module_message.bean;

/**
 * Posted on the RxBus with the unread notice count, so the message tab's top-right tab can show
 * or clear its red dot; a count of -1 clears it.
 */
public class MessageTopRightRedRadioBean {

    private int num;

    public MessageTopRightRedRadioBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
