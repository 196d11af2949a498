// Stand-in for the app's backend (the real one can't be had): coupons and points, red packets, sign-in,
// balance and bills, bank cards, withdraw, VIP, referral earnings and fans.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

final class WalletRoutes extends Views {
    @Override void routes() {
        // ---- coupons: templates in "coupons" (KIND 1 bought with points, 2 free to receive), owned ones in "exchanges" ----
        on("app_score/exchangeList.do", q -> page(q, mapList(db.filter("coupons", c -> num(c, "KIND") == 1), WalletRoutes::couponBean)));
        on("app_score/couponInfo.do", q -> { JsonObject c = db.one("coupons", "COUPON_ID", q.need("COUPON_ID")); check(c != null, "优惠券不存在"); return ok(couponBean(c)); });
        on("app_score/toExchange.do", q -> take(q, true));
        on("app_product/toExchange.do", q -> take(q, false));
        on("app_score/exchangeHis.do", q -> page(q, mine(q.uid(), -1)));
        // USE_STATUS as DiscountCouponFragment sends it: 1 unused, 2 used, 3 expired, 0 all
        on("app_score/couponList.do", q -> page(q, mine(q.uid(), q.i("USE_STATUS", 1) - 1)));
        on("app_vip/couponList.do", q -> ok(mine(q.uid(), 0).stream().filter(e -> is(e, "ORDER_ID", q.s("ORDER_ID"))).collect(java.util.stream.Collectors.toList())));
        on("app_shop/toGift.do", q -> {
            for (JsonObject c : storeGift(q.user())) { JsonObject e = copy(c); e.addProperty("USER_ID", q.uid()); e.addProperty("STATUS", 0); e.addProperty("CREATETIME", now()); db.insert("exchanges", "EXCHANGE_ID", e); }
            return ok(mine(q.uid(), 0));
        });
        on("app_score/exchangeInfo.do", q -> {
            JsonObject e = db.one("exchanges", "EXCHANGE_ID", q.need("EXCHANGE_ID"));
            check(e != null && is(e, "USER_ID", q.uid()), "优惠券不存在");
            return ok(exchangeView(e));
        });
        on("app_product/couponList.do", q -> ok(db.filter("coupons", c -> num(c, "KIND") == 2 && (str(c, "PRODUCT_ID").isEmpty() || is(c, "PRODUCT_ID", q.s("PRODUCT_ID"))))));
        on("app_product/couponProductList.do", q -> {
            JsonObject e = db.one("exchanges", "EXCHANGE_ID", q.s("EXCHANGE_ID"));
            String pid = e == null ? "" : str(e, "PRODUCT_ID");
            return page(q, products(db.filter("products", p -> num(p, "STATUS") == 1 && (pid.isEmpty() || is(p, "PRODUCT_ID", pid)))));
        });
        on("app_score/getList.do", q -> { List<JsonObject> s = db.where("scores", "USER_ID", q.uid()); Collections.reverse(s); return with(page(q, s), "score", num(q.user(), "SCORE")); });
        on("app_red_packet/getList.do", q -> { List<JsonObject> s = db.where("red_packets", "userId", q.uid()); Collections.reverse(s); return with(page(q, s), "redPacketAmount", dec(q.user(), "RED_PACKET").doubleValue()); });

        // ---- sign-in ----
        on("app_sign/getInfo.do", q -> {
            JsonObject u = q.user();
            return ok(o("USER_ID", q.uid(), "USER_SCORE", num(u, "SCORE"), "SIGN_DAY", streak(q.uid()), "STATUS", signedToday(q.uid()) ? 1 : 0));
        });
        on("app_sign/getList.do", q -> ok(db.where("signs", "USER_ID", q.uid())));
        on("app_sign/add.do", q -> {
            JsonObject u = q.user();
            check(!signedToday(q.uid()), "今天已经签到过了");
            int dayN = streak(q.uid()) + 1;
            int score = Math.min(dayN, 7) * 5;
            JsonObject s = db.insert("signs", "SIGN_ID", o("USER_ID", q.uid(), "SIGN_DAY", dayN, "SCORE", score, "CREATETIME", now()));
            addScore(u, score, "签到第" + dayN + "天");
            return reply(0, "签到成功 +" + score + "积分", s);
        });

        // ---- balance / bank cards / withdraw ----
        on("app_balance/balanceInfo.do", q -> { JsonObject u = q.user(); return with(ok(str(u, "BALANCE")), "vip_balance", str(u, "VIP_BALANCE"), "info", "余额可用于商城消费"); });
        on("app_balance/getList.do", q -> { List<JsonObject> s = db.where("balance_bills", "USER_ID", q.uid()); Collections.reverse(s); return page(q, s); });
        // data: the balance that can be withdrawn; count: withdrawals left this month
        on("app_balance/balanceTip.do", q -> with(ok(str(q.user(), "BALANCE")), "count", maxWithdraw() - withdrawsThisMonth(q.uid())));
        // KIND 1 Alipay (CARD_NUM = account, ACCOUNT_NAME), 2 bank card (BANK_CARD_ID)
        on("app_balance/toCashV2.do", q -> {
            JsonObject u = q.user();
            BigDecimal m = dec(q.need("MONEY"));
            check(m.signum() > 0, "请输入提现金额");
            check(dec(u, "BALANCE").compareTo(m) >= 0, "余额不足");
            check(withdrawsThisMonth(q.uid()) < maxWithdraw(), "本月提现次数已用完");
            String to;
            if (q.i("KIND", 1) == 2) {
                JsonObject c = db.one("bank_cards", "BANK_CARD_ID", q.need("BANK_CARD_ID"));
                check(c != null && is(c, "USER_ID", q.uid()), "银行卡不存在");
                to = str(c, "BANK_NAME") + " " + str(c, "TAIL_NUM");
            } else to = "支付宝 " + q.need("CARD_NUM");
            u.addProperty("BALANCE", money(dec(u, "BALANCE").subtract(m)));
            addBill(q.uid(), "提现到" + to, m.negate(), 3);
            return with(reply(0, "提现申请已提交", str(u, "BALANCE")), "count", maxWithdraw() - withdrawsThisMonth(q.uid()));
        });
        on("app_bank_type/getList.do", q -> ok(db.rows("bank_types")));
        on("app_bank_card/getList.do", q -> page(q, db.where("bank_cards", "USER_ID", q.uid())));
        on("app_bank_card/getInfo.do", q -> ok(myCard(q)));
        on("app_bank_card/add.do", q -> { q.user(); JsonObject c = o("USER_ID", q.uid(), "CREATETIME", now(), "STATUS", 1, "SORT", 0); fillCard(q, c); db.insert("bank_cards", "BANK_CARD_ID", c); return reply(0, "添加成功", db.rows("bank_types")); });
        on("app_bank_card/update.do", q -> { fillCard(q, myCard(q)); return reply(0, "修改成功", db.rows("bank_types")); });

        // ---- VIP ----
        on("app_vip/getInfo.do", q -> {
            JsonObject u = q.user();
            JsonObject b = pick(u, "USER_ID", "NICKNAME", "LOGO", "ENDTIME", "BALANCE", "PHONE", "VIP_BALANCE");
            b.addProperty("VIP", vip(u) ? 1 : 0);
            b.add("EQUITY_LIST", tree(db.rows("vip_equities")));
            return ok(b);
        });
        on("app_vip/home.do", q -> {
            JsonObject u = q.user();
            return ok(o("SHOW", vip(u) ? 1 : 0, "BALANCE", str(u, "BALANCE"), "VIP_BALANCE", str(u, "VIP_BALANCE"),
                    "EQUITY_LIST", db.rows("vip_equities"), "RULE_LIST", db.rows("vip_rules")));
        });
        // RULE_ID 0 = top up the VIP balance by PRICE; PAYWAY 1 Alipay (data2: the order string),
        // 2 WeChat (data2: the pay parameters), 3 balance (PAYPASSWORD)
        on("app_vip/open.do", q -> {
            JsonObject u = q.user();
            JsonObject rule = q.i("RULE_ID", 0) == 0 ? null : db.one("vip_rules", "RULE_ID", q.need("RULE_ID"));
            check(rule != null || q.i("RULE_ID", 0) == 0, "套餐不存在");
            BigDecimal price = rule != null ? dec(rule, "PRICE") : dec(q.s("PRICE", "0"));
            check(price.signum() > 0, "请选择充值金额或自定义金额");
            String ruleId = rule == null ? "0" : str(rule, "RULE_ID");
            int id = db.nextId("vip_orders", "ORDER_ID");
            if (!q.has("PAYPASSWORD")) {
                db.insert("vip_orders", null, o("ORDER_ID", id, "USER_ID", q.uid(), "RULE_ID", ruleId, "PRICE", money(price), "STATUS", 0, "CREATETIME", now()));
                // Both pay-info shapes are fixed values in this stub: the WeChat fields (appid,
                // partnerid, prepayid, noncestr, timestamp, sign) are empty strings, and the
                // Alipay string holds only the order id and fee, with no signature. WeChat Pay and
                // Alipay app payment need these values issued and signed by their own servers, so
                // no payment can complete from them here. The STATUS 0 order can still be paid
                // from the balance through app_pay/vipBalance.do.
                Object payInfo = q.i("PAYWAY", 2) == 1 ? "order_id=" + id + "&total_fee=" + money(price)
                        : o("ORDER_ID", id, "appid", "", "partnerid", "", "prepayid", "", "noncestr", "", "timestamp", "", "sign", "", "PAID", 0);
                return with(reply(0, "请完成支付", String.valueOf(id)), "data2", payInfo);
            }
            payFromBalance(u, q.s("PAYPASSWORD"), price, rule == null ? "会员卡充值" : "开通会员");
            if (rule == null) u.addProperty("VIP_BALANCE", money(dec(u, "VIP_BALANCE").add(price)));
            else openVip(u, rule, id);
            db.insert("vip_orders", null, o("ORDER_ID", id, "USER_ID", q.uid(), "RULE_ID", ruleId, "PRICE", money(price), "STATUS", 1, "CREATETIME", now()));
            return with(reply(0, "开通成功", String.valueOf(id)), "data2", str(u, "ENDTIME"));
        });
        on("app_pay/vipBalance.do", q -> {
            JsonObject u = q.user();
            JsonObject ord = db.one("vip_orders", "ORDER_ID", q.need("ORDER_ID"));
            check(ord != null && is(ord, "USER_ID", q.uid()) && num(ord, "STATUS") == 0, "订单不存在或已支付");
            JsonObject rule = db.one("vip_rules", "RULE_ID", str(ord, "RULE_ID"));
            payFromBalance(u, q.s("PAYPASSWORD"), rule != null ? dec(rule, "PRICE") : dec(ord, "PRICE"), rule != null ? "开通会员" : "会员卡充值");
            if (rule != null) openVip(u, rule, num(ord, "ORDER_ID")); else u.addProperty("VIP_BALANCE", money(dec(u, "VIP_BALANCE").add(dec(ord, "PRICE"))));
            ord.addProperty("STATUS", 1);
            return reply(0, "开通成功", num(ord, "ORDER_ID"));
        });

        // ---- referral earnings / fans ----
        on("app_commend_income/getList.do", q -> {
            List<JsonObject> rows = db.where("incomes", "USER_ID", q.uid());
            return with(page(q, rows), "sum", rows.stream().mapToInt(r -> num(r, "SCORE")).sum());
        });
        // TYPE: 0 all, 1 the user's own fans (type 1), 2 their fans (type 2)
        on("app_group/getFans.do", q -> {
            List<JsonObject> own = db.where("users", "RECOMMEND_ID", q.uid());
            return page(q, mapList(fans(q, own), u -> { JsonObject b = pick(u, "USER_ID", "LOGO", "NICKNAME", "PHONE", "CREATETIME"); b.addProperty("type", own.contains(u) ? 1 : 2); return b; }));
        });
        // the fans of the same TYPE, each with the orders they paid (cancelled ones left out); CASH_INCOME of the settled ones
        on("app_group/orderList.do", q -> {
            List<JsonObject> own = db.where("users", "RECOMMEND_ID", q.uid());
            return page(q, mapList(fans(q, own), u -> {
                List<JsonObject> paid = db.filter("orders", r -> is(r, "USER_ID", str(u, "USER_ID")) && (fanOrderStatus(r) == 1 || fanOrderStatus(r) == 3));
                BigDecimal sum = paid.stream().map(r -> dec(r, "PAY_FEE")).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal settled = paid.stream().filter(r -> fanOrderStatus(r) == 3).map(r -> dec(r, "PAY_FEE")).reduce(BigDecimal.ZERO, BigDecimal::add);
                JsonObject b = pick(u, "USER_ID", "LOGO", "NICKNAME", "PHONE");
                b.addProperty("LEVEL", own.contains(u) ? 1 : 2); b.addProperty("PAY_FEE", money(sum)); b.addProperty("TOTAL", money(sum));
                b.addProperty("PRE_INCOME", money(sum.multiply(COMMISSION))); b.addProperty("CASH_INCOME", money(settled.multiply(COMMISSION)));
                return b;
            }));
        });
        // TYPE: 0 all, else the groupStatus (1 paid, 2 cancelled, 3 settled)
        on("app_group/getFansOrderDetail.do", q -> page(q, mapList(db.filter("orders", r -> is(r, "USER_ID", q.s("FANS_ID")) && fanOrderStatus(r) > 0
                        && (q.i("TYPE", 0) == 0 || fanOrderStatus(r) == q.i("TYPE", 0))),
                r -> o("payFee", str(r, "PAY_FEE"), "predictIncome", money(fanOrderStatus(r) == 2 ? BigDecimal.ZERO : dec(r, "PAY_FEE").multiply(COMMISSION)),
                        "groupPayFee", str(r, "PAYABLE_FEE"), "groupLogo", "", "createtime", str(r, "CREATETIME"), "groupStatus", fanOrderStatus(r)))));
    }

    private static final BigDecimal COMMISSION = new BigDecimal("0.05");

    /** TYPE: 0 all, 1 the user's own fans, 2 their fans. */
    private List<JsonObject> fans(Req q, List<JsonObject> own) {
        return db.filter("users", u -> own.contains(u) ? q.i("TYPE", 0) != 2 : q.i("TYPE", 0) != 1 && own.stream().anyMatch(f -> is(u, "RECOMMEND_ID", str(f, "USER_ID"))));
    }

    /** A fan's order as the commander sees it: 0 unpaid, 1 paid, 2 cancelled, 3 settled (received). */
    private static int fanOrderStatus(JsonObject r) {
        int s = num(r, "STATUS");
        return s == CartOrderRoutes.WAIT_PAY ? 0 : s == CartOrderRoutes.CANCELLED ? 2 : s >= CartOrderRoutes.RECEIVED ? 3 : 1;
    }

    private boolean vip(JsonObject u) { return num(u, "VIP") > 0 && str(u, "ENDTIME").compareTo(now()) > 0; }

    private void openVip(JsonObject u, JsonObject rule, int orderId) {
        long base = vip(u) ? millis(str(u, "ENDTIME")) : System.currentTimeMillis();
        u.addProperty("VIP", 1);
        u.addProperty("ENDTIME", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(base + num(rule, "NUM") * 86400000L)));
        for (int i = 0; i < num(rule, "GIVE_COUNT"); i++)  // the card's gift coupons, found by the order's ORDER_ID
            db.insert("exchanges", "EXCHANGE_ID", o("USER_ID", str(u, "USER_ID"), "ORDER_ID", String.valueOf(orderId), "COUPON_NAME", "会员专享券", "PRICE", str(rule, "GIVE_PRICE"),
                    "SATISFY_PRICE", "0.00", "KIND", 2, "CATEGORY", 3, "TYPE", 1, "PRODUCT_ID", "", "CONTENT", "会员专享" + str(rule, "GIVE_PRICE") + "元券",
                    "START_TIME", now(), "END_TIME", u.get("ENDTIME").getAsString(), "STATUS", 0, "CREATETIME", now()));
    }

    private JsonObject take(Req q, boolean withScore) {
        JsonObject u = q.user();
        JsonObject c = db.one("coupons", "COUPON_ID", q.need("COUPON_ID"));
        check(c != null, "优惠券不存在");
        if (!withScore) check(db.count("exchanges", e -> is(e, "USER_ID", q.uid()) && is(e, "COUPON_ID", str(c, "COUPON_ID"))) == 0, "已经领取过了");
        int score = withScore ? num(c, "SCORE") : 0;
        check(num(u, "SCORE") >= score, "积分不足");
        if (score > 0) addScore(u, -score, "兑换 " + str(c, "COUPON_NAME"));
        JsonObject e = copy(c);
        e.addProperty("USER_ID", q.uid());
        e.addProperty("STATUS", 0);
        e.addProperty("CREATETIME", now());
        db.insert("exchanges", "EXCHANGE_ID", e);
        return reply(0, withScore ? "兑换成功" : "领取成功", couponBean(exchangeView(e)));
    }

    /** status: -1 all; 0 unused; 1 used; 2 expired. */
    private List<JsonObject> mine(String uid, int status) {
        String n = now();
        List<JsonObject> l = db.filter("exchanges", e -> is(e, "USER_ID", uid) && (status < 0 || (status == 2 ? num(e, "STATUS") == 0 && str(e, "END_TIME").compareTo(n) <= 0
                : num(e, "STATUS") == status && (status == 1 || str(e, "END_TIME").compareTo(n) > 0))));
        Collections.reverse(l);
        return mapList(l, this::exchangeView).stream().map(x -> (JsonObject) x).collect(java.util.stream.Collectors.toList());
    }

    /** The coupon lists compare dates as yyyy.MM.dd (DiscountExchangeAdapter reads them as numbers once the dots go). */
    private JsonObject exchangeView(JsonObject e) {
        JsonObject b = copy(e);
        for (String k : new String[]{"START_TIME", "END_TIME"}) b.addProperty(k, dotted(str(e, k)));
        b.addProperty("SYSTEM_TIME", dotted(now()));
        b.addProperty("IS_RECEIVE", 1);
        return b;
    }

    /** ExchangeBean reads PRODUCT_ID as a number: a coupon for any product has 0 there. */
    static JsonObject couponBean(JsonObject c) {
        JsonObject b = copy(c);
        b.addProperty("PRODUCT_ID", str(c, "PRODUCT_ID").isEmpty() ? 0 : num(c, "PRODUCT_ID"));
        return b;
    }

    private static String dotted(String time) { return time.length() >= 10 ? time.substring(0, 10).replace('-', '.') : time; }

    private boolean signedToday(String uid) { return db.count("signs", s -> is(s, "USER_ID", uid) && str(s, "CREATETIME").startsWith(day(0))) > 0; }

    private int streak(String uid) {
        List<JsonObject> s = db.where("signs", "USER_ID", uid);
        if (s.isEmpty()) return 0;
        JsonObject last = s.get(s.size() - 1);
        return str(last, "CREATETIME").startsWith(day(0)) || str(last, "CREATETIME").startsWith(day(-1)) ? num(last, "SIGN_DAY") : 0;
    }

    private int maxWithdraw() { return db.cfg.has("withdrawPerMonth") ? db.cfg.get("withdrawPerMonth").getAsInt() : 3; }
    private int withdrawsThisMonth(String uid) { String m = day(0).substring(0, 7); return db.count("balance_bills", b -> is(b, "USER_ID", uid) && num(b, "CATEGORY") == 3 && str(b, "CREATETIME").startsWith(m)); }

    private JsonObject myCard(Req q) {
        q.user();
        JsonObject c = db.one("bank_cards", "BANK_CARD_ID", q.need("BANK_CARD_ID"));
        check(c != null && is(c, "USER_ID", q.uid()), "银行卡不存在");
        return c;
    }

    private void fillCard(Req q, JsonObject c) {
        JsonObject t = db.one("bank_types", "BANK_TYPE_ID", q.need("BANK_TYPE_ID"));
        check(t != null, "请选择银行");
        String num = q.need("CARD_NUM").replaceAll("\\s", "");
        check(num.matches("\\d{12,19}"), "请输入正确的卡号");
        c.addProperty("CARD_NUM", num);
        c.addProperty("TAIL_NUM", num.substring(num.length() - 4));
        c.addProperty("ACCOUNT_NAME", q.need("ACCOUNT_NAME"));
        c.addProperty("BANK_DEPOSIT", q.s("BANK_DEPOSIT"));
        c.addProperty("BANK_TYPE_ID", str(t, "BANK_TYPE_ID"));
        c.addProperty("BANK_NAME", str(t, "BANK_NAME"));
        c.addProperty("BANK_LOGO", str(t, "LOGO"));
    }
}
