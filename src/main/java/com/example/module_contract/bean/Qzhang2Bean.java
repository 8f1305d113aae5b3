/*
 * Carries a list of page-placed regions, each tying a contract id, user id and page number to the
 * x/y of four corner points plus a write-date flag. It is a plain mutable holder. Setters store
 * values unchanged, and nothing checks that the corners form a rectangle or that the page exists.
 * Unset fields keep Java defaults: null strings, 0 ints and false.
 */
package com.example.module_contract.bean;

import java.util.List;

public class Qzhang2Bean {

    /**
     * Public as well as exposed through getList and setList, so callers may assign it directly. It
     * is null until assigned, so a caller iterating it must check for that first.
     */
    public List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Qzhang2Bean{" +
                "list=" + list +
                '}';
    }

    /**
     * One region, given as four named corners rather than an origin and a size, so a skewed or
     * rotated shape can be stored. For an axis-aligned box, leftTopY would equal rightTopY and
     * leftTopX would equal leftBottomX.
     */
    public static class ListDTO {

        private String id;
        private String contractId;
        private String userId;
        private int page;
        private int leftTopX;
        private int leftTopY;
        private int rightTopX;
        private int rightTopY;
        private int leftBottomX;
        private int leftBottomY;
        private int rightBottomX;
        private int rightBottomY;
        /**
         * Read through isWriteDate() and written through setWriteDate, so under JavaBeans naming
         * the property is writeDate, not isWriteDate.
         */
        private boolean isWriteDate;

        public String getContractId () {return contractId;}

        public String getId () {return id;}

        public int getLeftBottomX () {return leftBottomX;}

        public int getLeftBottomY () {return leftBottomY;}

        public int getLeftTopX () {return leftTopX;}

        public int getLeftTopY () {return leftTopY;}

        public int getPage () {return page;}

        public int getRightBottomX () {return rightBottomX;}

        public int getRightBottomY () {return rightBottomY;}

        public int getRightTopX () {return rightTopX;}

        public int getRightTopY () {return rightTopY;}

        public String getUserId () {return userId;}

        public boolean isWriteDate () {return isWriteDate;}

        public void setContractId(String contractId) {
            this.contractId = contractId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeftBottomX(int leftBottomX) {
            this.leftBottomX = leftBottomX;
        }

        public void setLeftBottomY(int leftBottomY) {
            this.leftBottomY = leftBottomY;
        }

        public void setLeftTopX(int leftTopX) {
            this.leftTopX = leftTopX;
        }

        public void setLeftTopY(int leftTopY) {
            this.leftTopY = leftTopY;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRightBottomX(int rightBottomX) {
            this.rightBottomX = rightBottomX;
        }

        public void setRightBottomY(int rightBottomY) {
            this.rightBottomY = rightBottomY;
        }

        public void setRightTopX(int rightTopX) {
            this.rightTopX = rightTopX;
        }

        public void setRightTopY(int rightTopY) {
            this.rightTopY = rightTopY;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWriteDate(boolean writeDate) {
            isWriteDate = writeDate;
        }

        /**
         * Lists every field, with strings quoted, for logging; an entry that was never filled
         * prints id='null' and page=0.
         */
        @Override
        public String toString() {
            return "ListDTO{" +
                    "id='" + id + '\'' +
                    ", contractId='" + contractId + '\'' +
                    ", userId='" + userId + '\'' +
                    ", page=" + page +
                    ", leftTopX=" + leftTopX +
                    ", leftTopY=" + leftTopY +
                    ", rightTopX=" + rightTopX +
                    ", rightTopY=" + rightTopY +
                    ", leftBottomX=" + leftBottomX +
                    ", leftBottomY=" + leftBottomY +
                    ", rightBottomX=" + rightBottomX +
                    ", rightBottomY=" + rightBottomY +
                    ", isWriteDate=" + isWriteDate +
                    '}';
        }
    }
}
