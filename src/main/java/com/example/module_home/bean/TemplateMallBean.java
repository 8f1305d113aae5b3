/*
 * Holds one page of mall rows with the same pages, total and list shape as TemplateListBean. Its
 * ListDTO is narrower: dates are longs rather than doubles, and the template details are a
 * TemplateMallItemBean instead of a nested VO class. TemplateMallItemViewModel takes
 * TemplateListBean.ListDTO, not this row type.
 */
package com.example.module_home.bean;

import java.util.List;

public class TemplateMallBean {


    /**
     * Stored as received; nothing here ties pages or total to the list size.
     */
    private int pages;
    private int total;

    private List<ListDTO> list;

    /**
     * Returns the stored list itself, or null until setList runs.
     */
    public List<ListDTO> getList() {
        return this.list;
    }

    public int getPages() {
        return this.pages;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Fields left unset keep null, 0 or false. Unlike TemplateListBean rows, it has no name, file
     * URL, isPublic or checked state.
     */
    public static class ListDTO {

        /**
         * createDate and updateDate are set only through their setters.
         */
        private long createDate;
        private String id;
        private boolean isDeleted;
        private boolean isDisabled;
        private int price;
        private String productPathId;
        private int productType;
        private int saleVolume;
        /**
         * title, price and id match the fields the mall click path reads from TemplateListBean
         * rows.
         */
        private String title;
        private long updateDate;
        /**
         * Null unless set; its getter and setter pass the object through unchanged.
         */
        private TemplateMallItemBean productContractTemplateVo;

        public long getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getProductPathId() {
            return productPathId;
        }

        public int getProductType() {
            return productType;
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

        public TemplateMallItemBean getProductContractTemplateVo() {
            return productContractTemplateVo;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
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

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductPathId(String productPathId) {
            this.productPathId = productPathId;
        }

        public void setProductType(int productType) {
            this.productType = productType;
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

        public void setProductContractTemplateVo(TemplateMallItemBean productContractTemplateVo) {
            this.productContractTemplateVo = productContractTemplateVo;
        }

    }
}
