/*
 * Mirrors the payment history answer as nested plain objects. BuyHistoryBean holds the list, each
 * ListDTO wraps one OrderInfoDTO, and the order carries its title, payment type, number, time and
 * amount. None of the classes holds logic; every accessor only reads or writes its own field.
 */
package com.example.module_my.bean;

import java.util.List;

/**
 * The user's payment records (findPayNotesByUserId), one ListDTO per order.
 */
public class BuyHistoryBean {

    /**
     * Stays null until it is set, so code that iterates over it has to allow for a missing list.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Null when an entry arrives without an order.
         */
        private OrderInfoDTO orderInfo;

        public OrderInfoDTO getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(OrderInfoDTO orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * totalFee is in hundredths of the currency unit; updateDate is a millisecond timestamp.
         */
        public static class OrderInfoDTO {

            private String title;
            private String paymentType;
            private String orderNo;
            /**
             * Primitive long, so a missing time reads as 0 rather than null.
             */
            private long updateDate;
            /**
             * Example: 1999 stands for 19.99; it is an int, so a missing amount reads as 0.
             */
            private int totalFee;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public int getTotalFee() {
                return totalFee;
            }

            public void setTotalFee(int totalFee) {
                this.totalFee = totalFee;
            }
        }
    }
}
