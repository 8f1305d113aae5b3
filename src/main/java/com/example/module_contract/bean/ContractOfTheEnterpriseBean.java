/*
 * Holds a list of ListDTO entries, each giving an id, sortName, fileCount and userId through plain
 * accessors. The list is null until setList runs and is stored and returned by reference. The
 * entry fields are a subset of FolderBean.ListDTO, which adds timestamps, flags, a version and a
 * picture.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ContractOfTheEnterpriseBean {
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {
        private String id;
        private String sortName;
        /**
         * Reads 0 when no count was set.
         */
        private int fileCount;
        private String userId;

        public int getFileCount() {
            return fileCount;
        }

        public String getId() {
            return id;
        }

        public String getSortName() {
            return sortName;
        }

        public String getUserId() {
            return userId;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
