/*
 * Plain data holder for an order result. It keeps a remaining combo balance, a payment type, a
 * product id and name, a success flag and a total, each exposed through a getter and setter with
 * no checks or conversion.
 */
package com.example.module_my.bean;

public class WxOrderBean {

    private double comboSurplus;
    private String paymentType;
    private String productId;
    private String productName;
    /**
     * success and total are boxed, so they stay null until set, while comboSurplus defaults to
     * 0.0.
     */
    private Boolean success;
    private  Long total;

    public double getComboSurplus() {
        return comboSurplus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Long getTotal() {
        return total;
    }

    public void setComboSurplus(double comboSurplus) {
        this.comboSurplus = comboSurplus;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
