// Stand-in for the app's backend (the real one can't be had): accounts - SMS codes, login by password or
// code, register, reset password, third-party login and binding, profile, pay password, follows,
// blacklist, reports, referral info.
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

final class AccountRoutes extends Views {
    private final Random random = new Random();

    @Override void routes() {
        // ---- codes ----
        on("app_user/sendCode.do", q -> sendCode(q.need("PHONE")));
        on("app_user/sendCode2.do", q -> sendCode(q.need("PHONE")));
        on("app_user/bindCode.do", q -> sendCode(q.need("PHONE")));
        on("app_user/sendCodePayPassword.do", q -> {
            JsonObject u = q.user();
            check(!str(u, "PHONE").isEmpty(), "请先绑定手机号");
            return with(sendCode(str(u, "PHONE")), "PHONE", str(u, "PHONE"));
        });
        on("app_user/verifyCodePayPassword.do", q -> { checkCode(str(q.user(), "PHONE"), q.s("CODE"), false); return ok(); });

        // ---- login / register ----
        on("app_user/login.do", q -> {
            JsonObject u = db.one("users", "PHONE", q.need("PHONE"));
            check(u != null, "该手机号未注册");
            check(str(u, "PASSWORD").equals(q.s("PASSWORD")), "账号或密码错误");
            return login(u);
        });
        on("app_user/verifyCode.do", q -> {
            String phone = q.need("PHONE");
            checkCode(phone, q.s("CODE"), true);
            JsonObject u = db.one("users", "PHONE", phone);
            if (u == null) u = newUser(phone, "", "", "");
            return login(u);
        });
        on("app_user2/register.do", q -> {
            String phone = q.need("PHONE");
            check(db.one("users", "PHONE", phone) == null, "该手机号已注册");
            check(q.s("PASSWORD").length() >= 6, "密码至少6位");
            checkCode(phone, q.s("CODE"), true);
            JsonObject u = newUser(phone, q.s("PASSWORD"), "", "");
            String rc = q.s("RECOMMEND_CODE", q.s("HAND_CODE"));
            JsonObject parent = rc.isEmpty() ? null : db.one("users", "MY_CODE", rc);
            if (parent != null) {
                u.addProperty("RECOMMEND_ID", str(parent, "USER_ID"));
                addScore(parent, 10, "邀请好友注册");
                db.insert("incomes", "COMMEND_INCOME_ID", o("USER_ID", str(parent, "USER_ID"), "RECOM_ID", str(u, "USER_ID"), "CONTENT", "邀请好友注册", "SCORE", 10,
                        "NICKNAME", str(u, "NICKNAME"), "LOGO", str(u, "LOGO"), "CREATETIME", now()));
            }
            u.addProperty("DEVICE_NO", q.s("DEVICE_NO"));
            return login(u);
        });
        on("app_user/forgetPwd.do", q -> {
            String phone = q.need("PHONE");
            JsonObject u = db.one("users", "PHONE", phone);
            check(u != null, "该手机号未注册");
            check(q.s("PASSWORD").length() >= 6, "密码至少6位");
            checkCode(phone, q.s("CODE"), true);
            u.addProperty("PASSWORD", q.s("PASSWORD"));
            return login(u);
        });
        // third party: TYPE is the platform (1 WeChat, 2 QQ ...), OPENID its user id
        on("app_user/open.do", q -> {
            JsonObject u = byOpenId(q.need("TYPE"), q.need("OPENID"));
            return u == null ? reply(20000, "请绑定手机号", null) : login(u);
        });
        on("app_user2/bind.do", q -> {
            String phone = q.need("PHONE");
            checkCode(phone, q.s("CODE"), true);
            JsonObject u = db.one("users", "PHONE", phone);
            if (u == null) u = newUser(phone, "", q.s("NICKNAME"), q.s("LOGO"));
            u.addProperty("OPENID_" + q.need("TYPE"), q.need("OPENID"));
            return login(u);
        });
        on("app_user2/jumpBind.do", q -> {
            JsonObject u = byOpenId(q.need("TYPE"), q.need("OPENID"));
            if (u == null) { u = newUser("", "", q.s("NICKNAME"), q.s("LOGO")); u.addProperty("OPENID_" + q.s("TYPE"), q.s("OPENID")); }
            return login(u);
        });
        on("app_user2/toBind.do", q -> {
            JsonObject u = q.user();
            String phone = q.need("PHONE");
            JsonObject other = db.one("users", "PHONE", phone);
            check(other == null || other == u, "该手机号已绑定其他账号");
            checkCode(phone, q.s("CODE"), true);
            u.addProperty("PHONE", phone);
            return login(u);
        });

        // ---- profile ----
        on("app_user/getInfo.do", q -> ok(userBean(q.user(), q.uid())));
        on("app_user/other.do", q -> {
            JsonObject o = db.one("users", "USER_ID", q.need("OTHER_USER_ID"));
            check(o != null, "用户不存在");
            JsonObject b = userBean(o, q.uid());
            b.remove("PHONE");
            b.addProperty("SHOW_NUM", db.count("shows", r -> is(r, "USER_ID", str(o, "USER_ID"))));
            return ok(b);
        });
        on("app_user/update.do", q -> {
            JsonObject u = q.user();
            for (String k : new String[]{"BIRTHDAY", "GENDER", "LOGO", "NICKNAME", "PET_TIME", "TAG", "USERNAME"})
                if (q.f.has(k)) u.addProperty(k, q.s(k));
            if (q.f.has("GENDER")) u.addProperty("GENDER", q.i("GENDER", 0));
            return ok(o("USER_ID", q.uid()));
        });
        on("app_user/updateStep.do", q -> { JsonObject u = q.user(); u.addProperty("STEP", q.i("STEP", 1)); return ok(loginBean(u)); });
        on("app_user/updatePwd.do", q -> {
            JsonObject u = q.user();
            check(str(u, "PASSWORD").equals(q.s("OLD_PASSWORD")), "原密码错误");
            check(q.s("NEW_PASSWORD").length() >= 6, "密码至少6位");
            u.addProperty("PASSWORD", q.s("NEW_PASSWORD"));
            return ok(o("USER_ID", q.uid()));
        });
        on("app_user/home.do", q -> ok(userHome(q.user())));

        // ---- pay password (stored as the md5 text the client sends) ----
        on("app_user/forgetOrSetupPayPassword.do", q -> {
            JsonObject u = q.user();
            checkCode(str(u, "PHONE"), q.s("CODE"), true);
            u.addProperty("PAYPASSWORD", q.need("PAYPASSWORD"));
            return ok();
        });
        on("app_user/isPayPasswordCorrect.do", q -> {
            JsonObject u = q.user();
            check(!str(u, "PAYPASSWORD").isEmpty(), "尚未设置支付密码");
            check(str(u, "PAYPASSWORD").equalsIgnoreCase(q.s("OLD_PAYPASSWORD")), "支付密码错误");
            return ok();
        });
        on("app_user/modifyPayPassword.do", q -> {
            JsonObject u = q.user();
            check(str(u, "PAYPASSWORD").equalsIgnoreCase(q.s("OLD_PAYPASSWORD")), "原支付密码错误");
            u.addProperty("PAYPASSWORD", q.need("PAYPASSWORD"));
            return ok();
        });

        // ---- follows ----
        on("app_user/attention.do", q -> {
            q.user();
            String whom = q.need("ATTEN_ID");
            check(!whom.equals(q.uid()), "不能关注自己");
            check(db.one("users", "USER_ID", whom) != null, "用户不存在");
            if (following(q.uid(), whom)) { db.remove("follows", r -> is(r, "USER_ID", q.uid()) && is(r, "ATTEN_ID", whom)); return ok(0); }
            db.insert("follows", null, o("USER_ID", q.uid(), "ATTEN_ID", whom, "CREATETIME", now()));
            message(whom, 2, "新的关注", str(q.user(), "NICKNAME") + " 关注了你", q.uid());
            return ok(1);
        });
        // TYPE 1 = whom the user follows, 2 = the user's fans
        on("app_user/attentionList.do", q -> {
            boolean fans = q.i("TYPE", 1) == 2;
            List<JsonObject> rs = db.filter("follows", r -> is(r, fans ? "ATTEN_ID" : "USER_ID", q.uid()));
            return page(q, mapList(rs, r -> attention(str(r, fans ? "USER_ID" : "ATTEN_ID"), q.uid(), str(r, "CREATETIME"))));
        });
        on("app_user/friendList.do", q -> {
            List<JsonObject> rs = db.filter("follows", r -> is(r, "USER_ID", q.uid()) && following(str(r, "ATTEN_ID"), q.uid()));
            return page(q, mapList(rs, r -> attention(str(r, "ATTEN_ID"), q.uid(), str(r, "CREATETIME"))));
        });
        on("app_user/talentList.do", q -> ok(mapList(db.filter("users", r -> num(r, "IS_TALENT") == 1 && !is(r, "USER_ID", q.uid())),
                u -> pick(u, "USER_ID", "LOGO", "NICKNAME"))));

        // ---- blacklist / reports ----
        on("app_blacklist/getList.do", q -> page(q, mapList(db.where("blacklist", "USER_ID", q.uid()),
                r -> userBean(db.one("users", "USER_ID", str(r, "BLACK_ID")), q.uid()))));
        on("app_blacklist/toBlack.do", q -> {
            q.user();
            String b = q.need("BLACK_ID");
            JsonObject target = db.one("users", "USER_ID", b);
            check(target != null, "用户不存在");
            if (!db.remove("blacklist", r -> is(r, "USER_ID", q.uid()) && is(r, "BLACK_ID", b)))
                db.insert("blacklist", null, o("USER_ID", q.uid(), "BLACK_ID", b, "CREATETIME", now()));
            return ok(userBean(target, q.uid()));
        });
        on("app_report/typeList.do", q -> ok(q.has("CATEGORY") ? db.filter("report_types", r -> is(r, "CATEGORY", q.s("CATEGORY")) || num(r, "CATEGORY") == 0) : db.rows("report_types")));
        on("app_report/add.do", q -> {
            q.user();
            JsonObject t = db.one("report_types", "TYPE_ID", q.s("TYPE_ID"));
            check(t != null || q.has("CONTENT"), "请选择举报原因");
            db.insert("reports", "REPORT_ID", o("USER_ID", q.uid(), "CATEGORY", q.s("CATEGORY"), "MODULE_ID", q.s("MODULE_ID"), "TYPE_ID", q.s("TYPE_ID"), "CONTENT", q.s("CONTENT"), "CREATETIME", now()));
            return ok(t);
        });
        on("app_blacklist/report.do", q -> {
            q.user();
            JsonObject t = db.one("report_types", "TYPE_ID", q.s("TYPE_ID"));
            db.insert("reports", "REPORT_ID", o("USER_ID", q.uid(), "CATEGORY", "user", "MODULE_ID", q.need("BLACK_ID"), "TYPE_ID", q.s("TYPE_ID"), "CREATETIME", now()));
            return ok(t);
        });

        // ---- referral ----
        on("app_user/recomInfo.do", q -> {
            JsonObject u = q.user();
            JsonObject b = pick(u, "USER_ID", "NICKNAME", "LOGO", "GENDER", "STATUS", "CREATETIME", "MY_CODE");
            b.addProperty("LEVEL", num(u, "LEVEL"));
            b.addProperty("TWO_CODE", server.baseUrl() + "invite/" + str(u, "MY_CODE"));
            return ok(b);
        });
        on("app_user/share.do", q -> { JsonObject u = q.user(); inc(u, "SHARE_NUM", 1); return ok(String.valueOf(num(u, "SHARE_NUM"))); });
        on("app_user/validScore.do", q -> {
            JsonObject u = q.user();
            return with(ok(String.valueOf(num(u, "SCORE"))), "sum", num(u, "SCORE"));
        });
    }

    private JsonObject sendCode(String phone) {
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        String fixed = db.cfg.has("smsCode") ? db.cfg.get("smsCode").getAsString() : "";
        String code = fixed.isEmpty() ? String.format("%06d", random.nextInt(1000000)) : fixed;
        db.remove("sms_codes", r -> is(r, "PHONE", phone));
        db.insert("sms_codes", null, o("PHONE", phone, "CODE", code, "TIME", System.currentTimeMillis()));
        return reply(0, "验证码已发送", "");
    }

    /** The code must be the last one issued to the phone, within 10 minutes; consumed when `use`. */
    private void checkCode(String phone, String code, boolean use) {
        JsonObject c = db.one("sms_codes", "PHONE", phone);
        check(c != null, "请先获取验证码");
        check(System.currentTimeMillis() - c.get("TIME").getAsLong() < 600_000, "验证码已过期");
        check(str(c, "CODE").equals(code), "验证码错误");
        if (use) db.remove("sms_codes", r -> is(r, "PHONE", phone));
    }

    private JsonObject byOpenId(String type, String openId) { return db.one("users", "OPENID_" + type, openId); }

    private JsonObject newUser(String phone, String password, String nickname, String logo) {
        int id = db.nextId("users", "USER_ID");
        return db.insert("users", null, o("USER_ID", String.valueOf(id), "PHONE", phone, "PASSWORD", password,
                "NICKNAME", nickname.isEmpty() ? "宠友" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : id) : nickname,
                "LOGO", logo.isEmpty() ? "/upload/user/default.png" : logo, "GENDER", 0, "BIRTHDAY", "", "TAG", "", "USERNAME", "",
                "CREATETIME", now(), "SORT", 0, "STEP", 0, "MY_CODE", "T" + (100000 + id), "HELP_STATUS", "0",
                "BALANCE", "0.00", "VIP_BALANCE", "0.00", "SCORE", 0, "VIP", 0, "ENDTIME", "", "PAYPASSWORD", ""));
    }

    private JsonObject login(JsonObject u) {
        u.addProperty("LAST_LOGIN", now());
        return with(ok(loginBean(u)), "STATUS", str(u, "HELP_STATUS").isEmpty() ? "0" : str(u, "HELP_STATUS"), "PHONE", str(u, "PHONE"));
    }

    private JsonObject attention(String userId, String viewer, String time) {
        JsonObject u = db.one("users", "USER_ID", userId);
        JsonObject b = pick(u, "USER_ID", "LOGO", "NICKNAME", "TAG", "USER_IDENTITY", "IS_OFFICIAL_ACCOUNT");
        b.addProperty("MY_USER_ID", viewer);
        b.addProperty("CREATETIME", time);
        b.addProperty("IS_ATTEN", following(viewer, userId) ? 1 : 0);
        return b;
    }

    JsonObject userHome(JsonObject u) {
        String id = str(u, "USER_ID");
        JsonObject b = pick(u, "USER_ID", "NICKNAME", "LOGO", "TAG", "PHONE", "VIP", "ENDTIME", "USER_IDENTITY", "IS_OFFICIAL_ACCOUNT");
        boolean vip = num(u, "VIP") > 0 && str(u, "ENDTIME").compareTo(now()) > 0;
        b.addProperty("VIP", vip ? 1 : 0);
        b.addProperty("VIP_SHOW", vip ? 1 : 0);
        b.addProperty("HASPAYPASSWORD", !str(u, "PAYPASSWORD").isEmpty());
        b.addProperty("SHOW_NUM", db.count("shows", r -> is(r, "USER_ID", id)));
        b.addProperty("CLASS_NUM", db.count("class_orders", r -> is(r, "USER_ID", id)));
        b.addProperty("TOPIC_NUM", db.count("comments", r -> is(r, "USER_ID", id) && is(r, "KIND", "topic")));
        b.addProperty("QUESTION_NUM", db.count("questions", r -> is(r, "USER_ID", id)));
        b.addProperty("COLLECT_NUM", db.count("collects", r -> is(r, "USER_ID", id)));
        b.addProperty("FANS_NUM", db.count("follows", r -> is(r, "ATTEN_ID", id)));
        b.addProperty("ATTENTION_NUM", db.count("follows", r -> is(r, "USER_ID", id)));
        b.addProperty("NEWS_NUM", db.count("messages", r -> is(r, "USER_IDS", id) && num(r, "STATUS") == 0));
        b.addProperty("MINE_HEALTH", db.count("pets", r -> is(r, "USER_ID", id)));
        b.addProperty("REFUND_NUM", db.count("refunds", r -> is(r, "USER_ID", id) && num(r, "STATUS") < 3));
        b.addProperty("TEAM_NUM", db.count("orders", r -> is(r, "USER_ID", id) && !str(r, "ACTIVITY_ID").isEmpty()));
        b.addProperty("WAIT_PAY", db.count("orders", r -> is(r, "USER_ID", id) && num(r, "STATUS") == CartOrderRoutes.WAIT_PAY));
        b.addProperty("WAIT_SEND", db.count("orders", r -> is(r, "USER_ID", id) && num(r, "STATUS") == CartOrderRoutes.WAIT_SEND));
        b.addProperty("WAIT_RECEIPT", db.count("orders", r -> is(r, "USER_ID", id) && num(r, "STATUS") == CartOrderRoutes.WAIT_RECEIPT));
        return b;
    }
}
