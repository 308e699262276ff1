/*
 * Declares the app's HTTP endpoints as a Retrofit service interface; Retrofit generates the
 * implementation at runtime, and each method maps to one relative path under the base URL of the
 * Retrofit instance that creates it. Every method returns an RxJava 1 Observable, so that instance
 * needs an RxJava call adapter, and each request goes out only when the Observable is subscribed.
 * Most methods POST a request object as the JSON body through the instance's converter and parse
 * the reply into the declared response type. Only getCountryCode and getCurrency use GET with no
 * body, and only uploadProfileImage sends multipart form data.
 */
package com.library.api;

import com.library.api.request.base.BaseRequest;
import com.library.api.request.base.GeneralRequst;
import com.library.api.request.base.appointment.AppointmentDetailRequest;
import com.library.api.request.base.appointment.AppointmentListRequest;
import com.library.api.request.base.appointment.ConfirmAppointmentRequest;
import com.library.api.request.base.careplan.GetCarePlanDetailRequest;
import com.library.api.request.base.category.CategoryParentRequest;
import com.library.api.request.base.contact.AddUserNoteRequest;
import com.library.api.request.base.contact.EcareContactDetailRequest;
import com.library.api.request.base.contact.ResendInviteRequest;
import com.library.api.request.base.contact.UserNotesListRequest;
import com.library.api.request.base.dailydigest.ActivityDetailsRequest;
import com.library.api.request.base.dailydigest.ArticleDetailsRequest;
import com.library.api.request.base.dailydigest.DailyDigestRequest;
import com.library.api.request.base.dailydigest.ForumsDetailsRequest;
import com.library.api.request.base.dailydigest.GroupDetailsRequest;
import com.library.api.request.base.dailydigest.JoinGroupRequest;
import com.library.api.request.base.donatemoney.DonateMoneyRequest;
import com.library.api.request.base.enquirysupport.EnquiryRespondRequest;
import com.library.api.request.base.enquirysupport.GetEnquiryDetailsRequest;
import com.library.api.request.base.enquirysupport.SaveEnquiryRequest;
import com.library.api.request.base.invite.InviteRequest;
import com.library.api.request.base.medication.MedicationTakenRequest;
import com.library.api.request.base.messages.MessageListRequest;
import com.library.api.request.base.messages.MessageViewRequest;
import com.library.api.request.base.messages.SendMessageRequest;
import com.library.api.request.base.module.GetAssessmentAnalysisRequest;
import com.library.api.request.base.module.ModuleConsentReadRequest;
import com.library.api.request.base.module.ModuleConsentRequest;
import com.library.api.request.base.module.ModuleRequest;
import com.library.api.request.base.module.ProgramEnrollRequest;
import com.library.api.request.base.module.SetAssessmentAnswerRequest;
import com.library.api.request.base.qrCode.ScannedQr;
import com.library.api.request.base.register.ActivateUserRequest;
import com.library.api.request.base.register.GetRegisterDetailForCodeRequest;
import com.library.api.request.base.servicedetaillist.AvailableTimeRequest;
import com.library.api.request.base.servicedetaillist.BookAppointmentRequest;
import com.library.api.request.base.servicedetaillist.InquiryRequest;
import com.library.api.request.base.servicedetaillist.ResourceAvailabilityRequest;
import com.library.api.request.base.servicedetaillist.ServiceDetailListRequest;
import com.library.api.request.base.setActivityAction.ActivityActionRequest;
import com.library.api.request.base.sleepgoal.GetSleepDataRequest;
import com.library.api.request.base.sleepgoal.SetSleepRequest;
import com.library.api.request.base.stepsgoal.GetStepsRequest;
import com.library.api.request.base.stepsgoal.ManuallyStepsRequest;
import com.library.api.request.base.stepsgoal.SetStepsRequest;
import com.library.api.request.base.stepsgoal.StepsGoalRequest;
import com.library.api.request.base.todaysnotificaitons.TodaySNotificationsRequest;
import com.library.api.request.base.user.ForgotPasswrodRequest;
import com.library.api.request.base.user.LoginRequest;
import com.library.api.request.base.user.LogoutRequest;
import com.library.api.request.base.user.UpdateRegistrationTokenRequest;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.request.base.userprofile.UpdateProfileRequest;
import com.library.api.request.base.weightgoal.GetWeightDataRequest;
import com.library.api.request.base.weightgoal.SetWeightRequest;
import com.library.api.request.notification.NotificationRequest;
import com.library.api.response.base.BaseArrayResponse;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.appointment.AppointmenDetailsResponse;
import com.library.api.response.base.appointment.AppointmentListResponse;
import com.library.api.response.base.careplan.GetCarePlanDetailResponse;
import com.library.api.response.base.careplan.GetCarePlanResponse;
import com.library.api.response.base.category.CategoryServicesListResponse;
import com.library.api.response.base.contacts.AddUserNoteResponse;
import com.library.api.response.base.contacts.EcareContactDetailResponse;
import com.library.api.response.base.contacts.EcareContactsListResponse;
import com.library.api.response.base.contacts.UserNotesListResponse;
import com.library.api.response.base.dailydigest.ActivityDetailsResponse;
import com.library.api.response.base.dailydigest.ArticleDetailsResponse;
import com.library.api.response.base.dailydigest.DailyDigestResponse;
import com.library.api.response.base.dailydigest.ForumsDetailsResponse;
import com.library.api.response.base.enquiry.EnquiryListResponse;
import com.library.api.response.base.enquiry.EnquiryTypeListResponse;
import com.library.api.response.base.enquiry.GetEnquiryDetailsResponse;
import com.library.api.response.base.invite.GetCountryCodeResponse;
import com.library.api.response.base.invite.GetInviteResponse;
import com.library.api.response.base.measures.GetMeasureNotificationListResponse;
import com.library.api.response.base.measures.GetMeasuresResponse;
import com.library.api.response.base.measures.GetMedicationsNotificationListResponse;
import com.library.api.response.base.medications.MedicationListResponse;
import com.library.api.response.base.medications.TodayMedicationResponse;
import com.library.api.response.base.messages.MessagesListResponse;
import com.library.api.response.base.messages.MessagesViewResponse;
import com.library.api.response.base.messages.RecipientsListResponse;
import com.library.api.response.base.messages.TeamRecipientsListResponse;
import com.library.api.response.base.mygroups.ActivitiesResponse;
import com.library.api.response.base.mygroups.AllGroupsResponse;
import com.library.api.response.base.mygroups.GroupDetailsResponse;
import com.library.api.response.base.mygroups.MyGroupsResponse;
import com.library.api.response.base.notification.GetNotificationResponse;
import com.library.api.response.base.program.ProgramListResponse;
import com.library.api.response.base.program.module.ModuleConsentResponse;
import com.library.api.response.base.program.module.ModuleListResponse;
import com.library.api.response.base.program.module.ProgramEnrollResponse;
import com.library.api.response.base.register.GetRegisterForCodeResponse;
import com.library.api.response.base.servicedetaillist.AvailableTimeResponse;
import com.library.api.response.base.servicedetaillist.BookAppointmentResponse;
import com.library.api.response.base.servicedetaillist.ResourceAvailablitiyResponse;
import com.library.api.response.base.servicedetaillist.ServiceDetailListResponse;
import com.library.api.response.base.sleepgoal.GetSleepGoalResponse;
import com.library.api.response.base.stepsgoal.GetStepsGoalResponse;
import com.library.api.response.base.todaysnotifications.TodaySNotificationsResponse;
import com.library.api.response.base.user.GetUserDetailsResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.GetUserResponse;
import com.library.api.response.base.userprofile.GetUserProfileDetailsResponse;
import com.library.api.response.base.userprofile.GetUserProfileImageResponse;
import com.library.api.response.base.userprofile.GetUserProfileUploadResponse;
import com.library.api.response.base.weightgoal.GetWeightGoalResponse;
import com.library.api.response.resources.GetResourceCategoryListResponse;
import com.library.api.response.resources.GetResourceDetailResponse;
import com.library.api.response.resources.GetResourceListResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Callers never implement this interface; they obtain it from Retrofit.create and chain the
 * returned Observables. Because each method returns the plain response type rather than a Response
 * or Result wrapper, a non-2xx status reaches onError as an HttpException and a transport failure
 * reaches it as an IOException, not onNext.
 */
public interface API {

    @POST("api/user/login")
    Observable<GetUserResponse> login(@Body LoginRequest loginRequest);

    /**
     * The reply is parsed into GetUserLogoutResponse, and many later write endpoints declare this
     * same type, so their replies must share its JSON shape.
     */
    @POST("api/user/logout")
    Observable<GetUserLogoutResponse> logout(@Body LogoutRequest logoutRequest);

    /**
     * Shares the GetUserLogoutResponse reply type with logout, though the body is an
     * UpdateRegistrationTokenRequest.
     */
    @POST("api/user/update_device_registration_id")
    Observable<GetUserLogoutResponse> updateDeviceRegistrationId(@Body UpdateRegistrationTokenRequest logoutRequest);

    /**
     * Takes the same UserDetailsRequest body type as userProfile, recipientsList,
     * teamRecipientsList, the measure and medication notification calls, ecareContactList,
     * enquiryTypes and enquiryList, so one request object shape serves all of them.
     */
    @POST("api/user/userdetails")
    Observable<GetUserDetailsResponse> userDetails(@Body UserDetailsRequest logoutRequest);

    /**
     * Posts the same body type as userDetails but to a different path, and parses the reply into
     * the profile-details type instead.
     */
    @POST("api/user/userprofiledetails")
    Observable<GetUserProfileDetailsResponse> userProfile(@Body UserDetailsRequest userProfileRequest);

    @Multipart
    @POST("api/user/postuserimage")
    Observable<GetUserProfileImageResponse> uploadProfileImage(
            @Part("registration_id") RequestBody userId,
            @Part MultipartBody.Part imageFile);

    /**
     * Sends the profile fields as a JSON body, separately from the multipart image upload above.
     */
    @POST("api/user/updateuserprofile")
    Observable<GetUserProfileUploadResponse> uploadUserProfileData(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * Returns an Observable of DailyDigestResponse; the dailydigest paths that follow share the
     * api/dailydigest prefix, apart from todays_notifications, which is written as DailyDigest.
     */
    @POST("api/dailydigest/getdailydigestlist")
    Observable<DailyDigestResponse> dailyDigest(@Body DailyDigestRequest dailyDigestRequest);

    /**
     * Several list calls (activity, allGroups, myGroups, getMedicaitonList, getTodayMedicaiton,
     * programList) reuse GeneralRequst as the body, so the server tells them apart by path, not by
     * body type.
     */
    @POST("api/dailydigest/getactivities")
    Observable<ActivitiesResponse> activity(@Body GeneralRequst activitiesRequest);

    @POST("api/dailydigest/getallgroups")
    Observable<AllGroupsResponse> allGroups(@Body GeneralRequst allGroupsRequest);

    @POST("api/dailydigest/getmygroups")
    Observable<MyGroupsResponse> myGroups(@Body GeneralRequst myGroupsRequest);

    /**
     * The message calls form a pair: messagesList fetches the list and messageView fetches one
     * message, each with its own request type.
     */
    @POST("api/user/viewmessage")
    Observable<MessagesViewResponse> messageView(@Body MessageViewRequest messagesViewRequest);

    /**
     * The path is sent exactly as written, including the capital U; Retrofit does not change the
     * case of a relative path.
     */
    @POST("api/User/usermessages")
    Observable<MessagesListResponse> messagesList(@Body MessageListRequest messagesViewRequest);

    /**
     * Returns the recipient list; teamRecipientsList posts the same body type to a separate path.
     */
    @POST("api/user/getmessagerecipient")
    Observable<RecipientsListResponse> recipientsList(@Body UserDetailsRequest recipientsRequest);

    @POST("api/user/getmessageteam")
    Observable<TeamRecipientsListResponse> teamRecipientsList(@Body UserDetailsRequest teamRecipientsRequest);

    /**
     * Write call whose reply is read only as the shared GetUserLogoutResponse type.
     */
    @POST("api/user/sendmessage")
    Observable<GetUserLogoutResponse> sendMessage(@Body SendMessageRequest sendMessageRequest);

    /**
     * Method names here keep their spelling as declared; callers must use getMedicaitonList,
     * getMedicaitonTaken and getTodayMedicaiton exactly.
     */
    @POST("api/MyHealthWellbeing/getmedicationsdetaillist")
    Observable<MedicationListResponse> getMedicaitonList(@Body GeneralRequst medicationListRequest);

    /**
     * Despite the get prefix this is a POST carrying a MedicationTakenRequest, and its reply is
     * the shared GetUserLogoutResponse type.
     */
    @POST("api/MyHealthWellbeing/medication_taken")
    Observable<GetUserLogoutResponse> getMedicaitonTaken(@Body MedicationTakenRequest medicationTakenRequest);

    /**
     * The measure and medication notification endpoints and getMeasures all accept
     * UserDetailsRequest and differ only in path and response type.
     */
    @POST("api/MyHealthWellbeing/getmeasurenotifications")
    Observable<GetMeasureNotificationListResponse> getMeasuresNotification(@Body UserDetailsRequest measureDetailsRequest);

    @POST("api/MyHealthWellbeing/getmeasurelastupdateddate")
    Observable<GetMeasuresResponse> getMeasures(@Body UserDetailsRequest getMeasuresRequest);

    @POST("api/MyHealthWellbeing/getmedicationnotifications")
    Observable<GetMedicationsNotificationListResponse> getMedicationsNotification(@Body UserDetailsRequest medicationsDetailsRequest);

    @POST("api/MyHealthWellbeing/getmedications")
    Observable<TodayMedicationResponse> getTodayMedicaiton(@Body GeneralRequst todayMedicationRequest);

    /**
     * Detail lookups for group, forum, activity and article each have a dedicated request and
     * response type under api/dailydigest.
     */
    @POST("api/dailydigest/getgroupdetails")
    Observable<GroupDetailsResponse> groupDetails(@Body GroupDetailsRequest measureDetailsRequest);

    @POST("api/dailydigest/getforumdetails")
    Observable<ForumsDetailsResponse> forumsDetails(@Body ForumsDetailsRequest forumsDetailsRequest);

    @POST("api/dailydigest/getactivitydetails")
    Observable<ActivityDetailsResponse> activityDetails(@Body ActivityDetailsRequest activityDetailsRequest);

    @POST("api/dailydigest/getarticledetails")
    Observable<ArticleDetailsResponse> articleDetails(@Body ArticleDetailsRequest articleDetailsRequest);

    /**
     * Returns the shared GetUserLogoutResponse type rather than a group-specific one.
     */
    @POST("api/dailydigest/joingroup")
    Observable<GetUserLogoutResponse> joinGroup(@Body JoinGroupRequest joinGroupRequest);

    /**
     * The reply is parsed into AddUserNoteResponse, the same type addUserNote declares.
     */
    @POST("api/user/forgot_password")
    Observable<AddUserNoteResponse> forgotPassword(@Body ForgotPasswrodRequest forgotPasswrodRequest);

    /**
     * Declares the generic BaseResponse, as resendInvite, moduleConsentRead, bookResourceSeat,
     * donateMoney, qrCode and activateUser also do.
     */
    @POST("api/dailydigest/setactivityaction")
    Observable<BaseResponse> setActivityAction(@Body ActivityActionRequest activityActionRequest);

    /**
     * The BookService calls from here on, together with inquiryService and bookAppointmentTime,
     * cover category list, service list, availability and booking, each with its own request type.
     */
    @POST("api/BookService/servicecategories")
    Observable<CategoryServicesListResponse> categoryList(@Body CategoryParentRequest categoryParentRequest);

    /**
     * The path segment ServiceDetailOrgList keeps mixed case and is sent as written.
     */
    @POST("api/BookService/ServiceDetailOrgList")
    Observable<ServiceDetailListResponse> serviceDetailList(@Body ServiceDetailListRequest serviceDetailListRequest);

    /**
     * getAvailableTime and availabilityDates post to sibling paths ending in time and days, with
     * separate request and response types.
     */
    @POST("api/BookService/resourceavailbilitytime")
    Observable<AvailableTimeResponse> getAvailableTime(@Body AvailableTimeRequest availableTimeRequest);

    @POST("api/BookService/resourceavailbilitydays")
    Observable<ResourceAvailablitiyResponse> availabilityDates(@Body ResourceAvailabilityRequest resourceAvailabilityRequest);

    @POST("api/user/usernotes")
    Observable<UserNotesListResponse> userNotesList(@Body UserNotesListRequest userNotesListRequest);

    @POST("api/user/mycontacts")
    Observable<EcareContactsListResponse> ecareContactList(@Body UserDetailsRequest userDetailsRequest);

    @POST("api/user/contact_details")
    Observable<EcareContactDetailResponse> ecareContactDetail(@Body EcareContactDetailRequest ecareContactDetailRequest);

    /**
     * Returns only the generic BaseResponse, so callers see status fields and no invite payload.
     */
    @POST("api/user/resent_invite")
    Observable<BaseResponse> resendInvite(@Body ResendInviteRequest resendInviteRequest);

    /**
     * GET with no parameters, so every call sends an identical request and no body.
     */
    @GET("api/user/countrycodes")
    Observable<GetCountryCodeResponse> getCountryCode();

    /**
     * The reply is parsed into GetInviteResponse, the type declared for this path only.
     */
    @POST("api/user/inviteuser")
    Observable<GetInviteResponse> invite(@Body InviteRequest inviteRequest);

    @POST("api/BookService/serviceenquiry")
    Observable<GetUserLogoutResponse> inquiryService(@Body InquiryRequest inquiryRequest);

    /**
     * The path uses DailyDigest with capitals, unlike the lowercase dailydigest paths above.
     */
    @POST("api/DailyDigest/todays_notifications")
    Observable<TodaySNotificationsResponse> getTodayNotifications(@Body TodaySNotificationsRequest getTodayNotifications);

    @POST("api/user/add_user_note")
    Observable<AddUserNoteResponse> addUserNote(@Body AddUserNoteRequest addUserNote);

    /**
     * The sleep, weight and steps reads each post their own request type and parse a goal response
     * type specific to that measure.
     */
    @POST("api/MyHealthWellbeing/getsleepdetails")
    Observable<GetSleepGoalResponse> getSleepGoal(@Body GetSleepDataRequest goalRequest);

    @POST("api/MyHealthWellbeing/getweightdetails")
    Observable<GetWeightGoalResponse> getWeightGoal(@Body GetWeightDataRequest weightRequest);

    @POST("api/MyHealthWellbeing/getstepsdetails")
    Observable<GetStepsGoalResponse> getStepGoal(@Body GetStepsRequest getStepRequest);

    /**
     * The set and add writes for sleep, steps, weight, manual steps and goals all declare
     * GetUserLogoutResponse as the reply.
     */
    @POST("api/MyHealthWellbeing/setsleep")
    Observable<GetUserLogoutResponse> addSleep(@Body SetSleepRequest addSleepRequest);

    @POST("api/MyHealthWellbeing/setsteps")
    Observable<GetUserLogoutResponse> setSteps(@Body SetStepsRequest setStepsRequest);

    @POST("api/MyHealthWellbeing/setweight")
    Observable<GetUserLogoutResponse> addWeight(@Body SetWeightRequest setWeightRequest);

    /**
     * Posts a ManuallyStepsRequest to a separate path from setSteps, which takes a
     * SetStepsRequest.
     */
    @POST("api/MyHealthWellbeing/setmanualsteps")
    Observable<GetUserLogoutResponse> addManuallySteps(@Body ManuallyStepsRequest manuallyStepsRequest);

    /**
     * Shares the StepsGoalRequest body type with addWeightGoal below.
     */
    @POST("api/MyHealthWellbeing/setstepsgoal")
    Observable<GetUserLogoutResponse> addStepsGoal(@Body StepsGoalRequest stepsGoalRequest);

    /**
     * Declares StepsGoalRequest as its body, so the JSON it sends has the same field layout as
     * addStepsGoal, only to the setweightgoal path.
     */
    @POST("api/MyHealthWellbeing/setweightgoal")
    Observable<GetUserLogoutResponse> addWeightGoal(@Body StepsGoalRequest stepsGoalRequest);

    /**
     * Calendar and appointment calls under api/MyDairy: list, detail, confirm and post_qrcode.
     */
    @POST("api/MyDairy/mycalendar")
    Observable<AppointmentListResponse> appointmentList(@Body AppointmentListRequest appointmentListRequest);

    @POST("api/MyDairy/myappointmentdetail")
    Observable<AppointmenDetailsResponse> getAppointmentDetail(@Body AppointmentDetailRequest appointmentListRequest);

    /**
     * The confirmation reply is read as the shared GetUserLogoutResponse type.
     */
    @POST("api/MyDairy/confirmappointment")
    Observable<GetUserLogoutResponse> confirmAppointment(@Body ConfirmAppointmentRequest confirmAppointmentRequest);

    /**
     * Takes the base BaseRequest type directly, as bookResourceSeat and the three resource calls
     * at the end also do; whatever fields the passed object holds are what the converter
     * serialises.
     */
    @POST("api/MyHealthWellbeing/getcareplans")
    Observable<GetCarePlanResponse> getCarePlan(@Body BaseRequest carePlanRequest);

    @POST("api/MyHealthWellbeing/getcareplandetails")
    Observable<GetCarePlanDetailResponse> getCarePlanDetail(@Body GetCarePlanDetailRequest carePlanRequest);

    /**
     * Despite the List suffix this posts an enrol request and parses a ProgramEnrollResponse.
     */
    @POST("api/programs/program_enroll")
    Observable<ProgramEnrollResponse> programEnrollList(@Body ProgramEnrollRequest programEnrollRequest);

    /**
     * Program calls: programList, moduleList and moduleConsentList fetch data, while
     * getAssessmentAnalysis, setAssessmentAnswer and moduleConsentRead post to the other programs
     * paths.
     */
    @POST("api/programs/programs")
    Observable<ProgramListResponse> programList(@Body GeneralRequst programRequest);

    @POST("api/programs/program_modules")
    Observable<ModuleListResponse> moduleList(@Body ModuleRequest moduleRequest);

    /**
     * Posts to module_details but parses the reply into ModuleConsentResponse.
     */
    @POST("api/programs/module_details")
    Observable<ModuleConsentResponse> moduleConsentList(@Body ModuleConsentRequest moduleRequest);

    /**
     * A fetch by name whose reply is still parsed as the shared GetUserLogoutResponse type, so
     * only the fields of that type can be read.
     */
    @POST("api/programs/get_assessment_analysis")
    Observable<GetUserLogoutResponse> getAssessmentAnalysis(@Body GetAssessmentAnalysisRequest moduleRequest);

    @POST("api/programs/set_assessment_answer")
    Observable<GetUserLogoutResponse> setAssessmentAnswer(@Body SetAssessmentAnswerRequest setAssessmentAnswerRequest);

    /**
     * Posts a ModuleConsentReadRequest and returns the generic BaseResponse.
     */
    @POST("api/programs/read_consent")
    Observable<BaseResponse> moduleConsentRead(@Body ModuleConsentReadRequest moduleConsentRequest);

    @POST("api/user/enquirydetails")
    Observable<GetEnquiryDetailsResponse> getEnquiryDetails(@Body GetEnquiryDetailsRequest getEnquiryDetailsRequest);

    @POST("api/BookService/bookanappointment")
    Observable<BookAppointmentResponse> bookAppointmentTime(@Body BookAppointmentRequest bookAppointmentRequest);

    /**
     * Posts a plain BaseRequest and returns BaseResponse, so no seat-specific fields are parsed
     * from the reply.
     */
    @POST("api/dailydigest/book_resource_seat")
    Observable<BaseResponse> bookResourceSeat(@Body BaseRequest bookResourceSeat);

    @POST("api/Donation/donate_money")
    Observable<BaseResponse> donateMoney(@Body DonateMoneyRequest donateMoneyRequest);

    /**
     * Sends the ScannedQr object as a JSON body; the parameter name does not affect the request.
     */
    @POST("api/MyDairy/post_qrcode")
    Observable<BaseResponse> qrCode(@Body ScannedQr donateMoneyRequest);

    /**
     * GET with no body whose reply is BaseArrayResponse<String>; Retrofit passes the full
     * parameterised type to the converter, so the String element type is kept when parsing.
     */
    @GET("api/Donation/get_currency")
    Observable<BaseArrayResponse<String>> getCurrency();

    /**
     * enquiryTypes and enquiryList both post UserDetailsRequest and differ only in path and reply
     * type.
     */
    @POST("api/user/enquirytypes")
    Observable<EnquiryTypeListResponse> enquiryTypes(@Body UserDetailsRequest enquiryTypeRequest);

    @POST("api/user/enquirylist")
    Observable<EnquiryListResponse> enquiryList(@Body UserDetailsRequest enquiryRequest);

    /**
     * saveEnquiry and saveRespondToEnquiry write enquiry data and both read the shared
     * GetUserLogoutResponse type.
     */
    @POST("api/user/save_enquiry")
    Observable<GetUserLogoutResponse> saveEnquiry(@Body SaveEnquiryRequest saveEnquiryRequest);

    @POST("api/user/respond_to_enquiry")
    Observable<GetUserLogoutResponse> saveRespondToEnquiry(@Body EnquiryRespondRequest respondEnquiryRequest);

    /**
     * The only method whose request type comes from the notification package rather than
     * request.base.
     */
    @POST("api/user/calendar_notifications")
    Observable<GetNotificationResponse> notificationCalendar(@Body NotificationRequest calendarRequest);

    /**
     * activateUser and getRegisterDetailForCode each take a request type from the register
     * package.
     */
    @POST("api/user/activate_registration")
    Observable<BaseResponse> activateUser(@Body ActivateUserRequest activateUserRequest);

    /**
     * The reply is parsed into GetRegisterForCodeResponse from the register response package.
     */
    @POST("api/user/get_reg_details_for_code")
    Observable<GetRegisterForCodeResponse> getRegisterDetailForCode(@Body GetRegisterDetailForCodeRequest registerDetailForCodeRequest);

    /**
     * The three resource calls all post BaseRequest and are told apart only by path and by their
     * response types from the resources package.
     */
    @POST("api/dailydigest/get_resource_category")
    Observable<GetResourceCategoryListResponse> getResourcesCategory(@Body BaseRequest resourcesCategoryRequest);

    @POST("api/dailydigest/get_resource_list")
    Observable<GetResourceListResponse> getResourcesList(@Body BaseRequest resourceListRequest);

    /**
     * Final resource-detail lookup; like the two above it relies on the fields set on the
     * BaseRequest passed in.
     */
    @POST("api/dailydigest/get_resource_details")
    Observable<GetResourceDetailResponse> getResourcesDetail(@Body BaseRequest resourceDetailRequest);
}
