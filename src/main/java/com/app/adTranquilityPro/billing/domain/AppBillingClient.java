package com.app.adTranquilityPro.billing.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.g0;
import androidx.lifecycle.v;
import androidx.media3.extractor.h0;
import androidx.recyclerview.widget.l0;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.p;
import com.android.billingclient.api.q;
import com.android.billingclient.api.r;
import com.android.billingclient.api.w;
import com.android.billingclient.api.x;
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker;
import com.app.adTranquilityPro.analytics.domain.ErrorLogConsumer;
import com.app.adTranquilityPro.app.ui.ActivityTracker;
import com.app.adTranquilityPro.subscriptions.db.SubscriptionDb;
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionInteractor;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.internal.operators.flowable.g1;
import io.reactivex.rxjava3.internal.operators.observable.c0;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.collections.s;

import kotlinx.coroutines.y;

import org.json.JSONObject;

/**
 * Lifecycle-aware Play Billing client. It connects on create, queries products and purchases on
 * resume, and sends purchase outcomes to purchaseSubject.
 */
public final class AppBillingClient implements v, p, com.android.billingclient.api.c, com.android.billingclient.api.m,
        com.android.billingclient.api.o {
    public static final int INITIAL_STATE = 0;
    public final BillingManager subscriptionRepository;
    public final SubscriptionDb subscriptionDb;
    public com.android.billingclient.api.b billingClient;
    public final ActivityTracker appUiState;
    public final Context context;
    public final SubscriptionInteractor subscriptionManager;
    public final y scope;
    /**
     * subscriptionId and productId are always empty, so handlePurchases stores an empty plan id
     * and never sets plan level 1.
     */
    public final String subscriptionId = "";
    public final String productId = "";
    public final io.reactivex.rxjava3.subjects.d purchaseSubject = new io.reactivex.rxjava3.subjects.d();
    public final io.reactivex.rxjava3.subjects.b productsSubject = new io.reactivex.rxjava3.subjects.b();
    /**
     * Starts as the disposed placeholder so dispose() can be called before any real subscription
     * exists.
     */
    public io.reactivex.rxjava3.disposables.b disposable = io.reactivex.rxjava3.internal.disposables.c.INSTANCE;

    public AppBillingClient(Context context, y scope, ActivityTracker activityTracker, BillingManager billingManager,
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
     * Records the first purchase's token and plan, then verifies with the backend. An empty list
     * does nothing, and purchases after the first are only passed to the mapper.
     */
    public final void handlePurchases(List list) {
        if (list.isEmpty()) {
            return;
        }
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        SharedPreferences preferences = subscriptionDb.preferences;
        m0.p(preferences, "preferences");
        SharedPreferences.Editor editor = preferences.edit();
        // commit() writes synchronously, so the flag is stored before the delayed task and
        // verification run.
        editor.putBoolean("notification_stop", true);
        editor.commit();
        // Runs a task on this object after 10 seconds; this needs a thread with a Looper.
        new Handler().postDelayed(new androidx.activity.d(26, this), 10000L);
        JSONObject purchaseJson = ((Purchase) list.get(0)).c;
        // Reads "token" first and falls back to "purchaseToken".
        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
        m0.p(purchaseToken, "getPurchaseToken(...)");
        this.subscriptionManager.subscriptionPreferences.savePurchaseToken(purchaseToken);
        String currentProductId = this.productId;
        subscriptionDb.setPlanId(currentProductId);
        if (kotlin.text.k.j0(currentProductId, "2024.pro", false)) {
            subscriptionDb.setPlanLevel(1);
        }
        JSONObject accountJson = ((Purchase) list.get(0)).c;
        String accountId = accountJson.optString("obfuscatedAccountId");
        String profileId = accountJson.optString("obfuscatedProfileId");
        // optString never returns null, so the null branch is never taken and identifiers are
        // always built.
        androidx.work.impl.model.e accountIdentifiers = accountId == null && profileId == null
                ? null
                : new androidx.work.impl.model.e(accountId, profileId);
        BillingManager billingManager = this.subscriptionRepository;
        billingManager.getClass();
        String subscriptionId = this.subscriptionId;
        m0.q(subscriptionId, "subscriptionId");
        io.reactivex.rxjava3.core.b verification;
        // Without an auth token there is nothing to verify against the backend.
        if (billingManager.appRepository.billingRepository.getAuthToken().length() == 0) {
            verification = io.reactivex.rxjava3.internal.operators.completable.f.a;
        } else {
            androidx.work.impl.utils.g firstCallable = new androidx.work.impl.utils.g(5, billingManager);
            io.reactivex.rxjava3.internal.operators.observable.m firstSource =
                    new io.reactivex.rxjava3.internal.operators.observable.m(firstCallable);
            androidx.core.view.inputmethod.b secondCallable = new androidx.core.view.inputmethod.b(21, billingManager);
            retrofit2.adapter.rxjava3.b secondSource = new retrofit2.adapter.rxjava3.b(2, secondCallable);
            androidx.media3.common.a combiner = new androidx.media3.common.a(1);
            l0 zipper = new l0(5, combiner);
            int bufferSize = io.reactivex.rxjava3.core.e.a_3;
            // Zips the two sources into one pair on the io scheduler, observes on the Android main
            // thread, then maps the pair to the verification call.
            io.reactivex.rxjava3.core.m[] sources = {firstSource, secondSource};
            io.reactivex.rxjava3.internal.functions.f.a(bufferSize, "bufferSize");
            c0 zipped = new c0(sources, zipper, bufferSize);
            io.reactivex.rxjava3.core.r ioScheduler = io.reactivex.rxjava3.schedulers.e.c;
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            io.reactivex.rxjava3.internal.operators.observable.r observed =
                    new io.reactivex.rxjava3.internal.operators.observable.p(zipped, ioScheduler, 1)
                            .l(io.reactivex.rxjava3.android.schedulers.c.a());
            PurchaseVerificationMapper mapper = new PurchaseVerificationMapper(billingManager, list,
                    currentProductId, subscriptionId, accountIdentifiers);
            verification = new io.reactivex.rxjava3.internal.operators.observable.l(observed, mapper);
        }
        io.reactivex.rxjava3.core.e flowable;
        // Uses the fused form when the completable provides one; otherwise wraps it.
        if (verification instanceof io.reactivex.rxjava3.internal.fuseable.b) {
            flowable = ((io.reactivex.rxjava3.internal.fuseable.b) verification).c();
        } else {
            flowable = new io.reactivex.rxjava3.internal.operators.completable.p(0, verification);
        }
        flowable.getClass();
        g1 wrappedFlowable = new g1(flowable);
        io.reactivex.rxjava3.core.b completable = new io.reactivex.rxjava3.internal.operators.completable.e(3,
                wrappedFlowable)
                .f(io.reactivex.rxjava3.schedulers.e.c).b(io.reactivex.rxjava3.android.schedulers.c.a());
        // On completion, publishes SuccessResult(true); errors go to the dash handler.
        BillingDisconnectAction onComplete = new BillingDisconnectAction(this, 1);
        androidx.media3.exoplayer.dash.h onError = new androidx.media3.exoplayer.dash.h(2, this);
        completable.d(new io.reactivex.rxjava3.internal.observers.c(onComplete, onError));
    }

    @g0(androidx.lifecycle.o.ON_CREATE)
    public final void onCreate() {
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        subscriptionDb.preferences.getString("plan_id", "");
        Context applicationContext = this.context.getApplicationContext();
        com.android.billingclient.api.a builder = new com.android.billingclient.api.a();
        builder.b = this;
        // This object is built and dropped, so it has no effect.
        new h0().a = true;
        builder.a = new com.google.firebase.heartbeatinfo.d();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (builder.b == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (builder.a == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        com.android.billingclient.api.b client;
        // builder.b was checked non-null above, so the else branch is never taken.
        if (builder.b != null) {
            client = new com.android.billingclient.api.b(applicationContext, builder.b);
        } else {
            client = new com.android.billingclient.api.b(applicationContext);
        }
        this.billingClient = client;
        // Connects only when not connected; i() receives the setup result.
        if (!client.a()) {
            client.c(this);
        }
    }

    @g0(androidx.lifecycle.o.ON_DESTROY)
    public final void onDestroy() {
        com.android.billingclient.api.b client = this.billingClient;
        // Does nothing if there was never a client or it is not connected.
        if (client == null || !client.a()) {
            return;
        }
        client.f.h(androidx.media3.extractor.a.X(12));
        try {
            if (client.d != null) {
                client.d.n();
            }
            if (client.h != null) {
                w connection = client.h;
                Object lock = connection.a_3;
                synchronized (lock) {
                    connection.c = null;
                    connection.b = true;
                }
            }
            if (client.h != null && client.g != null) {
                com.google.android.gms.internal.play_billing.p.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.h);
                client.h = null;
            }
            client.g = null;
            ExecutorService executorService = client.t;
            if (executorService != null) {
                executorService.shutdownNow();
                client.t = null;
            }
        } catch (Exception exception) {
            com.google.android.gms.internal.play_billing.p.f("BillingClient",
                    "There was an exception while ending connection!", exception);
        } finally {
            // Runs in finally so the client is marked closed even if teardown throws.
            client.a_3 = 3;
        }
    }

    @g0(androidx.lifecycle.o.ON_PAUSE)
    public final void onPause() {
    }

    @g0(androidx.lifecycle.o.ON_RESUME)
    public final void onResume() {
        queryProductDetails();
    }

    /**
     * Marks the status as 3 when no Play or Stripe plan is active and the Stripe plan list is
     * empty or unknown. It then queries the four subscription products and always goes on to query
     * active purchases.
     */
    public final void queryProductDetails() {
        SubscriptionDb subscriptionDb = this.subscriptionDb;
        if (!subscriptionDb.getSubscription().isActive() && !subscriptionDb.getStripeSubscription().isActive()
                && subscriptionDb.preferences.getBoolean("stripe_empty_plans", true)) {
            subscriptionDb.setSubscriptionStatus(3);
        }
        // Cancels any pending reconnect timer before querying.
        this.disposable.dispose();
        com.google.firebase.platforminfo.c paramsBuilder = new com.google.firebase.platforminfo.c(17, 0);
        q[] products = new q[4];
        com.google.android.gms.gcm.a proProduct = new com.google.android.gms.gcm.a();
        proProduct.b_2 = "2024.pro";
        proProduct.c_2 = "subs";
        products[0] = proProduct.g();
        com.google.android.gms.gcm.a retainProduct = new com.google.android.gms.gcm.a();
        retainProduct.b_2 = "2024.pro.retain";
        retainProduct.c_2 = "subs";
        products[1] = retainProduct.g();
        com.google.android.gms.gcm.a privacyProduct = new com.google.android.gms.gcm.a();
        privacyProduct.b_2 = "2022.privacy.shield";
        privacyProduct.c_2 = "subs";
        products[2] = privacyProduct.g();
        com.google.android.gms.gcm.a spamProduct = new com.google.android.gms.gcm.a();
        spamProduct.b_2 = "2022.spam.shield";
        spamProduct.c_2 = "subs";
        products[3] = spamProduct.g();
        List productList = new ArrayList<>(new kotlin.collections.j(products, true));
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (q product : (List<q>) productList) {
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        // Play Billing rejects mixed product types; all four here are "subs".
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        paramsBuilder.b_2 = com.google.android.gms.internal.play_billing.e.t(productList);
        r params = new r(paramsBuilder);
        com.android.billingclient.api.b client = this.billingClient;
        if (client != null) {
            if (!client.a()) {
                retrofit2.adapter.rxjava3.f logger = client.f;
                com.android.billingclient.api.g result = x.h;
                logger.g(androidx.media3.extractor.a.W(2, 7, result));
                // Each failure path passes the result to j, which ignores it because the code is
                // not 0.
                j(result, new ArrayList<>());
            } else if (!client.p_2) {
                com.google.android.gms.internal.play_billing.p.e("BillingClient",
                        "Querying product details is not supported.");
                retrofit2.adapter.rxjava3.f logger = client.f;
                com.android.billingclient.api.g result = x.n;
                logger.g(androidx.media3.extractor.a.W(20, 7, result));
                j(result, new ArrayList<>());
            } else if (client.h(new com.android.billingclient.api.u(client, params, this, 3), 30000L,
                    new androidx.appcompat.widget.j(client, this, 13), client.d()) == null) {
                com.android.billingclient.api.g result = client.f();
                client.f.g(androidx.media3.extractor.a.W(25, 7, result));
                j(result, new ArrayList<>());
            }
        }
        queryActivePurchases();
    }

    public final void queryActivePurchases() {
        com.android.billingclient.api.b client = this.billingClient;
        if (client == null || !client.a()) {
            return;
        }
        com.android.billingclient.api.s queryParams = new com.android.billingclient.api.s(0);
        queryParams.b = "subs";
        com.google.firebase.platforminfo.c params = new com.google.firebase.platforminfo.c(queryParams);
        PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        String productType = (String) params.b_2;
        // Never true here; connection was checked above.
        if (!client.a()) {
            retrofit2.adapter.rxjava3.f logger = client.f;
            com.android.billingclient.api.g result = x.h;
            logger.g(androidx.media3.extractor.a.W(2, 9, result));
            com.google.android.gms.internal.play_billing.c emptyList = com.google.android.gms.internal.play_billing.e.b_2;
            purchaseUpdateListener.e(result, com.google.android.gms.internal.play_billing.i.e);
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            com.google.android.gms.internal.play_billing.p.e("BillingClient", "Please provide a valid product type.");
            retrofit2.adapter.rxjava3.f logger = client.f;
            com.android.billingclient.api.g result = x.d;
            logger.g(androidx.media3.extractor.a.W(50, 9, result));
            com.google.android.gms.internal.play_billing.c emptyList = com.google.android.gms.internal.play_billing.e.b_2;
            purchaseUpdateListener.e(result, com.google.android.gms.internal.play_billing.i.e);
            return;
        }
        if (client.h(new com.android.billingclient.api.u(client, productType, purchaseUpdateListener, 1), 30000L,
                new androidx.appcompat.widget.j(client, purchaseUpdateListener, 11), client.d()) == null) {
            com.android.billingclient.api.g result = client.f();
            client.f.g(androidx.media3.extractor.a.W(25, 9, result));
            com.google.android.gms.internal.play_billing.c emptyList = com.google.android.gms.internal.play_billing.e.b_2;
            purchaseUpdateListener.e(result, com.google.android.gms.internal.play_billing.i.e);
        }
    }

    // Service disconnected: schedules a new connection attempt.
    public final void h() {
        this.disposable.dispose();
        TimeUnit unit = TimeUnit.SECONDS;
        io.reactivex.rxjava3.core.r scheduler = io.reactivex.rxjava3.schedulers.e.b;
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.rxjava3.core.b timer = new io.reactivex.rxjava3.internal.operators.completable.o(unit, scheduler);
        BillingDisconnectAction reconnect = new BillingDisconnectAction(this, 0);
        timber.log.a logTree = timber.log.c.a;
        ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(logTree, 18);
        io.reactivex.rxjava3.internal.observers.c observer =
                new io.reactivex.rxjava3.internal.observers.c(reconnect, errorLogConsumer);
        timer.d(observer);
        this.disposable = observer;
    }

    // Product details response: publishes the details on success.
    public final void j(com.android.billingclient.api.g result, ArrayList products) {
        m0.q(result, "result");
        if (result.b == 0) {
            this.productsSubject.d(products);
        }
    }

    // Purchases response: a successful response hands on an empty list.
    @Override
    public final void e(com.android.billingclient.api.g result, List purchases) {
        m0.q(result, "result");
        m0.q(purchases, "purchases");
        if (result.b == 0) {
            handlePurchases(s.a_3);
        } else {
            handlePurchases(purchases);
        }
    }

    /**
     * Queries subscription purchases; onFinished goes to the callback. Does nothing without a
     * client.
     */
    public final void queryPurchases(kotlin.jvm.functions.a onFinished) {
        com.android.billingclient.api.b client = this.billingClient;
        if (client != null) {
            new androidx.sqlite.db.a(0).a = "subs";
            androidx.sqlite.db.a params = new androidx.sqlite.db.a(0);
            params.a = "subs";
            client.b(params, new androidx.fragment.app.f(this, 15, onFinished));
        }
    }

    // Setup finished: on success, queries the existing subscription purchases.
    public final void i(com.android.billingclient.api.g result) {
        m0.q(result, "result");
        if (result.b == 0) {
            com.android.billingclient.api.b client = this.billingClient;
            if (client != null) {
                new androidx.sqlite.db.a(0).a = "subs";
                androidx.sqlite.db.a params = new androidx.sqlite.db.a(0);
                params.a = "subs";
                client.b(params, new androidx.core.view.inputmethod.b(20, this));
            }
        }
    }

    // Purchase flow result: handles the purchases or reports the outcome to purchaseSubject.
    public final void k(com.android.billingclient.api.g result, List purchases) {
        m0.q(result, "result");
        int responseCode = result.b;
        if (responseCode == 0) {
            List list = purchases;
            if (list == null) {
                list = s.a_3;
            }
            handlePurchases(list);
            return;
        }
        io.reactivex.rxjava3.subjects.d subject = this.purchaseSubject;
        if (responseCode == 1) {
            subject.d(PendingResult.DEFAULT);
            return;
        }
        if (responseCode != 5) {
            if (responseCode == 6) {
                subject.d(IdleResult.INSTANCE);
                return;
            } else if (responseCode != 7) {
                subject.d(PendingResult.FALLBACK);
                return;
            } else {
                queryActivePurchases();
                return;
            }
        }
        subject.d(PendingResult.FALLBACK);
        Log.d("MIINE", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The SKU product ID must match and the APK you are using must be signed with release keys.");
    }
}
