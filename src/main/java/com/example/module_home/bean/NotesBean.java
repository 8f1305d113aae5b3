/*
 * Holds two lists of function entries, list and removeList, each returned by reference and null
 * until its setter runs. ListDTO describes one entry: identity, name, order, icon and request URL,
 * type name, display value and flags, with plain getters and setters. The only derived value is
 * the text form of updateDate.
 */
package com.example.module_home.bean;

import java.util.ArrayList;

public class NotesBean {

    private ArrayList<ListDTO> list;
    /**
     * Has the same element type as list but is held separately; nothing in this class moves
     * entries between the two lists.
     */
    private ArrayList<ListDTO>  removeList;
    public ArrayList<ListDTO> getList() {
        return this.list;
    }

    public ArrayList<ListDTO> getRemoveList() {
        return this.removeList;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getList.
     */
    public void setList(ArrayList<ListDTO> list) {
        this.list = list;
    }
    public void setRemoveList(ArrayList<ListDTO> removeList) {
        this.removeList = removeList;
    }

    public static class ListDTO {

        private String id;
        private String functionName;
        private int functionOrder;
        private int contractModel;
        private String iconUrl;
        private String functionTypeName;
        private String requestUrl;
        private int version;
        private boolean isDeleted;
        private long createDate;
        private long updateDate;
        private boolean isDisabled;
        private boolean isTopHave;
        private int display;

        /**
         * Sets nine fields. version, isDeleted, createDate, isDisabled and isTopHave keep their
         * defaults of 0 or false until their setters are called. The isContractModel argument is
         * stored in contractModel.
         */
        public ListDTO(String id, String functionName, int functionOrder, int isContractModel, String iconUrl, String functionTypeName, String requestUrl, long updateDate, int display){
            this.id=id;
            this.functionName=functionName;
            this.functionOrder=functionOrder;
            this.contractModel=isContractModel;
            this.iconUrl=iconUrl;
            this.functionTypeName=functionTypeName;
            this.requestUrl=requestUrl;
            this.updateDate=updateDate;
            this.display=display;
        }

        public int getContractModel() {
            return contractModel;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getDisplay() {
            return display;
        }

        public String getFunctionName() {
            return functionName;
        }

        public int getFunctionOrder() {
            return functionOrder;
        }

        public String getFunctionTypeName() {
            return functionTypeName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        /**
         * Returns updateDate as a decimal string; for example, 42 gives "42".
         */
        public String getUpdateDateS() {
            return String.valueOf(updateDate);
        }

        public int getVersion() {
            return version;
        }

        public boolean isIsDeleted() {
            return isDeleted;
        }

        public boolean isIsDisabled() {
            return isDisabled;
        }

        public boolean isTopHave() {
            return isTopHave;
        }

        public void setContractModel(int contractModel) {
            this.contractModel = contractModel;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setFunctionOrder(int functionOrder) {
            this.functionOrder = functionOrder;
        }

        public void setFunctionTypeName(String functionTypeName) {
            this.functionTypeName = functionTypeName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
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

        public void setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
        }

        public void setTopHave(boolean topHave) {
            isTopHave = topHave;
        }

        /**
         * Also changes what getUpdateDateS returns, since that string is built on each call.
         */
        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
