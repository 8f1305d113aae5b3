/*
 * Holds one page of the left-hand message list. total, pages and notReadCount are ints that start
 * at 0. The entries sit in list, reached through getItems and setItems, which keep and return the
 * same List reference and give null before any set.
 */
package com.example.module_message.bean;

import java.util.List;

public class MessageLeftItemBean {

    private int total = 0;

    private int pages = 0;

    private int notReadCount = 0;

    private List<LeftItemsDTO> list;

    public List<LeftItemsDTO> getItems() {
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

    public void setItems(List<LeftItemsDTO> listBean) {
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
