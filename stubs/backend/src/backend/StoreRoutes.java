// Stand-in for the app's backend (the real one can't be had): the store - home, categories, brands,
// product lists and search (with history), filters, product detail, specs (forms), params,
// evaluations, collect, store videos, flash sale, group buy and free-share reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class StoreRoutes extends Views {
    @Override void routes() {
        on("app_shop/v2_home.do", q -> ok(storeHome(q)));
        on("app_shop/getGift.do", q -> storeGift(q.user()).isEmpty() ? reply(10000, "没有新的礼包", null) : reply(0, "有新的礼包", null));
        on("app_shop/v2_typeList.do", q -> {
            JsonObject r = ok(db.rows("store_tabs"));
            r.addProperty("CATEGORY", q.i("CATEGORY", 1));
            r.addProperty("isSuccess", true);
            return r;
        });
        // a store tab names its MODULE_ID (its pet category, or the one the request picks); an area page its AREA_ID
        on("app_shop/likeList.do", q -> {
            JsonObject tab = set(q, "AREA_ID") ? null : db.one("store_tabs", "MODULE_ID", q.s("MODULE_ID"));
            String pet = tab != null && num(tab, "CATEGORY") > 0 ? str(tab, "CATEGORY") : q.s("CATEGORY");
            return guess(q, p -> (!set(q, "AREA_ID") || is(p, "AREA_ID", q.s("AREA_ID"))) && (pet.isEmpty() || "0".equals(pet) || is(p, "CATEGORY", pet) || num(p, "CATEGORY") == 0));
        });
        on("app_shop/productAll.do", q -> {
            if (set(q, "KEYWORDS") && !q.guest()) remember(q.uid(), q.s("KEYWORDS"));
            return guess(q, search(q));
        });
        on("app_shop/recomList.do", q -> page(q, products(db.filter("products", flag("IS_RECOMMEND")))));
        on("app_activity/newList.do", q -> page(q, products(db.filter("products", flag("IS_NEW")))));
        on("app_activity/pullList.do", q -> page(q, products(db.filter("products", flag("IS_PULL").and(cat(q))))));
        on("app_product/vipProductList.do", q -> page(q, products(db.filter("products", flag("IS_VIP")))));
        on("app_shop_type/getList.do", q -> ok(db.filter("categories", r -> num(r, "PARENT") == 0 && cat(q).test(r))));
        on("app_shop/shopType2.do", q -> {
            JsonObject c = db.one("categories", "TYPE_ID", q.need("TYPE_ID"));
            check(c != null, "分类不存在");
            JsonObject b = copy(c);
            JsonArray tips = map(db.where("categories", "PARENT", q.s("TYPE_ID")), x -> { JsonObject t = copy(x); t.addProperty("TIP_NAME", str(x, "TYPE_NAME")); return t; });
            b.add("TIP", tips);
            b.add("BRAND_LIST", map(brandsOf(db.filter("products", p -> is(p, "TYPE_ID", q.s("TYPE_ID")) || parentOf(p).equals(q.s("TYPE_ID")))), x -> x));
            return ok(b);
        });
        on("app_brand/getList.do", q -> ok(db.rows("brands")));
        on("app_shop/area.do", q -> {
            JsonObject b = new JsonObject();
            List<JsonObject> areas = db.rows("areas");
            b.add("AREA_LIST", areas.isEmpty() ? new JsonObject() : menu(areas.get(0)));
            b.add("BANNER_LIST", tree(db.where("banners", "TYPE", "3")));
            b.add("BANNER_LIST2", tree(db.where("banners", "TYPE", "4")));
            b.add("VIDEO_LIST", tree(db.rows("store_videos")));
            return ok(b);
        });
        on("app_shop/typeArea.do", q -> {
            JsonObject b = new JsonObject();
            b.add("BANNER_LIST", tree(db.where("banners", "TYPE", "3")));
            b.add("TYPE_LIST", tree(db.filter("categories", r -> num(r, "PARENT") == 0 && cat(q).test(r))));
            b.add("VIDEO_LIST", tree(db.rows("store_videos")));
            b.add("PRODUCT_LIST", specialList(q));
            return ok(b);
        });
        on("app_shop/proFilter.do", q -> {
            List<JsonObject> ps = db.filter("products", search(q));
            JsonObject b = new JsonObject();
            b.add("BRAND_DATA", screen("品牌", "BRAND", mapList(brandsOf(ps), x -> o("BRAND_ID", str(x, "BRAND_ID"), "BRAND_NAME", str(x, "BRAND_NAME")))));
            b.add("TASTE_DATA", screen("口味", "TASTE", distinct(ps, "TASTE")));
            b.add("NET_DATA", screen("净含量", "NET_CONTENT", distinct(ps, "NET_CONTENT")));
            b.add("COUNTRY_DATA", screen("产地", "COUNTRY", distinct(ps, "COUNTRY")));
            b.add("TYPE_DATA", screen("分类", "TYPE_ID", distinct(ps, "TYPE_ID")));
            b.add("PRICE_DATA", o("TITLE", "价格", "MODULE", "PRICE", "LIST", List.of(o("MODULE_CONTENT", "0-50", "MIN_PRICE", "0", "MAX_PRICE", "50"),
                    o("MODULE_CONTENT", "50-200", "MIN_PRICE", "50", "MAX_PRICE", "200"), o("MODULE_CONTENT", "200以上", "MIN_PRICE", "200", "MAX_PRICE", ""))));
            return with(ok(b), "type", 1);
        });
        on("app_product/searchHis.do", q -> with(ok(db.rows("hot_words")), "data2",
                tree(db.filter("search_history", r -> is(r, "USER_ID", q.uid())))));
        on("app_product/clearHis.do", q -> { db.remove("search_history", r -> is(r, "USER_ID", q.uid())); return ok(new JsonObject()); });

        // ---- product detail ----
        on("app_product/getInfo.do", q -> {
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在或已下架");
            JsonObject b = productBean(p, q.s("FORM_ID"));
            for (String k : new String[]{"CONTENT", "PIC", "VIDEO", "VIDEO_URL"}) b.addProperty(k, str(p, k));
            b.addProperty("ORIGINAL_COST", str(p, "REFER_PRICE"));
            if (str(p, "VIDEO_URL").isEmpty()) b.addProperty("VIDEO", "");  // no video: no cover either
            b.addProperty("CARNIVAL_PRICE", str(b, "CURRENT_PRICE"));
            b.addProperty("IS_COLLECT", has("collects", q.uid(), "product", str(p, "PRODUCT_ID")) ? 1 : 0);
            b.add("COUPON_LIST", tree(productCoupons(q, p)));
            b.add("GROUP_LIST", new JsonArray());
            JsonObject team = db.filter("activities", r -> num(r, "KIND") == 2 && is(r, "PRODUCT_ID", str(p, "PRODUCT_ID"))
                    && str(r, "START_TIME").compareTo(now()) <= 0 && str(r, "END_TIME").compareTo(now()) > 0).stream().findFirst().orElse(null);
            if (team != null) { b.addProperty("KIND", 6); b.addProperty("ACTIVITY_ID", num(team, "ACTIVITY_ID")); }  // a group product names its running team
            b.add("FORM_LIST", forms(p));
            b.add("PARAMS", p.has("PARAMS") ? p.get("PARAMS") : new JsonArray());
            b.addProperty("ASSESS_NUM", db.count("assess", r -> is(r, "PRODUCT_ID", str(p, "PRODUCT_ID"))));
            List<JsonObject> as = db.filter("assess", r -> is(r, "PRODUCT_ID", str(p, "PRODUCT_ID")));
            b.addProperty("GOOD_PERCENT", as.isEmpty() ? 1.0 : as.stream().filter(r -> num(r, "TOTAL_SCORE") >= 4).count() / (double) as.size());
            b.add("ASSESS_DATA", as.isEmpty() ? null : withAuthor(copy(as.get(as.size() - 1)), "USER_ID"));
            b.addProperty("POST_FEE", str(db.cfg.getAsJsonObject("shipping"), "POST_FEE"));
            b.addProperty("SEND_PROV", "上海市");
            b.addProperty("SEND_CITY", "上海市");
            b.addProperty("CART_NUM", db.where("cart", "USER_ID", q.uid()).stream().mapToInt(r -> num(r, "NUM")).sum());
            return with(ok(b), "config", db.cfg.get("config"));
        });
        on("app_product/formList.do", q -> {
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            return with(ok(forms(p)), "PRODUCT_ID", str(p, "PRODUCT_ID"), "PROCUCT_NAME", str(p, "PROCUCT_NAME"), "LOGO", str(p, "LOGO"),
                    "CURRENT_PRICE", str(form(p, q.s("FORM_ID")), "PRICE"), "BUYNUM", str(p, "BUYNUM"), "HAND_STATUS", 0,
                    "JOIN_PEOPLE", 0, "NEED_PEOPLE", num(p, "NEED_PEOPLE"), "USER_LIST", new JsonArray(), "modelName", "规格");
        });
        on("app_product/proParam.do", q -> {
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            return ok(p.has("PARAMS") ? p.get("PARAMS") : new JsonArray());
        });
        on("app_product/share.do", q -> { JsonObject p = productRow(q.s("PRODUCT_ID")); if (p != null) inc(p, "SHARE_NUM", 1); return ok(p == null ? "0" : str(p, "SHARE_NUM")); });
        on("app_product/toCollect.do", q -> {
            q.user();
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            int on = toggle("collects", q.uid(), "product", str(p, "PRODUCT_ID"));
            return reply(0, on == 1 ? "收藏成功" : "已取消收藏", o("IS_COLLECT", on, "PRODUCT_ID", str(p, "PRODUCT_ID"), "STATUS", on));
        });
        on("app_collect/proList.do", q -> page(q, products(marked("collects", q.uid(), "product", "products", "PRODUCT_ID"))));
        on("app_assess/getList.do", q -> {
            List<JsonObject> all = db.filter("assess", r -> is(r, "PRODUCT_ID", q.s("PRODUCT_ID")));
            int type = q.i("TYPE", 0); // 0 all, 1 good, 2 middle, 3 bad, 4 with pictures
            List<JsonObject> sel = all.stream().filter(r -> type == 0 || (type == 1 && num(r, "TOTAL_SCORE") >= 4)
                    || (type == 2 && num(r, "TOTAL_SCORE") == 3) || (type == 3 && num(r, "TOTAL_SCORE") <= 2)
                    || (type == 4 && !str(r, "PIC").isEmpty())).collect(Collectors.toList());
            long good = all.stream().filter(r -> num(r, "TOTAL_SCORE") >= 4).count();
            return with(ok(mapList(slice(q, sel), r -> withAuthor(copy(r), "USER_ID"))), "total", String.valueOf(all.size()),
                    "GOOD_PERCENT", all.isEmpty() ? "1" : String.valueOf(good / (double) all.size()));
        });
        on("app_assess/assessFilter.do", q -> {
            List<JsonObject> all = db.filter("assess", r -> is(r, "PRODUCT_ID", q.s("PRODUCT_ID")));
            return ok(List.of(o("NAME", "全部", "TYPE", 0, "TOTAL", all.size()),
                    o("NAME", "好评", "TYPE", 1, "TOTAL", all.stream().filter(r -> num(r, "TOTAL_SCORE") >= 4).count()),
                    o("NAME", "中评", "TYPE", 2, "TOTAL", all.stream().filter(r -> num(r, "TOTAL_SCORE") == 3).count()),
                    o("NAME", "差评", "TYPE", 3, "TOTAL", all.stream().filter(r -> num(r, "TOTAL_SCORE") <= 2).count()),
                    o("NAME", "有图", "TYPE", 4, "TOTAL", all.stream().filter(r -> !str(r, "PIC").isEmpty()).count())));
        });

        // ---- store videos ----
        on("app_tide_video/getList.do", q -> page(q, db.filter("store_videos", r -> !q.has("SHOP_TYPE_ID") || is(r, "SHOP_TYPE_ID", q.s("SHOP_TYPE_ID")))));
        on("app_tide_video/todayRecom.do", q -> ok(db.filter("store_videos", r -> num(r, "IS_RECOMMEND") == 1).stream().findFirst().orElse(null)));
        on("app_tide_video/videoGroup.do", q -> ok(mapList(db.rows("categories").stream().filter(r -> num(r, "PARENT") == 0).collect(Collectors.toList()),
                c -> o("TYPE_NAME", str(c, "TYPE_NAME"), "SHOP_TYPE_ID", str(c, "TYPE_ID")))));
        on("app_tide_video/share.do", q -> { JsonObject v = db.one("store_videos", "VIDEO_ID", q.s("VIDEO_ID")); if (v != null) inc(v, "SHARE_NUM", 1); return ok(); });
        on("app_tide_video/getInfo.do", q -> {
            JsonObject v = db.one("store_videos", "VIDEO_ID", q.need("VIDEO_ID"));
            check(v != null, "视频不存在");
            inc(v, "BROWSE", 1);
            JsonObject b = copy(v);
            List<JsonObject> ps = new ArrayList<>();
            for (String id : str(v, "PRODUCT_IDS").split(",")) { JsonObject p = productRow(id.trim()); if (p != null) ps.add(p); }
            b.add("PRODUCT_LIST", products(ps));
            b.add("VIDEO_LIST", tree(db.filter("store_videos", r -> r != v)));
            return ok(b);
        });

        // ---- flash sale (activities with KIND 1), group buy (KIND 2), free share (KIND 3) ----
        on("app_activity/rushTime.do", q -> ok(db.rows("rush_times")));
        on("app_activity/bestPrefer.do", q -> ok(activities(q, 1).stream().findFirst().orElse(null)));
        on("app_activity/getList.do", q -> page(q, activities(q, 1)));
        on("app_activity/toRemind.do", q -> {
            q.user();
            int on = toggle("reminds", q.uid(), "flash", q.need("FORM_ID"));
            JsonObject a = db.filter("activities", r -> is(r, "FORM_ID", q.s("FORM_ID"))).stream().findFirst().orElse(null);
            return reply(0, on == 1 ? "已设置提醒" : "已取消提醒", a == null ? o("IS_REMIND", on) : flashBean(q, a));
        });
        on("app_team/getList.do", q -> page(q, mapList(activities(q, 2), b -> { b.addProperty("TEAM_NUM", num(b, "NEED_PEOPLE")); b.addProperty("JOIN_NUM", teamSize(b)); return b; })));
        on("app_product_hand/getList.do", q -> page(q, activities(q, 3)));
        on("app_product_hand/recomList.do", q -> with(page(q, products(db.filter("products", flag("IS_RECOMMEND")))), "config", db.cfg.get("config")));
        on("app_product_hand/getRule.do", q -> with(ok(db.rows("free_rules")), "data2", db.cfg.get("freeRule")));
        on("app_product_hand/proInfo.do", q -> {
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            JsonObject b = productBean(p);
            b.addProperty("CONTENT", str(p, "CONTENT"));
            b.addProperty("NEED_PEOPLE", num(p, "NEED_PEOPLE"));
            b.addProperty("HAND_PEOPLE", num(p, "NEED_PEOPLE"));
            List<JsonObject> as = db.filter("assess", r -> is(r, "PRODUCT_ID", str(p, "PRODUCT_ID")));
            b.addProperty("GOOD_PERCENT", as.isEmpty() ? 1.0 : as.stream().filter(r -> num(r, "TOTAL_SCORE") >= 4).count() / (double) as.size());
            return ok(b);
        });
        // free-share orders ("hands"): HAND_STATUS 1 gathering helpers (24 hours), 2 failed, 3 enough helpers (under
        // review), 4 review failed, 5 passed; helpers in "hand_helpers"
        on("app_product_hand/add.do", q -> {
            q.user();
            JsonObject a = db.filter("activities", r -> num(r, "KIND") == 3 && is(r, "FORM_ID", q.s("FORM_ID"))).stream().findFirst().orElse(null);
            check(a != null, "该商品不参与免单");
            JsonObject addr = db.one("addresses", "ADDRESS_ID", q.s("ADDRESS_ID"));
            check(addr != null && is(addr, "USER_ID", q.uid()), "请选择收货地址");
            check(db.count("hands", r -> is(r, "USER_ID", q.uid()) && is(r, "ACTIVITY_ID", str(a, "ACTIVITY_ID")) && num(r, "HAND_STATUS") == 1) == 0, "您已申请过该商品");
            JsonObject h = db.insert("hands", "ORDER_ID", o("USER_ID", q.uid(), "ACTIVITY_ID", str(a, "ACTIVITY_ID"), "PRODUCT_ID", str(a, "PRODUCT_ID"),
                    "FORM_ID", str(a, "FORM_ID"), "ADDRESS_ID", q.s("ADDRESS_ID"), "HAND_STATUS", 1, "HAND_PEOPLE", 0, "CREATETIME", now(), "END_TIME", at(86400000L)));
            h.addProperty("ORDER_NO", "H" + System.currentTimeMillis() + num(h, "ORDER_ID"));
            inc(a, "JOIN_PEOPLE", 1);
            return reply(0, "申请成功", num(h, "ORDER_ID"));
        });
        on("app_product_hand/selfList.do", q -> { q.user(); return ok(mapList(db.where("hands", "USER_ID", q.uid()), h -> handBean(q, h))); });
        on("app_product_hand/getInfo.do", q -> {
            JsonObject h = db.one("hands", "ORDER_ID", q.need("ORDER_ID"));
            check(h != null, "助力单不存在");
            JsonObject b = handBean(q, h);
            b.addProperty("SYS_TIME_STAMP", String.valueOf(System.currentTimeMillis()));
            b.addProperty("END_TIME_STAMP", String.valueOf(millis(str(h, "END_TIME"))));
            b.add("USER_LIST", map(helpers(h), r -> r));
            return ok(b);
        });
        on("app_product_hand/userList.do", q -> {
            JsonObject h = db.one("hands", "ORDER_ID", q.need("ORDER_ID"));
            check(h != null, "助力单不存在");
            return ok(helpers(h));
        });
        on("app_share_hand/add.do", q -> {
            q.user();
            JsonObject h = db.one("hands", "ORDER_NO", q.need("ORDER_NO"));
            check(h != null, "助力单不存在");
            check(!is(h, "USER_ID", q.uid()), "不能为自己助力");
            check(num(h, "HAND_STATUS") == 1, "助力已结束");
            check(db.count("hand_helpers", r -> is(r, "ORDER_ID", str(h, "ORDER_ID")) && is(r, "HAND_USER_ID", q.uid())) == 0, "您已助力过");
            db.insert("hand_helpers", null, o("ORDER_ID", num(h, "ORDER_ID"), "HAND_USER_ID", q.uid(), "CREATETIME", now()));
            inc(h, "HAND_PEOPLE", 1);
            JsonObject a = db.one("activities", "ACTIVITY_ID", str(h, "ACTIVITY_ID"));
            if (num(h, "HAND_PEOPLE") >= num(a, "NEED_PEOPLE")) h.addProperty("HAND_STATUS", 3);
            return ok("助力成功");
        });
    }

    /** A free-share order as FreeProductBean/ShareFreeDetailMineBean: the activity's product plus the order's state. */
    JsonObject handBean(Req q, JsonObject h) {
        JsonObject a = db.one("activities", "ACTIVITY_ID", str(h, "ACTIVITY_ID"));
        if (num(h, "HAND_STATUS") == 1 && millis(str(h, "END_TIME")) < System.currentTimeMillis()) h.addProperty("HAND_STATUS", 2);
        JsonObject b = flashBean(q, a);
        for (String k : new String[]{"ORDER_ID", "ORDER_NO", "HAND_STATUS", "HAND_PEOPLE", "END_TIME"}) b.add(k, h.get(k));
        b.addProperty("END_TIME_STAMP", millis(str(h, "END_TIME")));
        b.addProperty("NEED_PEOPLE", Math.max(0, num(a, "NEED_PEOPLE") - num(h, "HAND_PEOPLE")));  // still needed
        b.addProperty("KIND", 3);
        return b;
    }

    List<JsonObject> helpers(JsonObject h) {
        return db.where("hand_helpers", "ORDER_ID", str(h, "ORDER_ID")).stream().map(r -> {
            JsonObject u = db.one("users", "USER_ID", str(r, "HAND_USER_ID"));
            return o("ORDER_ID", num(h, "ORDER_ID"), "USER_ID", str(h, "USER_ID"), "HAND_USER_ID", num(r, "HAND_USER_ID"), "LOGO", str(u, "LOGO"),
                    "NICKNAME", str(u, "NICKNAME"), "STATUS", num(h, "HAND_STATUS") == 2 ? 2 : 1, "CREATETIME", str(r, "CREATETIME"));
        }).collect(Collectors.toList());
    }

    // ---- helpers ----
    static Predicate<JsonObject> flag(String k) { return r -> num(r, k) == 1; }
    static Predicate<JsonObject> cat(Req q) { return r -> !q.has("CATEGORY") || "0".equals(q.s("CATEGORY")) || is(r, "CATEGORY", q.s("CATEGORY")) || str(r, "CATEGORY").isEmpty(); }

    Predicate<JsonObject> search(Req q) {
        String kw = set(q, "KEYWORDS") ? q.s("KEYWORDS") : "";
        return p -> (kw.isEmpty() || str(p, "PROCUCT_NAME").contains(kw) || str(p, "BRAND").contains(kw) || typeName(p).contains(kw))
                && (!set(q, "BRAND") || ("," + q.s("BRAND") + ",").contains("," + str(p, "BRAND_ID") + ","))
                && (!set(q, "SHOP_TYPE_ID") || is(p, "TYPE_ID", q.s("SHOP_TYPE_ID")) || parentOf(p).equals(q.s("SHOP_TYPE_ID")))
                && (!set(q, "TYPE_ID") || is(p, "TYPE_ID", q.s("TYPE_ID")) || parentOf(p).equals(q.s("TYPE_ID")))
                && (!set(q, "AREA_ID") || is(p, "AREA_ID", q.s("AREA_ID")))
                && (!set(q, "TASTE") || is(p, "TASTE", q.s("TASTE")))
                && (!set(q, "NET_CONTENT") || is(p, "NET_CONTENT", q.s("NET_CONTENT")))
                && (!set(q, "PET_TYPE") || is(p, "CATEGORY", q.s("PET_TYPE")))
                && (!set(q, "MIN_PRICE") || minPrice(p).compareTo(dec(q.s("MIN_PRICE"))) >= 0)
                && (!set(q, "MAX_PRICE") || minPrice(p).compareTo(dec(q.s("MAX_PRICE"))) <= 0);
    }

    /** A filter the app really sent: it sends "0" where nothing is picked. */
    static boolean set(Req q, String k) { return q.has(k) && !"0".equals(q.s(k)); }

    private String typeName(JsonObject p) { JsonObject c = db.one("categories", "TYPE_ID", str(p, "TYPE_ID")); return c == null ? "" : str(c, "TYPE_NAME"); }

    private String parentOf(JsonObject p) { JsonObject c = db.one("categories", "TYPE_ID", str(p, "TYPE_ID")); return c == null ? "" : str(c, "PARENT"); }
    BigDecimal minPrice(JsonObject p) { return dec(form(p, null), "PRICE"); }

    /** GuessConfigBean: a product page (sorted by PRICE_SORT 1 asc / 2 desc or SALES) plus the `config` block. */
    private JsonObject guess(Req q, Predicate<JsonObject> filter) {
        List<JsonObject> ps = db.filter("products", flag("STATUS").and(filter));
        if (q.i("PRICE_SORT", 0) == 1) ps.sort(Comparator.comparing(this::minPrice));
        if (q.i("PRICE_SORT", 0) == 2) ps.sort(Comparator.comparing(this::minPrice).reversed());
        if (q.i("SALES", 0) > 0) ps.sort(Comparator.comparing((JsonObject p) -> num(p, "BUYNUM")).reversed());
        return with(page(q, products(ps)), "config", db.cfg.get("config"));
    }

    private void remember(String uid, String kw) {
        db.remove("search_history", r -> is(r, "USER_ID", uid) && is(r, "NAME", kw));
        db.rows("search_history").add(0, o("SEARCH_ID", db.nextId("search"), "USER_ID", uid, "NAME", kw, "SORT", 0, "STATUS", 1, "CREATETIME", now()));
    }

    private JsonArray forms(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("FORMS")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("PRODUCT_ID", str(p, "PRODUCT_ID"));
            f.addProperty("PROCUCT_NAME", str(p, "PROCUCT_NAME"));
            f.addProperty("FORM_NAME", str(f, "NAME"));
            f.addProperty("CURRENT_PRICE", str(f, "PRICE"));
            if (str(f, "LOGO").isEmpty()) f.addProperty("LOGO", str(p, "LOGO"));
            a.add(f);
        }
        return a;
    }

    private List<JsonObject> brandsOf(List<JsonObject> ps) {
        return db.filter("brands", b -> ps.stream().anyMatch(p -> is(p, "BRAND_ID", str(b, "BRAND_ID"))));
    }

    private static List<Object> distinct(List<JsonObject> ps, String k) {
        return ps.stream().map(p -> str(p, k)).filter(s -> !s.isEmpty()).distinct().map(s -> (Object) o("NAME", s, "ID", s)).collect(Collectors.toList());
    }

    private static JsonObject screen(String title, String module, List<Object> items) {
        List<Object> infos = new ArrayList<>();  // ProductExpertScreenBean.ScreenInfo: the group, an id, the label
        for (Object x : items) {
            JsonObject i = (JsonObject) x;
            infos.add(o("MODULE", module, "MODULE_ID", i.has("BRAND_ID") ? num(i, "BRAND_ID") : num(i, "ID") > 0 ? num(i, "ID") : infos.size() + 1,
                    "MODULE_CONTENT", i.has("BRAND_NAME") ? str(i, "BRAND_NAME") : str(i, "NAME")));
        }
        return o("TITLE", title, "MODULE", module, "LIST", infos);
    }

    List<JsonObject> productCoupons(Req q, JsonObject p) {
        return mapList(db.filter("coupons", c -> num(c, "KIND") == 2 && (str(c, "PRODUCT_ID").isEmpty() || is(c, "PRODUCT_ID", str(p, "PRODUCT_ID")))),
                c -> { JsonObject b = copy(c); if (str(c, "PRODUCT_ID").isEmpty()) b.addProperty("PRODUCT_ID", 0);  // the app reads an int
                       b.addProperty("IS_RECEIVE", db.count("exchanges", e -> is(e, "USER_ID", q.uid()) && is(e, "COUPON_ID", str(c, "COUPON_ID"))) > 0 ? 1 : 0); return b; })
                .stream().map(x -> (JsonObject) x).collect(Collectors.toList());
    }

    private JsonObject menu(JsonObject area) {
        JsonObject m = copy(area);
        m.add("AREA_LIST", tree(db.filter("categories", r -> num(r, "PARENT") == 0)));
        return m;
    }

    private JsonArray specialList(Req q) {
        JsonArray a = new JsonArray();
        for (JsonObject c : db.filter("categories", r -> num(r, "PARENT") == 0 && cat(q).test(r))) {
            JsonObject sp = copy(c);
            List<JsonObject> ps = db.filter("products", p -> is(p, "TYPE_ID", str(c, "TYPE_ID")) || parentOf(p).equals(str(c, "TYPE_ID")));
            sp.add("PRODUCT_LIST", products(ps.subList(0, Math.min(4, ps.size()))));
            sp.add("BRAND_LIST", tree(brandsOf(ps)));
            a.add(o("TYPE_DATA", sp));
        }
        return a;
    }

    private JsonObject storeHome(Req q) {
        JsonObject b = new JsonObject();
        b.add("AREA_LIST", tree(mapList(db.rows("areas"), this::menu)));
        b.add("BANNER_LIST", tree(db.where("banners", "TYPE", "1")));
        b.add("SEASON_BANNER_LIST", tree(db.where("banners", "TYPE", "2")));
        // a pet category's products are listed by its SHOP_TYPE_ID
        b.add("TYPE_LIST", map(db.filter("categories", r -> num(r, "PARENT") == 0 && cat(q).test(r)), r -> { JsonObject c = copy(r); c.addProperty("SHOP_TYPE_ID", num(r, "TYPE_ID")); return c; }));
        b.add("VIDEO_LIST", tree(db.rows("store_videos")));
        b.add("NAVIGATION_LIST", tree(db.rows("navigations")));
        List<JsonObject> rush = activities(q, 1);
        b.add("RUSH_PRODUCT_LIST", tree(rush));
        b.add("PRODUCT_LIST", specialList(q));
        JsonArray sp = specialList(q);
        b.add("TYPE_DATA", sp.size() > 0 ? sp.get(0).getAsJsonObject().get("TYPE_DATA") : new JsonObject());
        JsonObject slot = currentRush();
        long nowMs = System.currentTimeMillis();
        b.addProperty("IS_NEW", q.guest() || db.count("orders", r -> is(r, "USER_ID", q.uid())) == 0 ? 1 : 0);
        b.addProperty("SYS_TIME", now());
        b.addProperty("SYS_TIME_STAMP", nowMs);
        b.addProperty("START_TIME", slot == null ? "" : str(slot, "START_TIME"));
        b.addProperty("END_TIME", slot == null ? "" : str(slot, "END_TIME"));
        b.addProperty("START_TIME_STAMP", slot == null ? 0 : millis(str(slot, "START_TIME")));
        b.addProperty("END_TIME_STAMP", slot == null ? 0 : millis(str(slot, "END_TIME")));
        // 0 no sale, 1 not started, 2 running (the app counts down), 3 over
        b.addProperty("RUSH_STATE", slot == null ? 0 : now().compareTo(str(slot, "START_TIME")) < 0 ? 1 : now().compareTo(str(slot, "END_TIME")) < 0 ? 2 : 3);
        b.addProperty("URL", db.cfg.get("qualityUrl").getAsString());
        return b;
    }

    private JsonObject currentRush() {
        String n = now();
        for (JsonObject r : db.rows("rush_times")) if (str(r, "START_TIME").compareTo(n) <= 0 && str(r, "END_TIME").compareTo(n) > 0) return r;
        return db.rows("rush_times").isEmpty() ? null : db.rows("rush_times").get(0);
    }

    /** Activity rows (flash sale / team / free) joined with their product and spec. */
    List<JsonObject> activities(Req q, int kind) {
        return db.filter("activities", r -> num(r, "KIND") == kind && (!q.has("TYPE") || kind != 1 || is(r, "RUSH_TIME_ID", q.s("TYPE")) || "0".equals(q.s("TYPE"))))
                .stream().map(a -> flashBean(q, a)).filter(x -> x != null).collect(Collectors.toList());
    }

    JsonObject flashBean(Req q, JsonObject a) {
        JsonObject p = productRow(str(a, "PRODUCT_ID"));
        if (p == null) return null;
        JsonObject b = productBean(p, str(a, "FORM_ID"));
        JsonObject f = form(p, str(a, "FORM_ID"));
        b.addProperty("ACTIVITY_ID", str(a, "ACTIVITY_ID"));
        b.addProperty("REFER_PRICE", str(f, "PRICE"));
        b.addProperty("CURRENT_PRICE", str(a, "PRICE"));
        b.addProperty("PRICE", str(a, "PRICE"));
        b.addProperty("FORM_GROUP_PRICE", str(a, "PRICE"));
        b.addProperty("START_TIME", str(a, "START_TIME"));
        b.addProperty("END_TIME", str(a, "END_TIME"));
        b.addProperty("END_TIME_STAMP", millis(str(a, "END_TIME")));
        b.addProperty("NEED_PEOPLE", num(a, "NEED_PEOPLE"));
        b.addProperty("HAND_PEOPLE", num(a, "NEED_PEOPLE"));  // the helpers a free share needs
        b.addProperty("JOIN_PEOPLE", num(a, "JOIN_PEOPLE"));
        b.addProperty("BUY_PEOPLE", num(a, "BUY_PEOPLE"));
        if (num(a, "KIND") == 1) b.addProperty("BUYNUM", num(a, "BUY_PEOPLE"));  // a flash sale counts its own buyers
        int stock = num(f, "STOCK");
        b.addProperty("PROGRESS", stock + num(a, "BUY_PEOPLE") == 0 ? 1.0 : num(a, "BUY_PEOPLE") / (double) (stock + num(a, "BUY_PEOPLE")));
        b.addProperty("REMIND_NUM", marks("reminds", "flash", str(a, "FORM_ID")));
        b.addProperty("IS_REMIND", has("reminds", q.uid(), "flash", str(a, "FORM_ID")) ? 1 : 0);
        String n = now();
        b.addProperty("RUSH_STATE", n.compareTo(str(a, "START_TIME")) < 0 ? 0 : n.compareTo(str(a, "END_TIME")) < 0 ? 1 : 2);
        b.addProperty("CONTENT", str(p, "PROCUCT_NAME"));
        return b;
    }
}
