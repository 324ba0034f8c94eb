/*
 * Runs the app's main screen: a navigation drawer that swaps fragments into one container, a
 * footer link to the store listing, and a one-time in-app purchase entry. onCreate wires the
 * listeners, then sets up the billing client only when the "IN_APP_PURCHASED" preference is unset,
 * picks the starting fragment from the launch intent, and asks for app update info. Purchase
 * results arrive through T or queryPurchases, and both pass matching products to handlePurchase.
 * handlePurchase stores the preference, hides the purchase entry and acknowledges the purchase
 * when needed. billingClient stays null when the preference was already set.
 */
package com.ab.apiclient.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ab.apiclient.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateComponentHolder;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateModule;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

import d.z.Utils;

import app.ui.ToolbarActivity;
import app.databinding.DrawerBinding;
import app.api.response.AboutFragment;
import app.api.response.ApiEditFragment;
import app.api.response.CollectionFragment;
import app.api.response.EncryptDecryptFragment;
import app.api.response.FcmFragment;
import app.api.response.MainActivityCallback;
import app.api.response.PurchaseFlowListener;
import app.api.response.ResultCallback;
import app.api.response.SettingsFragment;
import app.api.response.UpdateFailureListener;
import app.prefs.DialogCallback;
import e.b.a.a.b0;
import e.b.a.a.d0;
import e.b.a.a.d_2;
import com.android.billingclient.api.BillingResult;
import e.b.a.a.h0;
import e.b.a.a.h_2;
import e.b.a.a.i_2;
import e.b.a.a.o;
import e.b.a.a.v;
import e.b.a.a.x;
import e.b.a.a.y;
import e.b.a.a.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * The activity passes itself to the d_2 constructor in onCreate, and T is the method here that
 * receives a BillingResult together with a list of h_2 purchases.
 */
public class MainActivity extends ToolbarActivity implements i_2 {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set in onCreate by setContentView. Every listener and handlePurchase read views through it,
     * so none of them may run before that call.
     */
    public DrawerBinding binding;
    /**
     * Assigned only in onCreate's not-yet-purchased branch. The in-app click handler,
     * handlePurchase and queryPurchases all cast it to d_2 and assume it is non-null.
     */
    public com.android.billingclient.api.BillingClient billingClient;

    /**
     * Reads the purchase's JSON in field c. A "purchaseState" of 4 gives status 2, which only
     * shows the pending toast. Any other value gives status 1, including a missing key, which
     * defaults to 1. Status 1 stores the flag, hides the entry and shows ApiEditFragment.
     */
    public final void handlePurchase(h_2 purchase) {
        int purchaseState = purchase.c.optInt("purchaseState", 1);
        int purchaseStatus = purchaseState != 4 ? 1 : 2;
        if (purchaseStatus == 1) {
            prefs.putBoolean("IN_APP_PURCHASED", true);
            binding.layoutInApp.setVisibility(View.GONE);
            replaceFragment(ApiEditFragment.newInstance(null), true);
            // The default is true, so an acknowledgement is sent only when the JSON explicitly has
            // "acknowledged": false.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                JSONObject purchaseJson = purchase.c;
                String purchaseToken =
                        purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                e.b.a.a.a acknowledgePurchaseParams = new e.b.a.a.a(null);
                acknowledgePurchaseParams.a = purchaseToken;
                // The callback body is empty, so the outcome of the acknowledgement is not acted
                // on.
                e.b.a.a.b listener = new e.b.a.a.b() {
                    @Override
                    public void D(BillingResult billingResult) {
                    }
                };
                // Acknowledge the purchase with the billing service
                d_2 client = (d_2) billingClient;
                // Only the last condition submits the request: client.c receives a d0 task for
                // these params, a 30000 ms value and an h0 built on the same listener. The earlier
                // branches stop before any request is made, when client.a() is false, the token is
                // empty or client.l is false.
                if (!client.a()) {
                    int responseCode = v.l.a;
                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                    e.c.b.b.i.i.b.h("BillingClient", "Please provide a valid purchase token.");
                    int responseCode = v.i.a;
                } else if (!client.l) {
                    int responseCode = v.b.a;
                } else if ((Future) client.c(new d0(client, acknowledgePurchaseParams, listener), 30000L,
                        new h0(listener)) == null) {
                    int responseCode = client.e().a;
                }
            }
        } else if (purchaseStatus == 2) {
            ToolbarActivity.showToast(this, "Purchase Pending.!");
        }
    }

    /**
     * Registers four click handlers: the footer, the toolbar navigation icon, drawer menu items
     * and the in-app purchase layout. It relies on binding and toolbar already being set, so it
     * must follow setContentView and setupToolbar.
     */
    public final void setupListeners() {
        binding.textFooter.setOnClickListener((view) -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // Open the app's page in the Play Store, falling back to the browser
            Activity activity = MainActivity.this;
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the launched screen out of the history stack. NEW_DOCUMENT with
            // MULTIPLE_TASK starts it in a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener((view) -> {
            DrawerLayout drawerLayout = binding.drawerLayout;
            // Opens the START-gravity drawer with animation. It throws if the layout has no drawer
            // at that gravity, the same check that DrawerLayout.openDrawer(int) applies.
            View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity "
                        + DrawerLayout.gravityToString(GravityCompat.START));
            }
            drawerLayout.openDrawer(drawerView, true);
        });
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // The JSON viewer opens a separate activity and returns false, so that item is not
                // marked selected. Every other id, including unknown ones through default,
                // replaces the fragment and falls through to setChecked and return true.
                switch (item.getItemId()) {
                    case R.id.nav_json_viewer:
                        startActivity(new Intent(MainActivity.this, JsonViewActivity.class).putExtra("isFromMainActivity", true));
                        return false;
                    case R.id.nav_fcm:
                        replaceFragment(new FcmFragment(), true);
                        break;
                    case R.id.nav_collections:
                        replaceFragment(new CollectionFragment(), true);
                        break;
                    case R.id.nav_encrypt_decrypt:
                        replaceFragment(EncryptDecryptFragment.newInstance(), true);
                        break;
                    case R.id.nav_settings:
                        replaceFragment(SettingsFragment.newInstance(), true);
                        break;
                    case R.id.nav_about:
                        replaceFragment(AboutFragment.newInstance(), true);
                        break;
                    default:
                        replaceFragment(ApiEditFragment.newInstance(null), true);
                }
                item.setChecked(true);
                return true;
            }
        });
        binding.layoutInApp.setOnClickListener((View view) -> {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // A click does more than close the drawer only when the network is available and
            // billingClient.a() returns true. The product query then works on a copy of the
            // one-element list, and its results go to a PurchaseFlowListener bound to this
            // activity.
            if (isNetworkAvailable() && billingClient.a()) {
                List<String> skuList = new ArrayList<>();
                skuList.add("apiclient_purchase_no_ad");
                List<String> skuList1 = new ArrayList<>(skuList);
                PurchaseFlowListener listener = new PurchaseFlowListener(MainActivity.this);
                // Query the SKU details of the ad removal product
                d_2 client = (d_2) billingClient;
                // Each failure branch reports straight to the listener with a null list: v.l when
                // client.a() is false, and client.e() when client.c returns null. Otherwise a z
                // task for type "inapp" is submitted with a 30000 ms value and a b0 fallback.
                if (!client.a()) {
                    listener.onSkuDetailsResponse(v.l, null);
                } else if (TextUtils.isEmpty("inapp")) {
                    e.c.b.b.i.i.b.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    listener.onSkuDetailsResponse(v.g, null);
                } else if ((Future) client.c(new z(client, "inapp", skuList1, null, listener), 30000L,
                        new b0(listener)) == null) {
                    listener.onSkuDetailsResponse(client.e(), null);
                }
            }
        });
    }

    /**
     * Branches on billingResult.a. A value of 0 with a non-null list handles the matching
     * purchases. 1 shows the canceled toast, and 7 re-reads purchases through queryPurchases. Any
     * other value shows billingResult.b, or a generic text when b is empty.
     */
    public void T(BillingResult billingResult, List<h_2> purchases) {
        if (billingResult.a == 0 && purchases != null) {
            for (h_2 purchase : purchases) {
                // Only the "apiclient_purchase_no_ad" product is handled, and purchases of any
                // other productId are ignored.
                if ("apiclient_purchase_no_ad".equals(purchase.c.optString("productId"))) {
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.a == 1) {
            ToolbarActivity.showToast(this, "Purchase Canceled");
        } else if (billingResult.a == 7) {
            queryPurchases();
        } else {
            ToolbarActivity.showToast(this, TextUtils.isEmpty(billingResult.b) ? "Something went wrong.!" :
                    billingResult.b);
        }
    }

    /**
     * Runs synchronously: future.get blocks the calling thread for up to 5000 ms. When the client
     * check, the timeout or any exception produces a result with a null list, no purchase is
     * handled.
     */
    public final void queryPurchases() {
        d_2 client = (d_2) billingClient;
        h_2.a purchasesResult;
        if (!client.a()) {
            purchasesResult = new h_2.a(v.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            e.c.b.b.i.i.b.h("BillingClient", "Please provide a valid SKU type.");
            purchasesResult = new h_2.a(v.g, null);
        } else {
            // The same 5000 ms figure is passed to client.c and used as the get timeout.
            Future future = client.c(new o(client, "inapp"), 5000L, null);
            try {
                purchasesResult = (h_2.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException ex) {
                purchasesResult = new h_2.a(v.m, null);
            } catch (Exception ex) {
                purchasesResult = new h_2.a(v.j, null);
            }
        }

        List<h_2> purchases = purchasesResult.a;

        // A null list comes from every fallback result built above, so this check skips handling
        // on those paths.
        if (purchases != null) {
            String logMessage = "purchasesResult:" + purchases;
            for (h_2 purchase : purchases) {
                if ("apiclient_purchase_no_ad".equals(purchase.c.optString("productId"))) {
                    handlePurchase(purchase);
                }
            }
        }
    }

    /**
     * With fragments on the back stack, the dispatcher handles back. With an empty stack,
     * ApiEditFragment asks for confirmation before finishing, and any other fragment is replaced
     * by ApiEditFragment instead of closing the app.
     */
    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            mOnBackPressedDispatcher.onBackPressed();
        } else {
            final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
            if (currentFragment instanceof ApiEditFragment) {
                Utils.showConfirmDialog(this, "Are you sure you want to exit.?"
                        , new DialogCallback() {
                            @Override
                            public void onConfirm(DialogInterface dialog) {
                                dialog.dismiss();
                                MainActivity.this.finish();
                            }
                        });
            } else {
                replaceFragment(ApiEditFragment.newInstance(null), true);
                // Moves the drawer highlight back to the first menu item, to match the fragment
                // just shown.
                binding.navigationView.getMenu().getItem(0).setChecked(true);
            }
        }
    }

    /**
     * Initialisation order matters: the binding must exist before setupToolbar, and setupListeners
     * needs the toolbar. Exceptions from Utils.init and setupListeners are printed and swallowed,
     * so startup continues even if either fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupToolbar();
        try {
            Utils.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setupListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the purchase flag is already stored, billing is never started and billingClient
        // stays null.
        if (prefs.getBoolean("IN_APP_PURCHASED")) {
            binding.layoutInApp.setVisibility(View.GONE);
        } else {
            binding.layoutInApp.setVisibility(View.VISIBLE);
            d_2 client = new d_2(true, this, this);
            billingClient = client;
            MainActivityCallback stateListener = new MainActivityCallback(this);
            // Connect to the billing service
            if (client.a()) {
                e.c.b.b.i.i.b.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                stateListener.a(v.k);
            } else {
                int connectionState = client.a;
                if (connectionState == 1) {
                    e.c.b.b.i.i.b.h("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    stateListener.a(v.d);
                } else if (connectionState == 3) {
                    e.c.b.b.i.i.b.h("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    stateListener.a(v.l);
                } else {
                    // Setting a to 1 before binding makes a repeat call take the value-1 branch.
                    // Every failure path below resets it to 0, so a later attempt can start over.
                    client.a = 1;
                    x broadcastManager = client.d;
                    y receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The b_3 flag keeps the same receiver from being registered twice for the
                    // purchases-updated action.
                    if (!receiver.b_3) {
                        receiverContext.registerReceiver(receiver.c.b, filter);
                        receiver.b_3 = true;
                    }
                    e.c.b.b.i.i.b.e("BillingClient", "Starting in-app billing setup.");
                    client.g = client.new a(stateListener, null);
                    // The bind intent is limited to package com.android.vending. Only the first
                    // resolved service is used, and only if its package matches and its class name
                    // is non-null.
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    List<ResolveInfo> services = client.e_4.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName componentName = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b_3);
                                // Flag 1 is Context.BIND_AUTO_CREATE. Only the failure paths
                                // report here, with v.c; on success stateListener is not called
                                // from this method.
                                if (client.e_4.bindService(bindIntent, client.g, 1)) {
                                    e.c.b.b.i.i.b.e("BillingClient", "Service was bonded successfully.");
                                } else {
                                    e.c.b.b.i.i.b.h("BillingClient", "Connection to Billing service is blocked.");
                                    client.a = 0;
                                    e.c.b.b.i.i.b.e("BillingClient", "Billing service unavailable on device.");
                                    stateListener.a(v.c);
                                }
                            } else {
                                e.c.b.b.i.i.b.h("BillingClient", "The device doesn't have valid Play Store.");
                                client.a = 0;
                                e.c.b.b.i.i.b.e("BillingClient", "Billing service unavailable on device.");
                                stateListener.a(v.c);
                            }
                        } else {
                            client.a = 0;
                            e.c.b.b.i.i.b.e("BillingClient", "Billing service unavailable on device.");
                            stateListener.a(v.c);
                        }
                    } else {
                        client.a = 0;
                        e.c.b.b.i.i.b.e("BillingClient", "Billing service unavailable on device.");
                        stateListener.a(v.c);
                    }
                }
            }
        }
        try {
            Intent actionIntent = getIntent();
            String action = actionIntent.getAction();
            Uri data = actionIntent.getData();
            // A VIEW intent that carries data opens CollectionFragment, with that URI string as
            // "download_url", and checks menu item 2. Every other launch, and any exception here,
            // falls back to ApiEditFragment.
            if (data != null && Intent.ACTION_VIEW.equals(action)) {
                Bundle bundle = new Bundle();
                bundle.putString("download_url", data.toString());
                Fragment fragment = new CollectionFragment();
                fragment.setArguments(bundle);
                switchFragment(fragment, false, false);
                binding.navigationView.getMenu().getItem(2).setChecked(true);
            } else {
                switchFragment(ApiEditFragment.newInstance(null), false, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            switchFragment(ApiEditFragment.newInstance(null), false, false);
        }

        // Check whether an app update is available
        AppUpdateComponent updateComponent;
        // Builds the shared AppUpdateComponent once, stored in a static holder. Synchronizing on
        // the holder class stops concurrent first calls from creating two. The application context
        // is preferred, and the activity is used only when that context is null.
        synchronized (AppUpdateComponentHolder.class) {
            if (AppUpdateComponentHolder.component == null) {
                Context applicationContext = getApplicationContext();
                AppUpdateModule updateModule = new AppUpdateModule(applicationContext == null
                        ? this : applicationContext);
                AppUpdateComponentHolder.checkBuilderRequirement(updateModule, AppUpdateModule.class);
                AppUpdateComponentHolder.component = new AppUpdateComponent(updateModule);
            }
            updateComponent = AppUpdateComponentHolder.component;
        }
        // The lookup is asynchronous. Both listeners receive this activity and run on the main
        // thread, ResultCallback on success and UpdateFailureListener on failure.
        Task<AppUpdateInfo> appUpdateInfo = updateComponent.appUpdateManagerProvider.get().getAppUpdateInfo();
        ResultCallback successListener = new ResultCallback(this);
        appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        UpdateFailureListener failureListener = new UpdateFailureListener(this);
        appUpdateInfo.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
