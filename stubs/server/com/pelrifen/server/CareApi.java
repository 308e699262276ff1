// Backend replacement (stand-in for the app's REST server): calendar, today's notifications, appointments, services and enquiries.
package com.pelrifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.pelrifen.server.BackendServer.*;

final class CareApi {
    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    private final BackendServer s;

    CareApi(BackendServer s) {
        this.s = s;
        s.route("api/user/calendar_notifications", this::calendar);
        s.route("api/DailyDigest/todays_notifications", b -> ok("Today's notifications", todays(s.me(b))));
        s.route("api/MyDairy/mycalendar", this::myCalendar);
        s.route("api/MyDairy/myappointmentdetail", this::appointmentDetail);
        s.route("api/MyDairy/confirmappointment", this::confirm);
        s.route("api/MyDairy/post_qrcode", this::qrCode);
        s.route("api/BookService/servicecategories", this::categories);
        s.route("api/BookService/ServiceDetailOrgList", this::providers);
        s.route("api/BookService/resourceavailbilitydays", this::availableDays);
        s.route("api/BookService/resourceavailbilitytime", this::availableTimes);
        s.route("api/BookService/bookanappointment", this::book);
        s.route("api/BookService/serviceenquiry", this::serviceEnquiry);
        s.route("api/user/enquirytypes", b -> { s.me(b); return ok("Enquiry types", s.table("enquiry_types")); });
        s.route("api/user/save_enquiry", this::saveEnquiry);
        s.route("api/user/enquirylist", this::enquiryList);
        s.route("api/user/enquirydetails", this::enquiryDetails);
        s.route("api/user/respond_to_enquiry", this::respond);
    }

    // ---- what a user has on a day ----

    private List<JsonObject> bookings(long me, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.where("bookings", "date", day)) if (n(x, "registration_id") == me || n(x, "resource_id") == me) out.add(x);
        return out;
    }

    private List<JsonObject> todos(long me, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : s.where("todos", "date", day)) if (n(x, "registration_id") == me || n(x, "created_by") == me) out.add(x);
        return out;
    }

    List<JsonObject> activities(long me, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : s.where("activities", "date", day)) {
            boolean in = n(a, "leader") == me;
            for (JsonElement p : a.getAsJsonArray("participants")) in |= n(p.getAsJsonObject(), "registration_id") == me;
            if (in) out.add(a);
        }
        return out;
    }

    private String serviceName(long serviceId) {
        for (JsonElement c : s.table("service_categories")) {
            for (JsonElement x : c.getAsJsonObject().getAsJsonArray("service")) if (n(x.getAsJsonObject(), "service_id") == serviceId) return s(x.getAsJsonObject(), "service_name");
        }
        return "";
    }

    private JsonObject dayData(long me, String day) {
        JsonArray enq = new JsonArray(), reg = new JsonArray(), msg = new JsonArray(), todo = new JsonArray(), app = new JsonArray(), act = new JsonArray();
        for (JsonObject e : s.where("enquiries", "date", day)) {
            if (n(e, "from") != me && n(e, "to") != me) continue;
            JsonObject from = s.userById(n(e, "from"));
            enq.add(obj("EnquiryID", n(e, "enquiryid"), "EnquiryType", s(e, "enquirytype"), "EnquiryDate", stamp(day, s(e, "time"), STAMP),
                    "Description", s(e, "details"), "EnquirersName", name(from), "ContactNumber", s(from, "country_code") + s(from, "mobile"), "ContactEmail", s(from, "email")));
        }
        for (JsonObject u : s.where("users", "invited_by", me, "registered_date", day)) {
            reg.add(obj("PeopleID", id(u), "RegistrationID", id(u), "Name", name(u), "Email", s(u, "email"),
                    "Mobile", s(u, "country_code") + s(u, "mobile"), "UserType", s(u, "user_type"), "RegisteredDate", stamp(day, s(u, "registered_time"), STAMP)));
        }
        for (JsonObject m : s.where("messages", "to", me, "date", day)) {
            msg.add(obj("ReceivedID", n(m, "message_id"), "MessageFrom", s.nameOf(n(m, "from")), "MessageSubject", s(m, "subject"),
                    "MessageBody", s(m, "body"), "ReceivedDate", stamp(day, s(m, "time"), STAMP)));
        }
        for (JsonObject t : todos(me, day)) {
            todo.add(obj("ToDoID", n(t, "cal_id"), "ActionType", s(t, "action_type"), "ActionTime", stamp(day, s(t, "time"), STAMP),
                    "PriorityOrder", s(t, "priority"), "ShortDetails", s(t, "title"), "PatientName", s.nameOf(n(t, "registration_id")), "StatusCode", s(t, "status")));
        }
        for (JsonObject x : bookings(me, day)) {
            app.add(obj("BookingID", n(x, "cal_id"), "ServiceTypeName", serviceName(n(x, "service_id")), "CalDate", stamp(day, s(x, "time"), STAMP),
                    "ServiceLocation", s(s.userById(n(x, "resource_id")), "address"), "ProfessionalName", s.nameOf(n(x, "resource_id")),
                    "PatientName", s.nameOf(n(x, "registration_id")), "Status", s(x, "status")));
        }
        for (JsonObject a : activities(me, day)) {
            act.add(obj("BookingID", n(a, "id"), "Activity", s(a, "title"), "Fees", s(a, "fees"),
                    "TimeStart", stamp(day, s(a, "start"), STAMP), "TimeEnd", stamp(day, s(a, "end"), STAMP)));
        }
        return obj("Enq_Notifications", enq, "Reg_Notifications", reg, "Msg_Notifications", msg, "ToDo_Notifications", todo,
                "App_Notifications", app, "Activity_Notifications", act);
    }

    private JsonObject calendar(JsonObject b) {
        long me = id(s.me(b));
        LocalDate from = day(s(b, "FromDate", "from_date")), to = day(s(b, "EndDate", "end_date"));
        if (to.isBefore(from) || from.plusDays(62).isBefore(to)) throw fail("Please choose a range of at most two months.");
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            out.add(obj("Date", d.atStartOfDay().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss a", Locale.US)), "DateNotifications", dayData(me, ymd(d))));
        }
        return ok("Calendar", out);
    }

    /** Today's items: to-dos, appointments, activities, and measures due today that are not yet recorded. */
    JsonArray todays(JsonObject user) {
        long me = id(user);
        String day = ymd(today());
        JsonArray out = new JsonArray();
        for (JsonObject t : todos(me, day)) out.add(obj("title", s(t, "title"), "desc", s(t, "action_type"), "type", "TODO", "type_date", s(t, "time"), "ref_id", n(t, "cal_id")));
        for (JsonObject x : bookings(me, day)) {
            out.add(obj("title", serviceName(n(x, "service_id")), "desc", "With " + s.nameOf(n(x, "resource_id")) + " for " + s.nameOf(n(x, "registration_id")),
                    "type", "APPOINTMENT", "type_date", s(x, "time"), "ref_id", n(x, "cal_id")));
        }
        for (JsonObject a : activities(me, day)) out.add(obj("title", s(a, "title"), "desc", s(a, "short_description"), "type", "ACTIVITY", "type_date", s(a, "start"), "ref_id", n(a, "id")));
        for (JsonObject m : s.where("measures", "registration_id", me)) {
            String measure = s(m, "measure_name").toUpperCase();
            if (s.health.dueOn(m, today()) && !s.health.recorded(me, measure, day)) {
                out.add(obj("title", "Record your " + s(m, "measure_name").toLowerCase(), "desc", s(m, "times"), "type", "MEASURE-" + measure, "type_date", fmt(day, DISPLAY), "ref_id", 0));
            }
        }
        return out;
    }

    // ---- appointments and to-dos ----

    private JsonObject datum(JsonObject x, boolean todo) {
        return obj("cal_id", n(x, "cal_id"), "title", todo ? s(x, "title") : serviceName(n(x, "service_id")), "status", s(x, "status"),
                "cal_date", fmt(s(x, "date"), "dd/MM/yyyy"), "cal_time", s(x, "time"), "patient_name", s.nameOf(n(x, "registration_id")),
                "doctor_name", s.nameOf(n(x, todo ? "created_by" : "resource_id")), "cal_type", todo ? "todo" : "appointment", "cal_view_type", todo ? "TODO" : "APPOINTMENT");
    }

    private JsonObject myCalendar(JsonObject b) {
        long me = id(s.me(b));
        LocalDate from = day(s(b, "start_date").isEmpty() ? s(b, "from_date") : s(b, "start_date"));
        LocalDate to = s(b, "start_date").isEmpty() ? day(s(b, "to_date")) : from;
        JsonArray out = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to) && out.size() < 62; d = d.plusDays(1)) {
            JsonArray items = new JsonArray();
            for (JsonObject x : bookings(me, ymd(d))) items.add(datum(x, false));
            for (JsonObject x : todos(me, ymd(d))) items.add(datum(x, true));
            out.add(obj("today", fmt(ymd(d), "EEEE, dd MMM yyyy"), "todaydata", items));
        }
        return ok("My calendar", out);
    }

    private JsonArray docs(JsonObject x) {
        JsonArray out = new JsonArray();
        if (x.has("docs")) for (JsonElement e : x.getAsJsonArray("docs")) out.add(pick(e.getAsJsonObject(), "document_name", "document_url"));
        return out;
    }

    private JsonObject appointmentDetail(JsonObject b) {
        boolean todo = s(b, "cal_type").toLowerCase().contains("todo");
        JsonObject x = s.need(todo ? "To-do" : "Appointment", todo ? "todos" : "bookings", "cal_id", n(b, "cal_id"));
        JsonObject o = datum(x, todo);
        o.remove("cal_type");
        o.remove("cal_view_type");
        o.addProperty("linked_teams", s(x, "linked_teams"));
        o.add("docs", docs(x));
        JsonArray notes = new JsonArray();
        if (x.has("notes")) {
            for (JsonElement e : x.getAsJsonArray("notes")) {
                JsonObject note = e.getAsJsonObject(), row = pick(o, "cal_id", "title", "status", "doctor_name", "patient_name", "linked_teams");
                row.addProperty("note", s(note, "note"));
                row.addProperty("created_by", s.nameOf(n(note, "created_by")));
                row.addProperty("created_date", fmt(s(note, "date"), DISPLAY));
                row.addProperty("cal_date", fmt(s(note, "date"), "dd/MM/yyyy"));
                row.addProperty("cal_time", s(note, "time"));
                row.add("docs", docs(note));
                row.addProperty("view_type", 2);
                notes.add(row);
            }
        }
        o.add("notes", notes);
        return ok(todo ? "To-do" : "Appointment", o);
    }

    private JsonObject confirm(JsonObject b) {
        long me = id(s.me(b));
        JsonObject x = s.need("Appointment", "bookings", "cal_id", n(b, "cal_id"));
        if (n(x, "resource_id") != me) throw fail("Only the professional of this appointment can confirm it.");
        if (!s(x, "status").equalsIgnoreCase("New")) throw fail("This appointment is already " + s(x, "status").toLowerCase() + ".");
        x.addProperty("status", "Confirmed");
        return ok("The appointment has been confirmed.", null);
    }

    private JsonObject qrCode(JsonObject b) {
        long me = id(s.me(b));
        if (s(b, "action").trim().isEmpty()) throw fail("This QR code is not valid.");
        s.table("qr_scans").add(obj("registration_id", me, "action", s(b, "action"), "pairs", has(b, "pairs") ? b.get("pairs") : new JsonArray(), "date", ymd(today()), "time", now("hh:mm a")));
        return ok("QR code received: " + s(b, "action") + ".", null);
    }

    // ---- book a service ----

    private static long orgOf(JsonObject u) {
        return s(u, "user_type").equalsIgnoreCase("ORGANISATIONS") ? id(u) : n(u, "org_id");
    }

    /** Providers of the service for search option 1 (my communities), 2 (all eCare providers) or any other (my organisation; a fresh install sends -1). */
    private List<JsonObject> providersOf(JsonObject me, long serviceId, long option) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("providers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject u = s.userById(n(p, "id"));
            boolean offers = serviceId == 0 || contains(p.getAsJsonArray("services"), serviceId);
            boolean inScope = option == 2 || (option == 1 ? bool(p, "community") : orgOf(u) == orgOf(me));
            if (offers && inScope) out.add(p);
        }
        return out;
    }

    private JsonObject categories(JsonObject b) {
        JsonObject me = s.me(b);
        List<JsonObject> providers = providersOf(me, 0, n(b, "service_search_opt"));
        JsonArray out = new JsonArray();
        for (JsonElement c : s.table("service_categories")) {
            JsonArray services = new JsonArray();
            for (JsonElement x : c.getAsJsonObject().getAsJsonArray("service")) {
                boolean offered = false;
                for (JsonObject p : providers) offered |= contains(p.getAsJsonArray("services"), n(x.getAsJsonObject(), "service_id"));
                if (offered) services.add(x);
            }
            if (services.size() > 0) out.add(obj("category_id", n(c.getAsJsonObject(), "category_id"), "category_name", s(c.getAsJsonObject(), "category_name"), "service", services));
        }
        return ok("Service categories", out);
    }

    private JsonObject providers(JsonObject b) {
        JsonObject me = s.me(b);
        long serviceId = n(b, "service_id");
        if (serviceName(serviceId).isEmpty()) throw fail("Service not found.");
        JsonArray list = new JsonArray();
        for (JsonObject p : providersOf(me, serviceId, n(b, "service_search_opt"))) {
            JsonObject u = s.userById(n(p, "id"));
            list.add(obj("id", id(u), "organisation", s(u, "organisation"), "display_name", name(u), "user_type", s(u, "user_type"),
                    "address", s(u, "address"), "logo", s(u, "user_type").equals("ORGANISATIONS") ? s(u, "org_logo_url") : s(u, "photo_url"),
                    "book_service", bool(p, "book_service"), "enquiry", bool(p, "enquiry"),
                    "book_service_message", s(p, "book_service_message"), "enquiry_message", s(p, "enquiry_message")));
        }
        JsonObject past = null;
        for (JsonObject x : s.where("bookings", "registration_id", id(me), "service_id", serviceId)) past = x;
        JsonObject r = past == null ? null : s.userById(n(past, "resource_id"));
        return ok("Providers", obj("past_booking_resource_id", r == null ? 0 : id(r), "past_booking_resource_name", name(r),
                "past_booking_resource_pic", r == null ? "" : s(r, "photo_url"), "past_booking_resource_address", r == null ? "" : s(r, "address"), "user_list", list));
    }

    private JsonObject provider(JsonObject b) {
        JsonObject p = s.need("Provider", "providers", "id", n(b, "resource_id"));
        if (!contains(p.getAsJsonArray("services"), n(b, "service_id"))) throw fail("This provider does not offer this service.");
        if (!bool(p, "book_service")) throw fail(s(p, "book_service_message").isEmpty() ? "This provider takes no bookings." : s(p, "book_service_message"));
        return p;
    }

    private long horizon() {
        return n(s.state(), "booking_horizon_days");
    }

    /** Open times of a provider on a day: its weekly times minus booked ones, none in the past or beyond the horizon. */
    private List<String> freeTimes(JsonObject p, LocalDate d) {
        List<String> out = new ArrayList<>();
        if (d.isBefore(today()) || d.isAfter(today().plusDays(horizon()))
                || !contains(p.getAsJsonArray("weekdays"), d.getDayOfWeek().getValue())) return out;
        for (JsonElement t : p.getAsJsonArray("times")) {
            boolean past = d.equals(today()) && LocalTime.parse(t.getAsString(), HM).isBefore(LocalTime.now());
            if (!past && s.where("bookings", "resource_id", n(p, "id"), "date", ymd(d), "time", t.getAsString()).isEmpty()) out.add(t.getAsString());
        }
        return out;
    }

    private JsonObject availableDays(JsonObject b) {
        s.me(b);
        JsonObject p = provider(b);
        int year = (int) n(b, "year");
        LocalDate last = today().plusDays(horizon());
        JsonArray dates = new JsonArray();
        for (LocalDate d = today(); !d.isAfter(last); d = d.plusDays(1)) {
            if (d.getYear() == year && !freeTimes(p, d).isEmpty()) dates.add(d.format(DMY));
        }
        return ok("Available days", obj("avail_dates", dates, "max_availdate", last.format(DMY)));
    }

    private JsonObject availableTimes(JsonObject b) {
        s.me(b);
        List<String> times = freeTimes(provider(b), day(s(b, "selected_date")));
        return ok(times.isEmpty() ? "No times are available on this day." : "Available times", obj("avail_time", times));
    }

    private JsonObject book(JsonObject b) {
        long me = id(s.me(b));
        JsonObject p = provider(b);
        LocalDate d = day(s(b, "selected_date"));
        String time = LocalTime.of((int) n(b, "selected_time_hour"), (int) n(b, "selected_time_min")).format(HM);
        if (!freeTimes(p, d).contains(time)) throw fail("This time is no longer available. Please choose another.");
        s.table("bookings").add(obj("cal_id", s.newId(), "registration_id", me, "resource_id", n(p, "id"), "service_id", n(b, "service_id"),
                "date", ymd(d), "time", time, "status", "New"));
        return ok("Your " + serviceName(n(b, "service_id")) + " appointment with " + s.nameOf(n(p, "id")) + " is booked for "
                + fmt(ymd(d), DISPLAY) + " at " + time + ".", null);
    }

    // ---- enquiries ----

    private JsonObject addEnquiry(long from, long to, String type, String details) {
        if (details.trim().isEmpty()) throw fail("Please enter the details of your enquiry.");
        JsonObject e = obj("enquiryid", s.newId(), "from", from, "to", to, "enquirytype", type, "details", details.trim(),
                "date", ymd(today()), "time", now("hh:mm a"), "status", "Open", "conversation", new JsonArray());
        s.table("enquiries").add(e);
        return e;
    }

    private JsonObject serviceEnquiry(JsonObject b) {
        long me = id(s.me(b)), to = n(b, "org_id") != 0 ? n(b, "org_id") : n(b, "resource_id");
        JsonObject p = s.need("Provider", "providers", "id", to);
        if (!bool(p, "enquiry")) throw fail(s(p, "enquiry_message").isEmpty() ? "This provider takes no enquiries." : s(p, "enquiry_message"));
        if (serviceName(n(b, "service_id")).isEmpty()) throw fail("Service not found.");
        addEnquiry(me, to, serviceName(n(b, "service_id")), s(b, "service_details"));
        return ok("Your enquiry has been sent to " + s.nameOf(to) + ".", null);
    }

    private JsonObject saveEnquiry(JsonObject b) {
        JsonObject me = s.me(b);
        JsonObject type = s.need("Enquiry type", "enquiry_types", "enquirycode", s(b, "enquiry_type"));
        if (orgOf(me) == 0 || orgOf(me) == id(me)) throw fail("There is no organisation to receive your enquiry.");
        addEnquiry(id(me), orgOf(me), s(type, "description"), s(b, "details"));
        return ok("Your enquiry has been submitted.", null);
    }

    private JsonObject enquiryRow(JsonObject e) {
        JsonObject from = s.userById(n(e, "from"));
        return obj("enquiryid", n(e, "enquiryid"), "enquirytype", s(e, "enquirytype"), "enquirydate", stamp(s(e, "date"), s(e, "time"), STAMP),
                "enquirersname", name(from), "contactnumber", (s(from, "country_code") + " " + s(from, "mobile")).trim(),
                "contactemail", s(from, "email"), "status", s(e, "status"), "details", s(e, "details"));
    }

    private JsonObject enquiryList(JsonObject b) {
        long me = id(s.me(b));
        JsonArray sent = new JsonArray(), received = new JsonArray();
        for (JsonObject e : s.where("enquiries", "from", me)) sent.add(enquiryRow(e));
        for (JsonObject e : s.where("enquiries", "to", me)) received.add(enquiryRow(e));
        return ok("Enquiries", obj("sent_enquiries", sent, "received_enquiries", received));
    }

    private JsonObject enquiry(JsonObject b, long me) {
        JsonObject e = s.need("Enquiry", "enquiries", "enquiryid", n(b, "enquiry_id"));
        if (n(e, "from") != me && n(e, "to") != me) throw fail("Enquiry not found.");
        return e;
    }

    private JsonObject enquiryDetails(JsonObject b) {
        JsonObject e = enquiry(b, id(s.me(b)));
        JsonObject o = enquiryRow(e);
        JsonArray talk = new JsonArray();
        for (JsonElement c : e.getAsJsonArray("conversation")) {
            JsonObject x = c.getAsJsonObject();
            talk.add(obj("display_name", s.nameOf(n(x, "registration_id")), "display_date", stamp(s(x, "date"), s(x, "time"), STAMP), "conversation", s(x, "text")));
        }
        o.add("enquiry_conversation", talk);
        return ok("Enquiry", o);
    }

    private JsonObject respond(JsonObject b) {
        long me = id(s.me(b));
        JsonObject e = enquiry(b, me);
        String text = s(b, "details").trim();
        if (text.isEmpty()) throw fail("Please enter your reply.");
        e.getAsJsonArray("conversation").add(obj("registration_id", me, "date", ymd(today()), "time", now("hh:mm a"), "text", text));
        e.addProperty("status", "Responded");
        long other = n(e, "from") == me ? n(e, "to") : n(e, "from");
        if (bool(b, "iseCareMessage")) s.account.deliver(me, other, "Re: " + s(e, "enquirytype"), text, "MESSAGE");
        return ok("Your reply has been sent.", null);
    }
}
