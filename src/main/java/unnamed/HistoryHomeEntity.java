/*
 * Plain mutable holder: the constructor sets all three fields, each getter returns its field and
 * each setter overwrites it with no checks, so a null id or state and any date are kept exactly as
 * given.
 */
package unnamed;

/**
 * A home-list contract the user hid with a long press: the contract id, the status it showed then
 * and the time (epoch milliseconds). The home list leaves the contract out for 7 days, or until
 * its status changes.
 */
public class HistoryHomeEntity {

    private String contractId;
    private String state;
    /**
     * A long in epoch milliseconds, unlike HistoryRecord's text date, so the age of an entry is a
     * plain subtraction from the current time; for example, 7 days is 7 × 24 × 3,600 × 1,000 =
     * 604,800,000 ms.
     */
    private long date;

    public HistoryHomeEntity(String contractId, String state, long date) {
        this.contractId = contractId;
        this.state = state;
        this.date = date;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
