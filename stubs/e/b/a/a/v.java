// Stand-in for Play Billing's BillingResults (short name e.b.a.a.v): the fixed results the client reports.
package e.b.a.a;

import com.android.billingclient.api.BillingResult;

public class v {
    public static final BillingResult b = new BillingResult(-2, "Client does not support this feature.");
    public static final BillingResult c = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult d = new BillingResult(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult g = new BillingResult(5, "SKU type can't be empty.");
    public static final BillingResult i = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult j = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult k = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service disconnected.");
    public static final BillingResult m = new BillingResult(-3, "Timeout communicating with service.");
}
