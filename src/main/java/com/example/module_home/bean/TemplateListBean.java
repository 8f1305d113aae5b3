/*
 * Holds one page of template rows: the page count, the total count and the rows themselves. The
 * two item view models read each ListDTO row. downloadUrl and the nested template VO's
 * previewPictureUrl decide the Word or PDF flag. id, productPathId, price, title and the VO's ids
 * and haveThis go to click listeners. name and isPublic serve folder rows, and isChecked carries
 * the checkbox state. The VO is optional, and the template click paths ignore rows without it.
 */
package com.example.module_home.bean;

import java.util.List;

public class TemplateListBean {

    /**
     * pages and total are stored as received; nothing here checks that the list size agrees with
     * either.
     */
    private int pages;
    private int total;

    private List<ListDTO> list;
    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<ListDTO> getList() {
        return this.list;
    }
    public int getPages() {
        return this.pages;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }



    /**
     * One row, which the management screen treats as a folder or a template; fields left unset
     * keep null, 0 or false.
     */
    public static class ListDTO {

        /**
         * The suffix after its last dot, when that dot is at index 2 or later, sets isWordFile
         * first; the preview picture URL can then override it.
         */
        private String downloadUrl;
        private String userId;
        private String enterpriseId;
        private int version;
        private boolean isDeleted;
        /**
         * createDate and updateDate are doubles here, while TemplateMallBean keeps them as longs.
         */
        private double createDate;
        private double updateDate;
        private boolean isDisabled;
        private boolean isBuy;
        private int productType;
        private int saleVolume;
        /**
         * Passed unchanged to onClickLayout by both item view models.
         */
        private int price;
        private int productWeight;
        /**
         * Folder rows report this id on tap, edit and more; mall rows pass it as productId.
         */
        private String id;
        /**
         * Management template rows pass this, not id, as the first onClickLayout argument.
         */
        private String productPathId;
        /**
         * A null name reaches the listeners as an empty string.
         */
        private String name;
        private String tradeTypeCode;
        /**
         * Sent with the more-menu event as its isPublic argument.
         */
        private boolean isPublic;
        private String picture;
        private int fileSize;
        /**
         * Held apart from the VO's own id and contractTemplateId; this class does not tie them
         * together.
         */
        private String productContractTemplateId;
        private String thumbnailFileUrl;
        /**
         * Null unless set. A row without it keeps the file flag from downloadUrl, and its template
         * tap does nothing.
         */
        private ProductContractTemplateVoDTO productContractTemplateVo=null;
        private String tradeTypeName=null;
        private String contractTypeName=null;

        public String getContractTypeName() {
            return contractTypeName;
        }

        public double getCreateDate() {
            return this.createDate;
        }

        public String getDownloadUrl() {
            return this.downloadUrl;
        }

        public String getEnterpriseId() {
            return this.enterpriseId;
        }

        public int getFileSize() {
            return this.fileSize;
        }

        public String getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getPicture() {
            return this.picture;
        }

        public int getPrice() {
            return this.price;
        }

        public String getProductContractTemplateId() {
            return this.productContractTemplateId;
        }

        public ProductContractTemplateVoDTO getProductContractTemplateVo() {
            return this.productContractTemplateVo;
        }

        public String getProductPathId() {
            return this.productPathId;
        }

        public int getProductType() {
            return this.productType;
        }

        public int getProductWeight() {
            return this.productWeight;
        }

        public int getSaleVolume() {
            return this.saleVolume;
        }

        public String getThumbnailFileUrl() {
            return this.thumbnailFileUrl;
        }

        /**
         * Reads title, which is declared near the end of the class; field order in Java does not
         * affect this.
         */
        public String getTitle() {
            return this.title;
        }

        public String getTradeTypeCode() {
            return this.tradeTypeCode;
        }

        public String getTradeTypeName() {
            return this.tradeTypeName;
        }

        public double getUpdateDate() {
            return this.updateDate;
        }

        public String getUserId() {
            return this.userId;
        }

        public int getVersion() {
            return this.version;
        }

        /**
         * isBuy and isIsBuy read the same field, and setBuy and setIsBuy both write it.
         */
        public boolean isBuy() {
            return this.isBuy;
        }

        /**
         * Written by the management row's checkCommand before its CheckListener is told.
         */
        public boolean isChecked() {
            return this.isChecked;
        }

        public boolean isIsBuy() {
            return this.isBuy;
        }

        public boolean isIsDeleted() {
            return this.isDeleted;
        }

        public boolean isIsDisabled() {
            return this.isDisabled;
        }

        /**
         * The primitive is autoboxed to Boolean when passed to OnItemMoreListener.
         */
        public boolean isPublic() {
            return this.isPublic;
        }

        public void setBuy(boolean buy) {
            isBuy = buy;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public void setContractTypeName(String contractTypeName) {
            this.contractTypeName = contractTypeName;
        }

        public void setCreateDate(double createDate) {
            this.createDate = createDate;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsDisabled(boolean isDisabled) {
            this.isDisabled = isDisabled;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProductContractTemplateId(String productContractTemplateId) {
            this.productContractTemplateId = productContractTemplateId;
        }

        public void setProductContractTemplateVo(ProductContractTemplateVoDTO productContractTemplateVo) {
            this.productContractTemplateVo = productContractTemplateVo;
        }

        public void setProductPathId(String productPathId) {
            this.productPathId = productPathId;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setProductWeight(int productWeight) {
            this.productWeight = productWeight;
        }

        public void setPublic(boolean aPublic) {
            isPublic = aPublic;
        }

        public void setSaleVolume(int saleVolume) {
            this.saleVolume = saleVolume;
        }

        public void setThumbnailFileUrl(String thumbnailFileUrl) {
            this.thumbnailFileUrl = thumbnailFileUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTradeTypeCode(String tradeTypeCode) {
            this.tradeTypeCode = tradeTypeCode;
        }

        public void setTradeTypeName(String tradeTypeName) {
            this.tradeTypeName = tradeTypeName;
        }

        public void setUpdateDate(double updateDate) {
            this.updateDate = updateDate;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Declared after the accessors; title defaults to null and isChecked to false.
         */
        private String title;
        private boolean isChecked;

        /**
         * Template details for a row. Both item view models read previewPictureUrl and haveThis;
         * the mall row also reads id, and the management row reads contractTemplateId.
         */
        public static class ProductContractTemplateVoDTO {

            private String contractTemplateId;
            private String contractTemplateName;
            private String id;
            private int version;
            private boolean isDeleted;
            /**
             * The VO's dates are doubles as well.
             */
            private double createDate;
            private double updateDate;
            private boolean isDisabled;
            private String tradeTypeCode;
            private String tradeTypeName;
            private int fileSize;
            /**
             * Checked after the download URL for the file flag, so its "PDF" or "DOC" match wins.
             * It is also handed to previewHelper.setImageURL on a template tap.
             */
            private String previewPictureUrl;
            /**
             * The VO keeps its own thumbnailFileUrl, separate from the row's field of the same
             * name.
             */
            private String thumbnailFileUrl;
            /**
             * Passed to listeners as isHaveThis, autoboxed to Boolean.
             */
            private boolean haveThis;

            public String getContractTemplateId() {
                return this.contractTemplateId;
            }

            public String getContractTemplateName() {
                return this.contractTemplateName;
            }

            public double getCreateDate() {
                return this.createDate;
            }

            public int getFileSize() {
                return this.fileSize;
            }

            public String getId() {
                return this.id;
            }

            public String getPreviewPictureUrl() {
                return this.previewPictureUrl;
            }

            public String getThumbnailFileUrl() {
                return this.thumbnailFileUrl;
            }

            public String getTradeTypeCode() {
                return this.tradeTypeCode;
            }

            public String getTradeTypeName() {
                return this.tradeTypeName;
            }

            public double getUpdateDate() {
                return this.updateDate;
            }

            public int getVersion() {
                return this.version;
            }

            public boolean isHaveThis() {
                return this.haveThis;
            }

            public boolean isIsDeleted() {
                return this.isDeleted;
            }

            public boolean isIsDisabled() {
                return this.isDisabled;
            }

            public void setContractTemplateId(String contractTemplateId) {
                this.contractTemplateId = contractTemplateId;
            }

            public void setContractTemplateName(String contractTemplateName) {
                this.contractTemplateName = contractTemplateName;
            }

            public void setCreateDate(double createDate) {
                this.createDate = createDate;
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

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setIsDisabled(boolean isDisabled) {
                this.isDisabled = isDisabled;
            }

            public void setPreviewPictureUrl(String previewPictureUrl) {
                this.previewPictureUrl = previewPictureUrl;
            }

            public void setThumbnailFileUrl(String thumbnailFileUrl) {
                this.thumbnailFileUrl = thumbnailFileUrl;
            }

            public void setTradeTypeCode(String tradeTypeCode) {
                this.tradeTypeCode = tradeTypeCode;
            }

            public void setTradeTypeName(String tradeTypeName) {
                this.tradeTypeName = tradeTypeName;
            }

            public void setUpdateDate(double updateDate) {
                this.updateDate = updateDate;
            }

            public void setVersion(int version) {
                this.version = version;
            }
        }
    }
}
