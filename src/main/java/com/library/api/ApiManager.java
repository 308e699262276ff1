/*
 * Wraps each endpoint of the injected API interface in an RxJava 1 Observable that first checks
 * connectivity and then runs off the main thread. Every public method takes the same path: it asks
 * mUsersApi for the endpoint's Observable and passes it through call(), which puts a lazy network
 * check in front and adds logging. It then composes the shared schedulers transformer, so
 * subscription work runs on Schedulers.io() and results reach subscribers on the Android main
 * thread. Nothing runs until a caller subscribes, and the only state the methods share is the
 * three final fields set in the constructor.
 */
package com.library.api;

import com.library.General;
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
import com.library.util.network.NetworkUtils;

import java.net.ConnectException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One instance per injecting scope, so every caller shares the same API, network utilities and
 * transformer, all final and set once in the constructor.
 */
@Singleton
public class ApiManager {

    /**
     * Source of every endpoint Observable: each public method calls exactly one of its methods and
     * passes its own arguments through unchanged.
     */
    public final API mUsersApi;
    /**
     * Read only inside call(), and only at subscription time, to decide whether the endpoint
     * Observable is subscribed at all.
     */
    public final NetworkUtils mNetworkUtils;

    /**
     * Built once and handed out by applySchedulers(), so every endpoint shares the same thread
     * rules instead of allocating a transformer per request.
     */
    public final Observable.Transformer<Object, Object> mSchedulersTransformer;

    @Inject
    public ApiManager(API usersApi) {
        // Network utilities come from the global General application component rather than from
        // the injector, so that component must already be available when the injector builds this
        // class.
        this.mNetworkUtils = General.getInstance().getAppComponent().provideNetworkUtils();
        // subscribeOn moves the subscription, and with it the connectivity check and the endpoint
        // call, onto the io pool. Because observeOn is applied after it, onNext, onError and
        // onCompleted all reach the subscriber on the main thread, wherever the endpoint emits.
        this.mSchedulersTransformer = observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        this.mUsersApi = usersApi;
    }

    // Fails fast with a ConnectException when the device has no network connection
    private <T> Observable<T> call(Observable<T> observable) {
        // startWith(Observable) concatenates the check before the endpoint Observable, and
        // concatenation subscribes to the endpoint only after the check completes. defer postpones
        // the isConnected() test to each subscription, so an Observable built while offline can
        // still succeed if subscribed later, and each resubscription, such as a retry, runs the
        // test again.
        return observable.startWith(Observable.defer(() -> {
            // Example: a subscriber calls getLogin while offline. The check emits onError with
            // this ConnectException, the login Observable is never subscribed, doOnError prints
            // the stack trace, and the subscriber's onError runs on the main thread.
            if (!mNetworkUtils.isConnected()) {
                return Observable.error(new ConnectException("Device is not connected to network"));
            }
            // Completing with no items lets the concatenation move on to the real request without
            // adding anything to the stream. The items that are logged and delivered are therefore
            // exactly the endpoint's responses, each written through Timber at error priority
            // using its string form.
            return Observable.empty();
        }))
                .doOnNext(s -> Timber.e("Response :\n" + s))
                .doOnError(Throwable::printStackTrace);
    }

    /**
     * The cast is unchecked but holds at runtime because generics are erased and the shared
     * transformer only adds thread operators without touching items. T is inferred at each
     * compose() site, for example GetUserResponse in getLogin.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return (Observable.Transformer<T, T>) mSchedulersTransformer;
    }

    /**
     * As in every method below, call() is applied before compose(), so the connectivity check and
     * the response logging also run on the io thread and only delivery moves to the main thread.
     */
    public Observable<GetUserResponse> getLogin(LoginRequest request) {
        return call(mUsersApi.login(request)).compose(applySchedulers());
    }

    /**
     * The GetUserLogoutResponse type returned here is also the result type of many write-style
     * methods below, such as sendMessage, addWeight and saveEnquiry.
     */
    public Observable<GetUserLogoutResponse> getLogout(LogoutRequest request) {
        return call(mUsersApi.logout(request)).compose(applySchedulers());
    }

    /**
     * Takes no arguments, so connectivity at subscription time is the only precondition this class
     * checks before the endpoint runs.
     */
    public Observable<GetCountryCodeResponse> getCountryCodeApi() {
        return call(mUsersApi.getCountryCode()).compose(applySchedulers());
    }

    /**
     * Fetches the registration details for a code, while activateUserApi below posts an
     * activation; this class does not link the two, so any required order between them is up to
     * the caller.
     */
    public Observable<GetRegisterForCodeResponse> getRegisterDetailForCodeApi(GetRegisterDetailForCodeRequest request) {
        return call(mUsersApi.getRegisterDetailForCode(request)).compose(applySchedulers());
    }

    public Observable<BaseResponse> activateUserApi(ActivateUserRequest request) {
        return call(mUsersApi.activateUser(request)).compose(applySchedulers());
    }
 
    /**
     * The four resource methods all take the general BaseRequest, so the compiler will not stop a
     * request built for one resource call from being passed to another; the caller must fill in
     * what each endpoint expects.
     */
    public Observable<GetResourceCategoryListResponse> getResourcesCategoryApi(BaseRequest request) {
        return call(mUsersApi.getResourcesCategory(request)).compose(applySchedulers());
    }

    public Observable<GetResourceListResponse> getResourcesListApi(BaseRequest request) {
        return call(mUsersApi.getResourcesList(request)).compose(applySchedulers());
    }

    public Observable<GetResourceDetailResponse> getResourcesDetailApi(BaseRequest request) {
        return call(mUsersApi.getResourcesDetail(request)).compose(applySchedulers());
    }

    /**
     * Booking a resource seat also takes a BaseRequest and emits only the base response type,
     * unlike the typed resource reads above it.
     */
    public Observable<BaseResponse> bookResourceSeatApi(BaseRequest request) {
        return call(mUsersApi.bookResourceSeat(request)).compose(applySchedulers());
    }

    /**
     * UserDetailsRequest is shared by many reads here, including getMeasures, getUserProfile,
     * getEcareContactList, getRecipientsList, getTeamRecipientsList, the enquiry lists and both
     * notification lists, so one instance can feed several calls.
     */
    public Observable<GetUserDetailsResponse> getUserDetails(UserDetailsRequest request) {
        return call(mUsersApi.userDetails(request)).compose(applySchedulers());
    }

    /**
     * Activities, my groups, all groups, today's medication, the medication list and the program
     * list all take GeneralRequst, so one request object can be reused across them.
     */
    public Observable<ActivitiesResponse> getActivity(GeneralRequst requst) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.activity(requst)).compose(applySchedulers());
    }

    public Observable<MyGroupsResponse> getMyGroups(GeneralRequst requst) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.myGroups(requst)).compose(applySchedulers());
    }

    public Observable<AllGroupsResponse> getAllGroups(GeneralRequst requst) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.allGroups(requst)).compose(applySchedulers());
    }

    /**
     * The daily digest and its detail calls below each take their own request class and hit
     * separate API methods.
     */
    public Observable<DailyDigestResponse> getDailyDigest(DailyDigestRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.dailyDigest(request)).compose(applySchedulers());
    }

    /**
     * Overloaded with the next method: the compiler picks by argument type, so an
     * ActivityDetailsRequest reaches API.activityDetails and an ArticleDetailsRequest reaches
     * API.articleDetails, each with a different response type.
     */
    public Observable<ActivityDetailsResponse> getArticleDetails(ActivityDetailsRequest request) {
        return call(mUsersApi.activityDetails(request)).compose(applySchedulers());
    }

    public Observable<ArticleDetailsResponse> getArticleDetails(ArticleDetailsRequest request) {
        return call(mUsersApi.articleDetails(request)).compose(applySchedulers());
    }

    public Observable<ForumsDetailsResponse> getForumsDetails(ForumsDetailsRequest request) {
        return call(mUsersApi.forumsDetails(request)).compose(applySchedulers());
    }

    /**
     * Group details are read here; joining a group goes through joinGroup further down with its
     * own request class.
     */
    public Observable<GroupDetailsResponse> getGroupDetails(GroupDetailsRequest request) {
        return call(mUsersApi.groupDetails(request)).compose(applySchedulers());
    }

    /**
     * Delegates to API.forgotPassword but emits AddUserNoteResponse, the same response type as
     * addUserNote below.
     */
    public Observable<AddUserNoteResponse> getForgotPassword(ForgotPasswrodRequest request) {
        return call(mUsersApi.forgotPassword(request)).compose(applySchedulers());
    }

    /**
     * The step, sleep and weight reads each take their own request type, while the matching writes
     * below (addManuallySteps, setSteps, addStepsGoal, addWeight, setSleepGoal) all return
     * GetUserLogoutResponse.
     */
    public Observable<GetStepsGoalResponse> getStepsGoal(GetStepsRequest request) {
        return call(mUsersApi.getStepGoal(request)).compose(applySchedulers());
    }

    public Observable<GetMeasuresResponse> getMeasures(UserDetailsRequest request) {
        return call(mUsersApi.getMeasures(request)).compose(applySchedulers());
    }

    public Observable<GetSleepGoalResponse> getSleepGoal(GetSleepDataRequest request) {
        return call(mUsersApi.getSleepGoal(request)).compose(applySchedulers());
    }

    /**
     * Service details, resource dates, available times and booking are separate calls that are
     * never chained here, so the order date, then time, then booking is the caller's job.
     */
    public Observable<ServiceDetailListResponse> getServiceDetailList(ServiceDetailListRequest request) {
        return call(mUsersApi.serviceDetailList(request)).compose(applySchedulers());
    }

    public Observable<AppointmenDetailsResponse> getAppointmentDetail(AppointmentDetailRequest request) {
        return call(mUsersApi.getAppointmentDetail(request)).compose(applySchedulers());
    }

    public Observable<GetWeightGoalResponse> getWeightGoal(GetWeightDataRequest request) {
        return call(mUsersApi.getWeightGoal(request)).compose(applySchedulers());
    }

    /**
     * Emits ResourceAvailablitiyResponse, spelled as declared, with the dates the caller can then
     * pass on to getAvailableTime.
     */
    public Observable<ResourceAvailablitiyResponse> availabilityDates(ResourceAvailabilityRequest request) {
        return call(mUsersApi.availabilityDates(request)).compose(applySchedulers());
    }

    public Observable<AvailableTimeResponse> getAvailableTime(AvailableTimeRequest request) {
        return call(mUsersApi.getAvailableTime(request)).compose(applySchedulers());
    }

    /**
     * An inquiry about a service posts the request and emits only the shared GetUserLogoutResponse
     * type.
     */
    public Observable<GetUserLogoutResponse> inquiryService(InquiryRequest request) {
        return call(mUsersApi.inquiryService(request)).compose(applySchedulers());
    }

    public Observable<BookAppointmentResponse> bookAppointmentTime(BookAppointmentRequest request) {
        return call(mUsersApi.bookAppointmentTime(request)).compose(applySchedulers());
    }

    /**
     * Calendar notifications and today's notifications use different request classes and API
     * methods, so one cannot stand in for the other.
     */
    public Observable<GetNotificationResponse> notificationCalendarApi(NotificationRequest request) {
        return call(mUsersApi.notificationCalendar(request)).compose(applySchedulers());
    }

    public Observable<TodaySNotificationsResponse> getTodaySNotificationApi(TodaySNotificationsRequest request) {
        return call(mUsersApi.getTodayNotifications(request)).compose(applySchedulers());
    }

    /**
     * The care plan detail takes its own request class, while the care plan list below takes the
     * general BaseRequest.
     */
    public Observable<GetCarePlanDetailResponse> getCarePlanDetailApi(GetCarePlanDetailRequest request) {
        return call(mUsersApi.getCarePlanDetail(request)).compose(applySchedulers());
    }

    public Observable<GetCarePlanResponse> getCarePlanApi(BaseRequest request) {
        return call(mUsersApi.getCarePlan(request)).compose(applySchedulers());
    }

    /**
     * Despite its read-style name, the result is typed as GetUserLogoutResponse, the same as
     * setAssessmentAnswer.
     */
    public Observable<GetUserLogoutResponse> getAssessmentAnalysis(GetAssessmentAnalysisRequest request) {
        Timber.d("getAssessmentAnalysis() called");
        return call(mUsersApi.getAssessmentAnalysis(request)).compose(applySchedulers());
    }

    /**
     * Delegates to API.getMedicaitonTaken to record a dose; today's medication below delegates to
     * API.getTodayMedicaiton.
     */
    public Observable<GetUserLogoutResponse> getMedicationTaken(MedicationTakenRequest request) {
        return call(mUsersApi.getMedicaitonTaken(request)).compose(applySchedulers());
    }

    public Observable<TodayMedicationResponse> getTodayMedication(GeneralRequst requst) {
        return call(mUsersApi.getTodayMedicaiton(requst)).compose(applySchedulers());
    }

    /**
     * Listing appointments and confirming one are separate calls; confirmation returns only the
     * shared GetUserLogoutResponse.
     */
    public Observable<AppointmentListResponse> getAppointmentList(AppointmentListRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.appointmentList(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> getConfirmAppointment(ConfirmAppointmentRequest request) {
        return call(mUsersApi.confirmAppointment(request)).compose(applySchedulers());
    }

    /**
     * The profile read takes UserDetailsRequest, while the two profile writes below take a
     * multipart body and an UpdateProfileRequest respectively.
     */
    public Observable<GetUserProfileDetailsResponse> getUserProfile(UserDetailsRequest request) {
        return call(mUsersApi.userProfile(request)).compose(applySchedulers());
    }

    /**
     * The only method with two parameters: the id as an okhttp3 RequestBody and the picture as a
     * MultipartBody.Part, both built by the caller and passed to API.uploadProfileImage as given.
     */
    public Observable<GetUserProfileImageResponse> uploadProfileImage(RequestBody id, MultipartBody.Part profile_pic) {
        return call(mUsersApi.uploadProfileImage(id, profile_pic)).compose(applySchedulers());
    }

    /**
     * Text profile fields go through this separate call, so changing both picture and fields means
     * two requests, each with its own connectivity check.
     */
    public Observable<GetUserProfileUploadResponse> uploadUserProfileData(UpdateProfileRequest request) {
        return call(mUsersApi.uploadUserProfileData(request)).compose(applySchedulers());
    }

    /**
     * Overloaded with the next method: a UserDetailsRequest reaches API.ecareContactList for the
     * list, while an EcareContactDetailRequest reaches API.ecareContactDetail and emits a detail
     * response under the same method name.
     */
    public Observable<EcareContactsListResponse> getEcareContactList(UserDetailsRequest request) {
        return call(mUsersApi.ecareContactList(request)).compose(applySchedulers());
    }

    public Observable<EcareContactDetailResponse> getEcareContactList(EcareContactDetailRequest request) {
        return call(mUsersApi.ecareContactDetail(request)).compose(applySchedulers());
    }

    /**
     * Categories are fetched by a parent request, so nested categories take one call per parent.
     */
    public Observable<CategoryServicesListResponse> getCategoryList(CategoryParentRequest request) {
        return call(mUsersApi.categoryList(request)).compose(applySchedulers());
    }

    public Observable<MedicationListResponse> getMedicationList(GeneralRequst requst) {
        return call(mUsersApi.getMedicaitonList(requst)).compose(applySchedulers());
    }

    /**
     * Manual step entries, step goals and step settings hit three different API methods but all
     * emit the same GetUserLogoutResponse.
     */
    public Observable<GetUserLogoutResponse> addManuallySteps(ManuallyStepsRequest request) {
        return call(mUsersApi.addManuallySteps(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> addStepsGoal(StepsGoalRequest request) {
        return call(mUsersApi.addStepsGoal(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> setSteps(SetStepsRequest request) {
        return call(mUsersApi.setSteps(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> addWeight(SetWeightRequest request) {
        return call(mUsersApi.addWeight(request)).compose(applySchedulers());
    }

    /**
     * Named setSleepGoal but delegates to API.addSleep with a SetSleepRequest.
     */
    public Observable<GetUserLogoutResponse> setSleepGoal(SetSleepRequest request) {
        return call(mUsersApi.addSleep(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> setAssessmentAnswer(SetAssessmentAnswerRequest request) {
        Timber.d("setAssessmentAnswer() called");
        return call(mUsersApi.setAssessmentAnswer(request)).compose(applySchedulers());
    }

    /**
     * The scanned QR object is posted as is, and only the base response type comes back.
     */
    public Observable<BaseResponse> qrCode(ScannedQr scannedQr) {
        return call(mUsersApi.qrCode(scannedQr)).compose(applySchedulers());
    }

    /**
     * Recipients for a new message come from here or from getTeamRecipientsList, both keyed by
     * UserDetailsRequest.
     */
    public Observable<RecipientsListResponse> getRecipientsList(UserDetailsRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.recipientsList(request)).compose(applySchedulers());
    }

    public Observable<UserNotesListResponse> getUserNotesList(UserNotesListRequest request) {
        Timber.d("getUserNotesList() called");
        return call(mUsersApi.userNotesList(request)).compose(applySchedulers());
    }

    /**
     * The message list, the single message view and sending are separate calls; sendMessage emits
     * only the shared GetUserLogoutResponse.
     */
    public Observable<MessagesListResponse> getMessagesList(MessageListRequest request) {
        return call(mUsersApi.messagesList(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> sendMessage(SendMessageRequest request) {
        return call(mUsersApi.sendMessage(request)).compose(applySchedulers());
    }

    /**
     * Posts an action on an activity and emits the base response type.
     */
    public Observable<BaseResponse> setActivityAction(ActivityActionRequest request) {
        return call(mUsersApi.setActivityAction(request)).compose(applySchedulers());
    }

    public Observable<MessagesViewResponse> getMessageView(MessageViewRequest request) {
        return call(mUsersApi.messageView(request)).compose(applySchedulers());
    }

    public Observable<TeamRecipientsListResponse> getTeamRecipientsList(UserDetailsRequest request) {
        return call(mUsersApi.teamRecipientsList(request)).compose(applySchedulers());
    }

    /**
     * Notes are listed with getUserNotesList and added here; the response class matches the one
     * getForgotPassword emits.
     */
    public Observable<AddUserNoteResponse> addUserNote(AddUserNoteRequest request) {
        return call(mUsersApi.addUserNote(request)).compose(applySchedulers());
    }

    /**
     * Takes StepsGoalRequest, the same request class addStepsGoal uses, but delegates to
     * API.addWeightGoal.
     */
    public Observable<GetUserLogoutResponse> addWeightGoal(StepsGoalRequest request) {
        return call(mUsersApi.addWeightGoal(request)).compose(applySchedulers());
    }

    /**
     * The enquiry types, a new enquiry, a reply, enquiry details and the enquiry list are five
     * separate calls; the two writes emit GetUserLogoutResponse.
     */
    public Observable<EnquiryTypeListResponse> getEnquiryType(UserDetailsRequest request) {
        return call(mUsersApi.enquiryTypes(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> saveEnquiry(SaveEnquiryRequest request) {
        return call(mUsersApi.saveEnquiry(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> saveRespondToEnquiry(EnquiryRespondRequest request) {
        return call(mUsersApi.saveRespondToEnquiry(request)).compose(applySchedulers());
    }

    public Observable<GetEnquiryDetailsResponse> getEnquiryDetails(GetEnquiryDetailsRequest request) {
        return call(mUsersApi.getEnquiryDetails(request)).compose(applySchedulers());
    }

    public Observable<EnquiryListResponse> getEnquiryList(UserDetailsRequest request) {
        return call(mUsersApi.enquiryList(request)).compose(applySchedulers());
    }

    public Observable<GetUserLogoutResponse> joinGroup(JoinGroupRequest request) {
        return call(mUsersApi.joinGroup(request)).compose(applySchedulers());
    }

    /**
     * The module consent list, marking consent as read, the module list and the program list share
     * no state here, so any order among them is set by the caller.
     */
    public Observable<ModuleConsentResponse> getModuleConsentList(ModuleConsentRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.moduleConsentList(request)).compose(applySchedulers());
    }

    public Observable<BaseResponse> getModuleConsentRead(ModuleConsentReadRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.moduleConsentRead(request)).compose(applySchedulers());
    }

    public Observable<ModuleListResponse> getModuleList(ModuleRequest request) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.moduleList(request)).compose(applySchedulers());
    }

    public Observable<ProgramListResponse> getProgram(GeneralRequst requst) {
        Timber.d("getAppointmentList() called");
        return call(mUsersApi.programList(requst)).compose(applySchedulers());
    }

    /**
     * Enrolment goes through a ProgramEnrollRequest and returns a ProgramEnrollResponse rather
     * than the shared write response type.
     */
    public Observable<ProgramEnrollResponse> getProgramEnrollList(ProgramEnrollRequest request) {
        Timber.d("getProgramEnrollList() called");
        return call(mUsersApi.programEnrollList(request)).compose(applySchedulers());
    }

    /**
     * Sending an invite returns GetInviteResponse; resending below returns only the base response
     * type.
     */
    public Observable<GetInviteResponse> getInvite(InviteRequest request) {
        return call(mUsersApi.invite(request)).compose(applySchedulers());
    }

    public Observable<BaseResponse> resendInvite(ResendInviteRequest request) {
        return call(mUsersApi.resendInvite(request)).compose(applySchedulers());
    }

    /**
     * The measure and medication notification lists both take UserDetailsRequest and hit separate
     * API methods.
     */
    public Observable<GetMeasureNotificationListResponse> getMeasuresNotification(UserDetailsRequest request) {
        return call(mUsersApi.getMeasuresNotification(request)).compose(applySchedulers());
    }

    public Observable<GetMedicationsNotificationListResponse> getMedicationsNotification(UserDetailsRequest request) {
        return call(mUsersApi.getMedicationsNotification(request)).compose(applySchedulers());
    }

    /**
     * Takes no arguments and emits BaseArrayResponse parameterised with String, so the currency
     * entries arrive as plain strings.
     */
    public Observable<BaseArrayResponse<String>> getCurrency() {
        return call(mUsersApi.getCurrency()).compose(applySchedulers());
    }

    /**
     * The donation request is posted as built by the caller, and only the base response type comes
     * back.
     */
    public Observable<BaseResponse> donateMoney(DonateMoneyRequest donateMoneyRequest) {
        return call(mUsersApi.donateMoney(donateMoneyRequest)).compose(applySchedulers());
    }

    /**
     * Delegates to API.updateDeviceRegistrationId; like every call here it errors with
     * ConnectException when offline at subscription time, so an offline token update is not sent
     * unless the caller subscribes again.
     */
    public Observable<GetUserLogoutResponse> updateToken(UpdateRegistrationTokenRequest request) {
        return call(mUsersApi.updateDeviceRegistrationId(request)).compose(applySchedulers());
    }
}
