/*
 * Holds a discount, an end date, an inviting enterprise id and a list of entries. Each entry has a
 * title, a price, a sales count, a combo total and a check flag. The outer values and the list are
 * independent, and nothing here applies the discount to a price or limits how many entries are
 * checked.
 */
package com.example.module_my.bean;

import java.util.List;

public class VipBean {

    /**
     * Explicitly initialised to 0, which is the same as the default, so an unset discount reads as
     * 0.0.
     */
    private double discount = 0;
    /**
     * endDate is a long that defaults to 0 when never set.
     */
    private long endDate;
    private String inviteEnterpriseId;
    private List<ListDTO> list;

    public double getDiscount() {
        return discount;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getInviteEnterpriseId() {
        return inviteEnterpriseId;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setInviteEnterpriseId(String inviteEnterpriseId) {
        this.inviteEnterpriseId = inviteEnterpriseId;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private int comboTotal;
        private long createDate;
        private String id;
        /**
         * isChecked is the only flag whose accessors are isChecked and setChecked rather than the
         * isIs/setIs pattern. It starts false, and calling setChecked on one entry does not clear
         * the others.
         */
        private boolean isChecked;
        private boolean isDeleted;
        private boolean isDisabled;
        /**
         * price is a float while discount is a double, so combining them widens the float. A price
         * of 0.1f becomes 0.10000000149011612 as a double, and results can show extra digits
         * unless they are rounded.
         */
        private float price;
        private int saleVolume;
        private String title;
        private long updateDate;
        private int version;

        public int getComboTotal() {
            return comboTotal;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public float  getPrice() {
            return price;
        }

        public int getSaleVolume() {
            return saleVolume;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public int getVersion() {
            return version;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setComboTotal(int comboTotal) {
            this.comboTotal = comboTotal;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setSaleVolume(int saleVolume) {
            this.saleVolume = saleVolume;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
