package com.library.util.common;

/**
 * This class can be used to define the constants for the whole app which are exposed publicly.
 * It has several interfaces which has several grouped key-value pairs.
 * *NOTE : If a key is used in more than 1 place, it should be added in this file only.
 */
public class Consts {
    /**
     * Public static final primitives and strings are inlined into the code that reads them, so
     * changing a value needs a rebuild of every module that uses it.
     */
    public static final boolean IS_DEBUGGABLE = true;  //Flag for `debuggable`; TODO : False for production.
    public static final String DEVICE_TYPE = "android";
    public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

    /**
     * Used to define the delays.
     */
    public interface Delays {
        // Double click margin.
        long MIN_TIME_BETWEEN_CLICKS = 600;   //in milli seconds.
    }

    /**
     * Used to define the Request codes for the app.
     */
    public interface RequestCodes {
        /**
         * Each code must differ from the others handled by the same result callback, or a result
         * is routed to the wrong branch; the four values 9 to 12 are all distinct.
         */
        int REQUEST_CODE_MODULE_DETAILS = 10;
        int REQUEST_CODE_PROGRAM_DETAILS = 9;
        int REQUEST_CODE_PREFERRED_NOTIFICATION = 11;
        int REQUEST_CODE_SURVEY_ACTIVITY = 12;
    }

    /**
     * This interface includes the keys and values used in the bundle.
     * NOTE : Add the consts in the Intent data which are not bundled.
     */
    public interface BundleExtras {
        String ACTIVE_USER_DETAIL = "activeUserDetail";
        String CATEGORY_ID = "categoryId";
        String CATEGORY_NAME = "categoryName";
        String USER_NAME = "userName";
        String CARE_PLAN_ID = "carePlanId";
        String CARE_PLAN_NAME = "carePlanName";
        String CALENDAR_DETAIL = "calendar_detail";
        String CALENDAR_TITLE = "calendar_title";
        String RESOURCE_ID = "resourceId";

    }

    /**
     * Other repetitive constant Strings declarations.
     */
    public interface OtherConstant {
        String RESOURCE_IMAGE = "image";
        String RESOURCE_VIDEO = "video";
        String RESOURCE_PPT = "ppt";
        String RESOURCE_PDF = "pdf";

    }

    /*
     * Used to store and retrieve data from the SharedPreference.
     * As well as query the SharedPreference.
     */
    public interface SharedPrefs {
        // Keys
        String KEY_TIMESTAMP = "key_timestamp";
        /**
         * The stored string, not the constant name, is the preference key; changing a value leaves
         * data saved under the old key unread after an update.
         */
        String KEY_DUMMY_OBJECT = "key_dummy_object";
        String KEY_USER_DATA = "key_user_data";
        String KEY_FCM_TOEKN = "key_fcm_token";
        String KEY_IS_FCM_TOKEN_SYNC = "key_is_fcm_token_sync";
        String KEY_DRAWER_SELECTED_POSITION = "key_drawer_selected_position";
        String KEY_DRAWER_SELECTED_VALUE = "key_drawer_selected_value";
        String KEY_SERVICES_TYPE = "key_srvices_type";
        String KEY_GOAL_STEPS = "goal_steps";
        String KEY_GOAL_WEIGHT = "goal_weight";
    }

    /**
     * This interface includes the date formats.
     */
    public interface DateTimeFormats {
        String MONTH = "MM";
        String DATE = "dd";
        String YEAR = "yyyy";
        /**
         * These are SimpleDateFormat patterns: MM is month and mm is minutes, HH is the 0 to 23
         * hour and hh is the 1 to 12 hour that pairs with the a marker.
         */
        String DATE_FORMAT_24 = "yyyy-MM-dd HH:mm:ss";
        String DATE_FORMAT_FULL = "dd/MM/yyyy";
        String CURRENT_NOTIFICATION_FORMAT = "dd/MM/yyyy HH:mm:ss a";

        /**
         * For 21:05 this gives "09:05 PM"; the marker text follows the formatter's locale.
         */
        String APPOINTMENT_DATE_TIME_FORMAT = "hh:mm a";
        String APPOINTMENT_CURRENT_DATE_TIME = "dd MMM yyyy hh:mm a";
    }

    /**
     * Used to pass Extra data from one screen to another screen using intent.
     */
    public interface ExtraIntentKeys {
        /**
         * Sender and receiver must use the same constant; a mismatched string makes the extra read
         * back as null or the default.
         */
        String KEY_MESSAGE = "key_message";
        String KEY_PROGRAM_OBJ = "key_program_obj";
        String KEY_PROGRAM_ID = "key_program_id";
        String KEY_PROGRAM_PROJECT_ID = "key_program_project_id";
        String KEY_PROGRAM_IMG = "key_program_img";

        String KEY_MODULE_ID = "key_module_id";
        String KEY_ARTICLE_ID = "key_article_id";
        String KEY_MODULE_MAIN_OBJ = "key_module_main_obj";
        String KEY_MODULE_OBJ = "key_module_obj";
        String KEY_MODULE_CONSENT_URL = "key_module_consent_url";
        String KEY_PDF_URL = "key_pdf_url";
        String KEY_PROGRAM_ENROLL_STEPS = "key_program_enroll_steps";
        String KEY_PROGRAM_ENROLL_QUESTION_POSITION = "key_program_enroll_question_position";
        String KEY_PROGRAM_ENROLL_LIST = "key_program_enroll_list";
        String KEY_PROGRAM_ANALYSIS_RESULT = "key_program_analysis_result";
        String KEY_STEP_TIMELINE_LIST = "key_step_timeline_list";
        String KEY_REGISTRATION_ID = "registration_id";
    }


    /**
     * Notification Type
     */
    public static final String KEY_NOTIFICATION_TYPE_PORTAL = "Portal";
    public static final String KEY_NOTIFICATION_TYPE_BOTH = "Both";
    public static final String KEY_NOTIFICATION_TYPE_MESSAGE = "Message";
    public static final String KEY_NOTIFICATION_TYPE_EMAIL = "Email";

    public static final String KEY_IS_INTRO_SCREEN = "intro";
    public static final String KEY_IS_FINISH_SCREEN = "finish";
    public static final String KEY_IS_QUESTIONS_SCREEN = "questions";

}
