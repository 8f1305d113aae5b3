/*
 * Maps one page of combo usage records. Each record carries the contract name, the amount used,
 * the balance left after it and its time.
 */
package com.example.module_my.bean;

import java.util.ArrayList;

/**
 * One page of the combo usage notes (findComboUseNoteList); sum is the page count the server
 * reports.
 */
public class DeductionBean {

    /**
     * Despite its name this is a page count, not a total of usedCombo.
     */
    private int sum;
    /**
     * Declared as ArrayList rather than List, so whatever fills it has to supply an ArrayList.
     */
    private ArrayList<DeuctBean> list;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public ArrayList<DeuctBean> getList() {
        return list;
    }

    public void setList(ArrayList<DeuctBean> list) {
        this.list = list;
    }

    /**
     * One use of the combo: usedCombo is negative for a refund; comboSurplus is what was left
     * after it; date is a millisecond timestamp.
     */
    public static class DeuctBean {

        private String contractName;
        /**
         * Example: -2 records 2 given back.
         */
        private int usedCombo;
        /**
         * A double while usedCombo is an int, so a balance such as 7.5 is kept, but each use is a
         * whole number.
         */
        private double comboSurplus;
        private long date;

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public int getUsedCombo() {
            return usedCombo;
        }

        public void setUsedCombo(int usedCombo) {
            this.usedCombo = usedCombo;
        }

        public double getComboSurplus() {
            return comboSurplus;
        }

        public void setComboSurplus(double comboSurplus) {
            this.comboSurplus = comboSurplus;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }
    }
}
