/*
 * Declares fixed strings and numbers as public static final fields so other code can share one
 * name per value instead of retyping literals. Every field has a literal initializer, so each is a
 * compile-time constant that javac copies into any class using it, and changing a value means
 * recompiling those classes too. Matching on these strings with equals is exact and
 * case-sensitive, so spaces, hyphens and letter case in each value all count.
 */
package com.pelrifen.constants;

public class Constants {

    public static final String COMING_FROM_PUSH = "FromPush";
    //Common
    public static final String USER_TYPE_INDIVIDUALS = "Individuals";
    /**
     * Tag values are plain phrases, and several contain spaces, an ampersand or an apostrophe, as
     * in "Today's Notifications", so they must be matched character for character.
     */
    public static final String TAG_FRG_NAVIGATION = "Navigation";
    public static final String TAG_FRG_DASHBOARD = "Dashboard";
    public static final String TAG_FRG_SCAN = "Scan";
    public static final String TAG_FRG_INBOX = "Inbox";
    public static final String TAG_FRG_INVITE = "Invite";
    public static final String TAG_FRG_TODAY_S_NOTIFICATIONS = "Today's Notifications";
    public static final String TAG_FRG_DAILY_DIGEST = "What's Happening";

    //ServiceList Screen
    public static final String TAG_FRG_SERVICE_LISTVIEW = "ListView";
    public static final String TAG_FRG_SERVICE_MAPVIEW = "MapView";

    //Groups and Activity
    public static final String TAG_FRG_GROUPSANDACTIVITY = "Groups & Activities";
    public static final String TAG_FRG_GROUPS = "Groups";
    public static final String TAG_FRG_ARTICLES = "Articles";
    /**
     * This field holds "Resources", a different string from the "Useful Resources" value of
     * TAG_FRG_USEFULRESOURCES.
     */
    public static final String TAG_FRG_COURSES = "Resources";
    public static final String TAG_FRG_PROGRAMS = "Programs";
    public static final String TAG_FRG_CONTACTS = "Contacts";
    public static final String GROUP_DETAILS_ACTIVITY = "Activities";
    public static final String GROUP_DETAILS_ARTICLE = "Article";
    public static final String GROUP_DETAILS_BLOG = "Blog";

    //MyHealth and myWellbeing
    public static final String TAG_FRG_MYHEALTH = "My Health & Wellbeing";
    public static final String TAG_FRG_MYCALENDAR = "My Calendar";
    public static final String TAG_FRG_ENQUIRYORSUPPORT = "Enquiry / Support";
    public static final String TAG_FRG_BOOKASERVICE = "Book a Service";

    //MakeADonation and UsefulResources
    public static final String TAG_FRG_DONATION = "Make a Donation";
    public static final String TAG_FRG_USEFULRESOURCES = "Useful Resources";

    //Common notification trigger keys
    public static final String KEY_MESSAGE_TYPE = "message_type";
    /**
     * Key values are lower snake case, and a reader looking one up must use the same constant or
     * the identical literal.
     */
    public static final String KEY_MESSAGE_BODY = "message_body";
    public static final String KEY_NOTIFICATION_TYPE = "notification_type";

    //Data Keys
    public static final String KEY_IS_FROM_ORG = "is_from_organisation_list";
    public static final String KEY_IS_FROM_SENT_ENQUIRY = "is_from_sent_enquiry";
    public static final String KEY_WEIGHT_GRAPH_LIST = "weight_graph_list";
    public static final String KEY_GRAPH_DATA = "graph_data";
    public static final String KEY_GRAPH_DATE = "graph_date";
    public static final String KEY_WEIGHT_DETAILS_RESPONSE = "weight_detail_response";
    public static final String KEY_CUSTOM_SLEEP_RATING = "custom_sleep_rating";
    public static final String KEY_SERVICE_ID = "service_id";
    public static final String KEY_SERVICE_TYPE = "service_type";
    public static final String KEY_SERVICE_DETAIL = "service_detail";
    /**
     * User type values differ in case: this one and the organisation and professional types are
     * upper case, while USER_TYPE_INDIVIDUALS is "Individuals", so equals against "INDIVIDUALS"
     * would fail.
     */
    public static final String USER_TYPE_COORDINATORS = "COORDINATORS";
    public static final String KEY_PROFESSIONAL_LIST = "professional_list";
    public static final String EMAIL = "EMAIL";
    public static final String SMS = "SMS";
    public static final String USER_TYPE_ORGANIZATION = "ORGANISATIONS";
    public static final String USER_TYPE_PROFESSIONALS = "PROFESSIONALS";
    /**
     * Holds the same value as USER_TYPE_PROFESSIONALS, so comparing against either constant gives
     * the same result.
     */
    public static final String USER_TYPE = "PROFESSIONALS";
    public static final String KEY_COMING_FROM_PUSH_ENQUIRY_RESPOND = "coming_from_push_enquiry_respond";
    public static final String KEY_ENQUIRY_DETAIL = "enquiry_detail";
    public static final String NOTIFICATION_TYPE_ENQUIRY = "ENQUIRY";
    public static final String KEY_ENQUIRY_ID = "enquiry_id";
    public static final String KEY_ARTICLES_LIST = "article_list";
    public static final String KEY_CUSTOM_STEPS = "custom_steps";
    public static final String KEY_ADD_STEPS = "add_steps";
    public static final String KEY_EDIT_STEPS_GOAL = "edit_steps_goal";
    public static final String KEY_TOTAL_STEPS = "total_steps";
    public static final String KEY_GROUP_DETAILS_MEMBERS_LIST = "group_details_members_list";
    public static final String KEY_CLICKED_DATE = "clicked_date";
    public static final String KEY_FROM_NOTIFICATION = "key_from_notification";
    public static final String KEY_FROM_CAL_DETAIL = "from_cal_detail";
    public static final String KEY_CAL_ID = "cal_id";
    public static final String KEY_CAL_TYPE = "cal_type";
    public static final String MY_CALENDAR_TYPE_TODO = "TODO";
    public static final String MY_CALENDAR_TYPE_APPOINTMENT = "APPOINTMENT";
    public static final String MY_CALENDAR_TYPE_ROSTER = "ROSTER";
    public static final String KEY_PROFESSIONAL_DATA = "professional_data";
    public static final String KEY_RESOURCE_ID = "resource_id";
    public static final String KEY_RESOURCE_NAME = "resource_name";
    public static final String KEY_RESOURCE_ADDRESS = "resource_address";
    public static final String KEY_RESOURCE_LOGO = "resource_logo";
    public static final String KEY_SUBJECT = "subject";
    /**
     * The value is the short generic "id", and in any shared key-value container another entry
     * stored under "id" would replace this one.
     */
    public static final String KEY_MESSAGE_ID = "id";
    public static final String KEY_REPLY_NAME = "reply_name";
    public static final String KEY_REPLY_REGISTRATION_ID = "reply_registration_id";
    public static final String KEY_COMING_FROM = "coming_from";
    /**
     * The value is "CONFIRMAPPOINTMENT", not "APPOINTMENT", so it matches neither
     * TN_TYPE_APPOINTMENT nor MY_CALENDAR_TYPE_APPOINTMENT.
     */
    public static final String NOTIFICATION_TYPE_APPOINTMENT = "CONFIRMAPPOINTMENT";
    public static final String NOTIFICATION_TYPE_BOOKAPPOINTMENT = "BOOKAPPOINTMENT";
    public static final String NOTIFICATION_TYPE_MESSAGE = "MESSAGE";
    /**
     * Detail types append "-DETAILS", so under equals "ENQUIRY-DETAILS" and the "ENQUIRY" of
     * NOTIFICATION_TYPE_ENQUIRY never match each other.
     */
    public static final String NOTIFICATION_TYPE_EMAIL_DETAILS = "EMAIL-DETAILS";
    public static final String NOTIFICATION_TYPE_SMS_DETAILS = "SMS-DETAILS";
    public static final String NOTIFICATION_TYPE_ENQUIRY_RESPOND = "ENQUIRY-RESPOND";
    public static final String NOTIFICATION_TYPE_APPOINTMENT_DETAILS = "APPOINTMENT-DETAILS";
    public static final String NOTIFICATION_TYPE_TODO_DETAIL = "TODO-DETAILS";
    public static final String NOTIFICATION_TYPE_ENQUIRY_DETAILS = "ENQUIRY-DETAILS";
    public static final String NOTIFICATION_TYPE_MESSAGE_DETAILS = "MESSAGE-DETAILS";
    /**
     * This value uses an underscore where its neighbours use hyphens, and it is matched exactly as
     * written.
     */
    public static final String NOTIFICATION_TYPE_MEASURES_NOTIFICAION = "MEASURES_NOTIFICAION";
    /**
     * These put the kind first, as in "SLEEP-MEASURE", while TN_TYPE_MEASURE_SLEEP below is
     * "MEASURE-SLEEP", so the two sets are distinct strings.
     */
    public static final String NOTIFICATION_TYPE_SLEEP_MEASURE = "SLEEP-MEASURE";
    public static final String NOTIFICATION_TYPE_WEIGHT_MEASURE = "WEIGHT-MEASURE";
    public static final String NOTIFICATION_TYPE_STEPS_MEASURE = "STEPS-MEASURE";

    // enquiry res related
    public static final String KEY_MARKER = "marker";
    public static final String IS_FROM_SERVICE_LIST = "is_from_service_list";
    /**
     * Same value as NOTIFICATION_TYPE_MESSAGE, so either constant matches "MESSAGE".
     */
    public static final String MESSAGE = "MESSAGE";
    public static final String KEY_CONTACTS_LIST = "contacts_list";
    public static final String KEY_SERVICE_TITLE = "service_title";
    public static final String KEY_USER_NOTES = "user_notes";
    public static final String KEY_RECIPIENTS_LIST = "recipients_list";
    public static final String KEY_TEAM_RECIPIENTS_LIST = "team_recipients_list";
    public static final String KEY_FORMATED_DATE = "formated_date";
    public static final String ATTENDED = "ATTENDED";
    public static final String EXIT_ATT = "EXIT-ATT";
    public static final String REMOVE_ATTENDED = "REMOVE-ATTENDED";
    public static final String REMOVE_PART = "REMOVE-PART";
    /**
     * The stored key is exactly "ecare_contact_modle", so code reading the entry must use this
     * constant or that literal.
     */
    public static final String KEY_ECARE_CONTACT_MODEL = "ecare_contact_modle";

    /**
     * The lower case "appointment" here does not equal the "APPOINTMENT" of TN_TYPE_APPOINTMENT
     * under case-sensitive comparison.
     */
    public static final String KEY_APPOINTMENT = "appointment";

    public static final String TN_TYPE_MEASURE_SLEEP = "MEASURE-SLEEP";
    public static final String TN_TYPE_MEASURE_STEPS = "MEASURE-STEPS";
    public static final String TN_TYPE_MEASURE_WEIGHT = "MEASURE-WEIGHT";
    public static final String TN_TYPE_TODO = "TODO";
    public static final String TN_TYPE_APPOINTMENT = "APPOINTMENT";

    /**
     * The literal 00 is octal in Java, and its value is zero.
     */
    public static final int MIN_STEPS_LIMIT = 00;
    /**
     * This is declared long while the minimum is int, so comparing an int step count against it
     * first widens the count to long, and 40000 still compares by plain numeric order.
     */
    public static final long MAX_STEPS_LIMIT = 40000;

    /**
     * The bounds run from 0 to 250 as ints, and a comparison with a double reading promotes the
     * bound, so 250.5 counts as above it.
     */
    public static final int WEIGHT_MAX_LIMIT = 250;
    public static final int WEIGHT_MIN_LIMIT = 0;

}
