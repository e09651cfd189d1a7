// Stand-in for the app's backend server (the REST API behind data/ApiRestService): a working
// replacement on the JDK's HTTP server. It serves every endpoint the interface declares from
// in-memory state seeded from seed.json beside this class: accounts and tokens
// ("Authorization: Token <auth_token>"), profile, cities, catalogue, feeds paged as the presenters
// read them (count, next as a URL with page=N or null, results), map feed, concerns, shops,
// articles, search, favourites, bonuses with balance history, quizzes, orders and rates, referral
// and QR codes, geolocation approval and forms. Errors carry {"error_code", "error_description"}.
// It listens on 127.0.0.1 at a free port for the life of the process: start() gives the base URL
// and reset() reloads the seed. Images named in the seed are served as solid placeholders under
// media/.
package ua.com.obribex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Each request is answered under the class lock, so handlers change the shared seed maps and users
 * one at a time. dispatch tries ROUTES in order: a path that fits no route's pattern gives 404, a
 * path that fits only under another method gives 405, and an auth route reached without a known
 * token gives 401. A handler returns null for 204, a Resp for its own status, or a JsonElement for
 * 200. A RuntimeException from the handler or from parsing the body becomes 400 with error_code 0.
 * Anything else thrown becomes 500, with the exception text as detail.
 */
public final class BackendServer {

    private interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: path arguments (the '#' and '*' segments), query, JSON body, signed-in user. */
    private static final class Req {
        String method;
        String rawPath;
        String[] args;
        Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        User user;

        int id(int i) {
            return Integer.parseInt(args[i]);
        }
    }

    private static final class Resp {
        final int code;
        final JsonElement body;

        Resp(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A consumer account; the seed's "consumers" entries are read into it by Gson. */
    static final class User {
        int id;
        String email, password, token, temp_key, notification_token;
        String first_name, last_name, patronymic, mobile_phone, gender, birth_date;
        String language = "uk", timezone = "Europe/Kiev";
        String referral_code, qr_code, invite_code;
        Integer city;
        boolean active = true, is_email_confirmed;
        int balance;
        List<String> social = new ArrayList<>();
        Set<String> paid = new LinkedHashSet<>();
        List<Integer> fav_po = new ArrayList<>(), fav_shops = new ArrayList<>(), fav_articles = new ArrayList<>();
        List<JsonObject> history = new ArrayList<>();
        String geo_day, geo_changed_day;
        int geo_attempts;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String[] FIELDS = {"first_name", "last_name", "patronymic", "email", "mobile_phone",
            "gender", "birth_date", "language", "notification_token"};
    private static final List<Route> ROUTES = new ArrayList<>();

    private static HttpServer server;
    private static String base;

    private static JsonObject settings;
    private static Map<Integer, JsonObject> cities, rubricItems, concerns, shops, pos, offers, articles, orders;
    private static List<JsonObject> rubrics, forms;
    private static List<User> users;
    private static int nextId;

    private BackendServer() {
    }

    //region Start, reset

    /** Starts the server on 127.0.0.1 and a free port (once) and returns its base URL, ending in "/". */
    public static synchronized String start() {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", BackendServer::exchange);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        load();
        server.start();
        return base;
    }

    /** Drops every change and loads the seed again. */
    public static synchronized void reset() {
        if (server != null) load();
    }

    public static synchronized String baseUrl() {
        return base;
    }

    /** The temp_key the confirmation e-mail to this address would carry, or null. */
    public static synchronized String confirmationKey(String email) {
        User user = byEmail(email);
        return user == null ? null : user.temp_key;
    }

    /** The stored forms and stats of one kind (feedback, callback, client_request, consumer_request,
     *  phone_call_stats, link_follow_stats), each as JSON. */
    public static synchronized List<String> forms(String kind) {
        List<String> result = new ArrayList<>();
        for (JsonObject form : forms) if (kind.equals(str(form, "kind"))) result.add(form.toString());
        return result;
    }
    //endregion

    //region Seed

    private static void load() {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            text = read(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject seed = new JsonParser().parse(text.replace("{base}", base)).getAsJsonObject();
        seedDates(seed);
        settings = seed.getAsJsonObject("settings");
        cities = byId(seed.getAsJsonArray("cities"));
        concerns = byId(seed.getAsJsonArray("concerns"));
        shops = byId(seed.getAsJsonArray("shops"));
        pos = byId(seed.getAsJsonArray("promoobjects"));
        offers = byId(seed.getAsJsonArray("permanent_offers"));
        articles = byId(seed.getAsJsonArray("articles"));
        orders = byId(seed.getAsJsonArray("orders"));
        rubrics = new ArrayList<>(byId(seed.getAsJsonArray("rubrics")).values());
        rubricItems = new LinkedHashMap<>();
        for (JsonObject rubric : rubrics) {
            rubricItems.put(num(rubric, "id"), rubric);
            rubricItems.putAll(byId(rubric.getAsJsonArray("children")));
        }
        forms = new ArrayList<>();
        nextId = 1000;
        users = new ArrayList<>();
        Collections.addAll(users, GSON.fromJson(seed.get("consumers"), User[].class));
        for (User user : users) {
            // The seeded history is replayed oldest first, so balances and values add up.
            List<JsonObject> operations = user.history;
            user.history = new ArrayList<>();
            user.balance = 0;
            for (JsonObject op : operations) {
                JsonObject extra = o("created_at", op.get("created_at"), "comment", op.get("comment"));
                if (op.has("po")) extra.add("promoobject", brief(pos.get(num(op, "po"))));
                if (op.has("article")) extra.add("article", brief(articles.get(num(op, "article"))));
                if (op.has("permanent_offer")) extra.add("permanent_offer", brief(offers.get(num(op, "permanent_offer"))));
                credit(user, str(op, "operation_type"), num(op, "amount"), "INCOME".equals(str(op, "accounting_type")), extra);
            }
            for (String field : FIELDS) {
                if (!field.equals("language") && !field.equals("notification_token") && !empty(field(user, field))) user.paid.add("personal:" + field);
            }
        }
    }

    /** Seed keys "name@days": N become "name" with a date N days from now (created_at and
     *  *datetime as timestamps, others as days), so the seed never goes stale. */
    private static void seedDates(JsonElement element) {
        if (element.isJsonArray()) for (JsonElement item : element.getAsJsonArray()) seedDates(item);
        if (!element.isJsonObject()) return;
        JsonObject object = element.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : new ArrayList<>(object.entrySet())) {
            String key = entry.getKey();
            if (!key.endsWith("@days")) {
                seedDates(entry.getValue());
                continue;
            }
            object.remove(key);
            key = key.substring(0, key.length() - 5);
            long time = System.currentTimeMillis() + entry.getValue().getAsLong() * DAY;
            object.addProperty(key, key.equals("created_at") ? stamp(time)
                    : key.endsWith("datetime") ? format("yyyy-MM-dd'T'HH:mm:ss'Z'", time, true) : day(time));
        }
    }

    private static Map<Integer, JsonObject> byId(JsonArray array) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement item : array) map.put(num(item.getAsJsonObject(), "id"), item.getAsJsonObject());
        return map;
    }
    //endregion

    //region Routes

    private static void on(String method, String pattern, boolean auth, Handler handler) {
        ROUTES.add(new Route(method, pattern, auth, handler));
    }

    static {
        // Accounts
        on("POST", "api/v1/consumer/register-by-email", false, BackendServer::registerByEmail);
        on("POST", "api/v1/consumer/email-registration/confirm-for-android", false, BackendServer::confirmEmail);
        on("POST", "api/v1/consumer/auth-by-email", false, BackendServer::authByEmail);
        on("POST", "api/v1/consumer/auth-by-social-network", false, BackendServer::authBySocial);
        on("POST", "api/v1/consumer/register-by-social-network", false, BackendServer::registerBySocial);
        // Profile
        on("GET", "api/v1/consumer/profile", true, r -> profileJson(r.user));
        on("PATCH", "api/v1/consumer/profile", true, BackendServer::patchProfile);
        on("POST", "api/v1/consumer/qr-code/force-update", true, r -> {
            r.user.qr_code = "QR-" + key().substring(0, 12).toUpperCase(Locale.ROOT);
            return o("qr_code", r.user.qr_code);
        });
        on("PATCH", "api/v1/consumer/refsys-leader-code", true, BackendServer::leaderCode);
        on("POST", "api/v1/consumer/geolocation/approve-for-android-v2", true, BackendServer::approveCity);
        on("GET", "api/v1/consumer/balance/history", true, r -> page(r, new ArrayList<JsonElement>(r.user.history)));
        // Cities and catalogue: the public list leaves out the special cities, which the app adds itself
        on("GET", "api/v1/cities", false, r -> all(map(cities.keySet(), id -> flag(cities.get(id), "is_special_city") ? null : cityJson(id))));
        on("GET", "api/v1/consumer/cities", true, r -> all(map(cities.keySet(), BackendServer::cityJson)));
        on("GET", "api/v1/catalog", false, BackendServer::catalog);
        // Promo objects
        on("GET", "api/v1/consumer/promoobjects/feed/#", true, r -> page(r, poList(r.user, po -> inCity(po, r.id(0)))));
        on("GET", "api/v1/consumer/promoobjects/interests/city/#/rubrics/*", true, BackendServer::interests);
        on("GET", "api/v1/promoobjects/map/feed/#", false, r -> all(poList(r.user, po -> inCity(po, r.id(0)))));
        on("GET", "api/v1/consumer/promoobjects/#", true, r -> pos.containsKey(r.id(0)) ? poJson(pos.get(r.id(0)), r.user) : notFound());
        on("GET", "api/v1/consumer/promoobjects/find/#", true, r -> page(r, poList(r.user, po -> inCity(po, r.id(0)) && matches(r, poText(po)))));
        // Concerns and shops
        on("GET", "api/v1/concerns/#", false, r -> concerns.containsKey(r.id(0)) ? detailConcernJson(concerns.get(r.id(0))) : notFound());
        on("GET", "api/v1/concerns/#/promoobjects", false, r -> concerns.containsKey(r.id(0))
                ? page(r, poList(r.user, po -> coversConcern(po, r.id(0)))) : notFound());
        on("GET", "api/v1/concerns/#/shops", false, r -> concerns.containsKey(r.id(0)) ? page(r, map(shops.keySet(),
                id -> num(shops.get(id), "concern") == r.id(0) ? detailShopJson(shops.get(id), r.user) : null)) : notFound());
        on("GET", "api/v1/shops/#/promoobjects", false, r -> shops.containsKey(r.id(0))
                ? page(r, poList(r.user, po -> covers(po, shops.get(r.id(0))))) : notFound());
        on("GET", "api/v1/shops/#/permanent-offers", false, BackendServer::permanentOffers);
        on("GET", "api/v1/consumer/shops/#", true, r -> shops.containsKey(r.id(0)) ? detailShopJson(shops.get(r.id(0)), r.user) : notFound());
        on("GET", "api/v1/consumer/shops/find/#", true, r -> page(r, map(shops.keySet(), id -> num(shops.get(id), "city") == r.id(0)
                && matches(r, shopText(shops.get(id))) ? shopJson(shops.get(id), r.user) : null)));
        on("GET", "api/v1/consumer/concerns-shops/city/#", true, r -> page(r, map(concerns.keySet(), id -> {
            Set<Integer> city = Collections.singleton(r.id(0));
            return shopsOf(id, city).isEmpty() ? null : concernJson(concerns.get(id), city, r.user);
        })));
        // Articles
        on("GET", "api/v1/articles/feed/city/#", false, BackendServer::articleFeed);
        on("GET", "api/v1/consumer/articles/#", true, r -> articles.containsKey(r.id(0)) ? articleJson(articles.get(r.id(0)), r.user) : notFound());
        // Favourites
        on("GET", "api/v1/consumer/favorite-promoobjects", true, r -> page(r, map(r.user.fav_po, id -> poJson(pos.get(id), r.user))));
        on("POST", "api/v1/consumer/favorite-promoobjects/#", true, r -> favorite(r.user.fav_po, r.id(0), pos, true));
        on("DELETE", "api/v1/consumer/favorite-promoobjects/#", true, r -> favorite(r.user.fav_po, r.id(0), pos, false));
        on("GET", "api/v1/consumer/favorite-shops", true, r -> page(r, map(r.user.fav_shops, id -> shopJson(shops.get(id), r.user))));
        on("POST", "api/v1/consumer/favorite-shops/#", true, r -> favorite(r.user.fav_shops, r.id(0), shops, true));
        on("DELETE", "api/v1/consumer/favorite-shops/#", true, r -> favorite(r.user.fav_shops, r.id(0), shops, false));
        on("POST", "api/v1/consumer/favorite-articles/#", true, r -> favorite(r.user.fav_articles, r.id(0), articles, true));
        on("DELETE", "api/v1/consumer/favorite-articles/#", true, r -> favorite(r.user.fav_articles, r.id(0), articles, false));
        // Bonuses
        on("POST", "api/v1/promoobjects/#/view", true, BackendServer::viewBonus);
        on("POST", "api/v1/consumer/promoobjects/#/link/follow", true, BackendServer::linkBonus);
        on("POST", "api/v1/promoobjects/#/share/*", true, BackendServer::shareBonus);
        on("POST", "api/v1/articles/#/share/*", true, BackendServer::articleShareBonus);
        on("POST", "api/v1/consumer/promoobjects/quiz/#/answer", true, BackendServer::quizAnswer);
        // Orders
        on("GET", "api/v1/consumer/orders", true, r -> page(r, map(ordersOf(r.user), id -> orderJson(orders.get(id)))));
        on("GET", "api/v1/consumer/order-rate/#", true, r -> {
            JsonObject order = orderOf(r.user, r.id(0));
            if (order == null) return notFound();
            order.getAsJsonObject("rate").addProperty("is_viewed", true);
            return rateJson(order);
        });
        on("PATCH", "api/v1/consumer/order-rate/#", true, BackendServer::patchRate);
        on("GET", "api/v1/consumer/last-order-rate", true, r -> {
            for (int id : ordersOf(r.user)) {
                JsonObject rate = orders.get(id).getAsJsonObject("rate");
                if (num(rate, "value") == 0 && !flag(rate, "is_viewed")) {
                    rate.addProperty("is_viewed", true);
                    return rateJson(orders.get(id));
                }
            }
            return null;
        });
        // Forms and stats
        on("POST", "api/v1/feedback", false, r -> empty(str(r.body, "message"))
                ? err(400, 0, "Повідомлення порожнє") : form(r, "feedback"));
        on("POST", "api/v1/promoobjects/#/callback/order", false, r -> !pos.containsKey(r.id(0)) ? notFound()
                : empty(str(r.body, "phone")) ? err(400, 0, "Вкажіть телефон") : form(r, "callback"));
        on("POST", "api/v1/registration-request/client", false, r -> form(r, "client_request"));
        on("POST", "api/v1/registration-request/consumer", false, r -> form(r, "consumer_request"));
        on("POST", "api/v1/consumer/promoobjects/#/phone/call/stats", true, r -> pos.containsKey(r.id(0)) ? form(r, "phone_call_stats") : notFound());
        on("POST", "api/v1/consumer/promoobjects/#/link/follow/stats", true, r -> pos.containsKey(r.id(0)) ? form(r, "link_follow_stats") : notFound());
        on("GET", "timestamp", false, r -> o("timestamp", System.currentTimeMillis() / 1000));
    }
    //endregion

    //region HTTP

    private static void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String text = read(ex.getRequestBody());
            if (path.startsWith("media/") && "GET".equals(ex.getRequestMethod())) {
                sendImage(ex, path);
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.rawPath = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    r.query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            synchronized (BackendServer.class) {
                resp = dispatch(r, path, text, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Exception | Error e) {
            resp = new Resp(500, o("detail", String.valueOf(e)));
        }
        if (resp.body == null) {
            ex.sendResponseHeaders(resp.code, -1);
            ex.close();
            return;
        }
        send(ex, resp.code, "application/json; charset=utf-8", GSON.toJson(resp.body).getBytes(StandardCharsets.UTF_8));
    }

    private static Resp dispatch(Req r, String path, String text, String authorization) throws Exception {
        if (authorization != null && authorization.startsWith("Token ")) {
            String token = authorization.substring(6).trim();
            r.user = userBy(u -> token.equals(u.token));
        }
        String[] segments = path.split("/");
        boolean known = false;
        for (Route route : ROUTES) {
            String[] args = match(route.parts, segments);
            if (args == null) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            if (route.auth && r.user == null) return new Resp(401, o("detail", "Облікові дані не надано."));
            r.args = args;
            try {
                if (!text.trim().isEmpty()) {
                    JsonElement body = new JsonParser().parse(text);
                    if (body.isJsonObject()) r.body = body.getAsJsonObject();
                }
                Object result = route.handler.handle(r);
                return result == null ? new Resp(204, null)
                        : result instanceof Resp ? (Resp) result : new Resp(200, (JsonElement) result);
            } catch (RuntimeException e) {
                return err(400, 0, "Невірні дані: " + e.getMessage());
            }
        }
        return known ? new Resp(405, o("detail", "Метод не дозволено.")) : notFound();
    }

    /** '#' matches a number, '*' any segment; both are returned as arguments. */
    private static String[] match(String[] parts, String[] segments) {
        if (parts.length != segments.length) return null;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].equals("#") && segments[i].matches("\\d{1,9}") || parts[i].equals("*")) args.add(segments[i]);
            else if (!parts[i].equals(segments[i])) return null;
        }
        return args.toArray(new String[0]);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A solid square whose colour follows from the name. */
    private static void sendImage(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** DRF-style page of the list: page and page_size from the query, next/previous as URLs. */
    private static Object page(Req r, List<JsonElement> items) {
        int size = r.query.containsKey("page_size") ? Integer.parseInt(r.query.get("page_size")) : num(settings, "page_size");
        int page = r.query.containsKey("page") ? Integer.parseInt(r.query.get("page")) : 1;
        size = Math.max(1, size);
        int pages = Math.max(1, (items.size() + size - 1) / size);
        if (page < 1 || page > pages) return new Resp(404, o("detail", "Недійсна сторінка."));
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, items.size()); i++) results.add(items.get(i));
        return o("count", items.size(), "next", page < pages ? pageLink(r, page + 1) : null,
                "previous", page > 1 ? pageLink(r, page - 1) : null, "results", results);
    }

    private static String pageLink(Req r, int page) {
        Map<String, String> query = new LinkedHashMap<>(r.query);
        query.put("page", String.valueOf(page));
        StringBuilder link = new StringBuilder(base).append(r.rawPath.substring(1));
        char separator = '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            link.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return link.toString();
    }

    private static JsonObject all(List<JsonElement> items) {
        JsonArray results = new JsonArray();
        for (JsonElement item : items) results.add(item);
        return o("count", items.size(), "next", null, "previous", null, "results", results);
    }
    //endregion

    //region Accounts and profile

    private static Object registerByEmail(Req r) {
        String email = str(r.body, "email"), password = str(r.body, "password");
        if (empty(email) || !email.contains("@") || empty(password)) return err(400, 0, "Вкажіть e-mail і пароль");
        if (byEmail(email) != null) return err(420, 3, "Ця адреса e-mail вже використовується");
        if (!cities.containsKey(num(r.body, "city"))) return err(400, 0, "Невідоме місто");
        User user = newUser(num(r.body, "city"));
        user.email = email.trim();
        user.password = password;
        user.active = false;
        user.temp_key = key();
        user.paid.add("personal:email");
        return new Resp(201, o("email", user.email));
    }

    private static Object confirmEmail(Req r) {
        String tempKey = str(r.body, "temp_key");
        User user = empty(tempKey) ? null : userBy(u -> tempKey.equals(u.temp_key));
        if (user == null) return err(400, 6, "Посилання недійсне");
        user.temp_key = null;
        user.active = true;
        user.is_email_confirmed = true;
        return o("authorization_token", token(user));
    }

    private static Object authByEmail(Req r) {
        String password = str(r.body, "password");
        User user = byEmail(str(r.body, "email"));
        if (user == null || user.password == null || !user.password.equals(password)) return err(400, 4, "Невірний e-mail або пароль");
        if (!user.active) return err(403, 5, "Адресу e-mail не підтверджено");
        if (r.body.has("notification_token")) user.notification_token = str(r.body, "notification_token");
        return o("auth_token", token(user));
    }

    private static Object authBySocial(Req r) {
        String social = str(r.body, "provider") + ":" + str(r.body, "social_uid");
        User user = userBy(u -> u.social.contains(social));
        if (user == null) return err(404, 4, "Обліковий запис не знайдено");
        if (r.body.has("notification_token")) user.notification_token = str(r.body, "notification_token");
        return o("auth_token", token(user));
    }

    private static Object registerBySocial(Req r) throws Exception {
        String provider = str(r.body, "provider"), uid = str(r.body, "social_uid");
        if (empty(provider) || empty(uid)) return err(400, 0, "Вкажіть мережу та ідентифікатор");
        if (userBy(u -> u.social.contains(provider + ":" + uid)) != null) return err(400, 8, "Обліковий запис уже існує");
        Resp invalid = invalid(null, r.body);
        if (invalid != null) return invalid;
        if (!cities.containsKey(num(r.body, "city"))) return err(400, 0, "Невідоме місто");
        User user = newUser(num(r.body, "city"));
        user.social.add(provider + ":" + uid);
        setFields(user, r.body, false);
        user.is_email_confirmed = !empty(user.email);
        return o("auth_token", token(user));
    }

    private static Object patchProfile(Req r) throws Exception {
        User user = r.user;
        Resp invalid = invalid(user, r.body);
        if (invalid != null) return invalid;
        if (r.body.has("city")) {
            int cityId = num(r.body, "city");
            JsonObject city = cities.get(cityId);
            if (city == null) return err(400, 0, "Невідоме місто");
            // Only a special city is taken without a geolocation approval.
            if (!flag(city, "is_special_city") && user.city != null && user.city != cityId) {
                return err(400, 0, "Місто змінюється лише з підтвердженням геолокації");
            }
            user.city = cityId;
        }
        // A signed-in user links a social account by sending its provider and id.
        if (!empty(str(r.body, "provider")) && !empty(str(r.body, "social_uid"))) {
            user.social.add(str(r.body, "provider") + ":" + str(r.body, "social_uid"));
        }
        String oldEmail = user.email;
        JsonArray changes = setFields(user, r.body, true);
        if (!empty(user.email) && !user.email.equalsIgnoreCase(String.valueOf(oldEmail))) {
            user.is_email_confirmed = false;
            user.temp_key = key();
        }
        JsonObject profile = profileJson(user);
        profile.add("balance_changes", changes);
        return profile;
    }

    /** Refuses a used e-mail (420, code 3), an unknown gender or a malformed birth date. */
    private static Resp invalid(User self, JsonObject body) {
        String email = str(body, "email"), gender = str(body, "gender"), birthDate = str(body, "birth_date");
        if (!empty(email)) {
            if (!email.contains("@")) return err(400, 0, "Невірна адреса e-mail");
            User other = byEmail(email);
            if (other != null && other != self) return err(420, 3, "Ця адреса e-mail вже використовується");
        }
        if (!empty(gender) && !gender.equals("MALE") && !gender.equals("FEMALE")) return err(400, 0, "Невідома стать");
        if (!empty(birthDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            try {
                format.parse(birthDate);
            } catch (ParseException e) {
                return err(400, 0, "Невірна дата народження");
            }
        }
        return null;
    }

    /** Sets the sent fields; a personal field given for the first time earns its bonus once. */
    private static JsonArray setFields(User user, JsonObject body, boolean grant) throws Exception {
        JsonArray changes = new JsonArray();
        for (String field : FIELDS) {
            if (!body.has(field)) continue;
            String value = str(body, field);
            User.class.getDeclaredField(field).set(user, value == null ? null : value.trim());
            if (field.equals("language") || field.equals("notification_token") || empty(value)) continue;
            if (user.paid.add("personal:" + field) && grant) {
                changes.add(credit(user, "PROVIDE_PERSONAL_" + field.toUpperCase(Locale.ROOT), num(settings, "personal_data_bonus"), true, null));
            }
        }
        return changes;
    }

    private static Object leaderCode(Req r) {
        String code = str(r.body, "invite_code");
        if (r.user.invite_code != null) return err(400, 1, "Код запрошення вже введено");
        User leader = empty(code) ? null : userBy(u -> code.trim().equalsIgnoreCase(u.referral_code));
        if (leader == null || leader == r.user) return err(400, 6, "Невірний код запрошення");
        r.user.invite_code = leader.referral_code;
        credit(r.user, "REFSYS_FOLLOWER_REWARD", num(settings, "referral_follower_bonus"), true, null);
        credit(leader, "REFSYS_LEADER_REWARD", num(settings, "referral_leader_bonus"), true, null);
        return o("invite_code", r.user.invite_code, "consumer_balance", r.user.balance);
    }

    /** One approved change a day (code 1), at most max_geoloc_change_attempts tries a day (code 2);
     *  coordinates farther from the city than its radius answer 404 with code 2. */
    private static Object approveCity(Req r) {
        User user = r.user;
        int cityId = num(r.body, "city_id");
        JsonObject city = cities.get(cityId);
        String latlng = str(r.body, "latlng");
        String[] point = latlng == null ? new String[0] : latlng.split(",");
        if (city == null || point.length != 2 || !city.has("latitude")) return err(400, 0, "Невірні дані");
        double lat = Double.parseDouble(point[0].trim()), lng = Double.parseDouble(point[1].trim());
        if (user.city != null && user.city == cityId) return cityJson(cityId);
        String today = day(System.currentTimeMillis());
        if (!today.equals(user.geo_day)) {
            user.geo_day = today;
            user.geo_attempts = 0;
        }
        if (today.equals(user.geo_changed_day)) return err(403, 1, "Місто можна змінити лише один раз на день");
        if (user.geo_attempts >= num(settings, "max_geoloc_change_attempts")) return err(403, 2, "Спроби на сьогодні вичерпано");
        user.geo_attempts++;
        if (distanceKm(lat, lng, city.get("latitude").getAsDouble(), city.get("longitude").getAsDouble()) > num(city, "radius_km")) {
            return err(404, 2, "Ваші координати не відповідають місту " + str(city, "name"));
        }
        user.city = cityId;
        user.geo_changed_day = today;
        return cityJson(cityId);
    }

    private static User newUser(int city) {
        User user = new User();
        user.id = nextId++;
        user.city = city;
        do {
            user.referral_code = key().substring(0, 6).toUpperCase(Locale.ROOT);
        } while (userBy(u -> u != user && user.referral_code.equals(u.referral_code)) != null);
        user.qr_code = "QR-" + key().substring(0, 12).toUpperCase(Locale.ROOT);
        users.add(user);
        credit(user, "REGISTRATION", num(settings, "registration_bonus"), true, null);
        return user;
    }

    private static String token(User user) {
        if (user.token == null) user.token = key();
        return user.token;
    }

    private static JsonObject profileJson(User u) {
        return o("email", u.email, "first_name", u.first_name, "last_name", u.last_name, "patronymic", u.patronymic,
                "mobile_phone", u.mobile_phone, "gender", u.gender, "birth_date", u.birth_date, "language", u.language,
                "timezone", u.timezone, "balance", u.balance, "is_email_confirmed", u.is_email_confirmed,
                "invite_code", u.invite_code, "referral_code", u.referral_code, "qr_code", u.qr_code,
                "city", cityJson(u.city), "system_settings", o("max_geoloc_change_attempts", num(settings, "max_geoloc_change_attempts")));
    }
    //endregion

    //region Bonuses

    /** Writes a balance-history item (newest first) and returns it; it is also the balance_change. */
    private static JsonObject credit(User user, String type, int amount, boolean income, JsonObject extra) {
        int initial = user.balance;
        user.balance += income ? amount : -amount;
        JsonObject item = o("operation_type", type, "accounting_type", income ? "INCOME" : "EXPENSE", "amount", amount,
                "initial_value", initial, "resulting_value", user.balance, "created_at", stamp(System.currentTimeMillis()));
        if (extra != null) for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
            if (!entry.getValue().isJsonNull()) item.add(entry.getKey(), entry.getValue());
        }
        user.history.add(0, item);
        return item;
    }

    private static Object reward(User user, boolean allowed, String paidKey, int amount, String type, JsonObject extra) {
        if (!allowed) return err(403, 7, "Бонуси за цю дію недоступні");
        if (!user.paid.add(paidKey)) return err(400, 7, "Бонуси вже нараховано");
        return o("balance_change", credit(user, type, amount, true, extra));
    }

    private static Object viewBonus(Req r) {
        JsonObject po = pos.get(r.id(0));
        if (po == null) return notFound();
        String gender = str(po, "per_view_gender");
        boolean allowed = flag(po, "gives_bonuses_per_view") && eligible(r.user, po)
                && (empty(gender) || empty(r.user.gender) || gender.equals(r.user.gender));
        return reward(r.user, allowed, "view:" + r.id(0), num(po, "per_view_amount"), "PROMOOBJECT_VIEW", o("promoobject", brief(po)));
    }

    private static Object linkBonus(Req r) {
        JsonObject po = pos.get(r.id(0));
        if (po == null) return notFound();
        return reward(r.user, flag(po, "gives_bonuses_per_link_follow") && eligible(r.user, po), "link:" + r.id(0),
                num(po, "per_link_follow_amount"), "PROMOOBJECT_LINK_FOLLOW", o("promoobject", brief(po)));
    }

    private static Object shareBonus(Req r) {
        JsonObject po = pos.get(r.id(0));
        String network = r.args[1].toUpperCase(Locale.ROOT);
        if (po == null) return notFound();
        boolean allowed = flag(po, "gives_bonuses_for_sharing") && eligible(r.user, po) && num(po, "remain_sharing_count") > 0
                && po.getAsJsonArray("for_sharing_social_networks").contains(new JsonPrimitive(network));
        Object result = reward(r.user, allowed, "share:" + r.id(0) + ":" + network, num(po, "for_sharing_amount"),
                "PROMOOBJECT_SHARE", o("promoobject", brief(po), "social_network", o("code", network)));
        if (!(result instanceof Resp)) po.addProperty("remain_sharing_count", num(po, "remain_sharing_count") - 1);
        return result;
    }

    private static Object articleShareBonus(Req r) {
        JsonObject article = articles.get(r.id(0));
        String network = r.args[1].toUpperCase(Locale.ROOT);
        if (article == null) return notFound();
        List<Integer> articleCities = ids(article, "cities");
        boolean allowed = flag(article, "gives_bonuses_for_sharing") && r.user.city != null
                && (articleCities.isEmpty() || articleCities.contains(r.user.city))
                && article.getAsJsonArray("for_sharing_social_networks").contains(new JsonPrimitive(network));
        return reward(r.user, allowed, "ashare:" + r.id(0) + ":" + network, num(article, "for_sharing_amount"),
                "ARTICLE_SHARE", o("article", brief(article), "social_network", o("code", network)));
    }

    /** Any answer from an eligible user uses the quiz up; only a right first answer is credited. */
    private static Object quizAnswer(Req r) {
        JsonObject po = null, quiz = null;
        for (JsonObject candidate : pos.values()) {
            JsonObject q = candidate.getAsJsonObject("quiz");
            if (q != null && num(q, "id") == r.id(0)) {
                po = candidate;
                quiz = q;
            }
        }
        if (quiz == null) return notFound();
        int right = num(quiz, "right_answer");
        boolean correct = num(r.body, "answer") == right;
        JsonObject answer = o("correct_answer", String.valueOf(right), "is_correct_answer", correct);
        if (eligible(r.user, po) && r.user.paid.add("quiz:" + r.id(0)) && correct) {
            answer.add("balance_change", credit(r.user, "PO_QUIZ_CORRECT_ANSWER_REWARD", num(quiz, "amount"), true, o("promoobject", brief(po))));
        }
        return answer;
    }

    private static boolean eligible(User user, JsonObject po) {
        return user.city != null && ids(po, "cities").contains(user.city);
    }
    //endregion

    //region Catalogue, feeds, shops, articles, orders, forms

    private static Object catalog(Req r) {
        String lang = r.query.containsKey("language_code") ? r.query.get("language_code") : "uk";
        String cityParam = r.query.get("city_id");
        JsonArray result = new JsonArray();
        for (JsonObject rubric : rubrics) {
            Set<Integer> rubricIds = rubricSet(Collections.singletonList(num(rubric, "id")));
            boolean used = empty(cityParam) || !activePos(po -> inCity(po, Integer.parseInt(cityParam))
                    && !Collections.disjoint(ids(po, "rubrics"), rubricIds)).isEmpty();
            if (!used) continue;
            JsonObject item = rubricJson(num(rubric, "id"), lang);
            item.add("children", array(map(ids(rubric, "children"), id -> rubricJson(id, lang))));
            result.add(item);
        }
        return o("count", result.size(), "result", result);
    }

    /** The rubric ids come packed in one path segment, e.g. "11,12,13"; a parent id takes its children. */
    private static Object interests(Req r) {
        List<Integer> asked = new ArrayList<>();
        for (String part : r.args[1].split("[^0-9]+")) if (!part.isEmpty()) asked.add(Integer.parseInt(part));
        Set<Integer> wanted = rubricSet(asked);
        return page(r, poList(r.user, po -> inCity(po, r.id(0)) && !Collections.disjoint(ids(po, "rubrics"), wanted)));
    }

    private static Set<Integer> rubricSet(List<Integer> asked) {
        Set<Integer> set = new LinkedHashSet<>(asked);
        for (JsonObject rubric : rubrics) if (asked.contains(num(rubric, "id"))) set.addAll(ids(rubric, "children"));
        return set;
    }

    private static Object permanentOffers(Req r) {
        JsonObject shop = shops.get(r.id(0));
        if (shop == null) return notFound();
        String today = day(System.currentTimeMillis());
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject offer : offers.values()) {
            if (num(offer, "shop") != r.id(0) || !flag(shop, "is_clients_perm_package_enabled") || !"ACTIVE".equals(str(offer, "status"))) continue;
            if (today.compareTo(str(offer, "publication_start_date")) < 0 || today.compareTo(str(offer, "publication_end_date")) > 0) continue;
            JsonObject item = copy(offer);
            item.remove("shop");
            list.add(item);
        }
        return page(r, list);
    }

    private static Object articleFeed(Req r) {
        String now = format("yyyy-MM-dd'T'HH:mm:ss'Z'", System.currentTimeMillis(), true), today = day(System.currentTimeMillis());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject article : articles.values()) {
            List<Integer> articleCities = ids(article, "cities");
            String end = str(article, "publication_end_date");
            if ((articleCities.isEmpty() || articleCities.contains(r.id(0))) && str(article, "publication_start_datetime").compareTo(now) <= 0
                    && (end == null || end.compareTo(today) >= 0)) list.add(article);
        }
        list.sort((a, b) -> str(b, "publication_start_datetime").compareTo(str(a, "publication_start_datetime")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject article : list) items.add(articleJson(article, r.user));
        return page(r, items);
    }

    private static Object patchRate(Req r) {
        JsonObject order = orderOf(r.user, r.id(0));
        if (order == null) return notFound();
        int value = num(r.body, "value");
        if (value < 1 || value > 5) return err(400, 0, "Оцінка має бути від 1 до 5");
        JsonObject rate = order.getAsJsonObject("rate");
        rate.addProperty("value", value);
        rate.addProperty("comment", str(r.body, "comment"));
        rate.addProperty("is_identified", flag(r.body, "is_identified"));
        rate.addProperty("is_viewed", true);
        return rateJson(order);
    }

    /** The user's orders, newest first. */
    private static List<Integer> ordersOf(User user) {
        List<Integer> list = new ArrayList<>();
        for (JsonObject order : orders.values()) if (num(order, "consumer") == user.id) list.add(0, num(order, "id"));
        list.sort((a, b) -> str(orders.get(b), "created_at").compareTo(str(orders.get(a), "created_at")));
        return list;
    }

    private static JsonObject orderOf(User user, int id) {
        JsonObject order = orders.get(id);
        return order != null && num(order, "consumer") == user.id ? order : null;
    }

    private static Object favorite(List<Integer> list, int id, Map<Integer, JsonObject> items, boolean add) {
        if (!items.containsKey(id)) return notFound();
        list.remove(Integer.valueOf(id));
        if (add) list.add(0, id);
        return o("status", "OK");
    }

    private static Object form(Req r, String kind) {
        JsonObject stored = copy(r.body);
        stored.addProperty("id", nextId++);
        stored.addProperty("kind", kind);
        stored.addProperty("path", r.rawPath);
        stored.addProperty("created_at", stamp(System.currentTimeMillis()));
        if (r.user != null) stored.addProperty("consumer", r.user.id);
        forms.add(stored);
        JsonObject answer = copy(r.body);
        answer.addProperty("id", num(stored, "id"));
        answer.addProperty("status", "OK");
        return answer;
    }

    /** Active promo objects passing the test, newest first, in the JSON the app reads. */
    private static List<JsonElement> poList(User user, Predicate<JsonObject> test) {
        return map(activePos(test), po -> poJson(po, user));
    }

    private static List<JsonObject> activePos(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject po : pos.values()) if (active(po) && test.test(po)) list.add(0, po);
        return list;
    }

    private static boolean active(JsonObject po) {
        String today = day(System.currentTimeMillis());
        String start = str(po, "duration_period_start_date"), end = str(po, "duration_period_end_date");
        return "ACTIVE".equals(str(po, "status")) && (start == null || start.compareTo(today) <= 0)
                && (end == null || end.compareTo(today) >= 0);
    }

    private static boolean inCity(JsonObject po, int city) {
        return ids(po, "cities").contains(city);
    }

    private static boolean covers(JsonObject po, JsonObject shop) {
        return ids(po, "shops").contains(num(shop, "id")) || ids(po, "concerns").contains(num(shop, "concern"));
    }

    private static boolean coversConcern(JsonObject po, int concern) {
        if (ids(po, "concerns").contains(concern)) return true;
        for (int shop : ids(po, "shops")) if (num(shops.get(shop), "concern") == concern) return true;
        return false;
    }

    private static List<JsonObject> shopsOf(int concern, Collection<Integer> inCities) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject shop : shops.values()) {
            if (num(shop, "concern") == concern && (inCities == null || inCities.contains(num(shop, "city")))) list.add(shop);
        }
        return list;
    }

    private static boolean matches(Req r, String text) {
        String q = r.query.get("q");
        return !empty(q) && text.toLowerCase(Locale.ROOT).contains(q.trim().toLowerCase(Locale.ROOT));
    }

    private static String poText(JsonObject po) {
        StringBuilder text = new StringBuilder().append(str(po, "name")).append(' ').append(str(po, "description")).append(' ').append(str(po, "tags"));
        for (int concern : ids(po, "concerns")) text.append(' ').append(str(concerns.get(concern), "name"));
        for (int shop : ids(po, "shops")) text.append(' ').append(shopText(shops.get(shop)));
        return text.toString();
    }

    private static String shopText(JsonObject shop) {
        return str(shop, "name") + ' ' + str(shop, "address") + ' ' + str(shop, "description") + ' ' + str(concerns.get(num(shop, "concern")), "name");
    }
    //endregion

    //region JSON of the models

    private static JsonObject cityJson(Integer id) {
        JsonObject city = id == null ? null : cities.get(id);
        return city == null ? null : o("id", id, "name", str(city, "name"), "is_special_city", flag(city, "is_special_city"));
    }

    private static JsonObject rubricJson(int id, String lang) {
        JsonObject rubric = rubricItems.get(id);
        if (rubric == null) return null;
        JsonElement name = rubric.get("name");
        if (name.isJsonObject()) name = name.getAsJsonObject().has(lang) ? name.getAsJsonObject().get(lang) : name.getAsJsonObject().get("uk");
        return o("id", id, "name", name, "is_special", flag(rubric, "is_special"));
    }

    private static JsonObject brief(JsonObject item) {
        return item == null ? null : o("id", item.get("id"), "name", item.get("name"));
    }

    private static JsonObject concernBrief(JsonObject concern) {
        return pick(concern, "id", "name", "logo", "thumb_logo");
    }

    /** Concern of a list: its shops in the given cities (all when null) and their active offers. */
    private static JsonObject concernJson(JsonObject concern, Collection<Integer> inCities, User user) {
        int id = num(concern, "id");
        JsonObject json = concernBrief(concern);
        List<JsonObject> concernShops = shopsOf(id, inCities);
        json.add("concern_shops", array(map(concernShops, shop -> shopJson(shop, user))));
        json.addProperty("shops_count", concernShops.size());
        json.addProperty("total_offers_num", activePos(po -> coversConcern(po, id)
                && (inCities == null || !Collections.disjoint(ids(po, "cities"), inCities))).size());
        return json;
    }

    private static JsonObject detailConcernJson(JsonObject concern) {
        JsonObject json = copy(concern);
        json.addProperty("has_logo", !empty(str(concern, "logo")));
        json.addProperty("has_photo", !empty(str(concern, "photo")));
        return json;
    }

    private static JsonObject shopJson(JsonObject shop, User user) {
        JsonObject json = pick(shop, "id", "name", "address", "coordinates_str", "logo", "thumb_logo");
        json.addProperty("total_offers_num", activePos(po -> covers(po, shop)).size());
        json.addProperty("in_favorite", user != null && user.fav_shops.contains(num(shop, "id")));
        json.add("concern", concernBrief(concerns.get(num(shop, "concern"))));
        return json;
    }

    private static JsonObject detailShopJson(JsonObject shop, User user) {
        JsonObject json = copy(shop);
        json.add("city", cityJson(num(shop, "city")));
        JsonObject concern = concernBrief(concerns.get(num(shop, "concern")));
        concern.addProperty("shops_count", shopsOf(num(shop, "concern"), null).size());
        json.add("concern", concern);
        json.addProperty("in_favorite", user != null && user.fav_shops.contains(num(shop, "id")));
        json.addProperty("has_logo", !empty(str(shop, "logo")));
        json.addProperty("has_photo", !empty(str(shop, "photo")));
        return json;
    }

    /** The promo object with its references expanded and the user's own state; the quiz is shown
     *  without its answer, and only until the user has answered it. */
    private static JsonObject poJson(JsonObject po, User user) {
        int id = num(po, "id");
        String lang = user == null ? "uk" : user.language;
        List<Integer> poCities = ids(po, "cities");
        JsonObject json = copy(po);
        json.add("rubrics", array(map(ids(po, "rubrics"), rubric -> rubricJson(rubric, lang))));
        json.add("concerns", array(map(ids(po, "concerns"), concern -> concernJson(concerns.get(concern), poCities, user))));
        json.add("shops", array(map(ids(po, "shops"), shop -> shopJson(shops.get(shop), user))));
        json.add("cities", array(map(poCities, BackendServer::cityJson)));
        json.add("for_sharing_social_networks", networks(po, null));
        json.add("payed_for_sharing_social_networks", networks(po, code -> user != null && user.paid.contains("share:" + id + ":" + code)));
        for (String key : new String[]{"gives_bonuses_per_view", "gives_bonuses_for_sharing", "gives_bonuses_per_link_follow"}) {
            json.addProperty(key, flag(po, key));
        }
        json.addProperty("in_favorite", user != null && user.fav_po.contains(id));
        json.addProperty("payed_per_view", user != null && user.paid.contains("view:" + id));
        json.addProperty("payed_per_link_follow", user != null && user.paid.contains("link:" + id));
        json.remove("quiz");
        JsonObject quiz = po.getAsJsonObject("quiz");
        if (quiz != null && (user == null || !user.paid.contains("quiz:" + num(quiz, "id")))) {
            json.add("quiz", pick(quiz, "id", "question", "answer_1", "answer_2", "answer_3"));
        }
        return json;
    }

    private static JsonObject articleJson(JsonObject article, User user) {
        int id = num(article, "id");
        JsonObject json = copy(article);
        json.remove("cities");
        json.addProperty("gives_bonuses_for_sharing", flag(article, "gives_bonuses_for_sharing"));
        json.add("for_sharing_social_networks", networks(article, null));
        json.add("payed_for_sharing_social_networks", networks(article, code -> user != null && user.paid.contains("ashare:" + id + ":" + code)));
        json.addProperty("in_favorite", user != null && user.fav_articles.contains(id));
        return json;
    }

    /** [{"code": "VK"}, ...] of the item's sharing networks, those passing the test when given. */
    private static JsonArray networks(JsonObject item, Predicate<String> test) {
        JsonArray result = new JsonArray();
        JsonArray codes = item.getAsJsonArray("for_sharing_social_networks");
        if (codes != null) for (JsonElement code : codes) {
            if (test == null || test.test(code.getAsString())) result.add(o("code", code));
        }
        return result;
    }

    private static JsonObject orderShop(JsonObject order) {
        JsonObject shop = shops.get(num(order, "shop"));
        JsonObject json = pick(shop, "id", "name", "thumb_logo");
        json.add("city", cityJson(num(shop, "city")));
        return json;
    }

    private static JsonObject orderJson(JsonObject order) {
        int total = 0;
        for (JsonElement item : order.getAsJsonArray("trade_items")) total += num(item.getAsJsonObject(), "price_in_bonuses");
        return o("id", order.get("id"), "shop", orderShop(order), "created_at", order.get("created_at"),
                "price_in_bonuses_total", total, "rate_value", num(order.getAsJsonObject("rate"), "value"));
    }

    private static JsonObject rateJson(JsonObject order) {
        JsonObject rate = copy(order.getAsJsonObject("rate"));
        rate.add("order", o("id", order.get("id"), "shop", orderShop(order), "created_at", order.get("created_at"),
                "trade_items", order.get("trade_items")));
        return rate;
    }
    //endregion

    //region Helpers

    /** A JSON object from key/value pairs; null values are left out of the output. */
    private static JsonObject o(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            json.add((String) pairs[i], value == null ? JsonNull.INSTANCE : value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(value.toString()));
        }
        return json;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) if (from.has(key)) json.add(key, from.get(key));
        return json;
    }

    private static JsonObject copy(JsonObject json) {
        return new JsonParser().parse(json.toString()).getAsJsonObject();
    }

    private static <T> List<JsonElement> map(Collection<T> items, Function<T, JsonElement> mapper) {
        List<JsonElement> list = new ArrayList<>();
        for (T item : items) {
            JsonElement element = mapper.apply(item);
            if (element != null) list.add(element);
        }
        return list;
    }

    private static JsonArray array(List<JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) array.add(item);
        return array;
    }

    private static String str(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static int num(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element == null || element.isJsonNull() ? 0 : (int) element.getAsDouble();
    }

    private static boolean flag(JsonObject json, String key) {
        JsonElement element = json == null ? null : json.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    private static List<Integer> ids(JsonObject json, String key) {
        List<Integer> list = new ArrayList<>();
        JsonArray array = json.getAsJsonArray(key);
        if (array != null) for (JsonElement item : array) list.add(item.isJsonObject() ? num(item.getAsJsonObject(), "id") : item.getAsInt());
        return list;
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static Resp err(int http, int code, String description) {
        return new Resp(http, o("error_code", code, "error_description", description));
    }

    private static Resp notFound() {
        return new Resp(404, o("detail", "Не знайдено."));
    }

    private static User userBy(Predicate<User> test) {
        for (User user : users) if (test.test(user)) return user;
        return null;
    }

    private static User byEmail(String email) {
        return empty(email) ? null : userBy(u -> email.trim().equalsIgnoreCase(u.email));
    }

    private static String field(User user, String name) {
        try {
            return (String) User.class.getDeclaredField(name).get(user);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String format(String pattern, long time, boolean utc) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        if (utc) format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    /** Timestamps as DateUtil.parseServerDate reads them, e.g. 2024-05-01T09:30:00.000Z. */
    private static String stamp(long time) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", time, true);
    }

    /** Days in the Gson date format of ApiRestService.Creator. */
    private static String day(long time) {
        return format("yyyy-MM-dd", time, false);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
    //endregion
}
