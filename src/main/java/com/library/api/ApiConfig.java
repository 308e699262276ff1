/*
 * Collects the fixed settings of an HTTP API client as compile-time constants: a base address, a
 * cache size limit, numeric status codes, timeout numbers and the relative paths of every
 * endpoint. Nested interfaces group the constants by topic. Interface fields are implicitly
 * public, static and final, so callers read values such as ApiConfig.EndPoints.LOGIN directly
 * without creating any object. Nothing here changes at run time, and no call order is needed.
 */
package com.library.api;

public class ApiConfig {
    /**
     * The value ends with a slash, and every endpoint path below starts without one, so BASE_URL +
     * EndPoints.LOGIN gives exactly one separator before the path. A leading slash on an endpoint,
     * or a missing trailing slash here, would change the joined address.
     */
    public static final String BASE_URL = "https://healthapi.example/PelriFenAPI2/";
    /**
     * The product is worked out in int arithmetic as 10 * 1024 * 1024 = 10,485,760 and is then
     * widened to long. It fits because it is far below Integer.MAX_VALUE (2,147,483,647). A factor
     * large enough to pass that limit would overflow before the widening, unless one operand were
     * written as a long literal.
     */
    public static final long MAX_HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * These are int compile-time constants, so callers can use them as switch case labels. Two
     * equal values used as labels in the same switch would not compile.
     */
    public interface ResponseCodes {
        // Common for all API status code
        int SUCCESS = 200;
        int CONFLICT = 400;
        int AUTH_TOKEN_ERROR = 410;
        int ERROR_FROM_RESPONSE = 111;
        int NOT_FOUND = 404;
    }

    /**
     * The numbers carry no unit in this code, so each caller must supply the unit when it applies
     * them. READ and WRITE share one value, and CONNECT is half of it.
     */
    public interface Timeouts {
        int CONNECT = 15;
        int READ = 30;
        int WRITE = 30;
    }

    /**
     * Each path is relative and is meant to be appended to BASE_URL. As constant strings, these
     * values are inlined into the classes that use them. A changed path only takes effect in code
     * that is compiled again against it.
     */
    public interface EndPoints {
        String LOGIN = "api/user/login";
        String LOGOUT = "api/user/logout";
        String FORGOT_PASSWORD = "api/user/forgot_password";
        String  GET_ENQUIRY_TYPES = "api/user/enquirytypes";
        String GET_ENQUIRY_LIST = "api/user/enquirylist";
        String ACTIVATE_USER = "api/user/activate_registration";
        String GET_REG_DETAIL_FOR_CODE = "api/user/get_reg_details_for_code";
        String UPDATE_REGISTRATION_ID = "api/user/update_device_registration_id";
        String USER_PROFILE_DETAILS = "api/user/userprofiledetails";
        String UPLOAD_USER_PROFILE_DATA = "api/user/updateuserprofile";
        String UPLOAD_USER_PROFILE_IMAGE = "api/user/postuserimage";
        String GET_COUNTRY_CODE = "api/user/countrycodes";
        String ADD_USER_NOTE = "api/user/add_user_note";
        String USER_NOTES_LIST = "api/user/usernotes";
        String USER_DETAILS = "api/user/userdetails";
        String  ENQUIRY_DETAILS = "api/user/enquirydetails";
        String  RESPOND_TO_ENQUIRY = "api/user/respond_to_enquiry";
        String SAVE_ENQUIRY = "api/user/save_enquiry";
        String ECARE_CONTACT_DETAIL = "api/user/contact_details";
        String GET_ECARE_CONTACT_LIST = "api/user/mycontacts";
        String NOTIFICATION_CALENDAR = "api/user/calendar_notifications";
        String INVITE  = "api/user/inviteuser";
        String RESEND_INVITE  = "api/user/resent_invite";
        /**
         * The first segment after api groups paths by area. Apart from that segment, these paths
         * follow the same relative form as the user paths above.
         */
        String MEDICATION_TAKEN = "api/MyHealthWellbeing/medication_taken";
        String GET_MEDICATION_LIST = "api/MyHealthWellbeing/getmedicationsdetaillist";
        String GET_MEASURES_NOTIFICATION = "api/MyHealthWellbeing/getmeasurenotifications";
        String GET_TODAY_MEDICATION = "api/MyHealthWellbeing/getmedications";
        String GET_MEDICATION_NOTIFICATION = "api/MyHealthWellbeing/getmedicationnotifications";
        String GET_WEIGHT_GOAL= "api/MyHealthWellbeing/getweightdetails";
        String GET_MEASURES_DATA= "api/MyHealthWellbeing/getmeasurelastupdateddate";
        String ADD_WEIGHT_GOAL= "api/MyHealthWellbeing/setweightgoal";
        String SET_WEIGHT= "api/MyHealthWellbeing/setweight";
        String GET_STEPS_GOAL= "api/MyHealthWellbeing/getstepsdetails";
        String ADD_STEPS_GOAL="api/MyHealthWellbeing/setstepsgoal";
        String SET_STEPS= "api/MyHealthWellbeing/setsteps";
        String GET_SLEEP_GOAL= "api/MyHealthWellbeing/getsleepdetails";
        String GET_TODAY_S_NOTIFICATIONS = "api/DailyDigest/todays_notifications";
        String SET_SLEEP= "api/MyHealthWellbeing/setsleep";
        String ADD_MANUALLY_STEPS="api/MyHealthWellbeing/setmanualsteps";
        String GET_CARE_PLAN= "api/MyHealthWellbeing/getcareplans";
        String GET_CARE_PLAN_DETAIL="api/MyHealthWellbeing/getcareplandetails";
        String MODULE_LIST = "api/programs/program_modules";
        String MODULE_PROGRAM_ENROLL = "api/programs/program_enroll";
        String MODULE_CONSENT_LIST = "api/programs/module_details";
        String MODULE_CONSENT_READ = "api/programs/read_consent";
        String MODULE_SET_ASSESSMENT_ANSWER = "api/programs/set_assessment_answer";
        String MODULE_GET_ASSESSMENT_ANALYSIS = "api/programs/get_assessment_analysis";
        String PROGRAM_LIST = "api/programs/programs";
        String GET_RESOURCES_LIST = "api/dailydigest/get_resource_list";
        String GET_RESOURCES_DETAIL = "api/dailydigest/get_resource_details";
        String GET_RESOURCES_CATEGORY = "api/dailydigest/get_resource_category";
        String SET_ACTIVITY_ACTION = "api/dailydigest/setactivityaction";
        String DAILY_DIGEST = "api/dailydigest/getdailydigestlist";
        String ACTIVITY = "api/dailydigest/getactivities";
        String ARTICLE_DETAILS = "api/dailydigest/getarticledetails";
        String ACTIVITY_DETAILS= "api/dailydigest/getactivitydetails";
        String MY_GROUPS = "api/dailydigest/getmygroups";
        String ALL_GROUPS = "api/dailydigest/getallgroups";
        String FORUMS_DETAILS = "api/dailydigest/getforumdetails";
        String JOIN_GROUP= "api/dailydigest/joingroup";
        String GROUP_DETAILS = "api/dailydigest/getgroupdetails";
        String BOOK_RESOURCE_SEAT = "api/dailydigest/book_resource_seat";
        String SERVICE_DETAIL_LIST = "api/BookService/ServiceDetailOrgList";
        String INQUIRY_SERVICE = "api/BookService/serviceenquiry";
        String CATEGORY = "api/BookService/servicecategories";
        String AVAILABLITY_DATES = "api/BookService/resourceavailbilitydays";
        String AVAILABLE_TIME = "api/BookService/resourceavailbilitytime";
        String BOOK_APPOINTMENT = "api/BookService/bookanappointment";
        String APPOINTMENT_LIST = "api/MyDairy/mycalendar";
        String AAPOINTMENT_DETAIL = "api/MyDairy/myappointmentdetail";
        String QR_CODE = "api/MyDairy/post_qrcode";
        String CONFIRM_APPOINTMENT="api/MyDairy/confirmappointment";
        String DONATE_MONEY = "api/Donation/donate_money";
        String GET_CURRENCY = "api/Donation/get_currency";
        String SEND_MESSAGE = "api/user/sendmessage";
        String RECIPIENS = "api/user/getmessagerecipient";
        String GET_TEAM_RECIPIENS = "api/user/getmessageteam";
        String MESSAGES_LIST= "api/User/usermessages";
        String MESSAGE_VIEW= "api/user/viewmessage";
    }

    public interface Paths {
    }

    public interface Params {
    }

    public interface Headers {
    }
}
