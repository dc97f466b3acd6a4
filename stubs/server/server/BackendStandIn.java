/*
 * Stand-in for the app's own backend (HttpConfig.BASE_URL and HttpConfig.HOST_PROMISUS), for the tests and the start command.
 * A plain game server on 127.0.0.1 (JDK com.sun.net.httpserver, Gson): every path the app calls is answered from in-memory
 * state keyed by the "token" header (accounts, coins, activity, sign-in, ranking sessions, fragments, orders, bids, flash-sale
 * draws, cards, wishes, ...). List data (products, types, hot words, card types, quiz questions, ...) comes from stubs/server/data.json.
 * Replies: Result {"resultCode":1,"resultMsg":"","resultBody":...}; Result2 {"code":1,"data":...} for the paths in R2.
 * A missing or unknown token where one is needed answers resultCode 0 "token失效" (the app then logs in again).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The app's backend stand-in: start() it, set HttpConfig.BASE_URL to baseUrl() (and HOST_PROMISUS to promisusUrl()), stop() it after. */
public class BackendStandIn {
    static final String TOKEN_GONE = "token失效";
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    /** Paths answered in the Result2 shape {code, data}. */
    static final Set<String> R2 = Set.of("config/showNewAd3", "app/getActivityById", "snapUpNew/getNewDetails", "snapUpNew/takeDrawNew",
            "snapUpNew/getDrawRecord", "snapUpNew/getLastDrawRecord");

    interface Route { Object answer(Req r); }

    /** A refusal: answered with resultCode 0 (code 0) and the message. */
    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** A JSON object: the server's records, its replies and the data file's objects. */
    @SuppressWarnings("unchecked")
    static class J extends LinkedHashMap<String, Object> {
        J set(Object... kv) {
            for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        <T> T at(String k) { return (T) get(k); }

        long l(String k) { return get(k) instanceof Number n ? n.longValue() : 0; }

        int i(String k) { return (int) l(k); }

        boolean is(String k) { return Boolean.TRUE.equals(get(k)); }

        void add(String k, long n) { put(k, l(k) + n); }
    }

    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    final Map<String, Route> routes = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<Long, J> sessions = new HashMap<>(), auctions = new HashMap<>();   // per product: ranking session, auction
    final Map<Object, List<J>> rivals = new HashMap<>();   // per session number: the other players (ranking.rivals floors)
    final Map<String, Integer> snapAll = new HashMap<>();   // flash-sale entries of everyone: "day@round#item" -> n
    final Random rnd = new Random();
    final Path dataFile;
    J data = new J();
    HttpServer http;
    long clockOffset;
    int seq = 1000;

    /** Reads stubs/server/data.json (the project folder). */
    public BackendStandIn() { this(Path.of("stubs/server/data.json")); }

    public BackendStandIn(Path dataFile) {
        this.dataFile = dataFile;
        routes();
    }

    /** The port of the last stand-in of this JVM: the next takes it again, so URLs the app copied into static fields stay good. */
    static int lastPort;

    public synchronized BackendStandIn start() throws IOException {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0);
        } catch (BindException e) {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        lastPort = port();
        data = (J) json(gson.fromJson(Files.readString(dataFile).replace("{img}", root() + "img/"), Map.class));
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() { if (http != null) http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    String root() { return "http://127.0.0.1:" + port() + "/"; }

    /** Value for HttpConfig.BASE_URL. */
    public String baseUrl() { return root() + "miniapp/"; }

    /** Value for HttpConfig.HOST_PROMISUS. */
    public String promisusUrl() { return root() + "promisus/"; }

    /** Moves the stand-in's clock on (ends ranking sessions, flash-sale rounds, auctions, countdowns). */
    public synchronized void advanceTime(long millis) { clockOffset += millis; }

    // ---- transport

    void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        int status = 200;
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            out = png(path);
            type = "image/png";
        } else {
            String key = path.replaceFirst("^/(miniapp|promisus)/", "");
            var p = new HashMap<String, String>();
            form(x.getRequestURI().getRawQuery(), p);
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) ((Map<?, ?>) gson.fromJson(body, Map.class)).forEach((k, v) -> p.put((String) k, v == null ? ""
                    : v instanceof Double d && d % 1 == 0 ? String.valueOf(d.longValue()) : v instanceof String s ? s : gson.toJson(v)));
            else form(body, p);
            Route route = routes.get(key);
            Object reply;
            if (route == null) {
                status = 404;
                reply = m("resultCode", 0, "resultMsg", "no such path: " + key);
            } else synchronized (this) {
                boolean r2 = R2.contains(key);
                try {
                    Object b = route.answer(new Req(p, x.getRequestHeaders().getFirst("token")));
                    reply = r2 ? m("code", 1, "data", b) : m("resultCode", 1, "resultMsg", "", "resultBody", b);
                } catch (Fail f) {
                    reply = r2 ? m("code", 0, "msg", f.getMessage()) : m("resultCode", 0, "resultMsg", f.getMessage());
                }
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    static void form(String s, Map<String, String> p) {
        if (s != null && !s.isEmpty()) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** The data file's objects as J, its lists as mutable lists. */
    static Object json(Object o) {
        if (o instanceof Map<?, ?> mp) {
            J r = new J();
            mp.forEach((k, v) -> r.put((String) k, json(v)));
            return r;
        }
        return o instanceof List<?> l ? l.stream().map(BackendStandIn::json).collect(Collectors.toCollection(ArrayList::new)) : o;
    }

    /** A small placeholder picture in a colour taken from its name. */
    static byte[] png(String name) throws IOException {
        var im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = im.getGraphics();
        g.setColor(new Color(name.hashCode() | 0x303030));
        g.fillRect(0, 0, 64, 64);
        var b = new ByteArrayOutputStream();
        ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    /** One request: its parameters (query + JSON or form body, as strings) and the caller's token. */
    class Req {
        final Map<String, String> p;
        final String token;

        Req(Map<String, String> p, String token) { this.p = p; this.token = token; }

        /** The account of the token; refuses with "token失效" when there is none. */
        User me() { return Optional.ofNullable(who()).orElseThrow(() -> new Fail(TOKEN_GONE)); }

        User who() { return users.stream().filter(u -> u.token.equals(token)).findFirst().orElse(null); }

        /** First non-empty value among the keys (callers name some fields differently). */
        String s(String... keys) {
            for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty() && !p.get(k).equals("null")) return p.get(k);
            return "";
        }

        long l(String... keys) { return (long) d(keys); }

        double d(String... keys) {
            try {
                return Double.parseDouble(s(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The caller's exchange record named by queueId / id. */
        J q() { return me().queue(l("queueId", "id", "batchId")); }
    }

    // ---- state

    /** One account. */
    class User {
        final int id = ++seq;
        final String token = UUID.randomUUID().toString().replace("-", "");
        String wxId, name, img, regTime = stamp(), towerPopSlot = "";
        int type, activity, signDays, newcomerStatus = -1;
        double integral;
        long signDay = -9, newcomerStart;
        boolean sixExchanged, newInvitee;
        Integer invitedBy;
        J hit, address;
        final List<Integer> sprintCards = new ArrayList<>();
        final Set<Long> collects = new HashSet<>();
        final Set<String> codesUsed = new HashSet<>(), cardTasks = new HashSet<>(), snapResolved = new HashSet<>();
        final Map<Long, Integer> cards = new HashMap<>(), composed = new HashMap<>();
        final Map<String, Map<Long, Integer>> snapDraws = new TreeMap<>();
        final List<J> coinLog = new ArrayList<>(), wishes = new ArrayList<>(), customer = new ArrayList<>(), cardLog = new ArrayList<>(),
                queues = new ArrayList<>(), orders = new ArrayList<>(), wins = new ArrayList<>(), outbid = new ArrayList<>(),
                snapPrizes = new ArrayList<>(), invitees = new ArrayList<>();

        String uid() { return String.valueOf(id); }

        /** Adds (or takes, when negative) coins; refuses to go below zero. */
        double coins(double delta, String tip) {
            refuse(integral + delta < 0, "金币不足");
            integral += delta;
            coinLog.add(0, m("integral", delta, "tip", tip, "createTime", stamp()));
            return integral;
        }

        int active(int delta) {
            refuse(activity + delta < 0, "活跃度不足");
            return activity += delta;
        }

        J queue(long id) { return queueWhere(q -> q.l("id") == id).orElseThrow(() -> new Fail("记录不存在")); }

        Optional<J> queueWhere(Predicate<J> test) { return queues.stream().map(BackendStandIn.this::tick).filter(test).findFirst(); }

        J order(long id) { return orders.stream().filter(o -> o.l("id") == id).findFirst().orElseThrow(() -> new Fail("订单不存在")); }
    }

    long now() { return System.currentTimeMillis() + clockOffset; }

    String fmt(String pattern, long ms) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    String stamp() { return fmt("yyyy-MM-dd HH:mm:ss", now()); }

    /** The customer-service records date their messages in the ISO form (the app turns its "T" into spaces). */
    String isoStamp() { return fmt("yyyy-MM-dd'T'HH:mm:ss", now()); }

    String today() { return fmt("yyyy-MM-dd", now()); }

    long dayNo(long ms) { return (ms + TimeZone.getDefault().getOffset(ms)) / DAY; }

    /** Seconds since this day's midnight. */
    int secondOfDay() { return (int) ((now() + TimeZone.getDefault().getOffset(now())) % DAY / 1000); }

    static J m(Object... kv) { return new J().set(kv); }

    static void refuse(boolean when, String msg) { if (when) throw new Fail(msg); }

    /** The named keys of a record (a reply built from stored fields). */
    static J pick(J src, String... keys) {
        J r = new J();
        for (String k : keys) r.put(k, src.get(k));
        return r;
    }

    static J list(Object l) { return m("list", l); }

    static <T> List<T> page(List<T> all, Req r, int defSize) {
        int size = (int) Math.max(1, r.l("pageSize") == 0 ? defSize : r.l("pageSize"));
        int from = (int) Math.max(0, (Math.max(1, r.l("page")) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    int cfg(String group, String k) { return data.<J>at(group).i(k); }

    List<J> products() { return data.at("products"); }

    J product(long pid) { return products().stream().filter(p -> p.l("pid") == pid).findFirst().orElseThrow(() -> new Fail("商品不存在")); }

    /** A catalogue product as the app reads it (Product), with the caller's favourite flag. */
    J view(J p, User u) {
        J v = new J();
        v.putAll(p);
        return v.set("collect", u != null && u.collects.contains(p.l("pid")), "createTime", fmt("yyyy-MM-dd 00:00:00", now()));
    }

    User account(String wxId) { return users.stream().filter(u -> wxId.equals(u.wxId) || wxId.equals(u.uid())).findFirst().orElse(null); }

    User byUid(Object uid) { return users.stream().filter(u -> u.uid().equals(String.valueOf(uid))).findFirst().orElse(null); }

    J accountBean(User u) { return m("integral", u.integral, "activity", u.activity, "exchangeCount", u.queues.size() + u.orders.size()); }

    // ---- ranking sessions, fragments and orders

    /** The running ranking session of a product: all who exchange it meanwhile build in the same one. */
    J session(long pid) {
        J s = sessions.get(pid);
        if (s == null || s.l("end") <= now()) sessions.put(pid, s = m("num", fmt("yyyyMMddHH", now()) + pid, "end", now() + cfg("ranking", "sessionDays") * DAY));
        return s;
    }

    /** An exchange: pays the price (0 for earned prizes) and opens the user's record in the product's ranking session; ExchangeBean.
     *  A new record has one build ready: the ranking guide builds the first floor without adding a build first. */
    J exchange(User u, Req r, int type, double rate) {
        J p = product(r.s("pid").isEmpty() ? data.l("moneyPid") : r.l("pid")), s = session(p.l("pid"));
        double price = Math.floor(p.l("amount") * rate);
        if (price > 0) u.coins(-price, "兑换" + p.get("name"));
        J q = m("id", ++seq, "uid", u.id, "pid", p.l("pid"), "name", p.get("name"), "img", p.get("img"), "amount", p.l("amount"),
                "type", type, "typeId", p.l("typeId"), "status", 1, "num", s.get("num"), "end", s.get("end"), "count", 0, "takeCount", 1,
                "used", 0, "slot", "", "account", "", "drawCount", 0, "fragments", new TreeMap<String, Integer>(), "helpers", new ArrayList<J>(), "orderNum", r.s("num"));
        orderFields(q, r);
        u.queues.add(0, q);
        return m("id", q.get("id"), "integral", u.integral);
    }

    /** Copies the order data the app sends (game account, contact, address, payout account) onto a record. */
    static void orderFields(J q, Req r) {
        for (String k : new String[]{"gameType", "serviceArea", "gameId", "contact", "account", "truename", "phone", "address", "screenshot"})
            if (!r.s(k).isEmpty()) q.put(k, r.s(k));
        for (String k : new String[]{"loginType", "platform", "contactType"}) if (!r.s(k).isEmpty()) q.put(k, (int) r.l(k));
        if (!r.s("remark", "remarks").isEmpty()) q.put("remark", r.s("remark", "remarks"));
        if (!r.s("accountType").isEmpty()) q.put("accountType", (int) r.l("accountType"));
    }

    /** Ends a session whose time is up (status 2: result to receive); the operator sends a confirmed order a day later (6, with its screenshot). */
    J tick(J q) {
        if (q.i("status") == 1 && q.l("end") <= now()) q.put("status", 2);
        if (q.i("status") == 5 && q.l("confirmed") + DAY <= now()) q.set("status", 6, "screenshot", root() + "img/shot.png");
        return q;
    }

    /** Everyone's records in the same session, most floors first. */
    List<J> board(J q) {
        return java.util.stream.Stream.concat(users.stream().flatMap(x -> x.queues.stream()).filter(o -> o.get("num").equals(q.get("num"))), rivals(q.get("num")).stream())
                .sorted(Comparator.comparingLong(o -> -o.l("count"))).toList();
    }

    /** The other players of a session, as a real session always has them: one per floor count in ranking.rivals. */
    List<J> rivals(Object num) {
        return rivals.computeIfAbsent(num, n -> {
            List<Number> floors = data.<J>at("ranking").at("rivals");
            List<Object> avatars = data.at("avatars");
            var l = new ArrayList<J>();
            for (int i = 0; i < floors.size(); i++)
                l.add(m("uid", -1 - i, "name", "玩家" + (i + 1), "img", avatars.get(i % avatars.size()), "count", floors.get(i).longValue(), "num", n));
            return l;
        });
    }

    int position(J q) { return board(q).indexOf(q) + 1; }

    /** The 8-hour slot (00-08, 08-16, 16-24) the floors-per-slot limit counts in. */
    String slot() { return fmt("yyyyMMdd", now()) + secondOfDay() / (8 * 3600); }

    int limit(J q) { return Math.max(0, cfg("ranking", "floorsPerSlot") - (slot().equals(q.get("slot")) ? q.i("used") : 0)); }

    static String cType(J q) { return q.i("type") == 8 ? "2" : q.i("type") == 9 ? "3" : "1"; }

    static Map<String, Integer> pieces(J q) { return q.at("fragments"); }

    static int pieceCount(J q) { return pieces(q).values().stream().mapToInt(Integer::intValue).sum(); }

    /** NewRankingBean of a record: the session's ranking list and the user's own place. */
    J rankingBean(User u, J q) {
        var rows = new ArrayList<J>();
        for (J o : board(q)) {
            User w = byUid(o.get("uid"));
            rows.add(m("id", w == null ? o.get("uid") : w.id, "name", w == u ? "我" : w == null ? o.get("name") : w.name, "img", w == null ? o.get("img") : w.img,
                    "count", o.get("count"), "position", rows.size() + 1, "online", false));
        }
        return pick(q, "id", "type", "name", "img", "num", "status", "takeCount").set("countDown", Math.max(0, q.l("end") - now()), "limit", limit(q),
                "jumpInfo", m("position", position(q), "count", q.get("count"), "img", u.img), "list", rows);
    }

    J exchangeItem(J q) {
        int can = q.i("status") == 1 ? q.i("takeCount") + limit(q) : 0;
        return pick(q, "id", "pid", "name", "img", "type", "status", "num").set("ranking", position(q), "canTakeCount", can, "canTake", can > 0, "hasDrawCount", q.i("drawCount") > 0,
                "countDown", Math.max(0, q.l("end") - now()));
    }

    J fragmentBean(J q) {
        var f = new TreeMap<String, Integer>();
        for (int i = 1; i <= cfg("ranking", "pieces"); i++) f.put(String.valueOf(i), pieces(q).getOrDefault(String.valueOf(i), 0));
        return pick(q, "name", "img", "type").set("queueId", q.get("id"), "fragments", f,
                "countDown", Math.max(0, q.l("fragEnd") - now()));
    }

    // ---- flash sale (snapUpNew)

    List<Long> rounds() { return data.<J>at("snap").<List<Long>>at("sessions"); }

    /** End of the round that starts at t seconds of the day (the next round's start, or midnight). */
    long roundEnd(long t) { return rounds().stream().filter(x -> x > t).findFirst().orElse(DAY / 1000); }

    /** Gives the user the prizes of every ended round they drew in: the item itself, or coins, activity or a sprint card. */
    void resolveSnap(User u) {
        String today = today();
        for (var e : u.snapDraws.entrySet()) {
            String[] k = e.getKey().split("@");
            boolean ended = k[0].compareTo(today) < 0 || roundEnd(Long.parseLong(k[1])) <= secondOfDay();
            if (!ended || !u.snapResolved.add(e.getKey())) continue;
            List<List<Object>> prizes = data.<J>at("snap").at("prizes");
            for (var d : e.getValue().entrySet()) {
                J p = product(d.getKey()), w = pick(p, "typeId").set("id", ++seq, "key", e.getKey(), "productId", p.get("pid"), "productName", p.get("name"),
                        "productImg", p.get("img"), "status", true, "time", Long.parseLong(k[1]));
                if (rnd.nextDouble() < (double) d.getValue() / (snapAll.getOrDefault(e.getKey() + "#" + d.getKey(), 0) + 10)) w.put("type", 8);
                else {
                    var z = prizes.get(rnd.nextInt(prizes.size()));
                    int t = ((Number) z.get(0)).intValue(), n = ((Number) z.get(2)).intValue();
                    w.put("type", t);
                    if (t == 7) u.sprintCards.add(++seq);
                    else if (z.get(1).equals("金币")) u.coins(n, "秒杀奖励");
                    else u.active(n);
                }
                u.snapPrizes.add(w);
            }
        }
    }

    // ---- zero-price auctions and won products

    /** The product's auction of today (batch yyyyMMdd); an earlier batch is settled first: its top bidder wins the product. */
    J auction(long pid) {
        String batch = fmt("yyyyMMdd", now());
        J a = auctions.get(pid), p = product(pid);
        if (a != null && !a.get("batch").equals(batch)) {
            User w = byUid(a.get("top"));
            if (w != null) w.wins.add(pick(p, "name", "img", "typeId").set("id", ++seq, "until", now() + data.i("claimDays") * DAY));
            a = null;
        }
        if (a == null) auctions.put(pid, a = m("batch", batch, "top", null, "integral", 0L, "history", new ArrayList<J>()));
        return a;
    }

    void settleAuctions() { new ArrayList<>(auctions.keySet()).forEach(this::auction); }

    /** A won product (auction or critical hit) claimed with its game account: it becomes an order (status 2, checking). */
    Object claim(User u, Req r, J won) {
        refuse(won == null, "记录不存在");
        refuse(won.is("claimed"), "已存在该记录");
        won.put("claimed", true);
        J o = pick(won, "typeId", "name", "img").set("id", ++seq, "status", 2, "canSprint", true, "orderNum", r.s("num"));
        orderFields(o, r);
        u.orders.add(0, o);
        return "";
    }

    /** The running critical-hit record (GetHitBean): status 1 inviting, 2 three friends invited; null when none. */
    J hitOf(User u) {
        J h = u.hit;
        if (h == null || h.is("claimed") || h.l("until") <= now()) return null;
        return pick(h, "id", "name", "img", "typeId", "count").set("countDown", (int) (h.l("until") - now()), "status", h.i("count") >= 3 ? 2 : 1);
    }

    // ---- cards

    List<J> cardTypes() { return data.at("cardTypes"); }

    J cardType(long id) { return cardTypes().stream().filter(t -> t.l("id") == id).findFirst().orElseThrow(() -> new Fail("卡集不存在")); }

    /** The cards of a type (id = type * 100 + n) with the user's counts. */
    List<J> cardsOf(J t, User u) {
        var l = new ArrayList<J>();
        for (Object n : t.<List<?>>at("cards")) {
            long id = t.l("id") * 100 + l.size() + 1;
            l.add(m("id", id, "name", n, "img", root() + "img/card" + id + ".png", "count", u.cards.getOrDefault(id, 0), "needCount", t.get("needCount")));
        }
        return l;
    }

    J card(User u, long id) { return cardsOf(cardType(id / 100), u).get((int) (id % 100) - 1).set("createDate", stamp()); }

    /** One random card of the type for the user. */
    J giveCard(User u, J t) {
        long id = t.l("id") * 100 + 1 + rnd.nextInt(t.<List<?>>at("cards").size());
        u.cards.merge(id, 1, Integer::sum);
        J c = card(u, id);
        u.cardLog.add(0, c);
        return c;
    }

    // ---- sign-in and other per-user rules

    /** SignDataBean; lazily restarts a finished 7-day round. supSign: a day was missed and may be made up. */
    J signState(User u) {
        long today = dayNo(now());
        if (u.signDays >= 7 && u.signDay < today) u.signDays = 0;
        return m("sign", u.signDays, "todaySign", u.signDay == today, "supSign", u.signDays > 0 && u.signDay < today - 1, "sixHasExchange", u.sixExchanged);
    }

    /** SignResultBean of reaching day d: coins are paid here, the activity the app records itself (app/addActivity). */
    J signReward(User u, int d) {
        var rw = data.<List<List<Long>>>at("signRewards").get(d - 1);
        if (rw.get(0) > 0) u.coins(rw.get(0), "签到第" + d + "天");
        return m("integral", u.integral, "activity", rw.get(1), "getIntegral", (double) rw.get(0), "drawCount", 0, "hasFragment", false, "fragments", List.of());
    }

    /** NewUserBean: -1 not started, 0 open (countDown ms), 1 used, 2 expired. */
    J newcomer(User u) {
        long left = u.newcomerStart + data.i("newcomerHours") * HOUR - now();
        if (u.newcomerStatus == 0 && left <= 0) u.newcomerStatus = 2;
        return m("status", u.newcomerStatus, "countDown", u.newcomerStatus == 0 ? (int) left : 0);
    }

    /** The user's exchange codes of today, one per entry of exchangeCodeRewards. */
    List<String> codes(User u) {
        var g = new Random(u.id * 100003L + dayNo(now()));
        var l = new ArrayList<String>();
        for (Object ignored : data.<List<?>>at("exchangeCodeRewards")) l.add(String.format("%08X", g.nextInt() & 0x7fffffff));
        return l;
    }

    J record(Req r) { return r.me().customer.stream().filter(c -> c.l("id") == r.l("recordId")).findFirst().orElseThrow(() -> new Fail("记录不存在")); }

    // ---- routes

    void on(Route r, String... paths) { for (String p : paths) routes.put(p, r); }

    void routes() {
        // ---- start-up and configuration (no token)
        on(r -> {   // tourist login by device id, or a QQ / WeChat id: returns the account, creating it the first time
            String wxId = r.s("wxId");
            refuse(wxId.isEmpty(), "登录信息不完整");
            User u = account(wxId);
            if (u == null) {
                users.add(u = new User());
                u.wxId = wxId;
                u.name = r.s("name").isEmpty() ? "玩家" + u.id : r.s("name");
                u.coins(data.l("newUserCoins"), "新用户奖励");
            }
            if (!r.s("name").isEmpty() && !r.s("type").equals("3")) u.name = r.s("name");
            if (!r.s("imgUrl").isEmpty()) u.img = r.s("imgUrl");
            u.type = (int) r.l("type");
            return m("userId", u.uid(), "uid", u.uid(), "regTime", u.regTime, "name", u.name, "telephone", "", "token", u.token,
                    "integral", u.integral, "activity", u.activity);
        }, "app/appLogin");
        on(r -> data.get("adConfig"), "config/showNewAd3");
        on(r -> data.get("commonConfig"), "config/getCommonConfig");
        on(r -> data.get("waterfallGroups"), "app/getWaterfallFlowGroup");
        on(r -> { r.me(); return data.get("version"); }, "app/getVersionInfo");
        on(r -> list(data.get("types")), "app/getIntegralCacheType", "app/getSkinIntegralCacheType", "app/getSkinIntegralCacheTypeNew");
        on(r -> {   // tab 0 = the hot products, else the products of that type
            long id = r.l("id");
            return list(page(products().stream().filter(p -> id == 0 ? p.is("hot") : p.l("typeId") == id).map(p -> view(p, r.who())).toList(), r, 20));
        }, "app/getNewIntegralActivities", "app/getSkinNewIntegralActivities");
        on(r -> products().stream().filter(p -> p.l("typeId") > 0 && p.get("name").toString().contains(r.s("keyword"))).map(p -> view(p, r.who())).toList(), "app/getActivityById");
        on(r -> list(data.get("hotWords")), "app/getHotWords");
        on(r -> list(data.get("avatars")), "config/randomImg");
        on(r -> {
            Object g = data.<J>at("games").get(r.s("cardType", "type"));
            return list(g == null ? List.of() : List.of(g));
        }, "app/gameConfig");
        on(r -> {
            refuse(r.s("content").isEmpty(), "请填写反馈内容");
            return "";
        }, "feedback/feedback");
        on(r -> data.<List<J>>at("questions").stream().filter(q -> q.l("type") == r.l("type")).toList(), "question/get_pk_ques_by_type");

        // ---- account
        on(r -> accountBean(r.me()), "app/getAccountInfo");
        on(r -> {   // the other tourist accounts holding data, which the user may log back into
            User me = r.me();
            return list(users.stream().filter(u -> u != me && u.type == 3 && (u.integral > 0 || u.activity > 0 || !u.queues.isEmpty()))
                    .map(u -> accountBean(u).set("wxId", u.wxId, "name", u.name, "imgUrl", u.img)).toList());
        }, "app/getLostInfo");
        on(r -> {
            r.me();
            User t = account(r.s("wxId"));
            return t == null ? m("integral", 0.0, "activity", 0, "exchangeCount", 0) : accountBean(t);
        }, "app/getThirdAccountInfo");
        on(r -> {   // the current account takes the QQ / WeChat identity; that identity's former account is dropped
            User me = r.me(), t = account(r.s("wxId"));
            refuse(r.s("wxId").isEmpty(), "账号信息不完整");
            if (t != null && t != me) users.remove(t);
            me.wxId = r.s("wxId");
            me.type = (int) r.l("type");
            if (!r.s("name").isEmpty()) me.name = r.s("name");
            if (!r.s("imgUrl").isEmpty()) me.img = r.s("imgUrl");
            return true;
        }, "app/migrateAccount");

        // ---- coins, activity, exchange codes
        on(r -> m("allScore", r.me().integral), "app/getIntegralInfo");
        on(r -> {
            User u = r.me();
            double n = r.d("integral");
            refuse(n <= 0, "金币数量有误");
            return m("allScore", u.coins(n, r.s("tip").isEmpty() ? "获得金币" : r.s("tip")), "rewardScore", n, "type", (int) r.l("type"));
        }, "app/takeIntegral");
        on(r -> {
            double n = r.d("integral");
            refuse(n <= 0, "金币数量有误");
            return m("allScore", r.me().coins(-n, "消耗金币"), "rewardScore", 0.0);
        }, "app/reduceIntegral");
        on(r -> list(page(r.me().coinLog, r, 20)), "app/getIntegralRecord");
        on(r -> m("activity", r.me().activity), "app/getUserActivity");
        on(r -> m("activity", r.me().active((int) r.l("activity"))), "app/addActivity");
        on(r -> {   // with a page: the drawn cards (card compose); else today's exchange codes (ScoreExchangeDialog)
            User u = r.me();
            return list(!r.s("page").isEmpty() ? page(u.cardLog, r, 20) : codes(u).stream().map(c -> m("cardNum", c, "hasExchange", u.codesUsed.contains(c))).toList());
        }, "app/getCardList");
        on(r -> {   // type 1 = coins (allScore the coin total), else activity (allScore the activity, which the app records itself)
            User u = r.me();
            int i = codes(u).indexOf(r.s("cardNum").trim().toUpperCase());
            refuse(i < 0, "兑换码无效");
            refuse(!u.codesUsed.add(codes(u).get(i)), "该兑换码已兑换");
            var rw = data.<List<List<Long>>>at("exchangeCodeRewards").get(i);
            int kind = rw.get(0).intValue(), n = rw.get(1).intValue();
            return m("type", kind, "allScore", kind == 1 ? u.coins(n, "兑换码") : n, "rewardScore", (double) n);
        }, "app/exchangeCardNum");

        // ---- sign-in
        on(r -> signState(r.me()), "app/getNewSigns");
        on(r -> {
            User u = r.me();
            J st = signState(u);
            refuse(st.is("todaySign"), "今天已经签到过了");
            if (st.is("supSign")) u.signDays = 0;   // a missed day not made up breaks the streak
            u.signDay = dayNo(now());
            return signReward(u, ++u.signDays);
        }, "app/newSign");
        on(r -> {
            User u = r.me();
            refuse(!signState(u).is("supSign"), "没有需要补签的日期");
            u.signDay = dayNo(now()) - 1;
            return signReward(u, ++u.signDays);
        }, "app/supNewSign");
        on(r -> {
            User u = r.me();
            refuse(!signState(u).is("supSign"), "没有需要补签的日期");
            u.signDays = 0;
            return "";
        }, "app/newGiveUpSupSign");

        // ---- favourites, prize lookups, newcomer welfare
        on(r -> { r.me().collects.add(r.l("pid")); return ""; }, "app/addCollect");
        on(r -> { r.me().collects.remove(r.l("pid")); return ""; }, "app/cancelCollect");
        on(r -> {   // HighPriceBean: the dearest product of the same type as pid (any type when pid is unknown)
            long pid = r.l("pid");
            long kind = products().stream().filter(p -> p.l("pid") == pid).map(p -> p.l("typeId")).findFirst().orElse(-1L);
            J best = products().stream().filter(p -> kind < 0 || p.l("typeId") == kind).max(Comparator.comparingDouble(p -> ((Number) p.get("price")).doubleValue())).orElseThrow();
            return m("product", view(best, r.me()));
        }, "app/getHighPriceProduct");
        on(r -> m("product", view(products().get(rnd.nextInt(products().size())), r.me())), "app/getRandomTowerProduct");
        on(r -> newcomer(r.me()), "app/getNewcomerWelfareStatus");
        on(r -> {
            User u = r.me();
            if (u.newcomerStatus == -1) {
                u.newcomerStatus = 0;
                u.newcomerStart = now();
            }
            return newcomer(u);
        }, "app/getNewcomerWelfare");

        // ---- exchanges: each opens the user's record in the product's ranking session
        on(r -> {   // types 1 and 4 cost the product's coins (newUser / way "1": the newcomer rate; way "2": paid by videos), prizes are free
            User u = r.me();
            int type = (int) r.l("type");
            boolean nu = r.s("newUser", "way").equals("1") && newcomer(u).i("status") == 0, paid = (type == 1 || type == 4) && !r.s("way").equals("2");
            J res = exchange(u, r, type, !paid ? 0 : nu ? ((Number) data.get("newcomerRate")).doubleValue() : 1);
            if (nu && paid) u.newcomerStatus = 1;
            return res;
        }, "app/new_exchange", "app/newUserWelfareExchange", "user_exchange/toNewQueueMiniFamilyExchange", "user_exchange/toNewWelfareExchange");
        on(r -> {   // the money prize (sign-in day 6: source 0, once; the free car's last cell: source 1) paid to account of kind `type`
            User u = r.me();
            refuse(r.s("source").equals("0") && u.sixExchanged, "已兑换过该奖励");
            J res = exchange(u, r, 2, 0);
            u.queue(res.l("id")).put("accountType", (int) r.l("type"));
            u.sixExchanged |= r.s("source").equals("0");
            return res;
        }, "user_exchange/toMoneyExchange");
        on(r -> {
            long pid = r.l("pid");
            return r.me().queueWhere(q -> q.l("pid") == pid && q.i("status") == 1).isEmpty();
        }, "user_exchange/canTowerByPid");
        on(r -> list(page(r.me().queues.stream().map(this::tick).map(this::exchangeItem).toList(), r, 100)), "user_exchange/getNewExchangeAllList");
        on(r -> r.me().queueWhere(q -> q.i("status") == 1 && q.i("takeCount") + limit(q) > 0).isPresent(), "user_exchange/hasTowerCountAndReminder");
        on(r -> {   // TowerPopEntity: a running session with floors to build, once per 8-hour slot
            User u = r.me();
            var q = u.queueWhere(o -> o.i("status") == 1 && limit(o) > 0);
            if (q.isEmpty() || u.towerPopSlot.equals(slot())) return null;
            u.towerPopSlot = slot();
            return pick(q.get(), "id", "pid", "name", "img").set("position", position(q.get()));
        }, "user_exchange/hasTowerPop");
        on(r -> { r.me(); return ""; }, "app/canPopTower");

        // ---- ranking (floor building): takeCount = builds ready, limit = builds left in this 8-hour slot
        on(r -> rankingBean(r.me(), r.q()), "app/toNewRankingHasId");
        on(r -> {
            J q = r.q();
            refuse(q.i("status") != 1, "本场已结束，请刷新再试");
            refuse(q.i("takeCount") <= 0, "垒楼次数不足");
            q.add("takeCount", -1);
            q.add("count", 1);
            return rankingBean(r.me(), q);
        }, "user_exchange/newJumpRanking");
        on(r -> {
            J q = r.q();
            refuse(q.i("status") != 1, "本场已结束，请刷新再试");
            refuse(limit(q) <= 0, "本时段的垒楼次数已经用完咯");
            if (!slot().equals(q.get("slot"))) q.set("slot", slot(), "used", 0);
            q.add("used", 1);
            q.add("takeCount", 1);
            return rankingBean(r.me(), q);
        }, "user_exchange/newAddJump");
        on(r -> {   // RushCardBean: 1 has a card, 2 used in this session, 3 none
            User u = r.me();
            J q = r.q();
            if (q.containsKey("sprintId")) return m("status", 2, "sprintCard", m("id", q.get("sprintId")));
            return u.sprintCards.isEmpty() ? m("status", 3) : m("status", 1, "sprintCard", m("id", u.sprintCards.get(0)));
        }, "user_exchange/getSprintCardRecord");
        on(r -> {   // a sprint card adds 20 to 50 floors, once per session
            User u = r.me();
            J q = r.q();
            refuse(q.i("status") != 1, "本场已结束，请刷新再试");
            refuse(q.containsKey("sprintId"), "本场已使用冲刺卡");
            Integer card = (int) r.l("cardId");
            if (!u.sprintCards.remove(card)) {
                refuse(u.sprintCards.isEmpty(), "没有冲刺卡");
                card = u.sprintCards.remove(0);
            }
            q.put("sprintId", card);
            q.add("count", 20 + rnd.nextInt(31));
            return rankingBean(u, q);
        }, "user_exchange/newUseSprintCard");
        on(r -> {   // RankingResultBean of an ended session: top 10 get draws, the others coins per floor; top 3 a sprint card
            User u = r.me();
            J q = r.q();
            refuse(q.i("status") == 1, "本场尚未结束");
            if (!q.containsKey("result")) {
                int pos = position(q), draws = pos <= 10 ? 11 - pos : 0;
                double coins = pos > 10 ? q.l("count") * cfg("ranking", "coinsPerFloor") : 0;
                if (coins > 0) u.coins(coins, "垒楼奖励");
                if (pos <= 3) u.sprintCards.add(++seq);
                q.set("status", 3, "drawCount", draws, "fragEnd", q.l("end") + cfg("ranking", "fragmentDays") * DAY,
                        "result", m("ranking", pos, "getIntegral", coins, "drawCount", draws, "hasSpringCard", pos <= 3));
            }
            return q.get("result");
        }, "user_exchange/receiveNew");
        on(r -> list(r.q().get("helpers")), "user_exchange/helpList");
        on(r -> {   // a friend's help adds a floor to the record it names
            User u = r.me();
            J q = users.stream().flatMap(x -> x.queues.stream()).filter(o -> o.l("id") == r.l("queueId", "id")).findFirst().orElseThrow(() -> new Fail("记录不存在"));
            List<J> h = q.at("helpers");
            refuse(q.l("uid") == u.id || h.stream().anyMatch(x -> x.l("uid") == u.id), "不能重复助力");
            h.add(m("uid", u.id, "name", u.name, "imgUrl", u.img));
            if (tick(q).i("status") == 1) q.add("count", 1);
            return "";
        }, "user_exchange/newFriendHelp");

        // ---- fragments (one puzzle of `pieces` pieces per record) and the bag
        on(r -> m("count", r.me().queues.stream().filter(q -> q.l("pid") == r.l("pid")).mapToInt(q -> tick(q).i("drawCount")).sum()), "user_exchange/getUserDrawCount");
        on(r -> {   // DrawResultBean: one piece the record lacks; the last piece makes the record an order (status 4)
            User u = r.me();
            J q = u.queueWhere(o -> o.l("pid") == r.l("pid") && o.i("status") == 3 && o.i("drawCount") > 0).orElseThrow(() -> new Fail("快去垒楼积累抽奖次数吧"));
            if (q.l("fragEnd") <= now()) return m("fragments", List.of(), "exchange", false, "fragmentTimeOut", true, "hasSpringCard", false);
            q.add("drawCount", -1);
            var missing = new ArrayList<Integer>();
            for (int i = 1; i <= cfg("ranking", "pieces"); i++) if (!pieces(q).containsKey(String.valueOf(i))) missing.add(i);
            int piece = missing.isEmpty() ? 1 + rnd.nextInt(cfg("ranking", "pieces")) : missing.get(rnd.nextInt(missing.size()));
            pieces(q).merge(String.valueOf(piece), 1, Integer::sum);
            boolean card = rnd.nextInt(10) == 0, done = missing.size() == 1;
            if (card) u.sprintCards.add(++seq);
            if (done) q.set("status", 4, "orderNum", q.get("orderNum").toString().isEmpty() ? "NO" + q.get("id") : q.get("orderNum"));
            return m("fragments", List.of(piece), "exchange", done, "fragmentTimeOut", false, "hasSpringCard", card);
        }, "user_exchange/drawFragment");
        on(r -> fragmentBean(r.me().queueWhere(q -> q.l("pid") == r.l("pid") && q.containsKey("fragEnd")).orElseThrow(() -> new Fail("暂无碎片"))),
                "user_exchange/getExchangeFragment");
        on(r -> fragmentBean(r.q()), "user_exchange/getOutTimeFragmentRecordByBatchId");
        on(r -> { r.me(); return m(); }, "user_exchange/getFragmentRecord");   // DrawRecordBean: nothing is read from it
        on(r -> list(r.me().queues.stream().filter(q -> tick(q).i("status") == 3 && q.l("fragEnd") <= now() && pieceCount(q) > 0)
                .map(q -> pick(q, "pid", "name", "img").set("batchId", q.get("id"), "type", cType(q), "outDate", fmt("yyyy-MM-dd", q.l("fragEnd")), "status", 1)).toList()), "user_exchange/getOutTimeFragmentRecord");
        on(r -> r.me().queueWhere(q -> q.i("status") == 3 && q.l("fragEnd") > now() && pieceCount(q) > 0)
                .map(q -> pick(q, "pid").set("type", cType(q), "countDown", q.l("fragEnd") - now())).orElse(null), "user_exchange/getLastExchangeFragment");
        on(r -> r.me().queueWhere(q -> q.l("pid") == r.l("pid") && q.i("status") == 1).map(q -> pick(q, "id", "num")).orElse(null),
                "user_exchange/getLastQueueInfo");
        on(r -> r.me().queueWhere(q -> q.i("status") == 3 && q.i("drawCount") > 0).map(q -> pick(q, "pid", "type", "img").set("queueId", q.get("id")))
                .orElse(null), "user_exchange/getLastDrawInfo");   // LastDrawInfoBean: a record with draws to take (the floating "go draw")
        on(r -> {   // GoodsBean; type 0 all, 1 puzzle fragments, 2 props (sprint cards, composed cards)
            User u = r.me();
            long t = r.l("type");
            var l = new ArrayList<J>();
            if (t != 2) u.queues.stream().filter(q -> tick(q).i("status") == 3 && pieceCount(q) > 0).forEach(q -> l.add(pick(q, "pid", "name", "img")
                    .set("type", 1, "fragmentType", cType(q), "count", pieceCount(q))));
            if (t != 1 && !u.sprintCards.isEmpty()) l.add(m("pid", 0, "type", 2, "name", "冲刺卡", "count", u.sprintCards.size()));
            if (t != 1) u.composed.forEach((id, n) -> l.add(m("pid", id, "type", 2, "name", card(u, id).get("name"), "count", n)));
            return list(l);
        }, "user_exchange/getKnapsackInfo");

        // ---- orders of exchange records: 4 to confirm, 5 confirmed, 6 sent (the operator's, a day later: tick)
        on(r -> {   // OrderConfirmBean
            J q = tick(r.q());
            return pick(q, "status", "type", "screenshot").set("orderInfo", pick(q, "id", "account").set("num", q.get("orderNum")));
        }, "user_exchange/getNewExchangeById");
        on(r -> {
            J q = r.q();
            refuse(q.i("status") != 4, "订单状态不可确认");
            q.set("status", 5, "confirmed", now());
            return "";
        }, "user_exchange/updateQueueStatus");
        on(r -> {   // FragmentOrderBean (money prizes: payout account)
            J q = r.q();
            return pick(q, "id", "account").set("type", q.getOrDefault("accountType", 0), "num", q.get("orderNum"));
        }, "user_exchange/getWelfareExchangeOrder");
        on(r -> {
            J q = r.q();
            refuse(r.s("account").isEmpty(), "请填写收款账号");
            q.set("account", r.s("account"), "accountType", (int) r.l("type"));
            return "";
        }, "user_exchange/updateWelfareExchangeOrder");
        on(r -> {   // SkinOrderBean
            J q = r.q();
            return pick(q, "id", "pid", "name", "img", "amount", "type", "typeId", "gameType", "loginType", "platform", "serviceArea", "gameId",
                    "contact", "contactType", "remark").set("num", q.get("orderNum"));
        }, "user_exchange/getMiniFamilyOrder");
        on(r -> { orderFields(r.q(), r); return ""; }, "user_exchange/updateMiniFamilyOrder", "user_exchange/updateEntityExchangeOrder");
        on(r -> {   // EntityOrderBean
            J q = r.q();
            return pick(q, "id", "name", "img").set("num", q.get("orderNum"), "remarks", q.get("remark"));
        }, "user_exchange/getEntityExchangeOrder");
        on(r -> m("userAddress", r.me().address), "app/user-address/getUserDefaultAddress");
        on(r -> {   // what the address web page saves (the app reads it back with getUserDefaultAddress)
            refuse(r.s("name").isEmpty() || r.s("telephone").isEmpty() || r.s("address").isEmpty(), "请填写完整地址");
            r.me().address = m("name", r.s("name"), "telephone", r.s("telephone"), "address", r.s("address"));
            return "";
        }, "app/user-address/saveUserDefaultAddress");

        // ---- critical hit (辟邪) prize: claimable for hitHours; invited friends count up
        on(r -> {
            User u = r.me();
            if (hitOf(u) == null) {
                J p = product(r.l("pid"));
                u.hit = pick(p, "name", "img", "typeId").set("id", ++seq, "count", 0, "until", now() + data.i("hitHours") * HOUR);
            }
            return hitOf(u);
        }, "app/addHitRecord");
        on(r -> {
            J h = hitOf(r.me());
            refuse(h == null, "暂无记录");   // resultCode 0 = no record
            return h;
        }, "app/getHitRecord");
        on(r -> claim(r.me(), r, hitOf(r.me()) != null && r.me().hit.l("id") == r.l("id") ? r.me().hit : null), "app/receiveHitProduct");

        // ---- invitations: a user's invite code is their uid
        on(r -> {
            User me = r.me(), o = byUid(r.s("invitedNum"));
            refuse(o == null || o == me, "没有识别到邀请码");
            return m("name", o.name, "img", o.img, "status", me.invitedBy != null);
        }, "app/getInvitedUser");
        on(r -> {
            User me = r.me(), o = byUid(r.s("inviteCode"));
            refuse(o == null || o == me, "邀请码无效");
            refuse(me.invitedBy != null, "已经绑定过邀请人");
            me.invitedBy = o.id;
            o.invitees.add(0, m("name", me.name, "img", me.img, "status", true));
            o.newInvitee = true;
            if (o.hit != null) o.hit.add("count", 1);
            return true;
        }, "app/invitedUser");
        on(r -> {
            User u = r.me();
            u.newInvitee = false;
            return list(u.invitees);
        }, "app/getInvitedUserList");
        on(r -> r.me().newInvitee, "app/hasNewInvitedUser");

        // ---- zero-price auctions: the bid is held from the bidder's coins; an outbid bidder gets them back and a notice
        on(r -> {
            r.me();
            return list(data.<List<Long>>at("biddingPids").stream().map(this::product).map(p -> pick(p, "name", "img")
                    .set("pid", p.get("pid").toString(), "type", p.is("hot") ? 1 : 0, "status", 1)).toList());
        }, "app/getBiddingProductList");
        on(r -> {   // BiddingInfo
            User u = r.me(), top;
            J p = product(r.l("pid")), a = auction(r.l("pid"));
            top = byUid(a.get("top"));
            return pick(a, "integral", "batch", "history").set("productName", p.get("name"), "productImg", p.get("img"), "userName", top == null ? "" : top.name,
                    "userImg", top == null ? "" : top.img, "type", top == u ? 1 : 0);
        }, "app/getBiddingInfo");
        on(r -> {
            User u = r.me();
            long pid = r.l("pid"), price = r.l("price");
            J a = auction(pid);
            User top = byUid(a.get("top"));
            refuse(!a.get("batch").equals(r.s("batch")), "本场竞价已结束");
            refuse(top == u, "您当前是最高价格了!");
            refuse(price <= a.l("integral"), "出价需高于当前最高价");
            u.coins(-price, "零元竞拍出价");
            if (top != null) {
                top.coins(a.l("integral"), "竞拍出局退回");
                top.outbid.add(m("id", ++seq, "productImg", product(pid).get("img"), "integral", a.get("integral")));
            }
            a.set("top", u.id, "integral", price);
            a.<List<J>>at("history").add(0, m("userName", u.name, "userImg", u.img, "integral", price));
            return "";
        }, "app/bidding");
        on(r -> {
            settleAuctions();
            return list(r.me().outbid.stream().filter(o -> !o.is("read")).toList());
        }, "app/getOutBiddingInfo");
        on(r -> {
            var ids = Arrays.asList(r.s("ids").split(","));
            r.me().outbid.stream().filter(o -> ids.contains(o.get("id").toString())).forEach(o -> o.put("read", true));
            return "";
        }, "app/readBiddingInfo");
        on(r -> {   // BiddingSuccessListBean: won products not yet claimed, with the time left to claim them
            settleAuctions();
            return list(r.me().wins.stream().filter(w -> !w.is("claimed") && w.l("until") > now()).map(w -> pick(w, "id", "name", "img", "typeId")
                    .set("countDown", w.l("until") - now())).toList());
        }, "app/getBiddingSuccessList");
        on(r -> claim(r.me(), r, r.me().wins.stream().filter(w -> w.l("id") == r.l("id") && w.l("until") > now()).findFirst().orElse(null)),
                "app/receiveBiddingProduct");
        on(r -> list(r.me().orders.stream().map(o -> pick(o, "id", "typeId", "name", "img", "status", "canSprint")).toList()), "app/getNewExchangeOrderList");
        on(r -> {   // OrderInfo
            J o = r.me().order(r.l("id"));
            Object game = data.<J>at("games").getOrDefault(o.get("typeId").toString(), m("name", ""));
            return m("order", pick(o, "name", "img", "gameId", "serviceArea", "contact", "contactType", "platform", "loginType", "screenshot", "status")
                    .set("typeName", ((J) game).get("name"), "num", o.get("orderNum"), "remarks", o.get("remark")));
        }, "app/getNewOrderById");
        on(r -> { orderFields(r.me().order(r.l("id")), r); return ""; }, "app/updateHitRecord");
        on(r -> {   // hurry an order, once
            J o = r.me().order(r.l("id"));
            refuse(!o.is("canSprint"), "已经催过单了");
            o.put("canSprint", false);
            return "";
        }, "app/sprintRecord");

        // ---- wishes
        on(r -> String.valueOf(r.me().wishes.stream().anyMatch(w -> w.i("status") != 1)), "app/hasUnreadWish");   // "true": a wish was granted
        on(r -> list(r.me().wishes), "app/getWishesList");
        on(r -> {
            refuse(r.s("content").isBlank(), "请填写心愿");
            r.me().wishes.add(0, m("content", r.s("content").trim(), "status", 1, "type", (int) r.l("type"), "createDate", today()));
            return "";
        }, "app/addWishes");

        // ---- customer service
        on(r -> {
            User u = r.me();
            refuse(r.s("content").isEmpty(), "请填写问题描述");
            var replies = new ArrayList<J>(List.of(m("type", 1, "content", r.s("content"), "createDate", isoStamp())));
            u.customer.add(0, m("id", ++seq, "type", (int) r.l("type"), "content", r.s("content"), "contact", r.s("contact"),
                    "contactType", (int) r.l("contactType"), "createDate", isoStamp(), "replies", replies));
            return "";
        }, "customer/commitInfo");
        on(r -> list(page(r.me().customer.stream().map(c -> pick(c, "id", "type", "content", "createDate")).toList(), r, 20)), "customer/getCommitList");
        on(r -> list(record(r).get("replies")), "customer/replyList");
        on(r -> {
            refuse(r.s("content").isEmpty(), "请输入回复内容");
            record(r).<List<J>>at("replies").add(0, m("type", 1, "content", r.s("content"), "createDate", isoStamp()));
            return "";
        }, "customer/reply");

        // ---- flash sale: rounds start at the data's seconds of the day; each entry on an item may win it when the round ends
        on(r -> {   // the running round first, then today's later ones
            User u = r.who();
            int now = secondOfDay();
            var goods = new ArrayList<J>();
            for (long t : rounds()) {
                if (roundEnd(t) <= now) continue;
                String key = today() + "@" + t;
                var items = data.<J>at("snap").<List<Long>>at("pids").stream().map(this::product).map(p -> m("id", p.get("pid"), "name", p.get("name"),
                        "img_url", p.get("img"), "drawCount", u == null ? 0 : u.snapDraws.getOrDefault(key, Map.of()).getOrDefault(p.l("pid"), 0),
                        "allDrawCount", snapAll.getOrDefault(key + "#" + p.get("pid"), 0))).toList();
                var pool = data.<J>at("snap").<List<List<Object>>>at("prizes").stream()
                        .map(z -> m("name", z.get(2) + z.get(1).toString(), "img_url", root() + "img/prize" + z.get(0) + ".png")).toList();
                goods.add(m("countdown", (int) (t <= now ? roundEnd(t) - now : t - now), "time", (int) t, "item", items, "jackpot", pool));
            }
            return goods;
        }, "snapUpNew/getNewDetails");
        on(r -> {   // TakeDrawBean data: the user's and everyone's entries on the item
            User u = r.me();
            long id = r.l("id"), t = rounds().stream().filter(x -> x <= secondOfDay()).reduce((a, b) -> b).orElseThrow();
            refuse(!data.<J>at("snap").<List<Long>>at("pids").contains(id), "商品不存在");
            String key = today() + "@" + t;
            int mine = u.snapDraws.computeIfAbsent(key, k -> new TreeMap<>()).merge(id, 1, Integer::sum);
            return m("drawCount", mine, "allDrawCount", snapAll.merge(key + "#" + id, 1, Integer::sum));
        }, "snapUpNew/takeDrawNew");
        on(r -> {   // MiaoShaRecordBean of one day (date yyyy-MM-dd): round -> prizes
            User u = r.me();
            resolveSnap(u);
            var byRound = new TreeMap<String, List<J>>();
            u.snapPrizes.stream().filter(w -> w.get("key").toString().startsWith(r.s("date")))
                    .forEach(w -> byRound.computeIfAbsent(w.get("time").toString(), k -> new ArrayList<>()).add(w));
            return byRound.isEmpty() ? m() : list(byRound);
        }, "snapUpNew/getDrawRecord");
        on(r -> {   // LastDrawRecordBean: the prizes not yet announced to the user, once
            User u = r.me();
            resolveSnap(u);
            var l = u.snapPrizes.stream().filter(w -> !w.is("shown")).toList();
            l.forEach(w -> w.put("shown", true));
            return list(l.stream().map(w -> pick(w, "type", "productImg", "time")).toList());
        }, "snapUpNew/getLastDrawRecord");

        // ---- cards: draw five, compose needCount of a kind, collect sets through daily tasks
        on(r -> list(cardTypes().stream().map(t -> pick(t, "id", "cardType", "svgaUrl")).toList()), "app/getTJTypeNew");
        on(r -> list(page(cardsOf(cardType(r.l("id")), r.me()), r, 20)), "app/getComposeCardList");
        on(r -> {
            User u = r.me();
            J t = cardType(r.l("id"));
            var l = new ArrayList<J>();
            for (int i = 0; i < 5; i++) l.add(giveCard(u, t));
            return list(l);
        }, "app/takeDraw");
        on(r -> {
            User u = r.me();
            long id = r.l("composeId");
            J c = card(u, id);
            refuse(c.i("count") < c.i("needCount"), "卡牌数量不足，还差" + (c.i("needCount") - c.i("count")) + "张");
            u.cards.put(id, c.i("count") - c.i("needCount"));
            u.composed.merge(id, 1, Integer::sum);
            return "";
        }, "app/composeCard");
        on(r -> list(cardTypes().stream().map(t -> pick(t, "id", "img").set("name", t.get("cardType"))).toList()), "app/collectCard");
        on(r -> {
            J t = cardType(r.l("collectId"));
            return pick(t, "id", "img").set("name", t.get("cardType"), "list", cardsOf(t, r.me()));
        }, "app/collectCardById");
        on(r -> {   // one card of the set per task ("video", "sign", "share") per day
            User u = r.me();
            J t = cardType(r.l("collectId"));
            refuse(!u.cardTasks.add(fmt("yyyyMMdd", now()) + t.get("id") + r.s("task")), "今日该任务已领取");
            return giveCard(u, t);
        }, "card/get_cache_cards");
    }
}
