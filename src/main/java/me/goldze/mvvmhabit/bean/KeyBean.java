/*
 * Carries identity and contract details for a key or scan step: user, scan and contract ids, a
 * token, profile fields, a Long date, an invitation code and a description. Values come in through
 * the full constructor or the setters, and toString renders them all.
 */
package me.goldze.mvvmhabit.bean;

public class KeyBean {
    /**
     * type starts at -1, so the no-argument constructor leaves it there, while the full
     * constructor overwrites it with its first argument.
     */
    private int type = -1;
    private String uId;
    private String contractId;
    /**
     * Boolean wrapper that is null until setParticipation runs; getParticipation can therefore
     * return null, and unboxing that to boolean throws NullPointerException.
     */
    private Boolean isParticipation;
    private String scanId;
    private String token;
    private String photo;
    private String nickName;
    private String phone;
    private String company;
    private String contractName;
    private String realName;
    private String idCard;
    private String mobile;
    /**
     * Long, not long, so an unset date reads null rather than 0.
     */
    private Long date;
    private String invitationCode;

    /**
     * description's accessors sit above its field declaration, which Java allows; the field is
     * still null until setDescription runs.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * Leaves type at -1 and every other field null.
     */
    public KeyBean() {
    }

    /**
     * Fills thirteen fields in parameter order; contractId, isParticipation, invitationCode and
     * description are not parameters and stay null.
     */
    public KeyBean(int type, String uId, String scanId, String token, String photo, String nickName, String phone, String company, String contractName, String realName, String idCard, String mobile, Long date) {
        this.type = type;
        this.uId = uId;
        this.scanId = scanId;
        this.token = token;
        this.photo = photo;
        this.nickName = nickName;
        this.phone = phone;
        this.company = company;
        this.contractName = contractName;
        this.realName = realName;
        this.idCard = idCard;
        this.mobile = mobile;
        this.date = date;
    }

    public String getCompany() {
        return company;
    }

    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public Long getDate() {
        return date;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public Boolean getParticipation() {
        return isParticipation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRealName() {
        return realName;
    }

    public String getScanId() {
        return scanId;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    /**
     * Accessor names keep the lowercase u, as getuId and setuId.
     */
    public String getuId() {
        return uId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParticipation(Boolean participation) {
        isParticipation = participation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    /**
     * Lists every field in declaration order, quoting the strings. A null string prints inside
     * quotes, e.g. uId='null', while a null Boolean or Long prints as bare null. The token and
     * idCard values appear in full.
     */
    @Override
    public String toString() {
        return "KeyBean{" +
                "type=" + type +
                ", uId='" + uId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isParticipation=" + isParticipation +
                ", scanId='" + scanId + '\'' +
                ", token='" + token + '\'' +
                ", photo='" + photo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phone='" + phone + '\'' +
                ", company='" + company + '\'' +
                ", contractName='" + contractName + '\'' +
                ", realName='" + realName + '\'' +
                ", idCard='" + idCard + '\'' +
                ", mobile='" + mobile + '\'' +
                ", date=" + date +
                ", invitationCode='" + invitationCode + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
