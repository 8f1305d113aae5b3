/*
 * Wraps a single result object of five strings. getResult returns null until setResult runs, so
 * reading any field needs a null check first.
 */
package com.example.module_my.bean;

public class SealCallBackBean {


    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    public static class ResultDTO {

        private String downwardText;
        private String horizontalText;
        private String majorWords;
        /**
         * result_num is a String despite its name, so numeric use needs parsing in the caller;
         * Integer.parseInt, for instance, throws NumberFormatException on null or non-digits. The
         * underscore is kept in the accessor names getResult_num and setResult_num.
         */
        private String result_num;
        private String type;

        public String getDownwardText() {
            return downwardText;
        }

        public String getHorizontalText() {
            return horizontalText;
        }

        public String getMajorWords() {
            return majorWords;
        }

        public String getResult_num() {
            return result_num;
        }

        public String getType() {
            return type;
        }

        public void setDownwardText(String downwardText) {
            this.downwardText = downwardText;
        }

        public void setHorizontalText(String horizontalText) {
            this.horizontalText = horizontalText;
        }

        public void setMajorWords(String majorWords) {
            this.majorWords = majorWords;
        }

        public void setResult_num(String result_num) {
            this.result_num = result_num;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
