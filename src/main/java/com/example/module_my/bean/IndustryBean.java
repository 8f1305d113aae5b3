/*
 * Wraps the single trade type returned for a code. Only its name is mapped, so a screen can show a
 * readable name for a stored trade type code.
 */
package com.example.module_my.bean;

/**
 * The answer of findTradeTypeByTradeTypeCode: the trade type a code stands for.
 */
public class IndustryBean {

    private TradeTypeDTO tradeType;

    public TradeTypeDTO getTradeType() {
        return tradeType;
    }

    public void setTradeType(TradeTypeDTO tradeType) {
        this.tradeType = tradeType;
    }

    public static class TradeTypeDTO {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
