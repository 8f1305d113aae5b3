/*
 * Plain mutable holder: the constructor sets the id, the number or email and the date, and each
 * field has a getter and an unchecked setter, so nulls are stored as given.
 */
package unnamed;

/**
 * A signer number or email the user entered before, kept so the add-signer screen can suggest
 * it: the id it belonged to, the number or email, and when it was last used (epoch milliseconds
 * as text).
 */
public class HistoryRecord {

    private String userId;
    private String phone;
    /**
     * Kept as a String, so ordering records by time needs it parsed to a long first; comparing the
     * text itself only gives the right order when both values have the same number of digits.
     */
    private String date;

    public HistoryRecord(String userId, String phone, String date) {
        this.userId = userId;
        this.phone = phone;
        this.date = date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
