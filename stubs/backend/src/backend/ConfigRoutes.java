// Stand-in for the app's backend (the real one can't be had): start-up and config endpoints - poster
// page, version check, texts, about us, FAQ, banners, music, stories, pet bible.
package backend;

import com.google.gson.JsonObject;

import java.util.List;

final class ConfigRoutes extends Views {
    @Override void routes() {
        on("app_advertising_page/getAdvertisingPage.do", q -> {
            List<JsonObject> ps = db.filter("posters", r -> num(r, "STATUS") == 1);
            return ps.isEmpty() ? reply(10000, "暂无广告", new com.google.gson.JsonArray()) : ok(ps);
        });
        on("app_version/getInfo.do", q -> {
            JsonObject v = db.one("versions", "PLATFORM", q.s("PLATFORM", "1"));
            if (v == null) return reply(10000, "已是最新版本", null);
            JsonObject b = copy(v);
            boolean newer = compareVersions(str(v, "VERSION_NO"), q.s("VERSION_NO")) > 0;
            b.addProperty("IS_UPDATE", newer ? 1 : 0);
            return ok(b);
        });
        on("app_text/getInfo.do", q -> {
            JsonObject t = db.one("texts", "CATEGORY", q.need("CATEGORY"));
            if (t == null) throw err("没有该文本");
            JsonObject b = copy(t);
            b.addProperty("URL", server.baseUrl() + "upload/text/" + str(t, "CATEGORY") + ".html");
            return ok(b);
        });
        on("app_text/aboutUs.do", q -> ok(db.cfg.get("aboutUs")));
        on("app_text/questionList.do", q -> page(q, db.rows("faq")));
        on("app_banner/bannerList.do", q -> ok(q.has("TYPE") ? db.where("banners", "TYPE", q.s("TYPE")) : db.rows("banners")));
        on("app_banner/shareCount.do", q -> {
            JsonObject b = db.one("banners", "URL", q.s("URL"));
            if (b != null) inc(b, "SHARE_NUM", 1);
            return ok(String.valueOf(b == null ? 0 : num(b, "SHARE_NUM")));
        });
        on("app_banner/getShare.do", q -> {
            JsonObject b = db.one("banners", "CATEGORY", q.s("CATEGORY"));
            return ok(b == null ? "" : str(b, "URL"));
        });
        on("app_music/getList.do", q -> page(q, q.has("TYPE") ? db.where("music", "TYPE", q.s("TYPE")) : db.rows("music")));
        on("app_story/getList.do", q -> page(q, db.filter("stories", r -> str(r, "TITLE").contains(q.s("KEYWORDS")) || str(r, "CONTENT").contains(q.s("KEYWORDS")))));
        on("app_pet_treasure/getList.do", q -> ok(db.rows("pet_bible")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, r = i < y.length ? parse(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }
    private static int parse(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }
}
