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
        // KIND: 1 deworm in vivo, 2 deworm in vitro, 3 physical check
        on("app_health/dewormingAndPhysical.do", q -> {
            JsonObject p = myPet(q);
            String kind = q.s("KIND", "1");
            JsonObject h = health(p, "deworm" + kind);
            for (String k : new String[]{"FIRST_TIME", "IS_REMIND", "UP_TIME", "IS_CHECK"}) if (q.f.has(k)) h.addProperty(k, q.s(k));
            h.addProperty("KIND", kind);
            h.addProperty("IS_FIRST", str(h, "FIRST_TIME").isEmpty() ? 1 : 0);
            return reply(str(h, "FIRST_TIME").isEmpty() ? 10001 : 10002, "成功", h);
        });
        on("app_health/vaccination.do", q -> {
            JsonObject p = myPet(q);
            JsonObject h = health(p, "vaccine");
            for (String k : new String[]{"FIRST_TIME", "FIRST_STATUS", "SECOND_TIME", "SECOND_STATUS", "THREE_TIME", "THREE_STATUS", "FOUR_TIME", "FOUR_STATUS", "IS_REMIND", "UP_TIME", "IS_CHECK"})
                if (q.f.has(k)) h.addProperty(k, q.s(k));
            return reply(str(h, "FIRST_TIME").isEmpty() ? 10001 : 10002, "成功", h);
        });

        on("app_news/getList.do", q -> {
            List<JsonObject> ms = db.filter("messages", m -> (is(m, "USER_IDS", q.uid()) || str(m, "USER_IDS").isEmpty()) && (!q.has("CATEGORY") || is(m, "CATEGORY", q.s("CATEGORY"))));
            Collections.reverse(ms);
            List<JsonObject> pageRows = slice(q, ms);
            List<Object> out = mapList(pageRows, Api::copy);
            pageRows.forEach(m -> { if (is(m, "USER_IDS", q.uid())) m.addProperty("STATUS", 1); });  // read once listed
            return ok(out);
        });
        on("app_push/getList.do", q -> ok(mapList(db.rows("push_types"), t -> o("TITLE", str(t, "TITLE"), "TYPE_ID", str(t, "TYPE_ID"),
                "STATUS", db.count("push_off", r -> is(r, "USER_ID", q.uid()) && is(r, "TYPE_ID", str(t, "TYPE_ID"))) > 0 ? 0 : 1))));
        on("app_push/update.do", q -> {
            q.user();
            check(db.one("push_types", "TYPE_ID", q.need("TYPE_ID")) != null, "没有该推送类型");
            if (!db.remove("push_off", r -> is(r, "USER_ID", q.uid()) && is(r, "TYPE_ID", q.s("TYPE_ID"))))
                { db.insert("push_off", null, o("USER_ID", q.uid(), "TYPE_ID", q.s("TYPE_ID"))); return ok("0"); }
            return ok("1");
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
                "FIRST_TIME", "", "UP_TIME", "", "IS_REMIND", 0, "IS_CHECK", 0));
        return h;
    }
}
