/*
 * Carries a single int count, set in the constructor and changeable later through setNum.
 */
package me.goldze.mvvmhabit.bean;

/**
 * Sent on the RxBus with the number of unread notices, for the badge of the message tab.
 */
public class MessageRedRadioBean {

    private int num;

    public MessageRedRadioBean(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
