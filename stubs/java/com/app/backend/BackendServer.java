/*
 * Stands in for the app's backend (the Retrofit base URL, https://api.backend.example/) and for the
 * world-time service (https://worldtimeapi.org/api/timezone/utc), which can't be had here. One small
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver + Gson), all state in memory, every answer
 * computed from the requests seen so far. Runs and tests point the API base URL and the world-time
 * URL settings at baseUrl().
 *
 * Auth: GET /api/v1/users/token issues one random token per user (deviceId + installationId); calls
 * marked [auth] need "Authorization: Bearer <token>" and answer 401 for a missing or unknown token.
 * Errors always carry {"status":"failed","message":...}.
 *
 *   GET  /api/v1/users/token?deviceId&installationId         -> {message, token}
 *   GET  /api/v1/users/vpn[?serverId=]               [auth]  -> {status, message, configs[{serverId,type,configString,countryCode}]}
 *   GET  /api/v1/users/servers?page=1&limit=100      [auth]  -> {status, message, page, limit, total, servers[{serverId,type,countryCode,name,host}]}
 *   POST /api/v1/in-app-payments/verify-purchases    [auth]  {email, ..., purchases[{subscriptionId,purchaseToken}]} -> {status, message, subscriptions[plan]}
 *   POST /api/v1/in-app-payments/refund-purchase     [auth]  {reason, subscriptionId, purchaseToken, email} -> {status, message}
 *   POST /api/v2/users/cancelStripeSubscriptions     [auth]  {reason, subId} -> {status, message}
 *   POST /api/v1/users/set-fcm-token                 [auth]  {email, token} -> {status, message}
 *   POST /api/v2/users/request-account-deletion              {email, gps} -> {status, message}   (makes and "e-mails" a 4-digit code)
 *   GET  /api/v2/users/authorize-account-deletion?otp&email  -> {status:"success"} and deletes that e-mail's data, or 403 {status:"failed"}
 *   POST /api/v1/analytics                                   [{event, ...}, ...] -> {status, message}
 *   POST /api/v2/users/sendReviewEmail                       {email, guid, version, deviceName, deviceVersion, message, rating, device}
 *   POST /api/v2/users/sendSupportEmail                      {clientId, guid, version, deviceName, deviceVersion, message, device}
 *   POST /api/v2/users/send-stripe-subscription-update-email {plan}
 *   GET  /api/timezone/utc                                   -> worldtimeapi.org shape (unixtime, datetime, utc_datetime, ...)
 * SubscriptionApi (absent from the app; paths chosen here, each returns Response<...> like the other APIs):
 *   GET  /api/v1/in-app-payments/active-subscription [auth]  activeSubscriptionPlan()        -> SubscriptionPlansResponse
 *   GET  /api/v2/users/active-stripe-subscription    [auth]  activeStripeSubscriptionPlan()  -> SubscriptionPlansResponse
 *   GET  /api/v1/users/has-active-subscription?email [auth]  hasActiveSubscription(email)    -> VerifyEmailSubscriptionResponse
 *
 * A purchase (in-app or Stripe) is active for 30 days from its verification/creation unless it was
 * refunded/cancelled. Known products: 2024.pro, 2024.pro.retain (spam + privacy), 2022.privacy.shield
 * (privacy, "PS"), 2022.spam.shield (spam, "SS"). Test hooks: lastDeletionCode, analyticsEvents,
 * emails, pushTokens, tokenOf, addStripeSubscriber, addServer, setNow, useSystemClock, expireAll.
 */
package com.app.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {
    private static final long TERM = 30L * 86_400_000L; // a purchase runs 30 days

    /** An e-mail the backend "sent": kind, recipient (may be null) and the posted fields. */
    public record Email(String kind, String to, JsonObject body, long at) {}

    private record Product(String id, String name, String basePlan, double price, boolean spam, boolean privacy) {}

    private record Server(String id, String countryCode, String name, String host) {}

    private static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    static {
        for (Product p : new Product[] {
                new Product("2024.pro", "Pro Monthly", "ss-ps-monthly", 9.99, true, true),
                new Product("2024.pro.retain", "Pro Monthly (retention offer)", "ss-ps-retain-monthly", 4.99, true, true),
                new Product("2022.privacy.shield", "Privacy Shield Monthly", "ps-monthly", 4.99, false, true),
                new Product("2022.spam.shield", "Spam Shield Monthly", "ss-monthly", 4.99, true, false)}) {
            PRODUCTS.put(p.id(), p);
        }
    }

    private static final class User {
        final String deviceId, installationId, token;
        String email, pushToken;
        User(String deviceId, String installationId, String token) {
            this.deviceId = deviceId; this.installationId = installationId; this.token = token;
        }
        String key() { return deviceId + "/" + installationId; }
    }

    /** One subscription: an in-app purchase (source "google", owned by a user) or a Stripe one (by e-mail). */
    private static final class Sub {
        final String id, source, plan, purchaseToken;
        final User owner;
        final long createdAt;
        String email;
        long updatedAt, expiresAt;
        boolean ended; // refunded (in-app) or cancelled (Stripe)
        boolean exceeded; // the VPN servers counted more than the plan's daily traffic
        Sub(String id, String source, String plan, String purchaseToken, User owner, String email, long now) {
            this.id = id; this.source = source; this.plan = plan; this.purchaseToken = purchaseToken;
            this.owner = owner; this.email = email;
            this.createdAt = this.updatedAt = now;
            this.expiresAt = now + TERM;
        }
        boolean inApp() { return "google".equals(source); }
        boolean covers(boolean spamSide) {
            Product p = PRODUCTS.get(plan);
            if (p != null) return spamSide ? p.spam() : p.privacy();
            if (plan.contains("ss-ps")) return true;
            if (plan.contains("ps")) return !spamSide;
            return !plan.contains("ss") || spamSide;
        }
    }

    /** Ends a request with an error answer. */
    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Sub> subs = new ArrayList<>();
    private final List<Server> servers = new ArrayList<>();
    private final Map<String, String> deletionCodes = new LinkedHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<Email> emails = new ArrayList<>();
    private Long fixedNow;

    private BackendServer(int port) throws IOException {
        addServer("us-1", "US", "United States", "us1.vpn.example");
        addServer("de-1", "DE", "Germany", "de1.vpn.example");
        addServer("nl-1", "NL", "Netherlands", "nl1.vpn.example");
        addServer("local-1", "GB", "Local loopback", "127.0.0.1");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start() { return start(0); }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend server did not start", e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- test hooks -------------------------------------------------------------------------

    /** The last account-deletion code generated for this e-mail, or null. */
    public synchronized String lastDeletionCode(String email) { return deletionCodes.get(norm(email)); }

    public synchronized List<JsonObject> analyticsEvents() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject e : events) copy.add(e.deepCopy());
        return copy;
    }

    public synchronized List<Email> emails() { return List.copyOf(emails); }

    /** Push tokens stored by set-fcm-token, keyed "deviceId/installationId". */
    public synchronized Map<String, String> pushTokens() {
        Map<String, String> out = new LinkedHashMap<>();
        for (User u : users.values()) if (u.pushToken != null) out.put(u.key(), u.pushToken);
        return out;
    }

    /** The token issued to this device and installation, or null. */
    public synchronized String tokenOf(String deviceId, String installationId) {
        User u = users.get(deviceId + "/" + installationId);
        return u == null ? null : u.token;
    }

    /** Seeds an active Stripe subscription for the e-mail; returns its sub_id. */
    public synchronized String addStripeSubscriber(String email, String plan) {
        Sub s = new Sub("sub_" + hex(8), "stripe", plan, null, null, norm(email), now());
        subs.add(s);
        return s.id;
    }

    /** The VPN servers report the e-mail's VPN traffic over its plan's daily limit (they count it, not the app). */
    public synchronized void setUsageExceeded(String email) {
        for (Sub s : subs) if (s.covers(false) && norm(email).equals(s.email)) s.exceeded = true;
    }

    public synchronized void addServer(String id, String countryCode, String name, String host) {
        servers.add(new Server(id, countryCode, name, host));
    }

    /** Fixes the server clock (epoch millis); it also drives the world-time answer. */
    public synchronized void setNow(long epochMillis) { fixedNow = epochMillis; }

    public synchronized void useSystemClock() { fixedNow = null; }

    /** Ends the term of every subscription now, as if 30 days had passed. */
    public synchronized void expireAll() {
        long now = now();
        for (Sub s : subs) s.expiresAt = Math.min(s.expiresAt, now - 1);
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                answer = route(ex.getRequestMethod(), path, new Req(query(ex.getRequestURI().getRawQuery()),
                        ex.getRequestHeaders().getFirst("Authorization"), body, ex.getRemoteAddress().getAddress().getHostAddress()));
            }
        } catch (Fail f) {
            code = f.code;
            answer = result("failed", f.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = result("failed", "internal error: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One request as the endpoints see it. */
    private record Req(Map<String, String> q, String auth, String body, String ip) {}

    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    {
        routes.put("GET /api/v1/users/token", r -> token(r.q().get("deviceId"), r.q().get("installationId")));
        routes.put("GET /api/v1/users/vpn", r -> vpnConfigs(r.q().get("serverId"), user(r.auth())));
        routes.put("GET /api/v1/users/servers", r -> serverList(r.q(), user(r.auth())));
        routes.put("POST /api/v1/in-app-payments/verify-purchases", r -> verify(user(r.auth()), object(r.body())));
        routes.put("POST /api/v1/in-app-payments/refund-purchase", r -> refund(user(r.auth()), object(r.body())));
        routes.put("POST /api/v2/users/cancelStripeSubscriptions", r -> cancelStripe(user(r.auth()), object(r.body())));
        routes.put("POST /api/v1/users/set-fcm-token", r -> setPushToken(user(r.auth()), object(r.body())));
        routes.put("POST /api/v2/users/request-account-deletion", r -> requestDeletion(object(r.body())));
        routes.put("GET /api/v2/users/authorize-account-deletion", r -> authorizeDeletion(r.q().get("otp"), r.q().get("email")));
        routes.put("POST /api/v1/analytics", r -> analytics(r.body()));
        routes.put("POST /api/v2/users/sendReviewEmail", r -> email("review", r, "rating"));
        routes.put("POST /api/v2/users/sendSupportEmail", r -> email("support", r, "message"));
        routes.put("POST /api/v2/users/send-stripe-subscription-update-email", r -> email("stripe-subscription-update", r, "plan"));
        routes.put("GET /api/timezone/utc", r -> worldTime(r.ip()));
        routes.put("GET /api/v1/in-app-payments/active-subscription", r -> plans(user(r.auth()), true));
        routes.put("GET /api/v2/users/active-stripe-subscription", r -> plans(user(r.auth()), false));
        routes.put("GET /api/v1/users/has-active-subscription", r -> hasActive(user(r.auth()), r.q().get("email")));
    }

    private Object route(String method, String path, Req req) {
        Function<Req, Object> endpoint = routes.get(method + " " + path);
        if (endpoint != null) return endpoint.apply(req);
        boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path));
        throw known ? new Fail(405, method + " not allowed on " + path) : new Fail(404, "no such endpoint: " + path);
    }

    // ---- endpoints --------------------------------------------------------------------------

    private Object token(String deviceId, String installationId) {
        if (blank(deviceId) || blank(installationId)) throw new Fail(400, "deviceId and installationId are required");
        String key = deviceId + "/" + installationId;
        User u = users.get(key);
        boolean created = u == null;
        if (created) users.put(key, u = new User(deviceId, installationId, hex(16)));
        return map("message", created ? "user created" : "user found", "token", u.token);
    }

    /** Same configs for every signed-in user; the user is only checked. */
    private Object vpnConfigs(String serverId, User signedIn) {
        List<Object> configs = new ArrayList<>();
        for (Server s : servers) {
            if (serverId != null && !serverId.equals(s.id())) continue;
            configs.add(map("serverId", s.id(), "type", "openvpn", "configString", config(s), "countryCode", s.countryCode()));
        }
        if (serverId != null && configs.isEmpty()) throw new Fail(404, "unknown server " + serverId);
        return map("status", "success", "message", configs.size() + " config(s)", "configs", configs);
    }

    private static String config(Server s) {
        return "client\nremote " + s.host() + " 1194 udp\ndev tun\nproto udp\nnobind\npersist-key\npersist-tun\n"
                + "resolv-retry infinite\nremote-cert-tls server\ncipher AES-256-GCM\nverb 3\n"
                + "# server " + s.id() + " (" + s.name() + ")\n";
    }

    private Object serverList(Map<String, String> q, User signedIn) {
        int page = number(q.getOrDefault("page", "1"), "page"), limit = number(q.getOrDefault("limit", "100"), "limit");
        if (page < 1 || limit < 1) throw new Fail(400, "page and limit must be positive");
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(servers.size(), page * limit); i++) {
            Server s = servers.get(i);
            list.add(map("serverId", s.id(), "type", "openvpn", "countryCode", s.countryCode(), "name", s.name(), "host", s.host()));
        }
        return map("status", "success", "message", list.size() + " server(s)", "page", page, "limit", limit,
                "total", servers.size(), "servers", list);
    }

    private Object verify(User u, JsonObject req) {
        JsonArray purchases = req.has("purchases") && req.get("purchases").isJsonArray() ? req.getAsJsonArray("purchases") : null;
        if (purchases == null || purchases.isEmpty()) throw new Fail(400, "no purchases to verify");
        for (JsonElement e : purchases) { // check everything before recording anything
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (!PRODUCTS.containsKey(str(p, "subscriptionId"))) throw new Fail(400, "unknown product: " + str(p, "subscriptionId"));
            if (blank(str(p, "purchaseToken"))) throw new Fail(400, "purchaseToken is required");
        }
        String email = norm(str(req, "email"));
        if (email != null) u.email = email;
        int added = 0;
        for (JsonElement e : purchases) {
            String product = str(e.getAsJsonObject(), "subscriptionId"), token = str(e.getAsJsonObject(), "purchaseToken");
            Sub known = null;
            for (Sub s : subs) if (token.equals(s.purchaseToken)) known = s;
            if (known != null && known.owner != u) throw new Fail(409, "purchase token belongs to another user");
            if (known != null && !known.plan.equals(product)) throw new Fail(409, "purchase token was for " + known.plan);
            if (known == null) { subs.add(new Sub("gp_" + hex(8), "google", product, token, u, email, now())); added++; }
        }
        return map("status", "success", "message", added + " new purchase(s) verified", "subscriptions", planList(u, true));
    }

    private Object refund(User u, JsonObject req) {
        String token = str(req, "purchaseToken"), product = str(req, "subscriptionId");
        Sub hit = null;
        for (Sub s : subs) {
            if (!s.inApp() || !(s.owner == u || s.email != null && s.email.equals(norm(str(req, "email"))))) continue;
            if (!blank(token) ? token.equals(s.purchaseToken) : (product != null && product.equals(s.plan) && !s.ended)) hit = s;
        }
        if (hit == null) throw new Fail(404, "no such purchase");
        if (hit.ended) throw new Fail(409, "purchase already refunded");
        end(hit);
        return result("success", "purchase " + hit.plan + " refunded");
    }

    private Object cancelStripe(User u, JsonObject req) {
        String subId = str(req, "subId");
        int cancelled = 0;
        for (Sub s : subs) {
            if (s.inApp() || !active(s) || u.email == null || !u.email.equals(s.email)) continue;
            if (blank(subId) || subId.equals(s.id)) { end(s); cancelled++; }
        }
        if (cancelled == 0) throw new Fail(404, "no active Stripe subscription " + (blank(subId) ? "" : subId) + " for this user");
        return result("success", cancelled + " Stripe subscription(s) cancelled");
    }

    private Object setPushToken(User u, JsonObject req) {
        String token = str(req, "token");
        if (blank(token)) throw new Fail(400, "token is required");
        u.pushToken = token;
        String email = norm(str(req, "email"));
        if (email != null && email.contains("@")) u.email = email;
        return result("success", "push token stored");
    }

    private Object requestDeletion(JsonObject req) {
        String email = norm(str(req, "email"));
        if (email == null) throw new Fail(400, "email is required");
        String code = String.valueOf(1000 + random.nextInt(9000));
        deletionCodes.put(email, code);
        JsonObject mail = new JsonObject();
        mail.addProperty("code", code);
        emails.add(new Email("account-deletion-code", email, mail, now()));
        return result("success", "a confirmation code was sent to " + email);
    }

    private Object authorizeDeletion(String otp, String rawEmail) {
        String email = norm(rawEmail);
        if (email == null || blank(otp)) throw new Fail(400, "otp and email are required");
        String code = deletionCodes.get(email);
        if (code == null) throw new Fail(403, "no account deletion was requested for " + email);
        int given;
        try { given = Integer.parseInt(otp.trim()); } catch (NumberFormatException e) { throw new Fail(400, "otp must be a number"); }
        if (given != Integer.parseInt(code)) throw new Fail(403, "wrong confirmation code");
        deletionCodes.remove(email);
        subs.removeIf(s -> email.equals(s.email) || s.owner != null && email.equals(s.owner.email));
        users.values().removeIf(x -> email.equals(x.email)); // their tokens stop working
        return result("success", "account data for " + email + " deleted");
    }

    private Object analytics(String body) {
        JsonElement parsed = parse(body);
        if (!parsed.isJsonArray()) throw new Fail(400, "expected a JSON array of events");
        List<JsonObject> batch = new ArrayList<>();
        for (JsonElement e : parsed.getAsJsonArray()) {
            if (!e.isJsonObject()) throw new Fail(400, "every event must be a JSON object");
            batch.add(e.getAsJsonObject());
        }
        events.addAll(batch);
        return result("success", batch.size() + " event(s) stored");
    }

    private Object email(String kind, Req r, String required) {
        JsonObject req = object(r.body());
        JsonElement need = req.get(required);
        if (need == null || need.isJsonNull() || need.isJsonPrimitive() && need.getAsString().isBlank())
            throw new Fail(400, required + " is required");
        User u = userOrNull(r.auth());
        String to = norm(str(req, "email"));
        if (to == null && u != null) to = u.email;
        emails.add(new Email(kind, to, req, now()));
        return result("success", kind + " e-mail sent");
    }

    private Object worldTime(String ip) {
        long now = now();
        ZonedDateTime t = Instant.ofEpochMilli(now).atZone(ZoneOffset.UTC);
        // The time is built from epoch milliseconds, so the six fraction digits always end in 000,
        // as in 12:00:00.123000+00:00. worldtimeapi.org gives microseconds from its own clock.
        String dt = t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx"));
        // client_ip is the caller's socket address, which is a loopback one because the server
        // listens only on 127.0.0.1. worldtimeapi.org reports the caller's public IP instead.
        return map("abbreviation", "UTC", "client_ip", ip, "datetime", dt, "day_of_week", t.getDayOfWeek().getValue() % 7,
                "day_of_year", t.getDayOfYear(), "dst", false, "dst_from", null, "dst_offset", 0, "dst_until", null,
                "raw_offset", 0, "timezone", "Etc/UTC", "unixtime", now / 1000, "utc_datetime", dt, "utc_offset", "+00:00",
                "week_number", t.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    private Object plans(User u, boolean inApp) {
        List<Object> list = planList(u, inApp);
        boolean anyActive = false;
        for (Sub s : subs) if (s.inApp() == inApp && belongs(s, u) && active(s)) anyActive = true;
        return map("status", anyActive ? "success" : "failed", "subscriptions", list);
    }

    private Object hasActive(User u, String rawEmail) {
        String email = norm(rawEmail);
        if (email == null) throw new Fail(400, "email is required");
        u.email = email; // signing in by e-mail links it to this user
        Map<String, Object> spam = info(email, true), privacy = info(email, false);
        boolean any = "active".equals(spam.get("status")) || "active".equals(privacy.get("status"));
        return map("status", any ? "success" : "failed",
                "message", any ? "active subscription found" : "no active subscription for " + email,
                "subscriptions", map("SS", spam, "PS", privacy));
    }

    // ---- subscription helpers ---------------------------------------------------------------

    private boolean active(Sub s) { return !s.ended && now() < s.expiresAt; }

    private boolean belongs(Sub s, User u) {
        if (s.inApp()) return s.owner == u || u.email != null && u.email.equals(s.email);
        return u.email != null && u.email.equals(s.email);
    }

    private String status(Sub s) {
        if (s.ended) return s.inApp() ? "refunded" : "canceled";
        return active(s) ? "active" : "expired";
    }

    private List<Object> planList(User u, boolean inApp) {
        List<Object> list = new ArrayList<>();
        for (Sub s : subs) if (s.inApp() == inApp && belongs(s, u)) list.add(plan(s));
        return list;
    }

    /** One SubscriptionPlanInfoInfoResponse. */
    private Map<String, Object> plan(Sub s) {
        Product p = PRODUCTS.get(s.plan);
        String name = p != null ? p.name() : "Monthly " + s.plan;
        double price = p != null ? p.price() : s.covers(true) && s.covers(false) ? 9.99 : 4.99;
        String base = p != null ? p.basePlan() : s.plan;
        Map<String, Object> product = map("name", name, "source", s.source, "customerFacingName", name,
                "unitPriceAmount", price, "planCodes", base, "unitPriceCurrency", "USD", "planInterval", "month");
        Map<String, Object> planInfo = map("source", s.source, "planId", s.plan, "basePlanId", p != null ? base : null,
                "planFrequency", map("unit", "month", "amount", 1));
        return map("status", status(s), "updatedAt", iso(s.updatedAt), "createdAt", iso(s.createdAt), "price", price,
                "priceCurrency", "USD", "planId", s.plan, "paid", true,
                "last4", s.inApp() ? null : String.format("%04d", Math.floorMod(s.id.hashCode(), 10000)),
                "sub_id", s.id, "product", product, "dueDate", iso(s.expiresAt), "planInfo", planInfo);
    }

    /** One SubscriptionInfoResponse ("SS" or "PS") for an e-mail, from the subscriptions tied to it. */
    private Map<String, Object> info(String email, boolean spamSide) {
        Sub best = null;
        int bestRank = 0;
        for (Sub s : subs) {
            if (!s.covers(spamSide) || !(email.equals(s.email) || s.owner != null && email.equals(s.owner.email))) continue;
            int rank = active(s) ? 3 : s.ended ? 2 : 1;
            if (rank > bestRank || rank == bestRank && s.expiresAt > best.expiresAt) { best = s; bestRank = rank; }
        }
        if (best == null) return map("inApp", false, "status", "inactive", "dueDate", null);
        String status = bestRank == 3 ? (!spamSide && best.exceeded ? "usage-exceeded" : "active") : bestRank == 2 ? "cancelled" : "inactive";
        return map("inApp", best.inApp(), "status", status, "dueDate", utc("yyyy-MM-dd'T'HH:mm:ss", best.expiresAt));
    }

    private void end(Sub s) {
        s.ended = true;
        s.updatedAt = now();
    }

    // ---- small helpers ----------------------------------------------------------------------

    private long now() { return fixedNow != null ? fixedNow : System.currentTimeMillis(); }

    private User user(String auth) {
        User u = userOrNull(auth);
        if (u == null) throw new Fail(401, "missing or unknown token");
        return u;
    }

    private User userOrNull(String auth) {
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        String token = auth.substring(7).trim();
        for (User u : users.values()) if (u.token.equals(token)) return u;
        return null;
    }

    private static JsonElement parse(String body) {
        try {
            return JsonParser.parseString(body == null || body.isBlank() ? "null" : body);
        } catch (RuntimeException e) {
            throw new Fail(400, "malformed JSON body");
        }
    }

    private static JsonObject object(String body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw new Fail(400, "expected a JSON object body");
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int number(String s, String name) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { throw new Fail(400, name + " must be a number"); }
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String norm(String email) { return blank(email) ? null : email.trim().toLowerCase(Locale.ROOT); }

    private static String iso(long millis) { return utc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", millis); }

    private static String utc(String pattern, long millis) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ROOT).format(Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC));
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static Map<String, Object> result(String status, String message) { return map("status", status, "message", message); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
