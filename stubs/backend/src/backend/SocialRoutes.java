// Stand-in for the app's backend (the real one can't be had): the social side - home feed, taxiu posts
// (shows), topics, talk (questions), classrooms; one comment/reply store serves all three threads;
// praise/collect marks are toggles.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

final class SocialRoutes extends Views {
    @Override void routes() {
        // ---- home ----
        on("app_show/v2_home.do", q -> ok(o("BANNER_LIST", db.where("banners", "TYPE", "5"), "PET", homePet(db.where("pets", "USER_ID", q.uid())),
                "SHOW_LIST", shows(q, db.rows("shows")).subList(0, Math.min(6, db.rows("shows").size())),
                "NEWS_NOTICE", db.count("messages", m -> is(m, "USER_IDS", q.uid()) && is(m, "STATUS", 0)) > 0,
                "appNewsNotice", o("orderNewsStatus", unread(q, "1"), "systemNewsStatus", unread(q, "2"), "topicNewsStatus", unread(q, "4"),
                        "questionNewsStatus", unread(q, "5"), "showNewsStatus", unread(q, "6"), "otherNewsStatus", unread(q, null)),
                "TOPIC_DATA", mapList(db.rows("topics"), r -> topic(q, r)),
                "QUESTION_LIST", mapList(db.rows("questions"), r -> question(q, r)), "CLASS_ROOM_LIST", mapList(db.rows("classrooms"), r -> classroom(q, r)),
                "STORY_LIST", db.rows("stories"))));
        // ---- shows ---- (list TYPE: 1 chosen, 2 discover, 3 followed users; never a blocked user's)
        on("app_show/list.do", q -> page(q, shows(q, newest(db.filter("shows", r -> match(q, r) && (q.i("TYPE", 0) != 1 || num(r, "IS_CHOSEN") == 1)
                && (q.i("TYPE", 0) != 3 || following(q.uid(), str(r, "USER_ID"))) && !blocked(q.uid(), str(r, "USER_ID")))))));
        on("app_show/getList.do", q -> page(q, shows(q, db.filter("shows", r -> match(q, r)))));
        on("app_show/other.do", q -> page(q, shows(q, db.where("shows", "USER_ID", q.s("OTHER_USER_ID")))));
        on("app_show/selfList.do", q -> page(q, shows(q, db.filter("shows", r -> is(r, "USER_ID", q.uid()) && (!q.has("TYPE") || is(r, "TYPE", q.s("TYPE")))))));
        on("app_show/infoList.do", q -> {
            JsonObject s = db.one("shows", "SHOW_ID", q.need("SHOW_ID"));
            check(s != null, "内容不存在");
            inc(s, "BROWSE", 1);
            List<JsonObject> rest = db.filter("shows", r -> r != s && is(r, "TYPE", str(s, "TYPE")));
            rest.add(0, s);
            return page(q, shows(q, rest));
        });
        on("app_show/tipList.do", q -> ok(db.rows("show_tips")));
        on("app_show/add.do", q -> {
            q.user();
            check(q.has("CONTENT") || q.has("PIC") || q.has("URL"), "请输入内容");
            JsonObject s = db.insert("shows", "SHOW_ID", o("USER_ID", q.uid(), "CONTENT", q.s("CONTENT"), "LOGO", q.s("LOGO", q.s("PIC").split(";")[0]),
                    "PIC", q.s("PIC"), "URL", q.s("URL"), "TYPE", q.i("TYPE", 1), "WIDTH", q.i("WIDTH", 0), "HEIGHT", q.i("HEIGHT", 0),
                    "SHOW_TIP_ID", q.s("SHOW_TIP_ID"), "PRAISE", 0, "COLLECT", 0, "REPLY", 0, "BROWSE", 0, "SHARE", 0, "CREATETIME", now()));
            return reply(0, "发布成功", o("SHOW_ID", num(s, "SHOW_ID"), "TIP", q.s("SHOW_TIP_ID")));
        });
        on("app_show/share.do", q -> { JsonObject s = db.one("shows", "SHOW_ID", q.s("SHOW_ID")); if (s != null) inc(s, "SHARE", 1); return ok(); });
        // CATEGORY as sent: 1/2 show, 3 classroom, 4 topic, 5 question
        on("app_show/toPraise.do", q -> mark(q, "praises", "PRAISE"));
        on("app_show/toCollect.do", q -> mark(q, "collects", "COLLECT"));
        on("app_collect/showList.do", q -> page(q, shows(q, collected(q, "show", "shows", "SHOW_ID"))));
        on("app_collect/topicList.do", q -> page(q, mapList(collected(q, "topic", "topics", "TOPIC_ID"), r -> topic(q, r))));
        on("app_collect/questionList.do", q -> page(q, mapList(collected(q, "question", "questions", "QUESTION_ID"), r -> question(q, r))));
        on("app_collect/classList.do", q -> page(q, mapList(collected(q, "classroom", "classrooms", "CLASS_ROOM_ID"), r -> classroom(q, r))));
        // comments on shows
        // the reply is the post's comment count (PictureCommentCallback / VideoCommentCallback store it as REPLY)
        on("app_show/toComment.do", q -> { comment(q, "show", "SHOW_ID", "shows"); return reply(0, "评论成功", num(db.one("shows", "SHOW_ID", q.s("SHOW_ID")), "REPLY")); });
        on("app_show/comList.do", q -> {
            List<JsonObject> cs = comments("show", q.s("SHOW_ID"));
            return with(page(q, mapList(cs, c -> commentView(q, c))), "total", cs.size());
        });
        on("app_show/toReply.do", q -> reply(0, "回复成功", num(reply(q, q.need("COMMENT_ID"), ""), "REPLY_ID")));
        on("app_show/toReplyMore.do", q -> reply(0, "回复成功", num(replyTo(q), "REPLY_ID")));
        on("app_show/replyList2.do", q -> page(q, mapList(db.where("replies", "COMMENT_ID", q.s("COMMENT_ID")), r -> replyView(q, r))));
        on("app_show/getComment.do", q -> ok(commentView(q, myComment(q.need("COMMENT_ID")))));

        // ---- topics (comments are "partakes") ----
        // list TYPE: 0 all (search), 5 the topics USER_ID joined (MineTopicListFragment), else a category tab (cats' tabs + 5)
        on("app_topic/v2_getList.do", q -> page(q, mapList(db.filter("topics", r -> match(q, r) && (q.i("TYPE", 0) == 0 || (q.i("TYPE", 0) == 5
                ? comments("topic", str(r, "TOPIC_ID")).stream().anyMatch(c -> is(c, "USER_ID", q.uid())) : is(r, "TYPE", q.s("TYPE"))))), r -> topic(q, r))));
        on("app_topic/getInfo.do", q -> { JsonObject t = db.one("topics", "TOPIC_ID", q.need("TOPIC_ID")); check(t != null, "话题不存在"); inc(t, "BROWSE", 1); return ok(topic(q, t)); });
        on("app_topic/commentList.do", q -> {
            List<JsonObject> cs = comments("topic", q.s("TOPIC_ID"));
            if (q.i("TYPE", 0) == 1) cs.sort((a, b) -> num(b, "PRAISE") - num(a, "PRAISE"));
            return with(page(q, mapList(cs, c -> commentView(q, c))), "join_num", cs.size(), "total", cs.size());
        });
        on("app_topic/toComment.do", q -> reply(0, "发布成功", commentView(q, comment(q, "topic", "TOPIC_ID", "topics"))));
        on("app_topic/getComment.do", q -> ok(commentView(q, myComment(q.need("PARTAKE_ID")))));
        on("app_topic/replyList.do", q -> page(q, mapList(db.where("replies", "COMMENT_ID", q.s("PARTAKE_ID")), r -> replyView(q, r))));
        on("app_topic/toReply.do", q -> reply(0, "回复成功", replyView(q, reply(q, q.need("PARTAKE_ID"), ""))));
        on("app_topic/toReplyMore.do", q -> reply(0, "回复成功", replyView(q, replyTo(q))));
        on("app_topic/replyMore.do", q -> { JsonObject r = db.one("replies", "REPLY_ID", q.need("REPLY_ID")); check(r != null, "回复不存在");
            JsonObject b = replyView(q, r); b.add("REPLY_LIST", map(db.where("replies", "PARENT", str(r, "REPLY_ID")), c -> replyView(q, c))); return ok(b); });
        on("app_topic/share.do", q -> { JsonObject t = db.one("topics", "TOPIC_ID", q.s("TOPIC_ID")); if (t != null) inc(t, "SHARE", 1); return ok(); });

        // ---- talk / questions (comments are "answers") ----
        // the points I can offer as a reward (PublishTalkActivity)
        on("app_user/validScore.do", q -> { JsonObject u = q.user(); return with(ok(String.valueOf(num(u, "SCORE"))), "sum", num(u, "SCORE")); });
        // list TYPE: 0 all (search), else a category tab; CATEGORY 2: with a reward only (TalkAwardFloatButton)
        on("app_question/getList.do", q -> page(q, mapList(db.filter("questions", r -> match(q, r) && (q.i("TYPE", 0) == 0 || is(r, "TYPE", q.s("TYPE")))
                && (q.i("CATEGORY", 0) != 2 || num(r, "SCORE") > 0)), r -> question(q, r))));
        on("app_question/selfList.do", q -> page(q, mapList(q.i("TYPE", 1) == 2
                ? db.filter("questions", r -> comments("question", str(r, "QUESTION_ID")).stream().anyMatch(c -> is(c, "USER_ID", q.uid())))
                : db.where("questions", "USER_ID", q.uid()), r -> question(q, r))));
        on("app_question/getInfo.do", q -> ok(question(q, myQuestion(q))));
        on("app_question/add.do", q -> {
            JsonObject u = q.user();
            int score = q.i("SCORE", 0);
            check(num(u, "SCORE") >= score, "积分不足");
            if (score > 0) addScore(u, -score, "提问悬赏");
            JsonObject r = db.insert("questions", "QUESTION_ID", o("USER_ID", q.uid(), "CONTENT", q.need("CONTENT"), "SCORE", score,
                    "TALENT_IDS", q.s("TALENT_IDS"), "TYPE", q.s("TYPE", "1"), "PRAISE", 0, "COLLECT", 0, "REPLY", 0, "BROWSE", 0, "STATUS", 1, "IS_SURE", 0, "CREATETIME", now()));
            return reply(0, "发布成功", question(q, r));
        });
        on("app_question/delete.do", q -> {
            JsonObject r = myQuestion(q);
            check(is(r, "USER_ID", q.uid()), "只能删除自己的问题");
            db.remove("questions", x -> x == r);
            return reply(0, "已删除", question(q, r));
        });
        on("app_question/setBest.do", q -> {
            JsonObject r = myQuestion(q);
            check(is(r, "USER_ID", q.uid()), "只有提问者可以采纳");
            check(num(r, "IS_SURE") == 0, "已采纳过答案");
            JsonObject a = myComment(q.need("ANSWER_ID"));
            r.addProperty("IS_SURE", 1);
            r.addProperty("ANSWER_ID", str(a, "COMMENT_ID"));
            a.addProperty("IS_BEST", 1);
            JsonObject winner = db.one("users", "USER_ID", str(a, "USER_ID"));
            if (winner != null && num(r, "SCORE") > 0) addScore(winner, num(r, "SCORE"), "回答被采纳");
            return reply(0, "已采纳", question(q, r));
        });
        on("app_question/commentList.do", q -> {
            List<JsonObject> cs = comments("question", q.s("QUESTION_ID"));
            return with(page(q, mapList(cs, c -> answerView(q, c))), "join_num", cs.size(), "total", cs.size());
        });
        on("app_question/toComment.do", q -> reply(0, "回答成功", answerView(q, comment(q, "question", "QUESTION_ID", "questions"))));
        on("app_question/toReply.do", q -> reply(0, "回复成功", replyView(q, reply(q, q.need("ANSWER_ID"), q.s("TARGET_ID")))));
        on("app_question/replyMore.do", q -> { JsonObject a = myComment(q.need("ANSWER_ID")); return ok(commentView(q, a)); });
        on("app_question/toPraise.do", q -> {
            q.user();
            JsonObject r = myQuestion(q);
            int on = toggle("praises", q.uid(), "question", q.s("QUESTION_ID"));
            inc(r, "PRAISE", on == 1 ? 1 : -1);
            return reply(0, on == 1 ? "点赞成功" : "已取消点赞", question(q, r));
        });
        on("app_question/share.do", q -> { JsonObject t = db.one("questions", "QUESTION_ID", q.s("QUESTION_ID")); if (t != null) inc(t, "SHARE", 1); return ok(); });

        // ---- classrooms ----
        on("app_class_room/getList.do", q -> page(q, mapList(db.filter("classrooms", r -> match(q, r)), r -> classroom(q, r))));
        on("app_class_room/getInfo.do", q -> ok(classroom(q, myClass(q))));
        // PAYWAY 3 = balance (free classes need no payment), others answer unpaid
        on("app_class_room/buy.do", q -> {
            JsonObject u = q.user(), c = myClass(q);
            int payway = q.i("PAYWAY", 3);
            // the app reads data2 as a WechatBean for PAYWAY 2 and as a String otherwise
            JsonObject wechat = o("APPID", "", "MCHID", "", "PRE_PAYID", "", "PACKAGE", "Sign=WXPay", "NONCE_STR", "", "TIMESTAMP", "", "SIGN", "");
            if (bought(q.uid(), c)) return with(reply(0, "已购买", str(c, "CLASS_ROOM_ID")), "data2", payway == 2 ? wechat : str(c, "URL"));
            java.math.BigDecimal price = dec(c, "PRICE");
            // WeChat (2) and Alipay (1) answer unpaid; balance (3, 5) pays at once
            if (price.signum() > 0 && (payway == 1 || payway == 2)) return with(reply(0, "请完成支付", str(c, "CLASS_ROOM_ID")), "data2", payway == 2 ? wechat : "");
            if (price.signum() > 0) {
                check(dec(u, "BALANCE").compareTo(price) >= 0, "余额不足");
                u.addProperty("BALANCE", money(dec(u, "BALANCE").subtract(price)));
                addBill(q.uid(), "购买课堂 " + str(c, "TITLE"), price.negate(), 2);
            }
            db.insert("class_orders", "ORDER_ID", o("USER_ID", q.uid(), "CLASS_ROOM_ID", str(c, "CLASS_ROOM_ID"), "ORDER_NO", "CR" + System.currentTimeMillis(),
                    "PRICE", money(price), "PAYWAY", payway, "CREATETIME", now()));
            return with(reply(0, "购买成功", str(c, "CLASS_ROOM_ID")), "data2", payway == 2 ? wechat : str(c, "URL"));
        });
        on("app_class_room/orderList.do", q -> page(q, mapList(db.where("class_orders", "USER_ID", q.uid()), o -> {
            JsonObject b = classroom(q, db.one("classrooms", "CLASS_ROOM_ID", str(o, "CLASS_ROOM_ID")));
            b.addProperty("ORDER_NO", str(o, "ORDER_NO"));
            return b;
        })));
        on("app_class_room/orderInfo.do", q -> {
            JsonObject o = db.one("class_orders", "ORDER_NO", q.need("ORDER_NO"));
            check(o != null && is(o, "USER_ID", q.uid()), "订单不存在");
            JsonObject b = copy(o);
            b.add("CLASS_ROOM", classroom(q, db.one("classrooms", "CLASS_ROOM_ID", str(o, "CLASS_ROOM_ID"))));
            return ok(b);
        });
        on("app_class_room/share.do", q -> { JsonObject c = db.one("classrooms", "CLASS_ROOM_ID", q.s("CLASS_ROOM_ID")); if (c != null) inc(c, "SHARE", 1); return ok(); });
    }

    private static boolean match(Req q, JsonObject r) {
        String kw = q.s("KEYWORDS");
        return kw.isEmpty() || str(r, "CONTENT").contains(kw) || str(r, "TITLE").contains(kw);
    }

    private static List<JsonObject> newest(List<JsonObject> rows) { Collections.reverse(rows); return rows; }

    private List<Object> shows(Req q, List<JsonObject> rows) {
        List<JsonObject> l = new java.util.ArrayList<>(rows);
        return mapList(l, s -> {
            JsonObject b = withAuthor(copy(s), "USER_ID");
            JsonObject u = db.one("users", "USER_ID", str(s, "USER_ID"));
            b.add("User", u == null ? null : userBean(u, q.uid()));
            b.addProperty("IS_PRAISE", has("praises", q.uid(), "show", str(s, "SHOW_ID")) ? 1 : 0);
            b.addProperty("IS_COLLECT", has("collects", q.uid(), "show", str(s, "SHOW_ID")) ? 1 : 0);
            b.addProperty("IS_ATTEN", following(q.uid(), str(s, "USER_ID")) ? 1 : 0);
            b.add("ShowTipList", map(db.filter("show_tips", t -> ("," + str(s, "SHOW_TIP_ID") + ",").contains("," + str(t, "SHOW_TIP_ID") + ",")), t -> str(t, "TIP")));
            List<JsonObject> cs = comments("show", str(s, "SHOW_ID"));
            b.add("COMMENT_DATA", o("COMMENT_LIST", map(cs.subList(0, Math.min(2, cs.size())), c -> commentView(q, c))));
            return b;
        });
    }

    private static final String[][] KINDS = {{"show", "shows", "SHOW_ID"}, {"show", "shows", "SHOW_ID"}, {"show", "shows", "SHOW_ID"},
            {"classroom", "classrooms", "CLASS_ROOM_ID"}, {"topic", "topics", "TOPIC_ID"}, {"question", "questions", "QUESTION_ID"}};

    /** Praise/collect toggle on a show/classroom/topic/question; the target's counter follows. */
    private JsonObject mark(Req q, String table, String counter) {
        q.user();
        int c = q.i("CATEGORY", 1);
        String[] k = KINDS[Math.max(0, Math.min(5, c))];
        // the app praises a post with 1, a topic with 4, and a comment with 2 (post comment), 5 (topic comment) or 8
        boolean commentPraise = table.equals("praises") && (c == 2 || c >= 5);
        JsonObject target = commentPraise ? null : db.one(k[1], k[2], q.need("MODULE_ID"));
        if (target == null && table.equals("praises")) {  // praising a comment or reply
            JsonObject cm = db.one("comments", "COMMENT_ID", q.s("MODULE_ID"));
            check(cm != null, "内容不存在");
            int on = toggle(table, q.uid(), "comment", q.s("MODULE_ID"));
            inc(cm, "PRAISE", on == 1 ? 1 : -1);
            return reply(0, on == 1 ? "点赞成功" : "已取消点赞", o("IS_PRAISE", on, "PRAISE", num(cm, "PRAISE")));
        }
        check(target != null, "内容不存在");
        int on = toggle(table, q.uid(), k[0], q.s("MODULE_ID"));
        inc(target, counter, on == 1 ? 1 : -1);
        return reply(0, on == 1 ? (table.equals("praises") ? "点赞成功" : "收藏成功") : "已取消", o(k[2], str(target, k[2]),
                "IS_PRAISE", has("praises", q.uid(), k[0], q.s("MODULE_ID")) ? 1 : 0, "IS_COLLECT", has("collects", q.uid(), k[0], q.s("MODULE_ID")) ? 1 : 0,
                "PRAISE", num(target, "PRAISE"), "COLLECT", num(target, "COLLECT")));
    }

    private List<JsonObject> collected(Req q, String kind, String table, String idKey) { return marked("collects", q.uid(), kind, table, idKey); }

    // ---- comments and replies ----
    private List<JsonObject> comments(String kind, String target) {
        List<JsonObject> l = db.filter("comments", c -> is(c, "KIND", kind) && is(c, "TARGET", target));
        Collections.reverse(l);
        return l;
    }

    private JsonObject comment(Req q, String kind, String idKey, String table) {
        q.user();
        JsonObject t = db.one(table, idKey, q.need(idKey));
        check(t != null, "内容不存在");
        check(q.has("CONTENT") || q.has("PIC"), "请输入内容");
        inc(t, "REPLY", 1);
        inc(t, "COMMENT_NUM", 1);
        if (!is(t, "USER_ID", q.uid()) && t.has("USER_ID")) message(str(t, "USER_ID"), 3, "新的评论", q.s("CONTENT"), str(t, idKey));
        return db.insert("comments", "COMMENT_ID", o("KIND", kind, "TARGET", str(t, idKey), "USER_ID", q.uid(), "CONTENT", q.s("CONTENT"),
                "PIC", q.s("PIC"), "PRAISE", 0, "REPLY", 0, "CREATETIME", now()));
    }

    private JsonObject myComment(String id) { JsonObject c = db.one("comments", "COMMENT_ID", id); check(c != null, "评论不存在"); return c; }

    private JsonObject reply(Req q, String commentId, String targetUser) {
        q.user();
        JsonObject c = myComment(commentId);
        check(q.has("CONTENT"), "请输入内容");
        inc(c, "REPLY", 1);
        return db.insert("replies", "REPLY_ID", o("COMMENT_ID", commentId, "USER_ID", q.uid(), "TARGET_ID", targetUser.isEmpty() ? str(c, "USER_ID") : targetUser,
                "CONTENT", q.s("CONTENT"), "PARENT", 0, "PRAISE", 0, "CREATETIME", now()));
    }

    private JsonObject replyTo(Req q) {
        JsonObject r = db.one("replies", "REPLY_ID", q.need("REPLY_ID"));
        check(r != null, "回复不存在");
        JsonObject n = reply(q, str(r, "COMMENT_ID"), q.s("TARGET_ID", str(r, "USER_ID")));
        n.addProperty("PARENT", str(r, "REPLY_ID"));
        return n;
    }

    private JsonObject commentView(Req q, JsonObject c) {
        JsonObject b = withAuthor(copy(c), "USER_ID");
        String id = str(c, "COMMENT_ID");
        b.addProperty("PARTAKE_ID", id);
        b.addProperty("ANSWER_ID", id);
        b.addProperty(c.get("KIND").getAsString().equals("show") ? "SHOW_ID" : c.get("KIND").getAsString().equals("topic") ? "TOPIC_ID" : "QUESTION_ID", str(c, "TARGET"));
        b.addProperty("IS_PRAISE", has("praises", q.uid(), "comment", id) ? 1 : 0);
        JsonObject u = db.one("users", "USER_ID", str(c, "USER_ID"));
        b.add("User", u == null ? null : userBean(u, q.uid()));
        List<JsonObject> rs = db.where("replies", "COMMENT_ID", id);
        b.addProperty("NUM", rs.size());
        b.addProperty("SHOW_MORE", rs.size() > 2 ? 1 : 0);
        b.add("REPLY_LIST", map(rs.subList(0, Math.min(2, rs.size())), r -> replyView(q, r)));
        b.add("REPLY_DATA", o("REPLY", rs.size(), "NUM", rs.size(), "SHOW_MORE", rs.size() > 2 ? 1 : 0, "REPLY_LIST", b.get("REPLY_LIST")));
        return b;
    }

    private JsonObject answerView(Req q, JsonObject c) { JsonObject b = commentView(q, c); b.addProperty("IS_BEST", num(c, "IS_BEST")); b.addProperty("STATUS", num(c, "IS_BEST") == 1 ? 2 : 1); return b; }

    /** Whether the user has unread messages of a CATEGORY (a tab of the message screen); null: of the categories no tab lists. */
    private boolean unread(Req q, String category) {
        return db.count("messages", m -> is(m, "USER_IDS", q.uid()) && is(m, "STATUS", 0)
                && (category == null ? !List.of("1", "2", "4", "5", "6").contains(str(m, "CATEGORY")) : is(m, "CATEGORY", category))) > 0;
    }

    /** The home page's pet card: the user's first pet with its life line from yesterday to tomorrow. */
    private static JsonObject homePet(List<JsonObject> pets) {
        if (pets.isEmpty()) return null;
        JsonObject p = copy(pets.get(0));
        p.addProperty("KIND", num(p, "CATEGORY"));
        java.time.LocalDate today = java.time.LocalDate.now(), born;
        try { born = java.time.LocalDate.parse(str(p, "BIRTHDAY")); } catch (RuntimeException e) { born = today; }
        p.addProperty("SYSTEM_TTIME", today.toString());
        JsonArray days = new JsonArray();
        for (int d = -1; d <= 1; d++) {
            java.time.LocalDate day = today.plusDays(d);
            java.time.Period age = java.time.Period.between(born, day);
            days.add(o("DAY_ID", d + 2, "CURREN_TTIME", day.toString(), "LOGO", str(p, "LOGO"), "NICKNAME", str(p, "NICKNAME"), "CONTENT", "",
                    "MONTH_NUM", Math.max(0, age.getYears() * 12 + age.getMonths()), "DAY_NUM", Math.max(0, age.getDays())));
        }
        p.add("DAY_LIST", days);
        return p;
    }

    private JsonObject replyView(Req q, JsonObject r) {
        JsonObject b = withAuthor(copy(r), "USER_ID");
        JsonObject t = db.one("users", "USER_ID", str(r, "TARGET_ID"));
        b.addProperty("TARGET_NICKNAME", str(t, "NICKNAME"));
        b.addProperty("IS_PRAISE", has("praises", q.uid(), "reply", str(r, "REPLY_ID")) ? 1 : 0);
        b.add("REPLY_LIST", new JsonArray());
        return b;
    }

    // ---- views ----
    private JsonObject topic(Req q, JsonObject t) {
        JsonObject b = copy(t);
        b.addProperty("IS_PRAISE", has("praises", q.uid(), "topic", str(t, "TOPIC_ID")) ? 1 : 0);
        b.addProperty("IS_COLLECT", has("collects", q.uid(), "topic", str(t, "TOPIC_ID")) ? 1 : 0);
        b.addProperty("COMMENT_NUM", comments("topic", str(t, "TOPIC_ID")).size());
        return b;
    }

    private JsonObject question(Req q, JsonObject r) {
        JsonObject b = withAuthor(copy(r), "USER_ID");
        JsonObject u = db.one("users", "USER_ID", str(r, "USER_ID"));
        b.add("User", u == null ? null : userBean(u, q.uid()));
        b.addProperty("IS_PRAISE", has("praises", q.uid(), "question", str(r, "QUESTION_ID")) ? 1 : 0);
        b.addProperty("IS_COLLECT", has("collects", q.uid(), "question", str(r, "QUESTION_ID")) ? 1 : 0);
        List<JsonObject> answers = comments("question", str(r, "QUESTION_ID"));
        b.addProperty("COMMENT_NUM", answers.size());
        answers.sort((x, y) -> num(y, "IS_BEST") - num(x, "IS_BEST"));
        b.add("ANSWER_DATA", answers.isEmpty() ? null : answerView(q, answers.get(0)));
        return b;
    }

    private JsonObject myQuestion(Req q) { JsonObject r = db.one("questions", "QUESTION_ID", q.need("QUESTION_ID")); check(r != null, "问题不存在"); return r; }
    private JsonObject myClass(Req q) { JsonObject r = db.one("classrooms", "CLASS_ROOM_ID", q.need("CLASS_ROOM_ID")); check(r != null, "课堂不存在"); return r; }
    private boolean bought(String uid, JsonObject c) { return db.count("class_orders", o -> is(o, "USER_ID", uid) && is(o, "CLASS_ROOM_ID", str(c, "CLASS_ROOM_ID"))) > 0; }

    private JsonObject classroom(Req q, JsonObject c) {
        JsonObject b = copy(c);
        b.addProperty("IS_BUY", bought(q.uid(), c) ? 1 : 0);
        b.addProperty("PRICE", dec(c, "PRICE").intValue()); // ClassRoomBean.PRICE is an int
        b.addProperty("IS_COLLECT", has("collects", q.uid(), "classroom", str(c, "CLASS_ROOM_ID")) ? 1 : 0);
        return b;
    }
}
