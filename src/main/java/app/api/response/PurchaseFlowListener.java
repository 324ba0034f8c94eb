/*
 * Receives the result of a SKU details query and starts the purchase flow through the activity's
 * billing client. Only an OK response with a non-null list is acted on, and a flow is launched for
 * each entry whose SKU equals "apiclient_purchase_no_ad"; any other SKU is ignored.
 */
package app.api.response;

import com.ab.apiclient.ui.MainActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public class PurchaseFlowListener implements SkuDetailsResponseListener {
    public final MainActivity activity;

    public PurchaseFlowListener(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK && list !=null){
            for(SkuDetails skuDetails : list){
                if ("apiclient_purchase_no_ad".equals(skuDetails.getSku())) {
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    activity.billingClient.launchBillingFlow(activity, params);
                }
            }
        }
    }
}
