// Backend replacement (stand-in for the app's REST server): steps, weight, sleep, medications, care plans and measure schedules.
package com.pelrifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelrifen.server.BackendServer.*;

final class HealthApi {
    private static final int PAGE = 10;
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};
    private static final String[] SCHEDULE = {"frequency", "times", "from_date", "to_date", "mon", "tue", "wed", "thu", "fri", "sat", "sun",
            "freq_xdays", "freq_monthlydate", "freq_annualdate"};
    private final BackendServer s;

    HealthApi(BackendServer s) {
        this.s = s;
        s.route("api/MyHealthWellbeing/getstepsdetails", this::steps);
        s.route("api/MyHealthWellbeing/setsteps", this::setFitSteps);
        s.route("api/MyHealthWellbeing/setmanualsteps", this::setManualSteps);
        s.route("api/MyHealthWellbeing/setstepsgoal", b -> goal(b, "steps_goal", 100000, "steps"));
        s.route("api/MyHealthWellbeing/getweightdetails", b -> measures(b, "weights", "weight_value", "weight_goal", "Weight_goal"));
        s.route("api/MyHealthWellbeing/setweight", this::setWeight);
        s.route("api/MyHealthWellbeing/setweightgoal", b -> goal(b, "weight_goal", 250, "weight"));
        s.route("api/MyHealthWellbeing/getsleepdetails", b -> measures(b, "sleeps", "sleep_value", "sleep_goal", "sleep_goal"));
        s.route("api/MyHealthWellbeing/setsleep", this::setSleep);
        s.route("api/MyHealthWellbeing/getmedications", this::medications);
        s.route("api/MyHealthWellbeing/medication_taken", this::taken);
        s.route("api/MyHealthWellbeing/getmedicationsdetaillist", this::takenHistory);
        s.route("api/MyHealthWellbeing/getcareplans", this::carePlans);
        s.route("api/MyHealthWellbeing/getcareplandetails", this::carePlan);
        s.route("api/MyHealthWellbeing/getmeasurenotifications", b -> ok("Measure schedules", schedules("measures", id(s.me(b)), "measure_name")));
        s.route("api/MyHealthWellbeing/getmedicationnotifications", b -> ok("Medication schedules", schedules("medications", id(s.me(b)), "medication_name", "direction")));
        s.route("api/MyHealthWellbeing/getmeasurelastupdateddate", this::lastUpdated);
    }

    // ---- measures: one value per user and day, last write wins ----

    private void upsert(String table, long me, String day, String key, Object value) {
        JsonObject row = s.find(table, "registration_id", me, "measure_date", day);
        if (row == null) s.table(table).add(row = obj("registration_id", me, "measure_date", day));
        row.add(key, el(value));
    }

    private double value(String table, long me, String day, String key) {
        JsonObject row = s.find(table, "registration_id", me, "measure_date", day);
        return row == null ? 0 : d(row, key);
    }

    private static String notFuture(String date) {
        LocalDate d = day(date);
        if (d.isAfter(today())) throw fail("You can't record a value for a future date.");
        return ymd(d);
    }

    /** Whether a value was recorded for the measure (STEPS, WEIGHT or SLEEP) on the day. */
    boolean recorded(long me, String measure, String day) {
        if (measure.equals("STEPS")) return value("steps", me, day, "step_value") > 0 || value("fit_steps", me, day, "step_value") > 0;
        return s.find(measure.equals("WEIGHT") ? "weights" : "sleeps", "registration_id", me, "measure_date", day) != null;
    }

    /** Whether a measure or medication schedule falls on the day. */
    boolean dueOn(JsonObject m, LocalDate d) {
        if (d.isBefore(day(s(m, "from_date"))) || (!s(m, "to_date").isEmpty() && d.isAfter(day(s(m, "to_date"))))) return false;
        String f = s(m, "frequency").toLowerCase();
        boolean weekday = bool(m, DAYS[d.getDayOfWeek().getValue() - 1]);
        long days = ChronoUnit.DAYS.between(day(s(m, "from_date")), d);
        if (f.startsWith("week")) return weekday;
        if (f.startsWith("fort")) return weekday && (days / 7) % 2 == 0;
        if (f.startsWith("month")) return d.getDayOfMonth() == n(m, "freq_monthlydate");
        if (f.startsWith("annual")) return d.format(DateTimeFormatter.ofPattern("dd/MM", Locale.US)).equals(s(m, "freq_annualdate"));
        if (n(m, "freq_xdays") > 1) return days % n(m, "freq_xdays") == 0;
        return true;
    }

    private JsonObject steps(JsonObject b) {
        JsonObject me = s.me(b);
        LocalDate from = day(s(b, "from_date")), to = day(s(b, "to_date"));
        if (to.isBefore(from)) { LocalDate t = from; from = to; to = t; }
        JsonArray list = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            list.add(obj("measure_date", ymd(d), "step_value", (long) value("steps", id(me), ymd(d), "step_value")));
        }
        return ok("Steps", obj("StepsCount", n(me, "steps_goal"), "user_measure", list));
    }

    private JsonObject setFitSteps(JsonObject b) {
        long me = id(s.me(b));
        if (!b.has("user_measure") || !b.get("user_measure").isJsonArray()) throw fail("No steps received.");
        for (JsonElement e : b.getAsJsonArray("user_measure")) {
            JsonObject m = e.getAsJsonObject();
            upsert("fit_steps", me, notFuture(s(m, "measure_date")), "step_value", n(m, "step_value"));
        }
        return ok("Steps synchronised.", null);
    }

    private JsonObject setManualSteps(JsonObject b) {
        long me = id(s.me(b)), steps = n(b, "step_value");
        if (steps <= 0 || steps > 40000) throw fail("Steps must be between 1 and 40000.");
        upsert("steps", me, notFuture(s(b, "measure_date")), "step_value", steps);
        return ok("Your steps have been saved.", null);
    }

    private JsonObject setWeight(JsonObject b) {
        long me = id(s.me(b));
        double w = d(b, "weight_value");
        if (w <= 0 || w > 250) throw fail("Please enter a weight between 1 and 250 kg.");
        upsert("weights", me, notFuture(s(b, "measure_date")), "weight_value", w);
        return ok("Your weight has been saved.", null);
    }

    private JsonObject setSleep(JsonObject b) {
        long me = id(s.me(b)), v = n(b, "sleep_value");
        if (v < 1 || v > 5) throw fail("Please choose how you slept.");
        upsert("sleeps", me, notFuture(s(b, "measure_date")), "sleep_value", v);
        return ok("Your sleep has been saved.", null);
    }

    private JsonObject goal(JsonObject b, String key, long max, String what) {
        JsonObject me = s.me(b);
        if (n(b, "is_delete") == 1 || bool(b, "is_delete")) {
            me.addProperty(key, 0);
            return ok("Your " + what + " goal has been deleted.", null);
        }
        long v = n(b, "goal_value");
        if (v <= 0 || v > max) throw fail("Please enter a goal between 1 and " + max + ".");
        me.addProperty(key, v);
        return ok("Your " + what + " goal has been saved.", null);
    }

    /** Daily values newest first and weekly (Monday to Sunday) averages newest first, PAGE per page_no. */
    private JsonObject measures(JsonObject b, String table, String key, String goalKey, String goalOut) {
        JsonObject me = s.me(b);
        int page = (int) n(b, "page_no");
        List<JsonObject> rows = s.where(table, "registration_id", id(me));
        rows.sort((x, y) -> s(y, "measure_date").compareTo(s(x, "measure_date")));
        Map<LocalDate, double[]> weeks = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            double[] w = weeks.computeIfAbsent(day(s(r, "measure_date")).with(DayOfWeek.MONDAY), k -> new double[2]);
            w[0] += d(r, key);
            w[1]++;
        }
        JsonArray daily = new JsonArray(), weekly = new JsonArray();
        for (int i = page * PAGE; i < Math.min(rows.size(), (page + 1) * PAGE); i++) daily.add(pick(rows.get(i), "measure_date", key));
        List<LocalDate> starts = new ArrayList<>(weeks.keySet());
        DateTimeFormatter f = DateTimeFormatter.ofPattern("MMM dd,yyyy", Locale.US);
        for (int i = page * PAGE; i < Math.min(starts.size(), (page + 1) * PAGE); i++) {
            double[] w = weeks.get(starts.get(i));
            weekly.add(obj("measure_date", starts.get(i).format(f) + " - " + starts.get(i).plusDays(6).format(f), key, table.equals("sleeps") ? Math.round(w[0] / w[1]) : Math.round(w[0] / w[1] * 10) / 10.0));
        }
        return ok("Measures", obj(goalOut, n(me, goalKey), "user_measure", obj("daily", daily, "weekly", weekly)));
    }

    private JsonObject lastUpdated(JsonObject b) {
        long me = id(s.me(b));
        String[] last = new String[3];
        String[] tables = {"sleeps", "steps", "weights"};
        for (int i = 0; i < 3; i++) {
            last[i] = "";
            List<JsonObject> rows = s.where(tables[i], "registration_id", me);
            if (i == 1) rows.addAll(s.where("fit_steps", "registration_id", me));
            for (JsonObject r : rows) if (s(r, "measure_date").compareTo(last[i]) > 0) last[i] = s(r, "measure_date");
        }
        return ok("Last updated", obj("sleep_date", fmt(last[0], DISPLAY), "step_date", fmt(last[1], DISPLAY), "weight_date", fmt(last[2], DISPLAY)));
    }

    // ---- medications ----

    private JsonObject medications(JsonObject b) {
        long me = id(s.me(b));
        String day = ymd(today());
        Map<String, JsonArray> byTime = new LinkedHashMap<>();
        for (JsonObject m : s.where("medications", "registration_id", me)) {
            if (!dueOn(m, today())) continue;
            JsonObject t = s.find("medication_taken", "medication_sch_id", n(m, "medication_sch_id"), "date", day);
            JsonObject row = pick(m, "medication_sch_id", "medication_name", "direction", "care_time");
            row.addProperty("taken_id", t == null ? 0 : n(t, "taken_id"));
            byTime.computeIfAbsent(s(m, "care_time"), k -> new JsonArray()).add(row);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byTime.entrySet()) {
            boolean all = true;
            for (JsonElement x : e.getValue()) all &= n(x.getAsJsonObject(), "taken_id") != 0;
            out.add(obj("care_time", e.getKey(), "taken_id", all ? 1 : 0, "list", e.getValue()));
        }
        return ok("Today's medications", out);
    }

    private JsonObject taken(JsonObject b) {
        long me = id(s.me(b));
        boolean undo = bool(b, "is_delete");
        String day = ymd(today());
        List<JsonObject> schedules = new ArrayList<>();
        for (String x : s(b, "med_sch_ids").split(",")) {
            if (x.trim().isEmpty()) continue;
            JsonObject m = s.find("medications", "medication_sch_id", x.trim(), "registration_id", me);
            if (m == null) throw fail("Medication " + x.trim() + " not found.");
            schedules.add(m);
        }
        if (schedules.isEmpty()) throw fail("Please select a medication.");
        for (JsonObject m : schedules) {
            JsonObject t = s.find("medication_taken", "medication_sch_id", n(m, "medication_sch_id"), "date", day);
            if (undo && t != null) s.table("medication_taken").remove(t);
            if (!undo && t == null) {
                s.table("medication_taken").add(obj("taken_id", s.newId(), "registration_id", me, "medication_sch_id", n(m, "medication_sch_id"), "date", day, "time", now("hh:mm a")));
            }
        }
        return ok(undo ? "Marked as not taken." : "Marked as taken.", null);
    }

    private JsonObject takenHistory(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonObject t : s.where("medication_taken", "registration_id", me)) {
            JsonObject m = s.find("medications", "medication_sch_id", n(t, "medication_sch_id"));
            out.add(obj("medication_name", s(m, "medication_name"), "medication_date", fmt(s(t, "date"), DISPLAY), "medication_time", s(t, "time"),
                    "care_time", s(m, "care_time"), "medication_sch_ids", String.valueOf(n(t, "medication_sch_id"))));
        }
        return ok("Medication history", out);
    }

    private JsonArray schedules(String table, long me, String... names) {
        JsonArray out = new JsonArray();
        for (JsonObject m : s.where(table, "registration_id", me)) {
            JsonObject row = pick(m, names);
            for (String k : SCHEDULE) row.add(k, has(m, k) ? m.get(k) : el(k.startsWith("freq_m") || k.startsWith("freq_x") ? 0 : ""));
            row.addProperty("from_date", fmt(s(m, "from_date"), DISPLAY));
            row.addProperty("to_date", fmt(s(m, "to_date"), DISPLAY));
            out.add(row);
        }
        return out;
    }

    // ---- care plans: measures, medications and programmes come from the user's schedules and enrolments ----

    private JsonObject carePlans(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonObject c : s.where("careplans", "registration_id", me)) {
            out.add(obj("careplan_id", n(c, "careplan_id"), "careplan_name", s(c, "careplan_name"),
                    "start_date", fmt(s(c, "start_date"), DISPLAY), "expiry_date", fmt(s(c, "expiry_date"), DISPLAY)));
        }
        return ok("Care plans", out);
    }

    private JsonObject carePlan(JsonObject b) {
        long me = id(s.me(b));
        JsonObject c = s.need("Care plan", "careplans", "careplan_id", n(b, "careplan_id"), "registration_id", me);
        JsonObject o = pick(c, "primary_needs", "summary");
        for (String k : new String[]{"goals", "documents", "assessment"}) o.add(k, c.has(k) ? c.get(k) : new JsonArray());
        JsonArray measures = new JsonArray(), medications = new JsonArray(), programs = new JsonArray();
        for (JsonElement e : schedules("measures", me, "measure_name")) {
            JsonObject m = e.getAsJsonObject();
            measures.add(obj("measure", s(m, "measure_name"), "frequency", s(m, "frequency"), "times", s(m, "times"), "date_from", s(m, "from_date"), "date_to", s(m, "to_date")));
        }
        for (JsonElement e : schedules("medications", me, "medication_name")) {
            JsonObject m = e.getAsJsonObject();
            medications.add(obj("medication", s(m, "medication_name"), "frequency", s(m, "frequency"), "times", s(m, "times"), "date_from", s(m, "from_date"), "date_to", s(m, "to_date")));
        }
        for (JsonObject en : s.where("enrolments", "registration_id", me)) {
            JsonObject module = s.find("modules", "module_id", n(en, "module_id"));
            JsonObject program = s.find("programs", "program_id", n(module, "project_id"));
            programs.add(obj("program_name", s(program, "program_name"), "module_name", s(module, "module_name"), "enroll_date", fmt(s(en, "joined_date"), DISPLAY)));
        }
        o.add("measures", measures);
        o.add("medications", medications);
        o.add("programs", programs);
        return ok("Care plan", o);
    }
}
