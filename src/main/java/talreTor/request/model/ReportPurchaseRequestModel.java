package talreTor.request.model;

import talreTor.ECurrency;

/**
 * A purchase report: the amount in cents (199 is 1.99) and its currency.
 */
public class ReportPurchaseRequestModel {
    public int cents;
    public ECurrency currency;

    public ReportPurchaseRequestModel(int cents, ECurrency currency) {
        this.cents = cents;
        this.currency = currency;
    }
}
