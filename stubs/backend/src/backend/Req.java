// Stand-in for the app's backend (the real one can't be had): one signed request's form fields
// (the envelope's "data" object, every value a string) and who sent it (USER_ID; "" or "0" = guest).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Req {
    final BackendServer server;
    final Db db;
    final String path;
    final JsonObject f;

    Req(BackendServer server, String path, JsonObject f) { this.server = server; this.db = server.db; this.path = path; this.f = f; }

    boolean has(String k) { return f.has(k) && !f.get(k).isJsonNull() && !s(k).isEmpty(); }
    String s(String k) { JsonElement e = f.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    String s(String k, String def) { return has(k) ? s(k) : def; }
    int i(String k, int def) { try { return has(k) ? (int) Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; } }
    long l(String k, long def) { try { return has(k) ? (long) Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; } }
    /** Field that must be present. */
    String need(String k) { if (!has(k)) throw new Api.Fail(1, "缺少参数 " + k); return s(k); }

    String uid() { return s("USER_ID"); }
    boolean guest() { String u = uid(); return u.isEmpty() || "0".equals(u) || userOrNull() == null; }
    JsonObject userOrNull() { return db.one("users", "USER_ID", uid()); }
    /** The calling user; guests get a failure reply (the client routes to login on its own). */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Api.Fail(2, "请先登录");
        return u;
    }
}
