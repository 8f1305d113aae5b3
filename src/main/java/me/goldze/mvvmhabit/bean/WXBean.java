/*
 * The answer nests every payment value one level down under data, so readers go through getData()
 * first, and that returns null when the answer has no such object. DataDTO keeps every value as a
 * string, timestamp included, in the form the WeChat pay request takes them.
 */
package me.goldze.mvvmhabit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The order the server opened for a WeChat app payment (appPay): data holds what the WeChat
 * pay request needs, and orderNo to look the order up afterwards.
 */
public class WXBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * "package" is a Java keyword, so that field is read into packageX.
     */
    public static class DataDTO {

        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Maps the JSON key package onto packageX; without this annotation Gson would look for a
         * key named packageX and leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        private String timestamp;
        /**
         * Passed on exactly as received; nothing in this class computes or checks it.
         */
        private String sign;
        private String orderNo;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
