// Backend replacement (stand-in for the app's REST server): account, profile, contacts, notes, messages and donations.
package com.pelrifen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.pelrifen.server.BackendServer.*;

final class AccountApi {
    private static final int PAGE = 10;
    private final BackendServer s;

    AccountApi(BackendServer s) {
        this.s = s;
        s.route("api/user/login", this::login);
        s.route("api/user/logout", this::logout);
        s.route("api/user/update_device_registration_id", this::updateDevice);
        s.route("api/user/userdetails", b -> ok("User details", details(s.me(b))));
        s.route("api/user/get_reg_details_for_code", this::regDetailsForCode);
        s.route("api/user/activate_registration", this::activate);
        s.route("api/user/forgot_password", this::forgotPassword);
        s.route("api/user/userprofiledetails", this::profile);
        s.route("api/user/countrycodes", b -> ok("Country codes", s.table("country_codes")));
        s.route("api/user/updateuserprofile", this::updateProfile);
        s.route("api/user/postuserimage", this::postImage);
        s.route("api/user/mycontacts", this::contacts);
        s.route("api/user/contact_details", this::contactDetails);
        s.route("api/user/resent_invite", this::resendInvite);
        s.route("api/user/inviteuser", this::invite);
        s.route("api/user/usernotes", this::notes);
        s.route("api/user/add_user_note", this::addNote);
        s.route("api/user/getmessagerecipient", this::recipients);
        s.route("api/user/getmessageteam", this::teams);
        s.route("api/user/sendmessage", this::sendMessage);
        s.route("api/User/usermessages", this::messages);
        s.route("api/user/viewmessage", this::viewMessage);
        s.route("api/Donation/get_currency", b -> ok("Currencies", s.table("currencies")));
        s.route("api/Donation/donate_money", this::donate);
    }

    // ---- account ----

    /** The activated account whose username, email or mobile (with or without country code) is the given text. */
    private JsonObject account(String login) {
        String digits = login.replaceAll("[^0-9+]", "");
        for (JsonObject u : s.where("users", "activated", true)) {
            String mobile = s(u, "mobile");
            if (login.equalsIgnoreCase(s(u, "user_name")) || login.equalsIgnoreCase(s(u, "email"))
                    || (!mobile.isEmpty() && (digits.equals(mobile) || digits.equals(s(u, "country_code") + mobile)))) return u;
        }
        return null;
    }

    private JsonObject login(JsonObject b) {
        JsonObject u = account(s(b, "username", "user_name", "UserName", "email").trim());
        if (u == null || !s(u, "password").equals(s(b, "password"))) throw fail("Invalid username or password.");
        u.addProperty("device_id", s(b, "device_id"));
        u.addProperty("device_registration_id", s(b, "device_registration_id"));
        JsonObject data = pick(details(u), "registration_id", "display_name", "email", "organisation", "org_logo_url", "photo_url", "user_type", "message_count");
        return ok("Login successful.", data);
    }

    private JsonObject logout(JsonObject b) {
        JsonObject u = s.me(b);
        u.remove("device_id");
        u.remove("device_registration_id");
        return ok("You have been logged out.", null);
    }

    private JsonObject updateDevice(JsonObject b) {
        JsonObject u = s.me(b);
        u.addProperty("device_id", s(b, "device_id"));
        u.addProperty("device_registration_id", s(b, "device_registration_id"));
        return ok("Device registered.", null);
    }

    JsonObject details(JsonObject u) {
        boolean incomplete = s(u, "birth_year").isEmpty() || n(u, "birth_year") == 0;
        for (String k : new String[]{"first_name", "last_name", "email", "mobile", "gender", "address", "postcode"}) incomplete |= s(u, k).isEmpty();
        JsonObject o = pick(u, "registration_id", "email", "organisation", "org_logo_url", "photo_url", "user_type");
        o.addProperty("display_name", name(u));
        o.addProperty("message_count", s.where("messages", "to", id(u), "isread", false).size());
        o.addProperty("today_nf_count", s.care.todays(u).size());
        o.addProperty("profile_incomplete", incomplete);
        o.addProperty("is_update_android_version", n(s.state(), "android_version"));
        return o;
    }

    private JsonObject regDetailsForCode(JsonObject b) {
        String code = s(b, "code").trim();
        JsonObject u = null;
        for (JsonObject x : s.where("users", "activated", false)) if (!code.isEmpty() && code.equalsIgnoreCase(s(x, "code"))) u = x;
        if (u == null) throw fail("Invalid or already used invitation code.");
        JsonObject o = pick(u, "registration_id", "email", "user_name", "organisation", "org_logo_url");
        o.addProperty("display_name", name(u));
        o.addProperty("mobile", s(u, "mobile").isEmpty() ? "" : s(u, "country_code") + " " + s(u, "mobile"));
        o.addProperty("un_mobile", s(u, "mobile").isEmpty() ? "" : s(u, "country_code") + s(u, "mobile"));
        return ok("Registration found.", o);
    }

    private JsonObject activate(JsonObject b) {
        JsonObject u = s.userById(n(b, "RegistrationID", "registration_id"));
        if (u == null) throw fail("Registration not found.");
        if (bool(u, "activated")) throw fail("This registration is already activated.");
        String user = s(b, "UserName", "user_name", "username").trim();
        String password = s(b, "Password", "password");
        if (user.isEmpty() || password.isEmpty()) throw fail("Please enter a username and a password.");
        JsonObject other = account(user);
        if (other != null && other != u) throw fail("The username " + user + " is already taken.");
        u.addProperty("user_name", user);
        u.addProperty("password", password);
        u.addProperty("activated", true);
        u.addProperty("registered_date", ymd(today()));
        u.addProperty("registered_time", now("hh:mm a"));
        return ok("Your registration is complete. Welcome, " + name(u) + "!", null);
    }

    private JsonObject forgotPassword(JsonObject b) {
        String login = s(b, "username", "user_name", "UserName", "email").trim();
        JsonObject u = account(login);
        if (u == null) throw fail("No account found for " + login + ".");
        s.table("password_resets").add(obj("registration_id", id(u), "email", s(u, "email"), "date", ymd(today())));
        return ok("Password reset instructions have been sent to " + s(u, "email") + ".", null);
    }

    // ---- profile ----

    private JsonObject profile(JsonObject b) {
        JsonObject u = s.me(b);
        JsonObject p = pick(u, "first_name", "last_name", "user_name", "email", "phone", "mobile", "country_code", "country", "postcode",
                "address", "gender", "birth_day", "birth_month", "birth_year", "photo_url", "people_subtype_code", "preffered_notificaion");
        for (String k : new String[]{"birth_day", "birth_month", "birth_year"}) p.addProperty(k, n(u, k));
        return ok("Profile details", obj("prof_type", s.table("prof_types"), "profiledetails", p));
    }

    private JsonObject updateProfile(JsonObject b) {
        JsonObject u = s.me(b);
        for (String k : new String[]{"first_name", "last_name", "email", "phone", "gender", "address", "country", "postcode"}) {
            if (has(b, k)) u.addProperty(k, s(b, k).trim());
        }
        for (String k : new String[]{"birth_day", "birth_month", "birth_year"}) if (has(b, k)) u.addProperty(k, n(b, k));
        if (has(b, "mobile")) splitMobile(u, s(b, "mobile"));
        if (has(b, "preffered_notification") || has(b, "preffered_notificaion") || has(b, "preferred_notification")) {
            u.addProperty("preffered_notificaion", s(b, "preffered_notification", "preffered_notificaion", "preferred_notification"));
        }
        String code = s(b, "people_subtype_code"), custom = s(b, "people_subtype_name").trim();
        if (!custom.isEmpty()) {
            JsonObject type = null;
            for (JsonElement e : s.table("prof_types")) if (s(e.getAsJsonObject(), "people_subtype_desc").equalsIgnoreCase(custom)) type = e.getAsJsonObject();
            if (type == null) s.table("prof_types").add(type = obj("people_subtype_codeid", s.newId(), "people_subtype_desc", custom));
            code = s(type, "people_subtype_codeid");
        }
        if (has(b, "people_subtype_code") || !custom.isEmpty()) u.addProperty("people_subtype_code", code);
        return ok("Your profile has been updated.", details(u));
    }

    /** Stores a mobile sent as country code + number (with or without a space) as its two parts. */
    void splitMobile(JsonObject u, String mobile) {
        String m = mobile.replace(" ", "");
        String code = "";
        for (JsonElement c : s.table("country_codes")) if (m.startsWith(c.getAsString()) && c.getAsString().length() > code.length()) code = c.getAsString();
        if (!code.isEmpty()) u.addProperty("country_code", code);
        u.addProperty("mobile", m.substring(code.length()));
    }

    private JsonObject postImage(JsonObject b) {
        JsonObject u = s.me(b);
        if (s(b, "file").isEmpty()) throw fail("No image received.");
        u.addProperty("photo_url", s.imageUrl(s(b, "file")));
        return ok("Your profile picture has been updated.", details(u));
    }

    // ---- contacts, invites, notes ----

    /** Contact links are stored once per pair: {a, b, invite_date}. */
    private List<JsonObject> links(long me) {
        List<JsonObject> out = new ArrayList<>(s.where("contacts", "a", me));
        out.addAll(s.where("contacts", "b", me));
        return out;
    }

    private JsonObject link(long me, long other) {
        for (JsonObject l : links(me)) if (n(l, "a") == other || n(l, "b") == other) return l;
        return null;
    }

    private JsonObject contactRow(JsonObject link, JsonObject other) {
        JsonObject o = pick(other, "user_type", "photo_url");
        o.addProperty("contact_registration_id", id(other));
        o.addProperty("display_name", name(other));
        o.addProperty("invite", bool(other, "activated") ? "0" : "1");
        o.addProperty("invite_date", fmt(s(link, "invite_date"), DISPLAY));
        return o;
    }

    private JsonObject contacts(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonObject l : links(me)) out.add(contactRow(l, s.userById(n(l, "a") == me ? n(l, "b") : n(l, "a"))));
        return ok("Contacts", out);
    }

    private JsonObject contactDetails(JsonObject b) {
        long me = id(s.me(b)), other = n(b, "contact_registration_id");
        JsonObject l = link(me, other);
        if (l == null) throw fail("This person is not in your contacts.");
        JsonObject u = s.userById(other);
        JsonObject o = contactRow(l, u);
        for (String k : new String[]{"address", "email", "gender"}) o.addProperty(k, s(u, k));
        o.addProperty("mobile", (s(u, "country_code") + " " + s(u, "mobile")).trim());
        o.addProperty("active", bool(u, "activated") ? "Active" : "Invited");
        for (String k : new String[]{"birth_day", "birth_month", "birth_year"}) o.addProperty(k, n(u, k));
        return ok("Contact details", o);
    }

    private JsonObject resendInvite(JsonObject b) {
        long me = id(s.me(b)), other = n(b, "to_registration_id");
        JsonObject l = link(me, other);
        if (l == null) throw fail("This person is not in your contacts.");
        if (bool(s.userById(other), "activated")) throw fail(s.nameOf(other) + " has already registered.");
        l.addProperty("invite_date", ymd(today()));
        return ok("The invitation has been sent again to " + s.nameOf(other) + ".", null);
    }

    private JsonObject invite(JsonObject b) {
        JsonObject me = s.me(b);
        String name = s(b, "name").trim(), email = s(b, "email_id").trim(), mobile = s(b, "mobile_no").replace(" ", "");
        if (mobile.matches("\\+?\\d{0,3}")) mobile = "";
        if (name.isEmpty() || (email.isEmpty() && mobile.isEmpty())) throw fail("Please enter a name and an email or mobile number.");
        JsonObject u = null;
        for (JsonElement e : s.table("users")) {
            JsonObject x = e.getAsJsonObject();
            if ((!email.isEmpty() && email.equalsIgnoreCase(s(x, "email"))) || (!mobile.isEmpty() && (mobile.equals(s(x, "mobile")) || mobile.equals(s(x, "country_code") + s(x, "mobile"))))) u = x;
        }
        if (u != null && link(id(me), id(u)) != null) throw fail(name(u) + " is already in your contacts.");
        if (u == null) {
            String label = s(b, "user_type").toLowerCase();
            String type = label.contains("provider") || label.contains("professional") ? "PROFESSIONALS"
                    : label.contains("coordinator") ? "COORDINATORS" : label.contains("organisation") ? "ORGANISATIONS" : "Individuals";
            long id = s.newId();
            int space = name.indexOf(' ');
            u = obj("registration_id", id, "user_type", type, "first_name", space < 0 ? name : name.substring(0, space),
                    "last_name", space < 0 ? "" : name.substring(space + 1), "email", email, "activated", false, "code", "INV" + id,
                    "organisation", s(me, "organisation"), "org_id", n(me, "org_id"), "org_logo_url", s(me, "org_logo_url"), "invited_by", id(me));
            splitMobile(u, mobile);
            s.table("users").add(u);
        }
        s.table("contacts").add(obj("a", id(me), "b", id(u), "invite_date", ymd(today())));
        return ok(bool(u, "activated") ? name(u) + " has been added to your contacts." : "An invitation has been sent to " + name + ".", null);
    }

    private JsonObject notes(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        List<JsonObject> rows = s.where("notes", "contact_registration_id", n(b, "contact_registration_id"));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject note = rows.get(i);
            if (bool(note, "is_private") && n(note, "registration_id") != me) continue;
            out.add(obj("note", s(note, "note"), "created_by", s.nameOf(n(note, "registration_id")),
                    "note_date", fmt(s(note, "date"), DISPLAY), "is_private", bool(note, "is_private")));
        }
        return ok("Notes", out);
    }

    private JsonObject addNote(JsonObject b) {
        long me = id(s.me(b)), contact = n(b, "contact_registration_id");
        if (s.userById(contact) == null) throw fail("Contact not found.");
        if (s(b, "user_note").trim().isEmpty()) throw fail("Please enter a note.");
        s.table("notes").add(obj("registration_id", me, "contact_registration_id", contact, "note", s(b, "user_note"),
                "is_private", bool(b, "is_private"), "date", ymd(today())));
        return ok("Your note has been saved.", null);
    }

    // ---- messages ----

    private static JsonObject recipient(JsonObject u) {
        return obj("registration_id", id(u), "displayname", name(u));
    }

    private JsonObject recipients(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonObject l : links(me)) {
            JsonObject u = s.userById(n(l, "a") == me ? n(l, "b") : n(l, "a"));
            if (bool(u, "activated")) out.add(recipient(u));
        }
        return ok("Recipients", out);
    }

    private JsonObject teams(JsonObject b) {
        long me = id(s.me(b));
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!contains(g.getAsJsonArray("members"), me)) continue;
            JsonArray members = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("members")) if (m.getAsLong() != me) members.add(recipient(s.userById(m.getAsLong())));
            out.add(obj("team_name", s(g, "title"), "team_members", members));
        }
        return ok("Teams", out);
    }

    /** Stores one message per recipient; used by compose and by replies to enquiries. */
    void deliver(long from, long to, String subject, String body, String type) {
        s.table("messages").add(obj("message_id", s.newId(), "from", from, "to", to, "subject", subject, "body", body,
                "date", ymd(today()), "time", now("hh:mm a"), "isread", false, "message_type", type));
    }

    private JsonObject sendMessage(JsonObject b) {
        long me = id(s.me(b));
        List<Long> to = new ArrayList<>();
        JsonElement rec = b.get("rec_registration_id");
        if (rec != null && rec.isJsonArray()) for (JsonElement e : rec.getAsJsonArray()) to.add(e.getAsLong());
        else for (String x : s(b, "rec_registration_id").split(",")) if (!x.trim().isEmpty()) to.add(Long.parseLong(x.trim()));
        if (to.isEmpty()) throw fail("Please select a recipient.");
        for (long r : to) if (s.userById(r) == null) throw fail("Recipient " + r + " not found.");
        String type = bool(b, "iseCareMessage") ? "MESSAGE" : bool(b, "isEmail") ? "EMAIL" : bool(b, "isSMS") ? "SMS" : "MESSAGE";
        for (long r : to) deliver(me, r, s(b, "subject"), s(b, "message"), type);
        return ok("Your message has been sent.", null);
    }

    private JsonObject messages(JsonObject b) {
        long me = id(s.me(b));
        int page = (int) n(b, "page_no");
        List<JsonObject> all = s.where("messages", "to", me);
        all.sort((x, y) -> s(x, "date").equals(s(y, "date")) ? Long.compare(n(y, "message_id"), n(x, "message_id")) : s(y, "date").compareTo(s(x, "date")));
        JsonArray out = new JsonArray();
        for (int i = page * PAGE; i < Math.min(all.size(), (page + 1) * PAGE); i++) {
            JsonObject m = all.get(i);
            JsonObject from = s.userById(n(m, "from"));
            out.add(obj("message_id", n(m, "message_id"), "message_type", s(m, "message_type"), "sender_name", name(from),
                    "sender_photourl", s(from, "photo_url"), "message_subject", s(m, "subject"), "message_body", s(m, "body"),
                    "received_date", stamp(s(m, "date"), s(m, "time"), "dd/MM/yyyy hh:mm a"), "isread", bool(m, "isread")));
        }
        return ok("Messages", obj("maxpagesize", (all.size() + PAGE - 1) / PAGE, "messages", out));
    }

    private JsonObject viewMessage(JsonObject b) {
        long me = id(s.me(b));
        JsonObject m = s.need("Message", "messages", "message_id", n(b, "message_id"));
        if (n(m, "to") != me && n(m, "from") != me) throw fail("Message not found.");
        if (n(m, "to") == me) m.addProperty("isread", true);
        long replyTo = n(m, "to") == me ? n(m, "from") : n(m, "to");
        return ok("Message", obj("sender_name", s.nameOf(n(m, "from")), "receiver_name", s.nameOf(n(m, "to")),
                "received_date", stamp(s(m, "date"), s(m, "time"), STAMP), "message_subject", s(m, "subject"), "message_body", s(m, "body"),
                "reply_registrationid", replyTo, "reply_registration_name", s.nameOf(replyTo)));
    }

    // ---- donations: the card number and CVV are checked, never stored ----

    private JsonObject donate(JsonObject b) {
        long me = id(s.me(b));
        double amount = d(b, "amount");
        String currency = s(b, "currency"), card = s(b, "card_number").replaceAll("[ -]", "");
        if (amount <= 0) throw fail("Please enter a valid amount.");
        if (!contains(s.table("currencies"), currency)) throw fail("Please select a currency.");
        if (!card.matches("\\d{12,19}") || !s(b, "cvv").matches("\\d{3,4}")) throw fail("Please check the card details.");
        int month = (int) n(b, "expiry_month"), year = (int) n(b, "expiry_year");
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || year * 12 + month < today().getYear() * 12 + today().getMonthValue()) throw fail("The card has expired.");
        boolean recurring = bool(b, "recurring");
        s.table("donations").add(obj("registration_id", me, "amount", amount, "currency", currency, "recurring", recurring,
                "notes", s(b, "notes"), "card_last4", card.substring(card.length() - 4), "date", ymd(today())));
        return ok(String.format(java.util.Locale.US, "Thank you for your donation of %s %.2f%s.", currency, amount, recurring ? " every month" : ""), null);
    }
}
