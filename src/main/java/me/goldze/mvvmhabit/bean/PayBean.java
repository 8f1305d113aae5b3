/*
 * Holds a payment step's form string and result flag; result starts false but, being a Boolean,
 * can be set to null, which getResult then returns.
 */
package me.goldze.mvvmhabit.bean;

public class PayBean {
    /**
     * 表单
     */
    private String formStr;
    /**
     * 支付结果(true/false)
     */
    private Boolean result = false;

    public String getFormStr() {
        return formStr;
    }

    public Boolean getResult() {
        return result;
    }

    public void setFormStr(String formStr) {
        this.formStr = formStr;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
