/*
 * RxJava mapping step that turns a pair of advertising-id info and install-referrer details into a
 * purchase verification call. It decodes a Base64 key from the account identifiers, gathers
 * device, locale and ad-tracking fields, and converts each held purchase into a product id and
 * token entry. It then returns the billing API's verifyPurchaseRx result for the built request.
 * Its state is fixed at construction, and apply reads it without changing it.
 */
package com.app.adTranquilityPro.billing.domain;

import android.os.Build;
import android.util.Base64;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;
import com.android.installreferrer.api.ReferrerDetails;
import com.app.adTranquilityPro.billing.api.request.PurchaseObject;
import com.app.adTranquilityPro.billing.api.request.VerifyPurchaseRequest;
import com.app.adTranquilityPro.billing.repository.BillingRepository;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.crashlytics.internal.model.m0;

import io.reactivex.rxjava3.functions.Function;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public final class VerifyPurchaseMapper implements Function {
    public final BillingManager repositoryHolder;
    public final List<Purchase> purchases;
    public final AccountIdentifiers keyConfig;

    public VerifyPurchaseMapper(BillingManager billingManager, List<Purchase> purchases, String firstValue, String secondValue, AccountIdentifiers keyConfig) {
        this.repositoryHolder = billingManager;
        this.purchases = purchases;
        this.keyConfig = keyConfig;
    }

    @Override
    public final Object apply(Object pair) {
        Pair adInfoAndReferrer = (Pair) pair;
        m0.q(adInfoAndReferrer, "<name for destructuring parameter 0>");
        AdvertisingIdClient.Info adInfo = (AdvertisingIdClient.Info) adInfoAndReferrer.getFirst();
        // The second pair element must be a ReferrerDetailsWrapper; its details may be null, and
        // then the three referrer fields below are sent as null.
        ReferrerDetails details = ((ReferrerDetailsWrapper) adInfoAndReferrer.getSecond()).getReferrerDetails();
        String base64 = this.keyConfig != null ? this.keyConfig.getObfuscatedAccountId() : null;
        m0.n(base64);
        // The key is the account identifier decoded from Base64 and read as UTF-8 text; for
        // example "YWJj" decodes to the bytes 0x61 0x62 0x63, giving the key "abc".
        byte[] decodedBytes = Base64.decode(base64, Base64.DEFAULT);

        m0.p(decodedBytes, "decode(...)");
        String key = new String(decodedBytes, Charset.forName("UTF-8"));

        // A missing advertising id is sent as an empty string rather than null.
        String googleAdId = adInfo.getId() != null ? adInfo.getId() : "";
        // The limit-ad-tracking flag is sent as text: "1" when enabled, "0" otherwise.
        String isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled() ? "1" : "0";
        String sdkVer = String.valueOf(Build.VERSION.SDK_INT);
        // Country is the display name in the default locale, while lng below is the locale's code
        // form, such as en_US.
        String country = Locale.getDefault().getDisplayCountry();
        String release = Build.VERSION.RELEASE;
        String deviceId = Build.ID;
        String lng = Locale.getDefault().toString();
        m0.p(lng, "toString(...)");
        String deviceModel = Build.MODEL;
        String installReferrer = details != null ? details.getInstallReferrer() : null;
        Long referrerClickTime = details != null ? details.getReferrerClickTimestampSeconds() : null;
        Long installBeginTime = details != null ? details.getInstallBeginTimestampSeconds() : null;
        m0.n(country);
        m0.n(release);
        m0.n(deviceId);
        m0.n(deviceModel);
        Iterable<Purchase> items = this.purchases;
        // Pre-sized to the purchase count, since the loop adds exactly one entry per purchase.
        ArrayList<PurchaseObject> destination = new ArrayList<>(this.purchases.size());

        for (Purchase p : items) {
            String str, productId;
            List<String> productIds = p.getProducts();

            // Only the first product id of each purchase is used, so a purchase listing two
            // products yields one entry for the first.
            productId = productIds.get(0);

            str = p.getPurchaseToken();
            m0.p(str, "getPurchaseToken(...)");
            destination.add(new PurchaseObject(productId, str));
        }

        VerifyPurchaseRequest request = new VerifyPurchaseRequest(key, googleAdId, isLimitAdTrackingEnabled, sdkVer, "1.7.4.244", country, release, deviceId, lng, deviceModel, installReferrer, referrerClickTime, installBeginTime, destination);

        // The request is sent through the manager's repository, and the mapper returns whatever
        // verifyPurchaseRx returns.
        BillingRepository repository = (BillingRepository) this.repositoryHolder.getBillingRepository();
        return repository.getBillingApi().verifyPurchaseRx(request);
    }
}
