/*
 * Holds a list of code and name pairs, one for each first-level type. The list is null, not empty,
 * until it is set, so readers must check it before iterating.
 */
package me.goldze.mvvmhabit.bean;

import java.util.ArrayList;

/**
 * The first-level trade types (findOneLevelTradeTypeList).
 */
public class Industry2Bean {

    private ArrayList<ListDTO> list;

    public ArrayList<ListDTO> getList() {
        return list;
    }

    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
