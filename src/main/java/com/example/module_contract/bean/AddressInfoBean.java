/*
 * A data holder for one placement on a page: the page, a rectangle given by its left-top and
 * right-bottom corners, and the related user, promoter flag, date settings and preset signet id.
 * Every value is a String except the Boolean promoter flag, so callers parse the numbers
 * themselves.
 */
package com.example.module_contract.bean;

public class AddressInfoBean {

    private String page;
    private String dateHeight;
    private String userId;
    private String isWriteDate;
    private Boolean isPromoter;
    /**
     * The four coordinates are stored as text and are not checked here for number format or corner
     * order.
     */
    private String leftTopX;
    private String leftTopY;
    private String rightBottomX;
    private String rightBottomY;

    public String getDateHeight() {
        return dateHeight;
    }

    public String getIsWriteDate() {
        return isWriteDate;
    }

    public String getLeftTopX() {
        return leftTopX;
    }

    public String getLeftTopY() {
        return leftTopY;
    }

    public String getPage() {
        return page;
    }

    public String getPresetSignetId() {
        return presetSignetId;
    }

    /**
     * The wrapper Boolean stays null until it is set, so unboxing it before then throws.
     */
    public Boolean getPromoter() {
        return isPromoter;
    }

    public String getRightBottomX() {
        return rightBottomX;
    }

    public String getRightBottomY() {
        return rightBottomY;
    }

    public String getUserId() {
        return userId;
    }

    public void setDateHeight(String dateHeight) {
        this.dateHeight = dateHeight;
    }

    public void setIsWriteDate(String isWriteDate) {
        this.isWriteDate = isWriteDate;
    }

    public void setLeftTopX(String leftTopX) {
        this.leftTopX = leftTopX;
    }

    public void setLeftTopY(String leftTopY) {
        this.leftTopY = leftTopY;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPresetSignetId(String presetSignetId) {
        this.presetSignetId = presetSignetId;
    }

    public void setPromoter(Boolean promoter) {
        isPromoter = promoter;
    }

    public void setRightBottomX(String rightBottomX) {
        this.rightBottomX = rightBottomX;
    }

    public void setRightBottomY(String rightBottomY) {
        this.rightBottomY = rightBottomY;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after the accessors that use it, which Java allows, so moving it has no effect.
     */
    private String presetSignetId;
}
