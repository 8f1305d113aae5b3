/*
 * Holds one cached home-function row. The constructor takes all ten columns; the five strings are
 * public and can be changed directly, while order, contract model, identity flag, update time and
 * display are private with getters only, so they stay as constructed.
 */
package unnamed;

/**
 * A row of the cached home functions (table notes_home_item): one function tile of the home
 * page, kept apart for the personal and the enterprise identity (isEnterprise).
 */
public class HomeItem {

    public String id;
    public String functionName;
    public String iconUrl;
    public String functionTypeName;
    public String requestUrl;
    /**
     * Read through getFunctionOrder; like the other private fields it has no setter, so a new
     * order means building a new HomeItem.
     */
    private int functionOrder;
    private int contractModel;
    private boolean isEnterprise;
    /**
     * A long timestamp, read through getUpdateDate and never changed after construction.
     */
    private long updateDate;
    private int display;

    public HomeItem(String id, String functionName, String iconUrl, String functionTypeName, String requestUrl,
                    int functionOrder, int contractModel, boolean isEnterprise, long updateDate, int display) {
        this.id = id;
        this.functionName = functionName;
        this.iconUrl = iconUrl;
        this.functionTypeName = functionTypeName;
        this.requestUrl = requestUrl;
        this.functionOrder = functionOrder;
        this.contractModel = contractModel;
        this.isEnterprise = isEnterprise;
        this.updateDate = updateDate;
        this.display = display;
    }

    public int getFunctionOrder() {
        return functionOrder;
    }

    public int getContractModel() {
        return contractModel;
    }

    public boolean isEnterprise() {
        return isEnterprise;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getDisplay() {
        return display;
    }
}
