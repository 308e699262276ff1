// Backend replacement (stand-in for the app's REST server): daily digest, groups, activities, resources and programmes.
package com.pelrifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.pelrifen.server.BackendServer.*;

final class DigestApi {
    private final BackendServer s;

    DigestApi(BackendServer s) {
        this.s = s;
        s.route("api/dailydigest/getdailydigestlist", this::digest);
        s.route("api/dailydigest/getarticledetails", b -> { s.me(b); return ok("Article", pick(s.need("Article", "articles", "id", n(b, "article_id")),
                "title", "short_description", "description", "image_url", "video_link", "author", "document_url", "document_name", "source")); });
        s.route("api/dailydigest/getforumdetails", b -> { s.me(b); return ok("Forum", pick(s.need("Forum", "forums", "id", n(b, "forum_id")), "title", "description", "image_url")); });
        s.route("api/dailydigest/getmygroups", b -> ok("My groups", groups(id(s.me(b)), true)));
        s.route("api/dailydigest/getallgroups", b -> ok("All groups", groups(id(s.me(b)), false)));
        s.route("api/dailydigest/getgroupdetails", this::group);
        s.route("api/dailydigest/joingroup", this::join);
        s.route("api/dailydigest/getactivities", this::activities);
        s.route("api/dailydigest/getactivitydetails", this::activity);
        s.route("api/dailydigest/setactivityaction", this::activityAction);
        s.route("api/dailydigest/get_resource_category", this::resourceCategories);
        s.route("api/dailydigest/get_resource_list", this::resources);
        s.route("api/dailydigest/get_resource_details", this::resource);
        s.route("api/dailydigest/book_resource_seat", this::bookSeat);
        s.route("api/programs/programs", b -> { s.me(b); return ok("Programs", s.table("programs")); });
        s.route("api/programs/program_modules", this::modules);
        s.route("api/programs/module_details", this::moduleDetails);
        s.route("api/programs/read_consent", this::readConsent);
        s.route("api/programs/program_enroll", this::enroll);
        s.route("api/programs/set_assessment_answer", this::answer);
        s.route("api/programs/get_assessment_analysis", this::analysis);
    }

    private static JsonObject item(JsonObject x) {
        JsonObject o = pick(x, "id", "title", "short_description", "image_url");
        o.addProperty("display_date", fmt(s(x, "date"), DISPLAY));
        return o;
    }

    private JsonArray items(String table, String day) {
        JsonArray out = new JsonArray();
        for (JsonObject x : s.where(table, "date", day)) out.add(item(x));
        return out;
    }

    /** What was published or happens on the day, plus the user's groups and to-dos. */
    private JsonObject digest(JsonObject b) {
        long me = id(s.me(b));
        String day = ymd(day(s(b, "start_date")));
        JsonArray activities = new JsonArray(), todos = new JsonArray();
        for (JsonObject a : s.where("activities", "date", day)) activities.add(activityItem(a));
        for (JsonObject t : s.where("todos", "registration_id", me, "date", day)) todos.add(obj("id", n(t, "cal_id"), "title", s(t, "title")));
        return ok("Daily digest", obj("articles", items("articles", day), "forums", items("forums", day), "activities", activities,
                "groups", groups(me, true), "todos", todos));
    }

    // ---- groups ----

    private JsonArray groups(long me, boolean mine) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (mine ? contains(g.getAsJsonArray("members"), me) : n(g, "parent_id") == 0) out.add(item(g));
        }
        return out;
    }

    private JsonArray named(String table, JsonArray ids, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) out.add(obj("id", id.getAsLong(), "name", s(s.need("Item", table, "id", id.getAsLong()), nameKey)));
        return out;
    }

    private JsonObject group(JsonObject b) {
        long me = id(s.me(b));
        JsonObject g = s.need("Group", "groups", "id", n(b, "group_id"));
        JsonObject o = item(g);
        for (String k : new String[]{"description", "document_url", "document_linkname"}) o.addProperty(k, s(g, k));
        o.addProperty("is_joined", contains(g.getAsJsonArray("members"), me));
        o.addProperty("is_requested", contains(g.getAsJsonArray("requested"), me));
        o.addProperty("group_leader", s.nameOf(n(g, "group_leader")));
        JsonArray members = new JsonArray(), sub = new JsonArray();
        for (JsonElement m : g.getAsJsonArray("members")) members.add(obj("registration_id", m.getAsLong(), "display_name", s.nameOf(m.getAsLong())));
        for (JsonObject c : s.where("groups", "parent_id", n(g, "id"))) sub.add(item(c));
        o.add("members", members);
        o.add("sub_group", sub);
        o.add("articles", named("articles", g.getAsJsonArray("articles"), "title"));
        o.add("blogs", named("forums", g.getAsJsonArray("blogs"), "title"));
        o.add("activities", named("activities", g.getAsJsonArray("activities"), "title"));
        return ok("Group", o);
    }

    /** Open groups take the user at once; the others record a request for the leader. */
    private JsonObject join(JsonObject b) {
        long me = id(s.me(b));
        JsonObject g = s.need("Group", "groups", "id", n(b, "group_id"));
        if (contains(g.getAsJsonArray("members"), me)) throw fail("You are already a member of " + s(g, "title") + ".");
        if (contains(g.getAsJsonArray("requested"), me)) throw fail("Your request to join " + s(g, "title") + " is waiting for approval.");
        if (bool(g, "open")) {
            g.getAsJsonArray("members").add(me);
            return ok("You have joined " + s(g, "title") + ".", null);
        }
        g.getAsJsonArray("requested").add(me);
        return ok("Your request to join " + s(g, "title") + " has been sent to the group leader.", null);
    }

    // ---- activities ----

    private static JsonObject activityItem(JsonObject a) {
        JsonObject o = item(a);
        o.addProperty("time", s(a, "start") + " - " + s(a, "end"));
        o.addProperty("fees", s(a, "fees"));
        return o;
    }

    private JsonObject activities(JsonObject b) {
        s.me(b);
        List<JsonObject> all = s.where("activities");
        all.sort((x, y) -> s(x, "date").compareTo(s(y, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject a : all) out.add(activityItem(a));
        return ok("Activities", out);
    }

    private JsonObject activity(JsonObject b) {
        long me = id(s.me(b));
        JsonObject a = s.need("Activity", "activities", "id", n(b, "activity_id"));
        boolean leader = n(a, "leader") == me;
        JsonObject o = activityItem(a);
        o.remove("display_date");
        o.addProperty("date", fmt(s(a, "date"), DISPLAY));
        o.addProperty("leaders", s.nameOf(n(a, "leader")));
        o.addProperty("is_leader", leader);
        o.addProperty("video_url", s(a, "video_url"));
        JsonArray people = new JsonArray();
        if (leader) {
            for (JsonElement e : a.getAsJsonArray("participants")) {
                JsonObject p = e.getAsJsonObject();
                people.add(obj("registration_id", n(p, "registration_id"), "participant_name", s.nameOf(n(p, "registration_id")), "attended", bool(p, "attended"),
                        "attended_on", s(p, "attended_on"), "exit_date", s(p, "exit_date"), "booking_people_id", n(p, "booking_people_id")));
            }
        }
        o.add("participants", people);
        return ok("Activity", o);
    }

    private JsonObject activityAction(JsonObject b) {
        long me = id(s.me(b));
        JsonObject a = s.need("Activity", "activities", "id", n(b, "activity_id"));
        if (n(a, "leader") != me) throw fail("Only the leader of this activity can do that.");
        JsonObject p = null;
        for (JsonElement e : a.getAsJsonArray("participants")) if (n(e.getAsJsonObject(), "registration_id") == n(b, "to_registration_id")) p = e.getAsJsonObject();
        if (p == null) throw fail("Participant not found.");
        String who = s.nameOf(n(p, "registration_id")), action = s(b, "action").toUpperCase();
        switch (action) {
            case "ATTENDED":
                p.addProperty("attended", true);
                p.addProperty("attended_on", now(STAMP));
                p.addProperty("exit_date", "");
                return ok(who + " has been checked in.", null);
            case "EXIT-ATT":
                if (!bool(p, "attended")) throw fail(who + " has not been checked in.");
                p.addProperty("exit_date", now(STAMP));
                return ok(who + " has been checked out.", null);
            case "REMOVE-ATTENDED":
                p.addProperty("attended", false);
                p.addProperty("attended_on", "");
                p.addProperty("exit_date", "");
                return ok("The attendance of " + who + " has been cancelled.", null);
            case "REMOVE-PART":
                a.getAsJsonArray("participants").remove(p);
                return ok(who + " has been removed from the activity.", null);
            default:
                throw fail("Unknown action: " + action);
        }
    }

    // ---- resources ----

    private JsonObject resourceCategories(JsonObject b) {
        s.me(b);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("resource_categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("category_id", s(c, "category_id"), "category_name", s(c, "category_name"), "total_count", s.where("resources", "category_id", s(c, "category_id")).size()));
        }
        return ok("Resource categories", out);
    }

    private JsonObject resources(JsonObject b) {
        s.me(b);
        JsonArray out = new JsonArray();
        for (JsonObject r : s.where("resources", "category_id", s(b, "category_id"))) {
            JsonObject o = pick(r, "resource_name", "resource_type", "short_desc");
            o.addProperty("resource_id", s(r, "resource_id"));
            out.add(o);
        }
        return ok("Resources", out);
    }

    /** Each read counts a hit; the meeting link is given once no booking is needed or the seat is booked. */
    private JsonObject resource(JsonObject b) {
        long me = id(s.me(b));
        JsonObject r = s.need("Resource", "resources", "resource_id", n(b, "resource_id"));
        r.addProperty("total_hits", n(r, "total_hits") + 1);
        boolean booked = contains(r.getAsJsonArray("booked"), me), open = !bool(r, "booking_required") || booked;
        JsonObject o = pick(r, "resource_id", "resource_name", "resource_type", "resource_url", "resource_share_url", "short_desc", "description", "total_hits");
        o.addProperty("booking_required", bool(r, "booking_required"));
        o.addProperty("has_booked", booked);
        o.addProperty("video_meeting_url", open ? s(r, "video_meeting_url") : "");
        o.addProperty("video_meeting_password", open ? s(r, "video_meeting_password") : "");
        return ok("Resource", o);
    }

    private JsonObject bookSeat(JsonObject b) {
        long me = id(s.me(b));
        JsonObject r = s.need("Resource", "resources", "resource_id", n(b, "resource_id"));
        JsonArray booked = r.getAsJsonArray("booked");
        if (!bool(r, "booking_required")) throw fail("This resource needs no booking.");
        if (contains(booked, me)) throw fail("You have already booked a seat.");
        if (booked.size() >= n(r, "seats")) throw fail("Sorry, all seats are taken.");
        booked.add(me);
        return ok("Your seat for " + s(r, "resource_name") + " is booked.", null);
    }

    // ---- programmes, consents, enrolment and assessments ----

    private JsonObject modules(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonObject m : s.where("modules", "project_id", n(b, "Program_id", "program_id"))) {
            JsonObject o = pick(m, "module_id", "project_id", "assessment_type_id", "module_name", "short_description", "module_desc", "terms_conditions");
            JsonObject en = s.find("enrolments", "registration_id", me, "module_id", n(m, "module_id"));
            o.addProperty("joined_date", en == null ? "" : fmt(s(en, "joined_date"), DISPLAY));
            out.add(o);
        }
        return ok("Modules", out);
    }

    private JsonObject moduleDetails(JsonObject b) {
        JsonObject me = s.me(b);
        JsonObject m = s.need("Module", "modules", "module_id", n(b, "module_id"));
        JsonArray consents = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("consents")) {
            JsonObject c = pick(e.getAsJsonObject(), "id", "type", "name", "url");
            c.addProperty("is_read", s.find("consent_reads", "registration_id", id(me), "consent_id", n(c, "id")) != null);
            consents.add(c);
        }
        return ok("Module", obj("module_consent", consents, "mobile", (s(me, "country_code") + s(me, "mobile")), "email_id", s(me, "email")));
    }

    private JsonObject readConsent(JsonObject b) {
        long me = id(s.me(b)), consent = n(b, "resource_id");
        boolean known = false;
        for (JsonElement m : s.table("modules")) for (JsonElement c : m.getAsJsonObject().getAsJsonArray("consents")) known |= n(c.getAsJsonObject(), "id") == consent;
        if (!known) throw fail("Consent not found.");
        if (s.find("consent_reads", "registration_id", me, "consent_id", consent) == null) {
            s.table("consent_reads").add(obj("registration_id", me, "consent_id", consent, "consent_type", s(b, "consent_type"), "date", ymd(today())));
        }
        return ok("Consent read.", null);
    }

    /** Enrols once per module; each question gets an assessment_result_id that keeps its answer. */
    private JsonObject enroll(JsonObject b) {
        long me = id(s.me(b));
        JsonObject m = s.need("Module", "modules", "module_id", n(b, "module_id"));
        JsonObject test = m.getAsJsonObject("assessment");
        JsonObject en = s.find("enrolments", "registration_id", me, "module_id", n(m, "module_id"));
        if (en == null) {
            JsonArray results = new JsonArray();
            for (JsonElement q : test.getAsJsonArray("questions")) results.add(obj("assessment_result_id", s.newId(), "question_id", n(q.getAsJsonObject(), "question_id")));
            s.table("enrolments").add(en = obj("registration_id", me, "module_id", n(m, "module_id"), "joined_date", ymd(today()), "results", results));
        }
        for (String k : new String[]{"notification_type", "email_id", "mobile"}) en.addProperty(k, s(b, k));
        JsonArray questions = new JsonArray();
        for (JsonElement e : en.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject(), q = question(m, n(r, "question_id"));
            JsonObject o = pick(q, "question_text", "question_type", "measure_unit", "answers");
            o.addProperty("assessment_result_id", n(r, "assessment_result_id"));
            o.addProperty("answer_value", s(r, "answer_number").isEmpty() ? s(r, "answer_text").isEmpty() ? s(r, "notes") : s(r, "answer_text") : s(r, "answer_number"));
            o.addProperty("mandatory", bool(q, "mandatory"));
            o.addProperty("detail_text", bool(q, "detail_text"));
            questions.add(o);
        }
        return ok("You are enrolled in " + s(m, "module_name") + ".", obj("assessment_id", n(test, "assessment_id"), "intro_text", s(test, "intro_text"),
                "finish_text", s(test, "finish_text"), "assessment_questions", questions));
    }

    private static JsonObject question(JsonObject module, long id) {
        for (JsonElement q : module.getAsJsonObject("assessment").getAsJsonArray("questions")) if (n(q.getAsJsonObject(), "question_id") == id) return q.getAsJsonObject();
        throw fail("Question not found.");
    }

    private JsonObject answer(JsonObject b) {
        long me = id(s.me(b)), resultId = n(b, "assessment_result_id");
        for (JsonObject en : s.where("enrolments", "registration_id", me)) {
            for (JsonElement e : en.getAsJsonArray("results")) {
                JsonObject r = e.getAsJsonObject();
                if (n(r, "assessment_result_id") != resultId) continue;
                JsonObject q = question(s.find("modules", "module_id", n(en, "module_id")), n(r, "question_id"));
                String[] keys = {"answer_id", "answer_text", "answer_score", "answer_number", "notes"};
                boolean empty = true;
                for (String k : keys) empty &= s(b, k).trim().isEmpty();
                if (empty && bool(q, "mandatory")) throw fail("Please answer this question.");
                for (String k : keys) r.addProperty(k, s(b, k).trim());
                return ok("Answer saved.", null);
            }
        }
        throw fail("Assessment question not found.");
    }

    /** Analyses the enrolment of this user whose module holds this assessment. */
    private JsonObject analysis(JsonObject b) {
        long me = n(b, "registration_id"), assessment = n(b, "assessment_id");
        JsonObject en = null;
        for (JsonObject x : s.where("enrolments", "registration_id", me)) {
            if (n(s.find("modules", "module_id", n(x, "module_id")).getAsJsonObject("assessment"), "assessment_id") == assessment) en = x;
        }
        if (en == null) throw fail("No assessment found.");
        JsonObject m = s.find("modules", "module_id", n(en, "module_id"));
        long score = 0, max = 0, answered = 0;
        JsonArray results = en.getAsJsonArray("results");
        for (JsonElement e : results) {
            JsonObject r = e.getAsJsonObject();
            for (String x : s(r, "answer_score").split(",")) if (x.trim().matches("-?\\d+")) score += Long.parseLong(x.trim());
            for (String k : new String[]{"answer_id", "answer_text", "answer_number", "notes"}) if (!s(r, k).isEmpty()) { answered++; break; }
            long best = 0;
            JsonObject q = question(m, n(r, "question_id"));
            for (JsonElement a : q.getAsJsonArray("answers")) {
                long v = n(a.getAsJsonObject(), "answer_score");
                best = s(q, "question_type").equals("QT_MULT") ? best + Math.max(0, v) : Math.max(best, v);
            }
            max += best;
        }
        String verdict = "";
        JsonObject test = m.getAsJsonObject("assessment");
        for (JsonElement band : test.has("analysis") ? test.getAsJsonArray("analysis") : new JsonArray()) {
            if (score >= n(band.getAsJsonObject(), "min_score")) verdict = " " + s(band.getAsJsonObject(), "text");
        }
        return ok("You answered " + answered + " of " + results.size() + " questions of " + s(m, "module_name") + ". Your score is " + score + " out of " + max + "." + verdict, null);
    }
}
