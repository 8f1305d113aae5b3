/*
 * A data holder with a Boolean availability flag and three String values.
 */
package com.example.module_contract.bean;

public class CaBean {

    /**
     * The wrapper Boolean is null until setAvailable runs.
     */
    private Boolean isAvailable;
    private String dz;
    private String sz;
    private String gr;

    public Boolean getAvailable() {
        return isAvailable;
    }

    public String getDz() {
        return dz;
    }

    public String getGr() {
        return gr;
    }

    public String getSz() {
        return sz;
    }

    public void setAvailable(Boolean available) {
        isAvailable = available;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public void setGr(String gr) {
        this.gr = gr;
    }

    public void setSz(String sz) {
        this.sz = sz;
    }
}
