// Stand-in for the app's backend (the real one can't be had): pets, pet kinds, health (deworming and
// vaccination records), messages and push settings.
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class PetMessageRoutes extends Views {
    @Override void routes() {
        on("app_pet/getList.do", q -> page(q, mapList(db.where("pets", "USER_ID", q.uid()), this::pet)));
        on("app_pet/getInfo.do", q -> ok(pet(myPet(q))));
        on("app_pet/typeList.do", q -> {
            List<JsonObject> kinds = db.filter("pet_types", r -> !q.has("CATEGORY") || is(r, "CATEGORY", q.s("CATEGORY")));
            return ok(kinds.stream().collect(Collectors.groupingBy(r -> str(r, "ALEPH"), java.util.TreeMap::new, Collectors.toList()))
                    .entrySet().stream().map(e -> o("ALEPH", e.getKey(), "List", e.getValue())).collect(Collectors.toList()));
        });
        on("app_pet/add.do", q -> {
            JsonObject u = q.user();
            JsonObject p = o("USER_ID", q.uid(), "CREATETIME", now(), "SORT", 0);
            fillPet(q, p);
            db.insert("pets", "PET_ID", p);
            if (num(u, "STEP") == 0) u.addProperty("STEP", 1);
            return reply(0, "添加成功", pet(p));
        });
        on("app_pet/update.do", q -> { JsonObject p = myPet(q); fillPet(q, p); return reply(0, "修改成功", pet(p)); });
        on("app_pet/delete.do", q -> { JsonObject p = myPet(q); db.remove("pets", r -> r == p); db.remove("health", r -> is(r, "PET_ID", str(p, "PET_ID"))); return reply(0, "删除成功", pet(p)); });
        // KIND: 2 deworm in vivo, 3 deworm in vitro, 4 physical check. A reply to a bare look-up (PET_ID and KIND only)
        // of a pet with no date yet says whether it is old enough: 10001 not yet, 10002 due. UP_TIME is the last time,
        // which gives the next one (FIRST_TIME) 30 days (a check-up: a year) later; IS_FIRST 0 = no earlier time.
        // A refused date answers 10000 with the record as it stands (the screens put the date back and show the text).
        on("app_health/dewormingAndPhysical.do", q -> {
            JsonObject p = myPet(q);
            String kind = q.s("KIND", "2");
            int every = "4".equals(kind) ? 365 : 30;
            JsonObject h = health(p, "deworm" + kind);
            h.addProperty("KIND", kind);
            if (!q.f.has("FIRST_TIME") && !q.f.has("UP_TIME") && !q.f.has("IS_REMIND") && !q.f.has("IS_CHECK"))
                return str(h, "FIRST_TIME").isEmpty() ? due(p, every, "4".equals(kind) ? "体检" : "驱虫", h) : ok(h);
            if (q.has("UP_TIME") && millis(q.s("UP_TIME")) > millis(day(0))) return reply(10000, "上次日期不能晚于今天", h);
            else if (!q.has("UP_TIME") && q.has("FIRST_TIME") && millis(q.s("FIRST_TIME")) < millis(day(0))) return reply(10000, "日期不能早于今天", h);
            for (String k : new String[]{"FIRST_TIME", "IS_REMIND", "UP_TIME", "IS_CHECK"}) if (q.f.has(k)) h.addProperty(k, q.s(k));
            if (q.has("UP_TIME")) { h.addProperty("FIRST_TIME", plusDays(q.s("UP_TIME"), every)); h.addProperty("IS_FIRST", "1"); }
            return ok(h);
        });
        // Four doses: 2nd and 3rd 21 days apart, the 4th a year after the 3rd. STATUS 0 not yet, 1 the current dose,
        // 2 given; FLAG S a suggested date, P the date given. The first step (it sends IS_CHECK) sets the plan from
        // the last dose (UP_TIME) or the planned first one (FIRST_TIME). A dose's STATUS sent as 0 ticks it as given
        // (the next one becomes current), 1 unticks it; a dose's time sent alone moves it and the ones after.
        on("app_health/vaccination.do", q -> {
            JsonObject p = myPet(q);
            JsonObject h = health(p, "vaccine");
            String[] n = {"FIRST", "SECOND", "THREE", "FOUR"};
            boolean lookUp = true;
            for (String k : new String[]{"FIRST_TIME", "FIRST_STATUS", "SECOND_TIME", "SECOND_STATUS", "THREE_TIME", "THREE_STATUS", "FOUR_TIME", "FOUR_STATUS", "IS_REMIND", "UP_TIME", "IS_CHECK"})
                if (q.f.has(k)) lookUp = false;
            if (lookUp) return str(h, "FIRST_TIME").isEmpty() ? due(p, num(p, "CATEGORY") == 1 ? 45 : 60, "注射疫苗", h) : ok(h);
            if (q.f.has("IS_REMIND")) h.addProperty("IS_REMIND", q.s("IS_REMIND"));
            if (q.f.has("IS_CHECK")) {
                boolean given = q.has("UP_TIME");
                String start = given ? q.s("UP_TIME") : q.s("FIRST_TIME");
                check(!start.isEmpty(), "请选择日期");
                if (given && millis(start) > millis(day(0))) return reply(10000, "上次免疫日期不能晚于今天", h);
                if (!given && millis(start) < millis(day(0))) return reply(10000, "免疫日期不能早于今天", h);
                h.addProperty("IS_CHECK", q.s("IS_CHECK"));
                h.addProperty("UP_TIME", given ? start : "");
                plan(h, 0, start, given ? "P" : "S", given ? "2" : "1");
                if (given) h.addProperty("SECOND_STATUS", "1");
                return ok(h);
            }
            for (int i = 0; i < 4; i++) {
                if (q.has(n[i] + "_TIME")) plan(h, i, q.s(n[i] + "_TIME"), "P", "1");
                if (q.f.has(n[i] + "_STATUS") && q.s(n[i] + "_STATUS").equals("0")) {
                    h.addProperty(n[i] + "_STATUS", "2");
                    if (i < 3) h.addProperty(n[i + 1] + "_STATUS", "1");
                } else if (q.f.has(n[i] + "_STATUS")) {
                    h.addProperty(n[i] + "_STATUS", "1");
                    for (int j = i + 1; j < 4; j++) h.addProperty(n[j] + "_STATUS", "0");
                }
            }
            return ok(h);
        });

        on("app_news/getList.do", q -> {
            List<JsonObject> ms = db.filter("messages", m -> (is(m, "USER_IDS", q.uid()) || str(m, "USER_IDS").isEmpty()) && (!q.has("CATEGORY") || is(m, "CATEGORY", q.s("CATEGORY"))));
            Collections.reverse(ms);
            List<JsonObject> pageRows = slice(q, ms);
            List<Object> out = mapList(pageRows, Api::copy);
            pageRows.forEach(m -> { if (is(m, "USER_IDS", q.uid())) m.addProperty("STATUS", 1); });  // read once listed
            return ok(out);
        });
        // push STATUS: 1 the user has blocked (屏蔽) that kind of push, 0 it is shown
        on("app_push/getList.do", q -> ok(mapList(db.rows("push_types"), t -> o("TITLE", str(t, "TITLE"), "TYPE_ID", str(t, "TYPE_ID"),
                "STATUS", db.count("push_off", r -> is(r, "USER_ID", q.uid()) && is(r, "TYPE_ID", str(t, "TYPE_ID"))) > 0 ? 1 : 0))));
        on("app_push/update.do", q -> {
            q.user();
            check(db.one("push_types", "TYPE_ID", q.need("TYPE_ID")) != null, "没有该推送类型");
            if (!db.remove("push_off", r -> is(r, "USER_ID", q.uid()) && is(r, "TYPE_ID", q.s("TYPE_ID"))))
                { db.insert("push_off", null, o("USER_ID", q.uid(), "TYPE_ID", q.s("TYPE_ID"))); return ok("1"); }
            return ok("0");
        });
    }

    private JsonObject myPet(Req q) {
        q.user();
        JsonObject p = db.one("pets", "PET_ID", q.need("PET_ID"));
        check(p != null && is(p, "USER_ID", q.uid()), "宠物不存在");
        return p;
    }

    private void fillPet(Req q, JsonObject p) {
        for (String k : new String[]{"NICKNAME", "LOGO", "BIRTHDAY"}) if (q.f.has(k)) p.addProperty(k, q.s(k));
        for (String k : new String[]{"GENDER", "STATUS", "PET_TYPE_ID", "CATEGORY"}) if (q.f.has(k)) p.addProperty(k, q.i(k, 0));
        check(!str(p, "NICKNAME").isEmpty(), "请输入宠物昵称");
        JsonObject t = db.one("pet_types", "PET_TYPE_ID", str(p, "PET_TYPE_ID"));
        if (t != null) p.addProperty("CATEGORY", num(t, "CATEGORY"));
    }

    private JsonObject pet(JsonObject p) {
        JsonObject b = copy(p);
        JsonObject t = db.one("pet_types", "PET_TYPE_ID", str(p, "PET_TYPE_ID"));
        b.addProperty("PET_TYPE_NAME", str(t, "NAME"));
        return b;
    }

    private JsonObject health(JsonObject pet, String kind) {
        JsonObject h = db.filter("health", r -> is(r, "PET_ID", str(pet, "PET_ID")) && is(r, "HKIND", kind)).stream().findFirst().orElse(null);
        if (h == null) h = db.insert("health", null, o("PET_ID", str(pet, "PET_ID"), "USER_ID", str(pet, "USER_ID"), "HKIND", kind, "CATEGORY", num(pet, "CATEGORY"),
                "FIRST_TIME", "", "UP_TIME", "", "IS_REMIND", "0", "IS_CHECK", "0", "IS_FIRST", "0", "KIND", "",
                "SECOND_TIME", "", "THREE_TIME", "", "FOUR_TIME", "", "FIRST_STATUS", "0", "SECOND_STATUS", "0", "THREE_STATUS", "0", "FOUR_STATUS", "0",
                "FIRST_TIME_FLAG", "", "SECOND_TIME_FLAG", "", "THREE_TIME_FLAG", "", "FOUR_TIME_FLAG", ""));
        return h;
    }

    /** A pet with no date yet: 10001 while it is younger than [days], 10002 once it is due, with the advice as msg. */
    private JsonObject due(JsonObject pet, int days, String what, JsonObject h) {
        boolean young = millis(str(pet, "BIRTHDAY")) > millis(day(-days));
        return reply(young ? 10001 : 10002, "建议出生" + days + "天后" + what, h);
    }

    /** Dose [from] on [date] (flag, status), the later doses suggested from it and not yet due. */
    private static void plan(JsonObject h, int from, String date, String flag, String status) {
        String[] n = {"FIRST", "SECOND", "THREE", "FOUR"};
        int[] gap = {0, 21, 21, 365};
        String d = date;
        for (int i = from; i < 4; i++) {
            if (i > from) d = plusDays(d, gap[i]);
            h.addProperty(n[i] + "_TIME", d);
            h.addProperty(n[i] + "_TIME_FLAG", i == from ? flag : "S");
            h.addProperty(n[i] + "_STATUS", i == from ? status : "0");
        }
    }

    private static String plusDays(String date, int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis(date) + days * 86400000L));
    }
}
