/*
 * Stores one list of items of type T; the setter keeps the given list itself, with no copy.
 */
package com.example.module_contract.bean;

import java.util.List;

/**
 * A list answer whose item type the caller gives through a TypeToken.
 */
public class AddListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
