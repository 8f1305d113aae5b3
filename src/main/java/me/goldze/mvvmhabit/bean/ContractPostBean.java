/*
 * Groups three strings (code, id and nowStatus) into one mutable object.
 */
package me.goldze.mvvmhabit.bean;

public class ContractPostBean {

    private String code;
    private String id;
    private String nowStatus;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance is
     * built with all three values at once, though any of them may still be null.
     */
    public ContractPostBean(String code, String id, String nowStatus) {
        this.code = code;
        this.id = id;
        this.nowStatus = nowStatus;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getNowStatus() {
        return nowStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNowStatus(String nowStatus) {
        this.nowStatus = nowStatus;
    }
}
