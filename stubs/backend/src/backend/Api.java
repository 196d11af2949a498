// Stand-in for the app's backend (the real one can't be had): the small framework every route class
// extends - the reply envelope {code,msg,data,...}, paging, JSON building, money and time helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

abstract class Api {
    static final Gson GSON = new Gson();
    /** codes: 0 ok, 10000 ok-without-data, 11000 amount changed, 20000 third-party id not bound; else failure. */
    static final int OK = 0, FAIL = 1, NOT_LOGGED_IN = 2;

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    protected BackendServer server;
    protected Db db;

    final void register(BackendServer s) { server = s; db = s.db; routes(); }
    abstract void routes();
    void on(String path, BackendServer.Route r) { server.on(path, r); }

    // ---- envelope ----
    static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return o;
    }
    static JsonObject ok(Object data) { return reply(OK, "成功", data); }
    static JsonObject ok() { return reply(OK, "成功", ""); }
    static JsonObject fail(int code, String msg) { return reply(code, msg, JsonNull.INSTANCE); }
    static Fail err(String msg) { return new Fail(FAIL, msg); }
    static void check(boolean cond, String msg) { if (!cond) throw err(msg); }
    /** Adds extra top-level fields to a reply: with(ok(x), "total", 3). */
    static JsonObject with(JsonObject reply, Object... kv) { JsonObject e = o(kv); for (Map.Entry<String, JsonElement> x : e.entrySet()) reply.add(x.getKey(), x.getValue()); return reply; }

    /** One page of a list: COUNT (default 10) rows from PAGE (0-based). */
    static JsonObject page(Req q, List<?> rows) { return ok(slice(q, rows)); }
    static JsonObject page(Req q, JsonArray rows) { List<JsonElement> l = new java.util.ArrayList<>(); rows.forEach(l::add); return ok(slice(q, l)); }
    static <T> List<T> slice(Req q, List<T> rows) {
        int count = Math.max(1, (int) Math.min(q.l("COUNT", 10), Integer.MAX_VALUE));
        long from = (long) Math.max(0, q.i("PAGE", 0)) * count;
        if (from >= rows.size()) return rows.subList(0, 0);
        return rows.subList((int) from, (int) Math.min(rows.size(), from + count));
    }
    static <T> JsonArray map(Collection<T> rows, Function<T, ?> f) { JsonArray a = new JsonArray(); for (T r : rows) a.add(tree(f.apply(r))); return a; }
    static <T> List<Object> mapList(Collection<T> rows, Function<T, ?> f) { List<Object> l = new java.util.ArrayList<>(); for (T r : rows) l.add(f.apply(r)); return l; }

    // ---- JSON ----
    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return new JsonPrimitive(money((BigDecimal) v));
        return GSON.toJsonTree(v);
    }
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }
    static JsonObject copy(JsonObject r, String... drop) {
        JsonObject c = r.deepCopy();
        for (String d : drop) c.remove(d);
        return c;
    }
    /** Copy of a row holding only the given keys (missing ones left out). */
    static JsonObject pick(JsonObject r, String... keys) {
        JsonObject c = new JsonObject();
        for (String k : keys) if (r.has(k)) c.add(k, r.get(k).deepCopy());
        return c;
    }
    static String str(JsonObject r, String k) {
        if (r == null) return "";
        JsonElement e = r.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) { BigDecimal b = p.getAsBigDecimal(); return b.stripTrailingZeros().scale() <= 0 ? b.toBigInteger().toString() : b.toPlainString(); }
            return p.getAsString();
        }
        return e.toString();
    }
    static int num(JsonObject r, String k) { try { return (int) Double.parseDouble(str(r, k)); } catch (NumberFormatException e) { return 0; } }
    static BigDecimal dec(JsonObject r, String k) { return dec(str(r, k)); }
    static BigDecimal dec(String s) { try { return new BigDecimal(s.trim()); } catch (RuntimeException e) { return BigDecimal.ZERO; } }
    static String money(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    static void inc(JsonObject r, String k, int by) { r.addProperty(k, num(r, k) + by); }
    static boolean is(JsonObject r, String k, Object v) { return String.valueOf(v).equals(str(r, k)); }

    // ---- time ----
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    static String day(long offsetDays) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offsetDays * 86400000L)); }
    static String at(long offsetMillis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis)); }
    static long millis(String time) {
        try { return new SimpleDateFormat(time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(time).getTime(); }
        catch (Exception e) { return 0; }
    }
}
