/*
 * A data holder for a contract's approval details: the order and promoter flags, an operating
 * timestamp, and one list of flow entries for each role group (signer, checker, initiator,
 * creator, finish, refuse). Each nested entry type has the same five fields (time, operation,
 * photo, real name, role). The creator, finish and refuse lists share a single entry type.
 * Accessors only store and return references, so the lists callers get are the ones that were set.
 */
package com.example.module_contract.bean;

import java.util.List;

public class ApprovalDetailsBean {
    /**
     * The only field with a starting value; it reads true until setOrder replaces it, while
     * isPromoter starts as null.
     */
    private Boolean isOrder=true;
    private Boolean isPromoter;
    /**
     * A primitive long, so it reads 0 when never set, not null.
     */
    private long operatingDate;
    /**
     * Each list field stays null until its setter runs, so callers must check before looping over
     * it.
     */
    private List<SignerContractRoleFlowListDTO> signerContractRoleFlowList;
    private List<CheckerContractRoleFlowListDTO> checkerContractRoleFlowList;
    private List<InitiatorContractRoleFlowListDTO> initiatorContractRoleFlowList;
    /**
     * Declared with the refuse entry type, like the finish and refuse lists below, so one parsing
     * or display path can serve all three.
     */
    private List<RefuseContractRoleFlowListDTO> creatorContractRoleFlowList;
    private List<RefuseContractRoleFlowListDTO> finishContractRoleFlowList;
    private List<RefuseContractRoleFlowListDTO> refuseContractRoleFlowList;

    public List<CheckerContractRoleFlowListDTO> getCheckerContractRoleFlowList() {
        return checkerContractRoleFlowList;
    }

    public List<RefuseContractRoleFlowListDTO> getCreatorContractRoleFlowList() {
        return creatorContractRoleFlowList;
    }

    public List<RefuseContractRoleFlowListDTO> getFinishContractRoleFlowList() {
        return finishContractRoleFlowList;
    }

    public List<InitiatorContractRoleFlowListDTO> getInitiatorContractRoleFlowList() {
        return initiatorContractRoleFlowList;
    }

    public long getOperatingDate() {
        return operatingDate;
    }

    /**
     * Returns the Boolean wrapper, which holds null only if setOrder(null) was called.
     */
    public Boolean getOrder() {
        return isOrder;
    }

    public Boolean getPromoter() {
        return isPromoter;
    }

    public List<RefuseContractRoleFlowListDTO> getRefuseContractRoleFlowList() {
        return refuseContractRoleFlowList;
    }

    public List<SignerContractRoleFlowListDTO> getSignerContractRoleFlowList() {
        return signerContractRoleFlowList;
    }

    public void setCheckerContractRoleFlowList(List<CheckerContractRoleFlowListDTO> checkerContractRoleFlowList) {
        this.checkerContractRoleFlowList = checkerContractRoleFlowList;
    }

    public void setCreatorContractRoleFlowList(List<RefuseContractRoleFlowListDTO> creatorContractRoleFlowList) {
        this.creatorContractRoleFlowList = creatorContractRoleFlowList;
    }

    public void setFinishContractRoleFlowList(List<RefuseContractRoleFlowListDTO> finishContractRoleFlowList) {
        this.finishContractRoleFlowList = finishContractRoleFlowList;
    }

    public void setInitiatorContractRoleFlowList(List<InitiatorContractRoleFlowListDTO> initiatorContractRoleFlowList) {
        this.initiatorContractRoleFlowList = initiatorContractRoleFlowList;
    }

    public void setOperatingDate(long operatingDate) {
        this.operatingDate = operatingDate;
    }

    public void setOrder(Boolean order) {
        isOrder = order;
    }

    public void setPromoter(Boolean promoter) {
        isPromoter = promoter;
    }

    public void setRefuseContractRoleFlowList(List<RefuseContractRoleFlowListDTO> refuseContractRoleFlowList) {
        this.refuseContractRoleFlowList = refuseContractRoleFlowList;
    }

    public void setSignerContractRoleFlowList(List<SignerContractRoleFlowListDTO> signerContractRoleFlowList) {
        this.signerContractRoleFlowList = signerContractRoleFlowList;
    }

    /**
     * The entry type for the checker list, with its own copy of the same five fields the other
     * entry types carry.
     */
    public static class CheckerContractRoleFlowListDTO {
        /**
         * Reads 0 when the value was never set.
         */
        private long operatingDate;
        private String operation;
        private String photo;
        private String realName;
        private String role;

        public long getOperatingDate() {
            return operatingDate;
        }

        public String getOperation() {
            return operation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRole() {
            return role;
        }

        public void setOperatingDate(long operatingDate) {
            this.operatingDate = operatingDate;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * The entry type for the initiator list; its layout matches the checker type.
     */
    public static class InitiatorContractRoleFlowListDTO {
        private long operatingDate;
        private String operation;
        private String photo;
        private String realName;
        private String role;

        public long getOperatingDate() {
            return operatingDate;
        }

        public String getOperation() {
            return operation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRole() {
            return role;
        }

        public void setOperatingDate(long operatingDate) {
            this.operatingDate = operatingDate;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }

    /**
     * Used by three lists (creator, finish and refuse), so a change to its fields affects all of
     * them.
     */
    public static class RefuseContractRoleFlowListDTO {
        private long operatingDate;
        private String operation;
        private String photo;
        private String realName;
        private String role;

        public long getOperatingDate() {
            return operatingDate;
        }

        public String getOperation() {
            return operation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRole() {
            return role;
        }

        public void setOperatingDate(long operatingDate) {
            this.operatingDate = operatingDate;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
    /**
     * The entry type for the signer list, which has the same fields as the other three entry
     * types.
     */
    public static class SignerContractRoleFlowListDTO {
        private long operatingDate;
        private String operation;
        private String photo;
        private String realName;
        private String role;

        public long getOperatingDate() {
            return operatingDate;
        }

        public String getOperation() {
            return operation;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRealName() {
            return realName;
        }

        public String getRole() {
            return role;
        }

        public void setOperatingDate(long operatingDate) {
            this.operatingDate = operatingDate;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
