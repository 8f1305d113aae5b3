/*
 * Maps the trade type tree on two levels. Each ListDTO pairs a first-level type, which has a code
 * and a name, with the list of its sub-types. The accessors only read or write their fields.
 */
package com.example.module_my.bean;

import java.util.List;

/**
 * First-level trade types, each with its sub-types (the groups and children of the industry
 * list).
 */
public class IndustryFBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private TradeTypeDTO tradeType;
        /**
         * Sub-types carry only a name and no code, so from this answer only a first-level type can
         * be identified by code.
         */
        private List<SonTradeTypeListDTO> sonTradeTypeList;

        public TradeTypeDTO getTradeType() {
            return tradeType;
        }

        public void setTradeType(TradeTypeDTO tradeType) {
            this.tradeType = tradeType;
        }

        public List<SonTradeTypeListDTO> getSonTradeTypeList() {
            return sonTradeTypeList;
        }

        public void setSonTradeTypeList(List<SonTradeTypeListDTO> sonTradeTypeList) {
            this.sonTradeTypeList = sonTradeTypeList;
        }

        public static class TradeTypeDTO {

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

        public static class SonTradeTypeListDTO {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
