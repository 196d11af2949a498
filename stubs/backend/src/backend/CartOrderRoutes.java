// Stand-in for the app's backend (the real one can't be had): cart, checkout pricing, order submit and
// payment (balance for real; WeChat/Alipay answer "not paid"), orders and their status machine,
// addresses, logistics, evaluations and returns/refunds.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class CartOrderRoutes extends Views {
    /** Order STATUS as OrderDetailActivity reads it. */
    static final int WAIT_PAY = 2, WAIT_SEND = 3, WAIT_RECEIPT = 4, RECEIVED = 5, DONE = 6, CANCELLED = 11;
    static final int PAY_WECHAT = 1, PAY_ALIPAY = 2, PAY_BALANCE = 3;
    /** Address STATUS as DeliveryAddressAdapter reads it: 2 the default address, 1 any other. */
    static final int ADDRESS_DEFAULT = 2;

    @Override void routes() {
        // ---- cart ----
        on("app_cart/getList.do", q -> {
            List<JsonObject> lines = db.where("cart", "USER_ID", q.uid());
            return with(lines.isEmpty() ? reply(10000, "购物车是空的", new JsonArray()) : ok(mapList(lines, this::cartLine)), "config", db.cfg.get("config"));
        });
        on("app_cart/add.do", q -> {
            q.user();
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            JsonObject f = form(p, q.s("FORM_ID"));
            int n = Math.max(1, q.i("NUM", 1));
            JsonObject line = db.filter("cart", r -> is(r, "USER_ID", q.uid()) && is(r, "FORM_ID", str(f, "FORM_ID"))).stream().findFirst().orElse(null);
            int total = n + (line == null ? 0 : num(line, "NUM"));
            check(total <= num(f, "STOCK"), "库存不足");
            if (line == null) line = db.insert("cart", "CART_ID", o("USER_ID", q.uid(), "PRODUCT_ID", str(p, "PRODUCT_ID"), "FORM_ID", str(f, "FORM_ID"), "NUM", total, "CREATETIME", now()));
            else line.addProperty("NUM", total);
            return reply(0, "已加入购物车", db.where("cart", "USER_ID", q.uid()).stream().mapToInt(r -> num(r, "NUM")).sum());
        });
        on("app_cart/update.do", q -> {
            JsonObject line = myLine(q);
            int n = q.i("NUM", 1);
            check(n >= 1, "数量至少为1");
            check(n <= num(formById(str(line, "FORM_ID")), "STOCK"), "库存不足");
            line.addProperty("NUM", n);
            return ok(lineTotal(q, line).toPlainString());
        });
        on("app_cart/delete.do", q -> {
            q.user();
            List<String> ids = List.of(q.need("CART_ID").split(","));
            check(db.remove("cart", r -> is(r, "USER_ID", q.uid()) && ids.contains(str(r, "CART_ID"))), "购物车中没有该商品");
            return ok();
        });

        // ---- checkout ----
        on("app_cart/toCash.do", q -> ok(cash(q, q.user())));
        on("app_cart/toTeamCash.do", q -> ok(cash(q, q.user())));
        on("app_cart/couponList.do", q -> {
            BigDecimal total = goodsTotal(q, lines(q, q.user()));
            return ok(mapList(usableCoupons(q.uid(), total), WalletRoutes::couponBean));
        });
        on("app_cart/submit.do", this::submit);
        on("app_cart/submitTeam.do", this::submit);
        on("app_pay/balance.do", q -> {
            JsonObject u = q.user(), ord = myOrder(q);
            check(num(ord, "STATUS") == WAIT_PAY, "订单不是待付款状态");
            payFromBalance(u, q.s("PAYPASSWORD"), dec(ord, "PAYABLE_FEE"), "订单支付 " + str(ord, "ORDER_NO"));
            paid(ord, PAY_BALANCE);
            return reply(0, "支付成功", num(ord, "ORDER_ID"));
        });
        on("app_pay/wechat.do", q -> { JsonObject ord = myOrder(q); check(num(ord, "STATUS") == WAIT_PAY, "订单不是待付款状态"); return ok(wechat(ord)); });
        on("app_pay/alipay.do", q -> { JsonObject ord = myOrder(q); check(num(ord, "STATUS") == WAIT_PAY, "订单不是待付款状态"); return ok("alipay_unavailable_in_stand_in&out_trade_no=" + str(ord, "ORDER_NO")); });

        // ---- orders ----
        // TYPE: 0 all, 1 to pay, 2 to send, 3 to receive, 4 to evaluate
        on("app_order/getList.do", q -> {
            int type = q.i("TYPE", 0);
            int[] st = {0, WAIT_PAY, WAIT_SEND, WAIT_RECEIPT, RECEIVED};
            List<JsonObject> os = db.filter("orders", r -> is(r, "USER_ID", q.uid()) && num(r, "DELETED") == 0
                    && (type <= 0 || type >= st.length || num(r, "STATUS") == st[type]));
            Collections.reverse(os);
            return page(q, mapList(os, this::orderView));
        });
        on("app_order/getInfo.do", q -> ok(orderView(myOrder(q))));
        on("app_order/cancle.do", q -> {
            JsonObject ord = myOrder(q);
            check(num(ord, "STATUS") == WAIT_PAY, "只有待付款订单可以取消");
            ord.addProperty("STATUS", CANCELLED);
            restock(ord);
            return reply(0, "订单已取消", orderView(ord));
        });
        on("app_order/delete.do", q -> {
            JsonObject ord = myOrder(q);
            int s = num(ord, "STATUS");
            check(s == RECEIVED || s == DONE || s == CANCELLED, "该订单不能删除");
            ord.addProperty("DELETED", 1);
            return reply(0, "订单已删除", orderView(ord));
        });
        on("app_order/receive.do", q -> {
            JsonObject ord = myOrder(q);
            check(num(ord, "STATUS") == WAIT_RECEIPT, "订单不是待收货状态");
            ord.addProperty("STATUS", RECEIVED);
            ord.addProperty("RECEIPT_TIME", now());
            addScore(q.user(), dec(ord, "PAY_FEE").intValue(), "购物送积分");
            return reply(0, "已确认收货", orderView(ord));
        });
        on("app_order/extendReceive.do", q -> {
            JsonObject ord = myOrder(q);
            check(num(ord, "STATUS") == WAIT_RECEIPT, "订单不是待收货状态");
            check(num(ord, "EXTEND_COUNT") == 0, "只能延长一次");
            inc(ord, "EXTEND_COUNT", 1);
            return reply(0, "已延长收货", orderView(ord));
        });
        on("app_order/againBuy.do", q -> {
            JsonObject ord = myOrder(q);
            for (JsonObject d : details(ord)) {
                JsonObject line = db.filter("cart", r -> is(r, "USER_ID", q.uid()) && is(r, "FORM_ID", str(d, "FORM_ID"))).stream().findFirst().orElse(null);
                if (line == null) db.insert("cart", "CART_ID", o("USER_ID", q.uid(), "PRODUCT_ID", str(d, "PRODUCT_ID"), "FORM_ID", str(d, "FORM_ID"), "NUM", num(d, "NUM"), "CREATETIME", now()));
                else inc(line, "NUM", num(d, "NUM"));
            }
            return reply(0, "已加入购物车", orderView(ord));
        });
        on("app_order/getPostList.do", q -> {
            JsonObject ord = myOrder(q);
            check(num(ord, "STATUS") >= WAIT_RECEIPT && num(ord, "STATUS") != CANCELLED, "订单尚未发货");
            // LogisticsBean: POST_LIST holds the parcels (one here), each with its carrier, number, latest trace and goods.
            JsonArray trace = ord.has("POST_LIST") && ord.get("POST_LIST").isJsonArray() ? ord.getAsJsonArray("POST_LIST") : new JsonArray();
            JsonObject parcel = o("POST_NUM", str(ord, "POST_NUM"), "POST_COMPANY", str(ord, "POST_COMPANY"), "POST_INFO", str(ord, "POST_INFO"),
                    "LAST_TRACE", trace.size() > 0 ? str(trace.get(0).getAsJsonObject(), "CONTENT") : "", "TRACE_LIST", trace, "PRODUCT_LIST", mapList(details(ord), d -> d));
            return ok(o("TITLE", "共1个包裹", "SUB_TITLE", str(ord, "POST_COMPANY") + " " + str(ord, "POST_NUM"), "POST_LIST", List.of(parcel)));
        });
        on("app_order/assessPro.do", q -> ok(mapList(details(myOrder(q)).stream().filter(d -> num(d, "REPLY") == 0).collect(Collectors.toList()), d -> d)));
        on("app_assess/add.do", q -> {
            JsonObject u = q.user(), ord = myOrder(q);
            check(num(ord, "STATUS") == RECEIVED, "订单不能评价");
            JsonArray items = com.google.gson.JsonParser.parseString(q.s("ASSESS_JSON", "[]")).getAsJsonArray();
            for (JsonElement e : items) {
                JsonObject a = e.getAsJsonObject();
                JsonObject d = db.one("order_details", "ORDER_DETAIL_ID", str(a, "ORDER_DETAIL_ID"));
                if (d == null || !is(d, "ORDER_ID", str(ord, "ORDER_ID"))) continue;
                d.addProperty("REPLY", 1);
                db.insert("assess", "ASSESS_ID", o("USER_ID", q.uid(), "ORDER_ID", str(ord, "ORDER_ID"), "ORDER_DETAIL_ID", str(d, "ORDER_DETAIL_ID"),
                        "PRODUCT_ID", str(d, "PRODUCT_ID"), "FORM_ID", str(d, "FORM_ID"), "CONTENT", str(a, "CONTENT"), "PIC", str(a, "PIC"),
                        "TOTAL_SCORE", str(a, "SCORE").isEmpty() ? 5 : num(a, "SCORE"), "DESC_SCORE", q.i("DESC_SCORE", 5),
                        "SERVICE_SCORE", q.i("SERVICE_SCORE", 5), "WL_SCORE", q.i("WL_SCORE", 5), "CREATETIME", now()));
            }
            if (details(ord).stream().allMatch(d -> num(d, "REPLY") == 1)) ord.addProperty("STATUS", DONE);
            addScore(u, 5, "评价送积分");
            return reply(0, "评价成功", details(ord).get(0));
        });

        // ---- group-buy orders: orders submitted with an ACTIVITY_ID ----
        // TYPE: 0 all, else the TEAM_STATUS (1 gathering, 2 formed, 3 failed)
        on("app_team/selfList.do", q -> page(q, db.filter("orders", r -> is(r, "USER_ID", q.uid()) && !str(r, "ACTIVITY_ID").isEmpty()).stream()
                .map(this::teamView).filter(b -> q.i("TYPE", 0) <= 0 || num(b, "TEAM_STATUS") == q.i("TYPE", 0)).collect(Collectors.toList())));
        on("app_team/getInfo.do", q -> ok(teamView(myOrder(q))));

        // ---- addresses ----
        on("app_address/getList.do", q -> {
            List<JsonObject> as = db.where("addresses", "USER_ID", q.uid());
            as.sort((a, b) -> num(b, "STATUS") - num(a, "STATUS"));
            return page(q, as);
        });
        on("app_address/getInfo.do", q -> ok(myAddress(q)));
        on("app_address/add.do", q -> {
            q.user();
            JsonObject a = o("USER_ID", q.uid());
            fillAddress(q, a);
            db.insert("addresses", "ADDRESS_ID", a);
            keepOneDefault(q.uid(), a);
            return reply(0, "添加成功", a);
        });
        on("app_address/update.do", q -> { JsonObject a = myAddress(q); fillAddress(q, a); keepOneDefault(q.uid(), a); return reply(0, "修改成功", a); });
        on("app_address/delete.do", q -> {
            JsonObject a = myAddress(q);
            db.remove("addresses", r -> r == a);
            if (num(a, "STATUS") == ADDRESS_DEFAULT) db.where("addresses", "USER_ID", q.uid()).stream().findFirst().ifPresent(x -> x.addProperty("STATUS", ADDRESS_DEFAULT));
            return reply(0, "删除成功", a);
        });

        // ---- returns / refunds (STATUS as StatusTextMapper reads it: 1 applied, 2 agreed - send goods back, 3 refused, 4 refunded, 5 cancelled) ----
        on("app_refund/typeList2.do", q -> ok(db.rows("refund_reasons")));
        on("app_refund/info.do", q -> with(ok(db.cfg.get("aboutUs")), "info", str(db.cfg.getAsJsonObject("aboutUs"), "POST_ADDRESS")));
        on("app_refund/chooseList.do", q -> ok(mapList(details(myOrder(q)).stream().filter(d -> num(d, "IS_APPLY_REFUND") == 0).collect(Collectors.toList()), d -> d)));
        on("app_refund/detailList.do", q -> {
            JsonObject ord = myOrder(q);
            List<String> ids = List.of(q.s("ORDER_DETAIL_IDS").split(","));
            List<JsonObject> ds = details(ord).stream().filter(d -> !q.has("ORDER_DETAIL_IDS") || ids.contains(str(d, "ORDER_DETAIL_ID"))).collect(Collectors.toList());
            return ok(o("ORDER_STATUS", num(ord, "STATUS"), "ORDERDETAIL", ds, "ORDER_DETAIL", ds, "DETAIL_LIST", returnRows(ds), "ABOUT_US", db.cfg.get("aboutUs"),
                    "MONEY", money(ds.stream().map(d -> dec(d, "PRICE").multiply(BigDecimal.valueOf(num(d, "NUM")))).reduce(BigDecimal.ZERO, BigDecimal::add))));
        });
        on("app_refund/detail.do", q -> {
            JsonObject ord = myOrder(q);
            JsonObject d = db.one("order_details", "ORDER_DETAIL_ID", q.need("ORDER_DETAIL_ID"));
            check(d != null && is(d, "ORDER_ID", str(ord, "ORDER_ID")), "订单商品不存在");
            return ok(o("ORDER_STATUS", num(ord, "STATUS"), "ORDERDETAIL", List.of(d), "ORDER_DETAIL", List.of(d), "ABOUT_US", db.cfg.get("aboutUs"),
                    "DETAIL_LIST", returnRows(details(ord).stream().filter(x -> is(x, "ORDER_DETAIL_ID", str(d, "ORDER_DETAIL_ID"))).collect(Collectors.toList()))));
        });
        on("app_refund/add.do", q -> refund(q, List.of(q.need("ORDER_DETAIL_ID")), q.i("APPLY_NUM", 0)));
        on("app_refund/addBatch.do", q -> refund(q, List.of(q.need("ORDER_DETAIL_IDS").split(",")), 0));
        on("app_refund/cancle.do", q -> {
            JsonObject r = myRefund(q);
            check(num(r, "STATUS") <= 2, "该售后不能撤销");
            r.addProperty("STATUS", 5);
            for (String id : str(r, "ORDER_DETAIL_IDS").split(",")) { JsonObject d = db.one("order_details", "ORDER_DETAIL_ID", id); if (d != null) { d.addProperty("IS_APPLY_REFUND", 0); } }
            return reply(0, "已撤销申请", "");
        });
        on("app_refund/toPost.do", q -> {
            JsonObject r = myRefund(q);
            check(num(r, "STATUS") == 2, "商家同意后才能寄回");
            r.addProperty("POST_NUM", q.need("POST_NUM"));
            r.addProperty("POST_COMPANY", q.need("POST_COMPANY"));
            return with(ok(db.cfg.get("aboutUs")), "info", "已提交物流信息");
        });
        on("app_refund/v2_getList.do", q -> {
            int type = q.i("TYPE", 0);  // 0 all, else the CATEGORY: 1 refund only, 2 return and refund
            List<JsonObject> rs = db.filter("refunds", r -> is(r, "USER_ID", q.uid()) && (type <= 0 || num(r, "CATEGORY") == type));
            Collections.reverse(rs);
            return page(q, mapList(rs, this::refundView));
        });
        on("app_refund/v2_refundDetail.do", q -> {
            JsonObject r = myRefund(q);
            JsonObject ord = db.one("orders", "ORDER_ID", str(r, "ORDER_ID"));
            JsonObject b = refundView(r);
            b.add("REFUND_DETAIL", refundView(r));
            b.addProperty("STATUS_DESC", new String[]{"", "待审核", "待寄回商品", "已拒绝", "退款成功", "已撤销"}[Math.min(5, Math.max(0, num(r, "STATUS")))]);
            for (String k : new String[]{"ORDER_NO", "PRODUCT_TOTAL", "POST_FEE", "DISCOUNT_FEE", "PREFER_FEE", "RED_PACKET_AMOUNT", "ORDER_SEND_TIME", "RECEIPT_TIME"})
                b.addProperty(k.equals("RECEIPT_TIME") ? "ORDER_RECEIPT_TIME" : k, str(ord, k.equals("PRODUCT_TOTAL") ? "TOTAL" : k));
            for (String k : new String[]{"PAY_FEE", "STATUS", "CREATETIME", "PAY_TIME"}) b.addProperty("ORDER_" + k.replace("PAY_TIME", "PAYTIME"), str(ord, k));
            List<JsonObject> ps = new java.util.ArrayList<>();
            b.getAsJsonArray("PRODUCT_LIST").forEach(e -> ps.add(e.getAsJsonObject()));
            b.add("DETAIL_LIST", returnRows(ps));
            return ok(b);
        });
    }

    // ---- cart helpers ----
    private JsonObject myLine(Req q) {
        q.user();
        JsonObject l = db.one("cart", "CART_ID", q.need("CART_ID"));
        check(l != null && is(l, "USER_ID", q.uid()), "购物车中没有该商品");
        return l;
    }

    BigDecimal unitPrice(JsonObject u, JsonObject f) {
        boolean vip = u != null && num(u, "VIP") > 0 && str(u, "ENDTIME").compareTo(now()) > 0;
        return vip && !str(f, "VIP_PRICE").isEmpty() ? dec(f, "VIP_PRICE") : dec(f, "PRICE");
    }

    private BigDecimal lineTotal(Req q, JsonObject line) {
        return unitPrice(q.userOrNull(), formById(str(line, "FORM_ID"))).multiply(BigDecimal.valueOf(num(line, "NUM")));
    }

    private JsonObject cartLine(JsonObject l) {
        JsonObject p = productRow(str(l, "PRODUCT_ID"));
        JsonObject u = db.one("users", "USER_ID", str(l, "USER_ID"));
        JsonObject b = copy(l);
        JsonObject pb = productBean(p, str(l, "FORM_ID"));
        pb.addProperty("NUM", str(l, "NUM"));
        b.add("PRODUCT", pb);
        b.addProperty("SUB_TOTAL", money(unitPrice(u, form(p, str(l, "FORM_ID"))).multiply(BigDecimal.valueOf(num(l, "NUM")))));
        b.addProperty("REDUCT_TIPS", "");
        return b;
    }

    /** Lines being bought: the chosen cart lines (IS_CART=1, CART_IDS) or one product spec (PRODUCT_ID, FORM_ID, NUM). */
    private List<JsonObject> lines(Req q, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (q.i("IS_CART", 0) == 1 || (q.has("CART_IDS") && !q.has("FORM_ID"))) {
            for (String id : q.need("CART_IDS").split(",")) {
                JsonObject l = db.one("cart", "CART_ID", id.trim());
                check(l != null && is(l, "USER_ID", q.uid()), "购物车商品已失效");
                out.add(o("PRODUCT_ID", str(l, "PRODUCT_ID"), "FORM_ID", str(l, "FORM_ID"), "NUM", num(l, "NUM"), "CART_ID", str(l, "CART_ID")));
            }
        } else {
            JsonObject p = productRow(q.need("PRODUCT_ID"));
            check(p != null, "商品不存在");
            out.add(o("PRODUCT_ID", str(p, "PRODUCT_ID"), "FORM_ID", str(form(p, q.s("FORM_ID")), "FORM_ID"), "NUM", Math.max(1, q.i("NUM", 1))));
        }
        for (JsonObject l : out) {
            JsonObject f = formById(str(l, "FORM_ID"));
            JsonObject act = q.has("ACTIVITY_ID") ? db.one("activities", "ACTIVITY_ID", q.s("ACTIVITY_ID")) : null;
            boolean team = act != null && is(act, "FORM_ID", str(l, "FORM_ID"));
            BigDecimal price = team ? dec(act, "PRICE") : unitPrice(u, f);
            if (team) l.addProperty("ACTIVITY_ID", str(act, "ACTIVITY_ID"));  // bought on the activity's offer
            l.addProperty("PRICE", money(price));
            l.addProperty("STOCK", num(f, "STOCK"));
        }
        return out;
    }

    private BigDecimal goodsTotal(Req q, List<JsonObject> lines) {
        return lines.stream().map(l -> dec(l, "PRICE").multiply(BigDecimal.valueOf(num(l, "NUM")))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private List<JsonObject> usableCoupons(String uid, BigDecimal total) {
        String n = now();
        return db.filter("exchanges", e -> is(e, "USER_ID", uid) && num(e, "STATUS") == 0 && str(e, "END_TIME").compareTo(n) > 0
                && dec(e, "SATISFY_PRICE").compareTo(total) <= 0);
    }

    /** CartCashBean: the priced checkout (lines, coupon, red packet, post fee, payable). */
    private JsonObject cash(Req q, JsonObject u) {
        List<JsonObject> lines = lines(q, u);
        BigDecimal total = goodsTotal(q, lines);
        JsonObject exchange = null;
        if (q.has("EXCHANGE_ID") && !"0".equals(q.s("EXCHANGE_ID"))) {
            exchange = db.one("exchanges", "EXCHANGE_ID", q.s("EXCHANGE_ID"));
            check(exchange != null && is(exchange, "USER_ID", q.uid()) && num(exchange, "STATUS") == 0, "优惠券不可用");
            check(dec(exchange, "SATISFY_PRICE").compareTo(total) <= 0, "未达到优惠券使用门槛");
        } else if (q.i("USE_COUPON", 0) == 1) {
            exchange = usableCoupons(q.uid(), total).stream().max((a, b) -> dec(a, "PRICE").compareTo(dec(b, "PRICE"))).orElse(null);
        }
        BigDecimal coupon = exchange == null ? BigDecimal.ZERO : dec(exchange, "PRICE").min(total);
        BigDecimal afterCoupon = total.subtract(coupon);
        BigDecimal red = q.i("USE_RED_PACKET", 0) == 1 ? dec(u, "RED_PACKET").min(afterCoupon) : BigDecimal.ZERO;
        JsonObject cfg = db.cfg.getAsJsonObject("shipping");
        BigDecimal post = total.compareTo(dec(cfg, "FREE_OVER")) >= 0 ? BigDecimal.ZERO : dec(cfg, "POST_FEE");
        BigDecimal payable = afterCoupon.subtract(red).add(post);
        JsonObject addr = q.has("ADDRESS_ID") ? db.one("addresses", "ADDRESS_ID", q.s("ADDRESS_ID"))
                : db.filter("addresses", a -> is(a, "USER_ID", q.uid())).stream().max((a, b) -> num(a, "STATUS") - num(b, "STATUS")).orElse(null);
        JsonObject b = new JsonObject();
        b.add("PRODUCT_LIST", map(lines, l -> { JsonObject pb = productBean(productRow(str(l, "PRODUCT_ID")), str(l, "FORM_ID")); pb.addProperty("NUM", str(l, "NUM")); pb.addProperty("PRICE", str(l, "PRICE")); pb.addProperty("CURRENT_PRICE", str(l, "PRICE")); return pb; }));
        b.addProperty("PRODUCT_TOTAL", money(total));
        b.addProperty("TOTAL", money(total));
        b.addProperty("POST_FEE", money(post));
        b.addProperty("PREFER_FEE", money(coupon));
        b.addProperty("COUPON_PRICE", money(coupon));
        b.addProperty("EXCHANGE_ID", exchange == null ? "" : str(exchange, "EXCHANGE_ID"));
        b.addProperty("COUPON_NUM", usableCoupons(q.uid(), total).size());
        b.addProperty("RED_PACKET_AMOUNT", money(red));
        b.addProperty("RED_PACKET", str(u, "RED_PACKET"));
        b.addProperty("DISCOUNT_FEE", "0.00");
        b.addProperty("PAYABLE_FEE", money(payable));
        b.addProperty("BALANCE", str(u, "BALANCE"));
        b.addProperty("HASPAYPASSWORD", !str(u, "PAYPASSWORD").isEmpty());
        b.add("ADDRESS", addr == null ? null : addr);
        b.addProperty("ADDRESS_ID", addr == null ? "" : str(addr, "ADDRESS_ID"));
        return b;
    }

    private JsonObject submit(Req q) {
        JsonObject u = q.user();
        JsonObject c = cash(q, u);
        BigDecimal payable = dec(c, "PAYABLE_FEE");
        if (q.has("PRODUCT_TOTAL") && dec(q.s("PRODUCT_TOTAL")).compareTo(payable) != 0)
            return reply(11000, "订单金额有变化，请确认", payable.intValue());
        JsonObject addr = db.one("addresses", "ADDRESS_ID", str(c, "ADDRESS_ID"));
        check(addr != null && is(addr, "USER_ID", q.uid()), "请选择收货地址");
        List<JsonObject> lines = lines(q, u);
        for (JsonObject l : lines) check(num(l, "NUM") <= num(l, "STOCK"), "库存不足");
        boolean byBalance = q.has("PAYPASSWORD");
        if (byBalance) {  // check the password and the balance before anything changes
            check(!str(u, "PAYPASSWORD").isEmpty(), "请先设置支付密码");
            check(str(u, "PAYPASSWORD").equalsIgnoreCase(q.s("PAYPASSWORD")), "支付密码错误");
            check(dec(u, "BALANCE").compareTo(payable) >= 0, "余额不足");
        }
        int id = db.nextId("orders", "ORDER_ID");
        JsonObject ord = o("ORDER_ID", id, "ORDER_NO", "TX" + System.currentTimeMillis() + id, "USER_ID", q.uid(), "STATUS", WAIT_PAY,
                "PAYWAY", q.i("PAYWAY", byBalance ? PAY_BALANCE : PAY_WECHAT), "TOTAL", str(c, "PRODUCT_TOTAL"), "POST_FEE", str(c, "POST_FEE"),
                "PREFER_FEE", str(c, "PREFER_FEE"), "DISCOUNT_FEE", 0.0, "RED_PACKET_AMOUNT", dec(c, "RED_PACKET_AMOUNT").doubleValue(),
                "PAYABLE_FEE", money(payable), "PAY_FEE", "0.00", "EXCHANGE_ID", str(c, "EXCHANGE_ID"), "ACTIVITY_ID", lines.stream().anyMatch(l -> l.has("ACTIVITY_ID")) ? q.s("ACTIVITY_ID") : "",
                "RECEIVE_NAME", str(addr, "RECIPIENT"), "RECEIVE_PHONE", str(addr, "TEL"), "PROV", str(addr, "PROV"), "CITY", str(addr, "CITY"),
                "DIST", str(addr, "DIST"), "ADDRESS", str(addr, "ADDRESS"), "INVOICE_TYPE", q.i("INVOICE_TYPE", 0), "INVOICE_HEAD", q.s("INVOICE_HEAD"),
                "INVOICE_NUM", q.s("INVOICE_NUM"), "POST_MULTI", 0, "EXTEND_COUNT", 0, "POST_INFO", "", "CREATETIME", now(), "DELETED", 0);
        db.insert("orders", null, ord);
        for (JsonObject l : lines) {
            JsonObject f = formById(str(l, "FORM_ID"));
            inc(f, "STOCK", -num(l, "NUM"));
            inc(f, "BUYNUM", num(l, "NUM"));
            inc(productRow(str(l, "PRODUCT_ID")), "BUYNUM", num(l, "NUM"));
            db.insert("order_details", "ORDER_DETAIL_ID", o("ORDER_ID", id, "PRODUCT_ID", str(l, "PRODUCT_ID"), "FORM_ID", str(l, "FORM_ID"),
                    "NUM", num(l, "NUM"), "PRICE", str(l, "PRICE"), "REPLY", 0, "IS_APPLY_REFUND", 0, "REFUND_ID", 0, "APPLY_NUM", 0));
            if (l.has("CART_ID")) db.remove("cart", r -> is(r, "CART_ID", str(l, "CART_ID")));
        }
        if (!str(c, "EXCHANGE_ID").isEmpty()) db.one("exchanges", "EXCHANGE_ID", str(c, "EXCHANGE_ID")).addProperty("STATUS", 1);
        u.addProperty("RED_PACKET", money(dec(u, "RED_PACKET").subtract(dec(c, "RED_PACKET_AMOUNT"))));
        if (byBalance) {
            payFromBalance(u, q.s("PAYPASSWORD"), payable, "订单支付 " + str(ord, "ORDER_NO"));
            paid(ord, PAY_BALANCE);
            return with(reply(0, "支付成功", id), "data2", str(ord, "ORDER_NO"));
        }
        return with(reply(0, "订单已提交", id), "data2", wechat(ord));
    }

    private void paid(JsonObject ord, int payway) {
        ord.addProperty("STATUS", WAIT_SEND);
        ord.addProperty("PAYWAY", payway);
        ord.addProperty("PAY_FEE", str(ord, "PAYABLE_FEE"));
        ord.addProperty("PAY_TIME", now());
        message(str(ord, "USER_ID"), 1, "订单支付成功", "订单 " + str(ord, "ORDER_NO") + " 已支付，等待发货", str(ord, "ORDER_ID"));
    }

    /** WechatBean for an unpaid order: the stand-in has no WeChat Pay, so the client sees it as not paid. */
    private JsonObject wechat(JsonObject ord) {
        return o("APPID", "", "MCHID", "", "PRE_PAYID", "", "PACKAGE", "Sign=WXPay", "NONCE_STR", "", "TIMESTAMP", "", "SIGN", "",
                "ORDER_ID", num(ord, "ORDER_ID"), "ORDER_NO", str(ord, "ORDER_NO"), "STATUS", num(ord, "STATUS"), "PAID", 0);
    }

    private void restock(JsonObject ord) {
        for (JsonObject d : details(ord)) { JsonObject f = formById(str(d, "FORM_ID")); if (f != null) inc(f, "STOCK", num(d, "NUM")); }
        if (!str(ord, "EXCHANGE_ID").isEmpty()) { JsonObject e = db.one("exchanges", "EXCHANGE_ID", str(ord, "EXCHANGE_ID")); if (e != null) e.addProperty("STATUS", 0); }
    }

    private JsonObject myOrder(Req q) {
        q.user();
        JsonObject o = db.one("orders", "ORDER_ID", q.need("ORDER_ID"));
        check(o != null && is(o, "USER_ID", q.uid()) && num(o, "DELETED") == 0, "订单不存在");
        return o;
    }

    List<JsonObject> details(JsonObject ord) {
        return mapList(db.where("order_details", "ORDER_ID", str(ord, "ORDER_ID")), d -> {
            JsonObject pb = productBean(productRow(str(d, "PRODUCT_ID")), str(d, "FORM_ID"));
            for (java.util.Map.Entry<String, JsonElement> e : d.entrySet()) pb.add(e.getKey(), e.getValue());
            pb.addProperty("CURRENT_PRICE", str(d, "PRICE"));
            pb.addProperty("BUY_NUM", num(d, "NUM"));
            return pb;
        }).stream().map(x -> (JsonObject) x).collect(Collectors.toList());
    }

    JsonObject orderView(JsonObject ord) {
        JsonObject b = copy(ord);
        b.add("PRODUCT_LIST", tree(details(ord)));
        long left = millis(str(ord, "CREATETIME")) + 30 * 60_000L - System.currentTimeMillis();
        b.addProperty("LEFT_SECONDS", num(ord, "STATUS") == WAIT_PAY ? Math.max(0, left / 1000) : 0);
        b.addProperty("IS_SHOW_REFUND", num(ord, "STATUS") >= WAIT_SEND && num(ord, "STATUS") <= DONE ? 1 : 0);
        // OrderDetailActivity reads 0 as "a refund of this order is still pending", 1 as "goods can be returned".
        b.addProperty("IS_APPLY_REFUND", details(ord).stream().anyMatch(d -> num(d, "IS_APPLY_REFUND") == 0) ? 1 : 0);
        b.addProperty("PAYTIME", str(ord, "PAY_TIME"));
        b.addProperty("SEND_TIME", str(ord, "ORDER_SEND_TIME"));
        b.addProperty("RECEIPT_TIME", str(ord, "RECEIPT_TIME"));
        return b;
    }

    /** A group-buy order with its team: size, who joined (the buyers of the same activity), what is missing, and when it ends. */
    private JsonObject teamView(JsonObject r) {
        JsonObject b = orderView(r);
        JsonObject a = db.one("activities", "ACTIVITY_ID", str(r, "ACTIVITY_ID"));
        List<JsonObject> joined = teamOrders(str(r, "ACTIVITY_ID"));
        int need = Math.max(1, num(a, "NEED_PEOPLE")), have = teamSize(a);
        long end = millis(str(r, "CREATETIME")) + 24 * 3600_000L;
        b.addProperty("TEAM_ID", str(r, "ACTIVITY_ID"));
        b.addProperty("TEAM_NUM", need);
        b.addProperty("JOIN_NUM", have);
        b.addProperty("NOT_ENOUGH", Math.max(0, need - have));
        b.addProperty("TEAM_STATUS", have >= need ? 2 : end < System.currentTimeMillis() ? 3 : 1);
        b.addProperty("END_TIME_STAMP", String.valueOf(end));
        b.add("USER_LIST", map(joined.stream().map(o -> db.one("users", "USER_ID", str(o, "USER_ID"))).filter(u -> u != null).distinct().collect(Collectors.toList()), u -> userBean(u, str(r, "USER_ID"))));
        return b;
    }

    // ---- address helpers ----
    private JsonObject myAddress(Req q) {
        q.user();
        JsonObject a = db.one("addresses", "ADDRESS_ID", q.need("ADDRESS_ID"));
        check(a != null && is(a, "USER_ID", q.uid()), "地址不存在");
        return a;
    }

    private void fillAddress(Req q, JsonObject a) {
        for (String k : new String[]{"RECIPIENT", "PROV", "CITY", "DIST", "ADDRESS"}) a.addProperty(k, q.need(k));
        String tel = q.need("TEL").replaceAll("\\D", "");
        check(tel.length() >= 7, "请输入正确的手机号");
        a.addProperty("TEL", Long.parseLong(tel));
        a.addProperty("STATUS", q.i("STATUS", 1));
    }

    private void keepOneDefault(String uid, JsonObject a) {
        List<JsonObject> mine = db.where("addresses", "USER_ID", uid);
        if (num(a, "STATUS") == ADDRESS_DEFAULT) mine.stream().filter(x -> x != a).forEach(x -> x.addProperty("STATUS", 1));
        else if (mine.stream().noneMatch(x -> num(x, "STATUS") == ADDRESS_DEFAULT)) a.addProperty("STATUS", ADDRESS_DEFAULT);
    }

    // ---- refund helpers ----
    private JsonObject refund(Req q, List<String> detailIds, int applyNum) {
        JsonObject ord = myOrder(q);
        check(num(ord, "STATUS") >= WAIT_SEND && num(ord, "STATUS") <= DONE, "该订单不能申请售后");
        BigDecimal money = BigDecimal.ZERO;
        for (String id : detailIds) {
            JsonObject d = db.one("order_details", "ORDER_DETAIL_ID", id.trim());
            check(d != null && is(d, "ORDER_ID", str(ord, "ORDER_ID")), "订单商品不存在");
            check(num(d, "IS_APPLY_REFUND") == 0, "该商品已申请售后");
            int n = applyNum > 0 ? Math.min(applyNum, num(d, "NUM")) : num(d, "NUM");
            money = money.add(dec(d, "PRICE").multiply(BigDecimal.valueOf(n)));
        }
        JsonObject r = db.insert("refunds", "REFUND_ID", o("USER_ID", q.uid(), "ORDER_ID", str(ord, "ORDER_ID"), "ORDER_NO", str(ord, "ORDER_NO"),
                "ORDER_DETAIL_IDS", String.join(",", detailIds), "ORDER_DETAIL_ID", detailIds.get(0), "APPLY_NUM", applyNum, "CATEGORY", q.i("CATEGORY", 1),
                "REASON", q.s("REASON"), "CONTENT", q.s("CONTENT"), "PIC", q.s("PIC"), "STATUS", 1, "MONEY", money(money),
                "CATEGORY_DESC", q.i("CATEGORY", 1) == 2 ? "退货退款" : "仅退款", "CREATETIME", now()));
        for (String id : detailIds) { JsonObject d = db.one("order_details", "ORDER_DETAIL_ID", id.trim()); d.addProperty("IS_APPLY_REFUND", 1); d.addProperty("REFUND_ID", num(r, "REFUND_ID")); }
        return reply(0, "申请已提交", str(r, "REFUND_ID"));
    }

    private JsonObject myRefund(Req q) {
        q.user();
        JsonObject r = db.one("refunds", "REFUND_ID", q.need("REFUND_ID"));
        check(r != null && is(r, "USER_ID", q.uid()), "售后单不存在");
        return r;
    }

    /** Rows of a return's product list: BUY_NUM is the number bought in the order, TASTE the spec. */
    private static JsonArray returnRows(List<JsonObject> ds) {
        return map(ds, d -> { JsonObject x = copy(d); x.addProperty("BUY_NUM", num(d, "NUM")); x.addProperty("TASTE", str(d, "FORM_NAME")); return x; });
    }

    private JsonObject refundView(JsonObject r) {
        JsonObject b = copy(r);
        JsonObject ord = db.one("orders", "ORDER_ID", str(r, "ORDER_ID"));
        for (String k : new String[]{"RECEIVE_NAME", "RECEIVE_PHONE", "PROV", "CITY", "DIST", "ADDRESS"}) b.addProperty(k, str(ord, k));
        List<String> ids = List.of(str(r, "ORDER_DETAIL_IDS").split(","));
        b.add("PRODUCT_LIST", tree(details(ord).stream().filter(d -> ids.contains(str(d, "ORDER_DETAIL_ID"))).collect(Collectors.toList())));
        return b;
    }
}
