/*
 * Holds one template entry as private fields with public getters and setters, and has no logic,
 * validation or explicit constructor. Every field starts at the Java default (null, 0 or false)
 * until its setter is called, and each accessor reads or writes exactly one field with no
 * conversion.
 */
package com.example.module_home.bean;

public class TemplateMallItemBean {
    /**
     * 模板名称
     */
    private String contractTemplateName;

    private String addressCoordinate;

    private String contractTemplateId;

    private String contractTypeId;

    private String contractTypeName;

    private String tradeTypeCode;

    private String tradeTypeName;

    /**
     * Read through isHaveThis() and written through setHaveThis(); false unless set.
     */
    private boolean haveThis;

    /**
     * Stored as a raw long exactly as given, like updateDate; no unit or conversion is applied in
     * this class.
     */
    private long createDate;

    private long updateDate;

    /**
     * The field name keeps the "is" prefix, but its accessors are isDeleted() and
     * setDeleted(boolean). Tools that derive names from accessors see a property called "deleted",
     * while tools that read fields see "isDeleted".
     */
    private boolean isDeleted;

    private String id;

    private String previewPictureUrl;

    private int version;

    private int fileSize;

    /**
     * Same naming split as isDeleted: the accessors isDisabled() and setDisabled(boolean) map to
     * the property name "disabled".
     */
    private boolean isDisabled;

    public String getAddressCoordinate() {
        return addressCoordinate;
    }

    public String getContractTemplateId() {
        return contractTemplateId;
    }

    public String getContractTemplateName() {
        return contractTemplateName;
    }

    public String getContractTypeId() {
        return contractTypeId;
    }

    public String getContractTypeName() {
        return contractTypeName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getId() {
        return id;
    }

    public String getPreviewPictureUrl() {
        return previewPictureUrl;
    }

    public String getTradeTypeCode() {
        return tradeTypeCode;
    }

    public String getTradeTypeName() {
        return tradeTypeName;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isHaveThis() {
        return haveThis;
    }

    public int getVersion() {
        return version;
    }

    public void setAddressCoordinate(String addressCoordinate) {
        this.addressCoordinate = addressCoordinate;
    }

    public void setContractTemplateId(String contractTemplateId) {
        this.contractTemplateId = contractTemplateId;
    }

    public void setContractTemplateName(String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
    }

    public void setContractTypeId(String contractTypeId) {
        this.contractTypeId = contractTypeId;
    }

    public void setContractTypeName(String contractTypeName) {
        this.contractTypeName = contractTypeName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * The parameter is named deleted, so the assignment targets the is-prefixed field without
     * needing this.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHaveThis(boolean haveThis) {
        this.haveThis = haveThis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreviewPictureUrl(String previewPictureUrl) {
        this.previewPictureUrl = previewPictureUrl;
    }

    public void setTradeTypeCode(String tradeTypeCode) {
        this.tradeTypeCode = tradeTypeCode;
    }

    public void setTradeTypeName(String tradeTypeName) {
        this.tradeTypeName = tradeTypeName;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
