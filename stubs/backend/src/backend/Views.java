// Stand-in for the app's backend (the real one can't be had): shared views that turn stored rows into
// the bean shapes the app reads (LoginBean/UserBean, ProductBean with its chosen spec, toggles, counters).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

abstract class Views extends Api {
    static final String[] LOGIN_FIELDS = {"USER_ID", "PHONE", "NICKNAME", "LOGO", "GENDER", "BIRTHDAY", "TAG", "USERNAME",
            "CREATETIME", "SORT", "STEP", "MY_CODE", "HELP_STATUS", "ALIPAY", "QQ", "WECHAT", "PET_TIME"};

    JsonObject loginBean(JsonObject u) { return pick(u, LOGIN_FIELDS); }

    /** UserBean / OtherBean: public profile plus counters and the viewer's relation to the user. */
    JsonObject userBean(JsonObject u, String viewer) {
        JsonObject b = loginBean(u);
        String id = str(u, "USER_ID");
        for (String k : new String[]{"USER_IDENTITY", "IS_OFFICIAL_ACCOUNT", "VIP", "ENDTIME", "SCORE", "STATUS"}) if (u.has(k)) b.add(k, u.get(k));
        b.addProperty("FANS_NUM", db.count("follows", r -> is(r, "ATTEN_ID", id)));
        b.addProperty("ATTENTION_NUM", db.count("follows", r -> is(r, "USER_ID", id)));
        b.addProperty("COLLECT_NUM", db.count("collects", r -> is(r, "USER_ID", id)));
        b.addProperty("IS_ATTEN", following(viewer, id) ? 1 : 0);
        b.addProperty("IS_BLACK", blocked(viewer, id) ? 1 : 0);
        b.addProperty("HASPAYPASSWORD", !str(u, "PAYPASSWORD").isEmpty());
        return b;
    }

    boolean blocked(String who, String whom) { return db.count("blacklist", r -> is(r, "USER_ID", who) && is(r, "BLACK_ID", whom)) > 0; }

    boolean following(String who, String whom) { return db.count("follows", r -> is(r, "USER_ID", who) && is(r, "ATTEN_ID", whom)) > 0; }

    /** Author fields merged into a post/comment row. */
    JsonObject withAuthor(JsonObject row, String userKey) {
        JsonObject u = db.one("users", "USER_ID", str(row, userKey));
        if (u != null) {
            row.addProperty("NICKNAME", str(u, "NICKNAME"));
            if (!row.has("LOGO")) row.addProperty("LOGO", str(u, "LOGO"));
            row.addProperty("USER_LOGO", str(u, "LOGO"));
            row.addProperty("USER_NICKNAME", str(u, "NICKNAME"));
            row.addProperty("USER_IDENTITY", str(u, "USER_IDENTITY"));
            row.addProperty("IS_OFFICIAL_ACCOUNT", num(u, "IS_OFFICIAL_ACCOUNT"));
        }
        return row;
    }

    // ---- products ----
    JsonObject productRow(Object productId) { return db.one("products", "PRODUCT_ID", productId); }

    JsonObject form(JsonObject p, String formId) {
        JsonArray forms = p.has("FORMS") ? p.getAsJsonArray("FORMS") : new JsonArray();
        for (JsonElement f : forms) if (formId != null && formId.equals(str(f.getAsJsonObject(), "FORM_ID"))) return f.getAsJsonObject();
        return forms.size() > 0 ? forms.get(0).getAsJsonObject() : new JsonObject();
    }

    JsonObject formById(String formId) {
        for (JsonObject p : db.rows("products")) for (JsonElement f : p.getAsJsonArray("FORMS"))
            if (formId.equals(str(f.getAsJsonObject(), "FORM_ID"))) return f.getAsJsonObject();
        return null;
    }

    JsonObject productOfForm(String formId) {
        for (JsonObject p : db.rows("products")) for (JsonElement f : p.getAsJsonArray("FORMS"))
            if (formId.equals(str(f.getAsJsonObject(), "FORM_ID"))) return p;
        return null;
    }

    /** ProductBean of one spec (FORM): price/stock from the spec, the rest from the product. */
    JsonObject productBean(JsonObject p, String formId) {
        JsonObject f = form(p, formId);
        JsonObject b = copy(p, "FORMS", "PARAMS", "CONTENT", "PIC");
        b.addProperty("FORM_ID", str(f, "FORM_ID"));
        b.addProperty("PRICE", str(f, "PRICE"));
        b.addProperty("CURRENT_PRICE", str(f, "PRICE"));
        b.addProperty("VIP_PRICE", str(f, "VIP_PRICE").isEmpty() ? str(f, "PRICE") : str(f, "VIP_PRICE"));
        b.addProperty("FORM_GROUP_PRICE", str(f, "GROUP_PRICE"));
        b.addProperty("STOCK", str(f, "STOCK"));
        b.addProperty("FORM_NAME", str(f, "NAME"));
        b.addProperty("FORM_BUYNUM", str(f, "BUYNUM"));
        b.addProperty("BUY_NUM", str(p, "BUYNUM"));
        b.addProperty("REPLY", db.count("assess", r -> is(r, "PRODUCT_ID", str(p, "PRODUCT_ID"))));
        if (formId != null) b.addProperty("TASTE", str(f, "NAME"));  // the picked spec
        if (!str(f, "LOGO").isEmpty()) b.addProperty("LOGO", str(f, "LOGO"));
        return b;
    }

    JsonObject productBean(JsonObject p) { return productBean(p, null); }

    JsonArray products(List<JsonObject> ps) { return map(ps, p -> productBean(p)); }

    /** The paid orders of a group-buy activity: its team. */
    List<JsonObject> teamOrders(String activityId) {
        return db.filter("orders", o -> is(o, "ACTIVITY_ID", activityId) && num(o, "STATUS") != CartOrderRoutes.WAIT_PAY && num(o, "STATUS") != CartOrderRoutes.CANCELLED);
    }

    /** How many have joined a group-buy activity (a row with its ACTIVITY_ID and JOIN_PEOPLE): the seed's count until its team orders are more. */
    int teamSize(JsonObject activity) { return Math.max(num(activity, "JOIN_PEOPLE"), teamOrders(str(activity, "ACTIVITY_ID")).size()); }

    // ---- generic toggles: praise / collect / remind ... (USER_ID, CATEGORY, MODULE_ID) ----
    boolean has(String table, String uid, Object category, Object module) {
        return db.count(table, r -> is(r, "USER_ID", uid) && is(r, "CATEGORY", category) && is(r, "MODULE_ID", module)) > 0;
    }

    /** Flips the mark; returns the new state (1 on, 0 off). */
    int toggle(String table, String uid, Object category, Object module) {
        if (has(table, uid, category, module)) {
            db.remove(table, r -> is(r, "USER_ID", uid) && is(r, "CATEGORY", category) && is(r, "MODULE_ID", module));
            return 0;
        }
        db.insert(table, null, o("USER_ID", uid, "CATEGORY", String.valueOf(category), "MODULE_ID", String.valueOf(module), "CREATETIME", now()));
        return 1;
    }

    int marks(String table, Object category, Object module) { return db.count(table, r -> is(r, "CATEGORY", category) && is(r, "MODULE_ID", module)); }

    /** All rows of `table` whose id is marked by the user in `marks` under `category`, newest mark first. */
    List<JsonObject> marked(String marksTable, String uid, Object category, String table, String idKey) {
        List<JsonObject> out = new java.util.ArrayList<>();
        List<JsonObject> ms = db.filter(marksTable, r -> is(r, "USER_ID", uid) && is(r, "CATEGORY", category));
        java.util.Collections.reverse(ms);
        for (JsonObject m : ms) { JsonObject x = db.one(table, idKey, str(m, "MODULE_ID")); if (x != null) out.add(x); }
        return out;
    }

    /** The store gift: the free coupons for any product that the user has not had yet. */
    List<JsonObject> storeGift(JsonObject u) {
        return db.filter("coupons", c -> num(c, "KIND") == 2 && str(c, "PRODUCT_ID").isEmpty()
                && db.count("exchanges", e -> is(e, "USER_ID", str(u, "USER_ID")) && is(e, "COUPON_ID", str(c, "COUPON_ID"))) == 0);
    }

    // ---- money on the user ----
    void addBill(String uid, String title, java.math.BigDecimal money, int category) {
        db.insert("balance_bills", "BALANCE_ID", o("USER_ID", uid, "TITLE", title, "CONTENT", title, "MONEY", money(money),
                "CATEGORY", category, "STATUS", 1, "CREATETIME", now()));
    }

    void addScore(JsonObject u, int score, String title) {
        inc(u, "SCORE", score);
        db.insert("scores", "SCORE_ID", o("USER_ID", str(u, "USER_ID"), "TITLE", title, "CONTENT", title, "SCORE", (score > 0 ? "+" : "") + score, "CREATETIME", now()));
    }

    /** Checks the md5 pay password (as the client sends it) and debits the balance. */
    void payFromBalance(JsonObject u, String payPassword, java.math.BigDecimal amount, String title) {
        check(!str(u, "PAYPASSWORD").isEmpty(), "请先设置支付密码");
        check(str(u, "PAYPASSWORD").equalsIgnoreCase(payPassword), "支付密码错误");
        java.math.BigDecimal bal = dec(u, "BALANCE");
        check(bal.compareTo(amount) >= 0, "余额不足");
        u.addProperty("BALANCE", money(bal.subtract(amount)));
        addBill(str(u, "USER_ID"), title, amount.negate(), 2);
    }

    JsonObject message(String uid, int category, String title, String content, Object moduleId) {
        return db.insert("messages", "NEWS_ID", o("USER_IDS", uid, "CATEGORY", category, "TITLE", title, "CONTENT", content,
                "MODULE_ID", String.valueOf(moduleId), "STATUS", 0, "TYPE", category, "LOGO", "", "CREATETIME", now()));
    }
}
