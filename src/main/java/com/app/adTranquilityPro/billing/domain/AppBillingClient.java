/*
 * Connects to Google Play Billing for subscription products and turns its callbacks into results
 * on two Rx subjects: product details go to productsSubject and purchase outcomes to
 * purchaseSubject. As a lifecycle observer it builds and connects the client on create, re-queries
 * products and owned purchases on each resume, and ends the connection on destroy. After setup
 * succeeds it asks for products and existing purchases. Purchases from a finished flow or a query
 * go to handlePurchases, which saves the token and verifies the purchase with the backend through
 * BillingManager. A lost connection schedules a reconnect after a delay, held in disposable so
 * that a later resume or disconnect cancels it.
 */
package com.app.adTranquilityPro.billing.domain;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.app.ui.ActivityTracker;
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

/**
 * Implements every listener interface itself, so the same instance is passed as the purchase,
 * connection, product-details and purchases-query callback.
 */
public final class AppBillingClient implements LifecycleObserver, com.android.billingclient.api.PurchasesUpdatedListener,
        com.android.billingclient.api.BillingClientStateListener, com.android.billingclient.api.ProductDetailsResponseListener,
        com.android.billingclient.api.PurchasesResponseListener {
    public static final int INITIAL_STATE = 0;
    /** Seconds before reconnecting after the billing service disconnected. */
    public static final long RECONNECT_DELAY_SECONDS = 5L;
    /**
     * Supplies the advertising id, install referrer and user e-mail used when verifying and
     * launching purchases.
     */
    public final BillingManager subscriptionRepository;
    public final SubscriptionDb subscriptionDb;
    /**
     * Null until onCreate builds it; each method that uses it checks for null first.
     */
    public BillingClient billingClient;
    public final ActivityTracker appUiState;
    public final Context context;
    public final SubscriptionInteractor subscriptionManager;
    public final CoroutineScope scope;
    /**
     * These two are the subscription and product ids that handlePurchases passes to the backend
     * verification; productId is also saved as the plan id.
     */
    public final String subscriptionId = "";
    public final String productId = "";
    /**
     * Purchase outcomes. A PublishSubject does not replay, so a screen that subscribes after a
     * result has been published misses it.
     */
    public final PublishSubject<BillingResult> purchaseSubject = PublishSubject.create();
    /**
     * Latest product list. A BehaviorSubject replays it to subscribers that arrive after the query
     * has answered.
     */
    public final BehaviorSubject<List<ProductDetails>> productsSubject = BehaviorSubject.create();
    /**
     * Starts disposed, so the dispose calls in queryProductDetails and
     * onBillingServiceDisconnected do nothing before any timer exists.
     */
    public Disposable disposable = Disposable.disposed();

    public AppBillingClient(Context context, CoroutineScope scope, ActivityTracker activityTracker, BillingManager billingManager,
            SubscriptionInteractor subscriptionInteractor, AnalyticsTracker analyticsTracker,
            SubscriptionDb subscriptionDb) {
        this.context = context;
        this.scope = scope;
        this.appUiState = activityTracker;
        this.subscriptionRepository = billingManager;
        this.subscriptionManager = subscriptionInteractor;
        this.subscriptionDb = subscriptionDb;
    }

    /**
     * Only the first purchase's token and account identifiers are used. An empty list does
     * nothing, and that is where failed queries end up.
     */
    public final void handlePurchases(List list) {
        if (list.isEmpty()) {
            return;
        }
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        SharedPreferences preferences = subscriptionDb.preferences;
        m0.p(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        // Sets notification_stop synchronously with commit. The posted runnable clears it with
        // apply 10000 ms later on the main thread, so the flag stays up for ten seconds after each
        // non-empty purchase list.
        editor.putBoolean("notification_stop", true);
        editor.commit();
        new Handler(Looper.getMainLooper()).postDelayed(() -> subscriptionDb.preferences.edit().putBoolean("notification_stop", false).apply(), 10000L);
        String purchaseToken = ((Purchase) list.get(0)).getPurchaseToken();
        m0.p(purchaseToken, "getPurchaseToken(...)");
        this.subscriptionManager.subscriptionPreferences.savePurchaseToken(purchaseToken);
        String currentProductId = this.productId;
        subscriptionDb.setPlanId(currentProductId);
        // The compare is case-sensitive (ignoreCase false), so only the exact id 2024.pro sets the
        // plan level to 1.
        if (kotlin.text.StringsKt.equals(currentProductId, "2024.pro", false)) {
            subscriptionDb.setPlanLevel(1);
        }
        AccountIdentifiers accountIdentifiers = ((Purchase) list.get(0)).getAccountIdentifiers();
        BillingManager billingManager = this.subscriptionRepository;
        billingManager.getClass();
        String subscriptionId = this.subscriptionId;
        m0.q(subscriptionId, "subscriptionId");
        Completable verification;
        // Without an auth token there is nothing to verify against the backend.
        if (subscriptionDb.preferences.getString("key_token", "").length() == 0) {
            // ... so the purchase is not reported as a success (the plans screen would move on).
            verification = Completable.error(new IllegalStateException("No auth token to verify the purchase with"));
        } else {
            // Fetches the advertising id info and the install referrer on the io scheduler and
            // pairs them. zip emits only once both sources have emitted. The pair then goes to
            // VerifyPurchaseMapper, which turns it, with the purchases and ids, into the
            // verification Completable.
            verification = Observable.zip(Observable.fromCallable(billingManager::advertisingIdInfo),
                            Observable.create(billingManager::installReferrer), Pair::new)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable(new VerifyPurchaseMapper(billingManager, list, currentProductId, subscriptionId,
                            accountIdentifiers));
        }
        // On completion, publishes SuccessResult(true); a failed verification publishes an
        // ErrorResult, so the plans screen shows the payment error.
        BillingDisconnectAction onComplete = new BillingDisconnectAction(this, 1);
        // Any error, including the missing-token case above, is logged and published as an
        // ErrorResult.
        verification.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onComplete, error -> {
            Timber.e(error);
            purchaseSubject.onNext(new ErrorResult(error));
        });
    }

    /**
     * Builds a new client on each create and connects only if it is not ready. Because this
     * instance is the state listener, onBillingSetupFinished or onBillingServiceDisconnected
     * follows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        subscriptionDb.preferences.getString("plan_id", "");
        Context applicationContext = this.context.getApplicationContext();
        // Uses the application context, which outlives any activity.
        BillingClient client = BillingClient.newBuilder(applicationContext).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        this.billingClient = client;
        if (!client.isReady()) {
            client.startConnection(this);
        }
    }

    /**
     * Ends the connection only when it is ready; a client that never connected is left as it is.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        BillingClient client = this.billingClient;
        if (client == null || !client.isReady()) {
            return;
        }
        client.endConnection();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
    }

    /**
     * Runs the product and purchase queries on every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        queryProductDetails();
    }

    public final void queryProductDetails() {
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        // Neither the Play nor the Stripe subscription is active and stripe_empty_plans is true
        // (also when the key is missing, since the default is true): the status is then set to 3
        // before querying.
        if (!subscriptionDb.getSubscription().isActive() && !subscriptionDb.getStripeSubscription().isActive()
                && subscriptionDb.preferences.getBoolean("stripe_empty_plans", true)) {
            subscriptionDb.setSubscriptionStatus(3);
        }
        // Cancels any reconnect timer still pending from onBillingServiceDisconnected.
        this.disposable.dispose();
        requestProductDetails();
        // queryActivePurchases skips a client that is not ready, while requestProductDetails only
        // checks for null.
        queryActivePurchases();
    }

    /** Asks the store for the subscription products; onProductDetailsResponse publishes them. */
    public final void requestProductDetails() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // One SUBS product for each id in BillingProducts.ALL, all sent in a single request.
        for (String productId : BillingProducts.ALL) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        BillingClient client = this.billingClient;
        // A client that is not connected answers with an error, which onProductDetailsResponse ignores.
        if (client != null) {
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(), this);
        }
    }

    /**
     * Returns silently when the client is missing or not connected. Otherwise the answer goes to
     * PurchaseUpdateListener, which keeps only PURCHASED entries before calling handlePurchases.
     */
    public final void queryActivePurchases() {
        BillingClient client = this.billingClient;
        if (client == null || !client.isReady()) {
            return;
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchaseUpdateListener(this));
    }

    // Service disconnected: schedules a new connection attempt.
    @Override
    public final void onBillingServiceDisconnected() {
        // Cancels an earlier timer first, so repeated disconnects leave only one reconnect
        // pending.
        this.disposable.dispose();
        // The build folded the delay away; a few seconds, as Play's reconnect samples use.
        Completable timer = Completable.timer(RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.computation());
        // Type 0 makes the action call startConnection again with this instance as listener. Timer
        // errors go to ErrorLogConsumer instead of the subscriber's default handler.
        BillingDisconnectAction reconnect = new BillingDisconnectAction(this, 0);
        Timber.Forest logTree = Timber.Forest;
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(logTree, 18);
        this.disposable = timer.subscribe(reconnect, errorLogConsumer);
    }

    // Product details response: publishes the details on success.
    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, List<ProductDetails> products) {
        m0.q(result, "result");
        // Response code 0 is OK. Any other result leaves productsSubject unchanged, so subscribers
        // keep the last list.
        if (result.getResponseCode() == 0) {
            this.productsSubject.onNext(products);
        }
    }

    // Purchases response: a successful response hands on the purchases, an error an empty list.
    @Override
    public final void onQueryPurchasesResponse(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        m0.q(result, "result");
        m0.q(purchases, "purchases");
        // For example, a failed query turns into an empty list, so handlePurchases returns at once
        // and no token is saved.
        if (result.getResponseCode() != 0) {
            handlePurchases(Collections.emptyList());
        } else {
            handlePurchases(purchases);
        }
    }

    /**
     * Same query as queryActivePurchases, but with no readiness check and no PURCHASED filter;
     * onFinished runs after the response has been handled. With no client, neither the query nor
     * onFinished runs.
     */
    public final void queryPurchases(Function0<kotlin.Unit> onFinished) {
        BillingClient client = this.billingClient;
        if (client != null) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
            client.queryPurchasesAsync(params, (result, purchases) -> {
                onQueryPurchasesResponse(result, purchases);
                onFinished.invoke();
            });
        }
    }

    // Setup finished: on success, queries the existing subscription purchases.
    @Override
    public final void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        m0.q(result, "result");
        if (result.getResponseCode() == 0) {
            // The first process resume (the launcher screen's) asks for the products before the
            // connection is set up: they are asked for again once it is.
            requestProductDetails();
            BillingClient client = this.billingClient;
            if (client != null) {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
                // With this instance as listener, the answer reaches onQueryPurchasesResponse,
                // which hands on every returned purchase, pending ones included.
                client.queryPurchasesAsync(params, this);
            }
        }
    }

    // Purchase flow result: handles the purchases or reports the outcome to purchaseSubject.
    @Override
    public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        m0.q(result, "result");
        // Codes follow BillingResponseCode: 0 OK, 1 USER_CANCELED, 5 DEVELOPER_ERROR, 6 ERROR, 7
        // ITEM_ALREADY_OWNED.
        int responseCode = result.getResponseCode();
        if (responseCode == 0) {
            List list = purchases;
            // A successful result may come with a null list; it becomes empty, so handlePurchases
            // does nothing.
            if (list == null) {
                list = Collections.emptyList();
            }
            handlePurchases(list);
            return;
        }
        PublishSubject<BillingResult> subject = this.purchaseSubject;
        if (responseCode == 1) {
            subject.onNext(PendingResult.DEFAULT);
            return;
        }
        // Code 6 publishes IdleResult. Code 7 re-queries owned purchases, so they go through
        // handlePurchases and nothing is published here. Any other code except 5 publishes the
        // fallback result.
        if (responseCode != 5) {
            if (responseCode == 6) {
                subject.onNext(IdleResult.INSTANCE);
                return;
            } else if (responseCode != 7) {
                subject.onNext(PendingResult.FALLBACK);
                return;
            } else {
                queryActivePurchases();
                return;
            }
        }
        // A developer error also publishes the fallback result, then writes a debug log line.
        subject.onNext(PendingResult.FALLBACK);
        Log.d("MIINE", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
    }

    /**
     * Starts the Play purchase of one offer from the activity on screen; the outcome arrives in
     * onPurchasesUpdated and then on purchaseSubject. The purchase carries the user's e-mail,
     * Base64-encoded, as its obfuscated account id: VerifyPurchaseMapper sends it back to the
     * backend as the e-mail the purchase is verified for. A flow that can't start publishes an
     * ErrorResult.
     */
    public final void launchBillingFlow(ProductDetails productDetails, String offerToken) {
        BillingClient client = this.billingClient;
        Activity activity = this.appUiState.getActivity();
        if (client == null || activity == null) {
            this.purchaseSubject.onNext(new ErrorResult(new IllegalStateException("No billing client or activity")));
            return;
        }
        String email = this.subscriptionRepository.getAppRepository().preferencesHolder.getUserEmail();
        BillingFlowParams.ProductDetailsParams product = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).setOfferToken(offerToken).build();
        // The e-mail bytes are UTF-8 encoded, and NO_WRAP keeps line breaks out of the Base64
        // account id.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(product))
                .setObfuscatedAccountId(Base64.encodeToString(email.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP))
                .build();
        com.android.billingclient.api.BillingResult result = client.launchBillingFlow(activity, params);
        // OK only means the Play purchase sheet opened.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            this.purchaseSubject.onNext(new ErrorResult(new IllegalStateException(result.getDebugMessage())));
        }
    }
}
