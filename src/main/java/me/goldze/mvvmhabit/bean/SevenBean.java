/*
 * Holds an invitation code with start and end values. Both dates are boxed Long, so they are null
 * until set, and toString then prints them as null. Nothing checks that startDate comes before
 * endDate.
 */
package me.goldze.mvvmhabit.bean;

public class SevenBean {

    private Long endDate;
    private String invitationCode;
    private Long startDate;

    public Long getEndDate() {
        return endDate;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "SevenBean{" +
                "invitationCode='" + invitationCode + '\'' +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
