/*
 * Same page shape as the left bean, but holding RightItemsDTO entries. total and pages have no
 * initializer yet still start at 0 as int fields. getItems returns the exact list given to
 * setItems, or null before any call.
 */
package com.example.module_message.bean;

import java.util.List;

public class MessageRightItemBean {

    private int total;

    private int pages;

    private int notReadCount = 0;

    private List<RightItemsDTO> list;

    public List<RightItemsDTO> getItems() {
        return list;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<RightItemsDTO> listBean) {
        this.list = listBean;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
