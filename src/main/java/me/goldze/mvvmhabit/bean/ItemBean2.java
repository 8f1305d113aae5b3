/*
 * Pairs two ItemBean records, contract and contractVo, with a list of AddressViewBean entries; the
 * getters return the stored references, all null until set.
 */
package me.goldze.mvvmhabit.bean;

import java.util.ArrayList;

public class ItemBean2 {

    private ItemBean contract;
    /**
     * Declared as ArrayList, so setAddressList takes only that class, not any List.
     */
    private ArrayList<AddressViewBean> addressList;
    private ItemBean contractVo;


    public ArrayList<AddressViewBean> getAddressList() {
        return addressList;
    }

    public ItemBean getContract() {
        return contract;
    }

    public ItemBean getContractVo() {
        return contractVo;
    }

    public void setAddressList(ArrayList<AddressViewBean> addressList) {
        this.addressList = addressList;
    }

    public void setContract(ItemBean contract) {
        this.contract = contract;
    }

    public void setContractVo(ItemBean contractVo) {
        this.contractVo = contractVo;
    }
}
