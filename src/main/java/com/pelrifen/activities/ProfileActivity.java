/*
 * Shows and edits the signed-in user's profile: it loads the profile from the API, fills the form,
 * and sends the edited form back when the save menu item is tapped. onCreate binds the views and
 * calls init, which reads the stored user, shows the loader and requests the profile. The profile
 * response builds the birth-date picker, starts a forward geocode of the saved address, fills the
 * form and triggers the country-code list request. Addresses picked through place autocomplete
 * update latLng and, through a reverse geocode, the country and postcode that saving sends. Camera
 * or gallery images go through the image picker fragment and are uploaded at once. The profile,
 * save and image calls share the protocolRetried flag, and both uploads store the returned user
 * data under the preference key that init reads.
 */
package com.pelrifen.activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.request.base.userprofile.UpdateProfileRequest;
import com.library.api.response.base.invite.GetCountryCodeResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.api.response.base.userprofile.GetUserProfileDetailsResponse;
import com.library.api.response.base.userprofile.GetUserProfileImageResponse;
import com.library.api.response.base.userprofile.GetUserProfileUploadResponse;
import com.library.api.response.base.userprofile.ProfType;
import com.library.api.response.base.userprofile.Profiledetails;
import com.library.api.response.base.userprofile.UserProfileDetails;
import com.library.helper.image_picker.ImagePickerCallback;
import com.library.helper.image_picker.ImagePickerFragment;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.library.util.common.CommonUtils;
import com.library.util.permission.PermissionDeniedException;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.ProfessionalTypeAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Besides being the screen, the activity is its own image picker callback, the item listener of
 * the profession spinner and the drawable click listener of several edit texts.
 */
public class ProfileActivity extends BaseMyAppActivity implements ImagePickerCallback, AdapterView.OnItemSelectedListener, CustomEditText.DrawableClickListener {
    /**
     * Created in init with cropping turned off. It receives every activity result except the place
     * autocomplete one, and every permission result.
     */
    public ImagePickerFragment mImagePickerFragment;
    /**
     * Holds the last image Uri the picker returned, so that a ProtocolException retry in
     * uploadFile can resend the same image.
     */
    public Uri mUri;
    /**
     * Built once in init and carries only the stored registration id. A protocol retry in
     * callApiUserProfile reuses the same object.
     */
    public UserDetailsRequest userDetailsRequest;
    /**
     * Rebuilt from the form fields on every save tap that passes validation.
     */
    public UpdateProfileRequest updateProfileRequest;
    /**
     * Assigned only for users whose type is PROFESSIONALS. For any other user the spinner has no
     * adapter, so the save path takes the branch where getSelectedItem returned null.
     */
    public ProfessionalTypeAdapter professionalTypeAdapter;
    /**
     * Read from preferences in init and not reassigned afterwards. It supplies the registration id
     * for all three requests and the user type that controls whether the profession section is
     * shown.
     */
    public UserDetails userDetails;
    /**
     * Created when the profile arrives. Its time at that moment becomes the picker's maximum date,
     * and showDatePicker reads its time of day.
     */
    public Calendar mCalendar;
    public DatePickerDialog datePickerDialog;
    /**
     * birthMonth holds a 1-based month, unlike Calendar and DatePicker, which count from 0. hour,
     * minutes and second are copied from mCalendar each time the picker opens and are appended to
     * the date text that is formatted after a pick.
     */
    public int birthYear, birthMonth, birthDay, hour, minutes, second;
    /**
     * Start as the profile's stored values. GetAddressTask overwrites them after a place is
     * picked, and saving sends whatever they hold at that point.
     */
    public String mCountryName, mPostalCode;
    /**
     * Filled either by the forward geocode of the profile address or by a place autocomplete pick,
     * whichever finishes last. It stays null until one of them succeeds, and it is handed to
     * MapActivity as is.
     */
    public LatLng latLng;
    /**
     * Tells the place autocomplete result apart from image picker results in onActivityResult.
     */
    public int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;
    /**
     * Backed by mCountryCodeList itself, so callGetCountryCodeApi refills that list in place
     * rather than replacing it, and then notifies the adapter.
     */
    public ArrayAdapter<String> mCountryCodeAdapter;
    public List<String> mCountryCodeList = new ArrayList<>();
    /**
     * The profile's stored country code. It picks the default spinner entry once the list arrives,
     * and it is the mobile prefix used when the list is empty.
     */
    public String countryCode;
    /**
     * A single flag for the profile, save and image calls. A ProtocolException retries a call only
     * while the flag is false, and the flag is cleared only in an onNext. A retry by one call
     * therefore uses up the retry for the others until some call succeeds.
     */
    private boolean protocolRetried;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.img_profile)
    public UTCircleImageView imgProfile;
    @BindView(R.id.tv_user_name)
    public CustomTextView tvUserName;
    @BindView(R.id.ll_edit_profile)
    public LinearLayout llEditProfile;
    @BindView(R.id.ll_profile_pic_parent)
    public LinearLayout llProfilePicParent;
    @BindView(R.id.ed_userName)
    public CustomEditText edUserName;
    @BindView(R.id.ed_first_name)
    public CustomEditText edFirstName;
    @BindView(R.id.ed_last_name)
    public CustomEditText edLastName;
    @BindView(R.id.ed_email)
    public CustomEditText edEmail;
    @BindView(R.id.ed_phone)
    public CustomEditText edPhone;
    @BindView(R.id.ed_mobile)
    public CustomEditText edMobile;
    @BindView(R.id.ed_birthdate)
    public CustomEditText edBirthdate;
    @BindView(R.id.ed_address)
    public CustomEditText edAddress;
    @BindView(R.id.ll_professional)
    public LinearLayout llProfessional;
    @BindView(R.id.spinner_type)
    public Spinner spinnerType;
    @BindView(R.id.rd_email)
    public RadioButton rdEmail;
    @BindView(R.id.rd_text_message)
    public RadioButton rdTextMessage;
    @BindView(R.id.rd_ecare_message)
    public RadioButton rdEcareMessage;
    @BindView(R.id.radioGroup_preferred_notification)
    public RadioGroup radioGroupPreferredNotification;
    @BindView(R.id.rd_male)
    public RadioButton rdMale;
    @BindView(R.id.rd_female)
    public RadioButton rdFemale;
    @BindView(R.id.rd_other)
    public RadioButton rdOther;
    @BindView(R.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R.id.img_map)
    public AppCompatImageView imgMap;
    @BindView(R.id.spinner_country_Code)
    public Spinner spinnerCountryCode;
    /**
     * Shown, together with its TextInputLayout, only while the last profession entry is selected
     * (see onItemSelected).
     */
    @BindView(R.id.ed_custom_profession)
    public CustomEditText edCustomProfession;
    @BindView(R.id.textInput_custom_profession)
    public TextInputLayout textInputCustomProfession;


    /**
     * Reverse-geocodes one LatLng on a background thread. On the main thread it copies the first
     * match's postal code and country name into the fields that saving sends.
     */
    public class GetAddressTask extends AsyncTask<LatLng, Void, Address> {
        public Context mContext;


        /**
         * The context is kept only to construct the Geocoder in doInBackground.
         */
        public GetAddressTask(Context context) {
            super();
            mContext = context;

        }

        /**
         * Get a Geocoder instance, get the latitude and longitude
         * look up the address, and return it
         *
         * @param params One or more LatLng objects
         * @return The first address found for the location,
         * or null if no address can be found
         */
        @Override
        public Address doInBackground(LatLng... params) {
            // Stays null when either lookup exception is caught, and that leads to the null return
            // below.
            List<Address> addresses = null;

            // Using the default locale means the country name comes back in the device language.
            Geocoder geocoder =
                    new Geocoder(mContext, Locale.getDefault());
            // Get the current location from the input parameter list
            LatLng loc = params[0];
            // Try to get an address for the current location. Catch IO or network problems.
            try {
                // A maximum of 1 result is requested, so only the best match is ever considered.
                addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1
                );
                // Catch network or other I/O problems.
            } catch (IOException exception1) {
                // Log an error and print the stack trace
                Log.e("LocationSampleActivity", "IO Exception in getFromLocation()");
                exception1.printStackTrace();

                // Catch incorrect latitude or longitude values
            } catch (IllegalArgumentException exception2) {
                // Construct a message containing the invalid arguments
                String errorString = "Illegal arguments " +
                        Double.toString(loc.latitude) +
                        " , " +
                        Double.toString(loc.longitude) +
                        " passed to address service";
                Log.e("LocationSampleActivity", errorString);
                // Log the error and print the stack trace
                exception2.printStackTrace();
            }
            // If the reverse geocode returned an address
            if (addresses != null && addresses.size() > 0) {
                // Get the first address
                Address address = addresses.get(0);
               /*
                 * Format the first line of address (if available),
                 * city, and country name.
                 */
                String addressText = String.format(
                        "%s, %s, %s",
                        // If there's a street address, add it
                        address.getMaxAddressLineIndex() > 0 ?
                                address.getAddressLine(0) : "",
                        // Locality is usually a city
                        address.getLocality(),
                        // The country of the address
                        address.getCountryName());
                // Return the address
                return address;
            } else {
                // A null result makes onPostExecute leave mPostalCode and mCountryName unchanged.
                return null;
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        public void onPostExecute(Address s) {
            super.onPostExecute(s);
            hideLoader();
            // Only a found address overwrites the fields. Otherwise the values loaded from the
            // profile, or from an earlier pick, are kept.
            if (s != null) {
                mPostalCode = s.getPostalCode();
                mCountryName = s.getCountryName();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound before initToolbar and init run, because both use the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        initToolbar();
        init();
    }


    /**
     * Forward-geocodes the profile's address text through Utils.getLatLongByURL and stores the
     * first result's coordinates in latLng for the map button.
     */
    public class GetLatLongOperationAsynchTask extends AsyncTask<String, Void, String[]> {
        public ProgressDialog dialog;


        /**
         * The constructor is private, so only the activity starts this task, once per profile
         * load.
         */
        private GetLatLongOperationAsynchTask() {
            dialog = new ProgressDialog(ProfileActivity.this);
        }


        @Override
        public String[] doInBackground(String... params) {

            try {

                String response;
                // The address is URL-encoded as UTF-8 so that spaces and commas survive in the
                // query; for example, "1 Main St" becomes "1+Main+St".
                response = Utils.getLatLongByURL("https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(params[0], "UTF-8") + "&sensor=false" + "&key=YOUR_API_KEY");
                Log.d("response", "" + response);
                return new String[]{response};
            } catch (Exception e) {
                hideLoader();
                // Any failure is reduced to the single string "error". That string is not a JSON
                // object, so onPostExecute ends in its JSONException branch and latLng keeps its
                // previous value.
                return new String[]{"error"};
            }
        }

        @Override
        public void onPreExecute() {

            super.onPreExecute();

        }


        @Override
        public void onPostExecute(String... result) {
            double longitute, latitude;
            try {
                // Expects a top-level object with a "results" array. An empty array, a missing key
                // or a non-JSON body all throw JSONException and are caught below.
                JSONObject jsonObject = new JSONObject(result[0]);

                // Reads results[0].geometry.location. Longitude and latitude are read from the
                // same first result, so the pair always describes one place.
                longitute = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");

                latitude = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                latLng = new LatLng(latitude, longitute);

                Log.d("latitude", "" + latitude);
                Log.d("longitude", "" + longitute);

            } catch (JSONException e) {
                e.printStackTrace();
                hideLoader();

            }

            // Reached on both paths, so the loader is hidden whether or not parsing succeeded.
            hideLoader();

        }
    }

    /**
     * Returns the response body as one string, or "" when the status is not 200 or any exception
     * occurs. Connecting and reading each have a 15-second limit.
     */
    public String getLatLongByURL(String requestURL) {
        String response = "";
        try {
            URL url = new URL(requestURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(true);
            // getResponseCode sends the request and waits for the status line.
            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = br.readLine()) != null) {
                    // readLine drops the line breaks, so the lines are joined without them. JSON
                    // stays parseable because breaks between tokens are only whitespace.
                    response += line;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends the edited profile while the loader is shown. On success it stores the returned user
     * data, shows a confirmation for two seconds and then closes the screen.
     */
    private void callApiUploadUserProfile(final UpdateProfileRequest updateProfileRequest) {
        showLoader();
        Subscription subscription = mApiManager.uploadUserProfileData(updateProfileRequest).subscribe(new Observer<GetUserProfileUploadResponse>() {
            @Override
            public void onCompleted() {

                hideLoader();
            }

            @Override
            public void onError(final Throwable e) {
                hideLoader();

                // For HTTP errors the error body is parsed as an ErrorResponse, and its message is
                // shown. An empty, unreadable or unparseable body falls back to the generic
                // failure text.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }

                    try {
                        // body.string() consumes the body, so it is read exactly once here.
                        ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));

                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    // A first ProtocolException resends the same request once through a new
                    // subscription. Any other non-HTTP error only hides the loader.
                    protocolRetried = true;
                    callApiUploadUserProfile(updateProfileRequest);
                }

            }

            @Override
            public void onNext(final GetUserProfileUploadResponse uploadResponse) {
                // A successful response re-arms the single ProtocolException retry for later
                // calls.
                protocolRetried = false;
                Timber.e("response" + uploadResponse.toString());

                // The server can report failure inside an otherwise successful response, signalled
                // by the ERROR_FROM_RESPONSE code.
                if (uploadResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(uploadResponse.getMessage());
                } else {
                    // Replaces the stored user under the same key that init reads, so the next
                    // opening of this screen starts from the updated data.
                    mPrefUtils.setObject("key_user_data", uploadResponse.getData());
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProfileActivity.this);
                    // The dialog has no buttons and cannot be cancelled, so it closes only through
                    // the delayed runnable below.
                    alertDialogBuilder
                            .setMessage(R.string.alert_your_profile_updated)
                            .setCancelable(false)
                            .setTitle(getString(R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher);

                    final AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                    TextView textView = alert.findViewById(android.R.id.message);
                    textView.setTextSize(20);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(ProfileActivity.this, R.color.colorBlack));

                    // After 2000 ms the dialog is dismissed and the activity finishes, so a
                    // successful save always leaves this screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                            finish();

                        }
                    }, 2000L);

                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Loads the profile for the stored registration id. Its onNext is where the rest of the
     * screen's setup starts.
     */
    private void callApiUserProfile(final UserDetailsRequest userDetailsRequest) {
        Subscription subscription = mApiManager.getUserProfile(userDetailsRequest).subscribe(new Observer<GetUserProfileDetailsResponse>() {
            // Left empty. The loader shown in init is hidden by onError, by onNext on an error
            // code, or by the geocode task or country-code call that onNext starts.
            @Override
            public void onCompleted() {



            }

            @Override
            public void onError(final Throwable e) {
                hideLoader();

                // Error handling matches the other calls: HTTP errors show the server's message or
                // a generic one, and a first ProtocolException resends the same request.
                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }

                    try {
                        ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));

                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    protocolRetried = true;
                    callApiUserProfile(userDetailsRequest);
                }

            }

            @Override
            public void onNext(final GetUserProfileDetailsResponse profileDetailsResponse) {
                protocolRetried = false;
                Timber.e("response" + profileDetailsResponse.toString());

                // This branch hides the loader itself, because onCompleted does not.
                if (profileDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    hideLoader();
                    showError(profileDetailsResponse.getMessage());
                } else {
                    Profiledetails profileDetails = profileDetailsResponse.getData().getProfiledetails();
                    // countryCode is stored before the country-code request starts, so that the
                    // request's onNext can preselect it.
                    countryCode = profileDetails.getCountryCode();
                    // This request shows the loader again, and its onCompleted hides it.
                    callGetCountryCodeApi();

                    mCalendar = Calendar.getInstance();
                    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

                            birthYear = year;
                            birthMonth = monthOfYear + 1;
                            birthDay = dayOfMonth;

                            mCalendar.set(Calendar.YEAR, year);
                            mCalendar.set(Calendar.MONTH, monthOfYear);
                            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                            try {
                                edBirthdate.setText(CommonUtils.convertDate(year + "-" + (birthMonth) + "-" + dayOfMonth + " " + hour + ":" + minutes + ":" + second));
                            } catch (Exception e) {
                                edBirthdate.setText(CommonUtils.convertDate(year + "-" + (birthMonth) + "-" + dayOfMonth + " " + hour + ":" + minutes + ":" + second));
                                e.printStackTrace();
                            }

                        }
                    };
                    // The picker opens on the stored birth date. The stored month is 1-based, so 1
                    // is subtracted; for example, a stored 12 opens December, which is index 11.
                    datePickerDialog = new DatePickerDialog(ProfileActivity.this, dateSetListener, (int) profileDetails.getBirthYear(), (int) profileDetails.getBirthMonth() - 1, (int) profileDetails.getBirthDay());

                    mCalendar.add(Calendar.DAY_OF_YEAR, 0);

                    // The maximum is the moment the profile loaded, so dates in the future cannot
                    // be picked.
                    datePickerDialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());


                    // Resolves the saved address to coordinates so that the map button has a
                    // location even before any new place is picked.
                    new GetLatLongOperationAsynchTask().execute(profileDetails.getAddress());
                    // The form is filled after the picker exists, and it also seeds the birth
                    // fields that validateForm checks.
                    setUserProfileData(profileDetailsResponse);

                }
            }
        });
        mCompositeSubscription.add(subscription);
    }


    /**
     * initializing views
     */
    private void init() {
        showLoader();
        // Results come back to this activity through the ImagePickerCallback methods.
        mImagePickerFragment = ImagePickerFragment.newInstance(this);
        mImagePickerFragment.setCropEnabled(false);
        mImagePickerFragment.setImagePickerCallback(this);

        // The user must already be stored under this key. The registration id for every request
        // here comes from it.
        userDetails = mPrefUtils.getObject("key_user_data", UserDetails.class);

        userDetailsRequest = new UserDetailsRequest();

        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));

        callApiUserProfile(userDetailsRequest);

        // The listener only logs taps on the right-hand drawable (see onClick(DrawablePosition)).
        edFirstName.setDrawableClickListener(this);
        edLastName.setDrawableClickListener(this);
        edEmail.setDrawableClickListener(this);
        edPhone.setDrawableClickListener(this);
        edMobile.setDrawableClickListener(this);
        mCountryCodeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, mCountryCodeList);

        spinnerCountryCode.setAdapter(mCountryCodeAdapter);
        // The list is still empty at this point. The real selection is made when the country codes
        // arrive.
        spinnerCountryCode.setSelection(0);

    }


    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Making this the support action bar is what places the menu from onPrepareOptionsMenu,
        // with its save action, on the toolbar.
        setSupportActionBar(toolbar);

        // The navigation icon is a bound view, and its click is handled in onClick, which finishes
        // the activity.
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_profile);

    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // Save reads every field, validates it, builds an UpdateProfileRequest and uploads it.
            // A validation or profession error stops here and keeps the form open.
            case R.id.action_save:
                Timber.e("save clicked");
                String firstName = edFirstName.getText().toString();
                String lastName = edLastName.getText().toString();
                String email = edEmail.getText().toString();
                String phone = edPhone.getText().toString();
                String mobile = edMobile.getText().toString();
                String birthDate = edBirthdate.getText().toString();
                String address = edAddress.getText().toString();

                // With no gender checked the id is -1, findViewById returns null, indexOfChild
                // gives -1 and getChildAt(-1) returns null. The null then makes validateForm
                // reject the form.
                int selectGenderId = radioGroup.getCheckedRadioButtonId();
                View selectedGenderRadioButton = radioGroup.findViewById(selectGenderId);
                int idGenderx = radioGroup.indexOfChild(selectedGenderRadioButton);

                RadioButton selectedGender = (RadioButton) radioGroup.getChildAt(idGenderx);


                // The birth date is checked through the birthYear, birthMonth and birthDay fields,
                // not by parsing the text shown in edBirthdate.
                if (validateForm(firstName, lastName, email, phone, mobile, birthDate, address, birthYear, birthMonth, birthDay, selectedGender))

                {


                    updateProfileRequest = new UpdateProfileRequest();
                    updateProfileRequest.setRegistrationId(userDetails.getRegistrationId());
                    updateProfileRequest.setFirstName(firstName);
                    updateProfileRequest.setLastName(lastName);
                    updateProfileRequest.setEmail(email);
                    // The mobile number is the selected country code entry followed directly by
                    // the typed number, with no separator. With an empty country list,
                    // getSelectedItemPosition is -1, so the profile's own country code is used.
                    int countryCodePosition = spinnerCountryCode.getSelectedItemPosition();
                    // For example, an entry "+44" and a typed "7700900123" are sent as
                    // "+447700900123".
                    updateProfileRequest.setMobile((countryCodePosition >= 0 ? mCountryCodeList.get(countryCodePosition) : TextUtils.isEmpty(countryCode) ? "" : countryCode) + mobile);
                    updateProfileRequest.setPhone(phone);
                    // Gender is sent as the visible label of the checked radio button.
                    String gender = selectedGender.getText().toString();
                    updateProfileRequest.setGender(gender);

                    // birthMonth is already 1-based here, so no conversion is needed.
                    updateProfileRequest.setBirthYear(birthYear);
                    updateProfileRequest.setBirthMonth(birthMonth);
                    updateProfileRequest.setBirthDay(birthDay);

                    updateProfileRequest.setAddress(address);
                    // These are the profile's values, or the values from the last place resolved
                    // by GetAddressTask.
                    updateProfileRequest.setCountry(mCountryName);
                    updateProfileRequest.setPostcode(mPostalCode);


                    int selectedPreferredNotificationId = radioGroupPreferredNotification.getCheckedRadioButtonId();
                    View selectedPreferredNotificationRadioButton = radioGroupPreferredNotification.findViewById(selectedPreferredNotificationId);
                    int idPreferredNotificationIndex = radioGroupPreferredNotification.indexOfChild(selectedPreferredNotificationRadioButton);
                    RadioButton selectedPreferredNotification = (RadioButton) radioGroupPreferredNotification.getChildAt(idPreferredNotificationIndex);
                    String preferredNotification = selectedPreferredNotification.getText().toString();

                    // Two displayed labels are swapped for other string resources before sending,
                    // matched without regard to case. Any other label, such as email, is sent
                    // exactly as displayed.
                    if (preferredNotification.equalsIgnoreCase(getString(R.string.radio_text_message))) {
                        preferredNotification = getString(R.string.radio_textmessage);

                    } else if (preferredNotification.equalsIgnoreCase(getString(R.string.radio_ecare_message))) {
                        preferredNotification = getString(R.string.radio_netcare_message);
                    }

                    updateProfileRequest.setPrefferedNotification(preferredNotification);

                    // profType is null when the spinner has no adapter, that is, for
                    // non-professional users, and both profession fields are then sent empty.
                    ProfType profType = (ProfType) spinnerType.getSelectedItem();
                    if (profType != null) {

                        // Position 0 is the prompt entry that setUserProfileData inserts.
                        // Returning true marks the menu event handled without uploading.
                        if (spinnerType.getSelectedItemPosition() == 0) {
                            showError(getString(R.string.error_please_select_proper_type));
                            return true;
                        }
                        // Every real type sends its code with an empty name. The last entry, the
                        // added custom-profession entry with id 0, requires the typed profession,
                        // which is sent as the name.
                        if (spinnerType.getSelectedItemPosition() != professionalTypeAdapter.getCount() - 1) {
                            updateProfileRequest.setPeopleSubtypeCode(String.valueOf(profType.getPeopleSubtypeCodeid()));
                            updateProfileRequest.setPeopleSubtypeName("");

                        } else {
                            if (TextUtils.isEmpty(edCustomProfession.getText().toString())) {
                                showError(getString(R.string.error_please_enter_your_profession));
                                return true;
                            }
                            updateProfileRequest.setPeopleSubtypeCode(String.valueOf(profType.getPeopleSubtypeCodeid()));
                            updateProfileRequest.setPeopleSubtypeName(edCustomProfession.getText().toString());

                        }
                    } else {
                        updateProfileRequest.setPeopleSubtypeCode("");
                        updateProfileRequest.setPeopleSubtypeName("");

                    }

                    callApiUploadUserProfile(updateProfileRequest);
                }

                // Falls through to the shared return true, because the save action was handled
                // here.
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Clearing before inflating keeps the menu items from being added again each time the menu
        // is prepared.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_profile, menu);

        return true;
    }

    /**
     * Fills every form field from the profile response and sets up the profession spinner. The
     * selections it makes become the defaults that a later save sends.
     */
    private void setUserProfileData(GetUserProfileDetailsResponse profileDetailsResponse) {
        Profiledetails profileDetails = profileDetailsResponse.getData().getProfiledetails();
        List<ProfType> profTypes = profileDetailsResponse.getData().getProfType();
        ProfType selectType = new ProfType();
        selectType.setPeopleSubtypeCodeid(0);
        selectType.setPeopleSubtypeDesc(getString(R.string.spinner_prompt_select));
        // The server's list is modified in place: a prompt is added at index 0 and a
        // custom-profession entry at the end, both with id 0. For example, three server types give
        // five entries, and positions 0 and 4 are the added ones.
        profTypes.add(0, selectType);

        ProfType addMyProfession = new ProfType();
        addMyProfession.setPeopleSubtypeCodeid(0);
        addMyProfession.setPeopleSubtypeDesc(getString(R.string.spinner_value_add_my_profession));
        profTypes.add(profTypes.size(), addMyProfession);

        // The user type comes from the stored user, not from this response, and is compared
        // without regard to case.
        if (userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS")) {
            llProfessional.setVisibility(View.VISIBLE);

            Resources resources = getResources();

            professionalTypeAdapter = new ProfessionalTypeAdapter(this, R.layout.row_professional_type, profTypes, resources);

            spinnerType.setAdapter(professionalTypeAdapter);
            spinnerType.setOnItemSelectedListener(this);

        } else {

            llProfessional.setVisibility(View.GONE);
        }

        // The first entry whose id equals the stored code is selected. Both added entries have id
        // 0, so a stored code of "0" selects the prompt at position 0.
        if (!TextUtils.isEmpty(profileDetails.getPeopleSubtypeCode())) {
            for (int a = 0; a < profTypes.size(); a++) {
                if (profTypes.get(a).getPeopleSubtypeCodeid() == Integer.parseInt(profileDetails.getPeopleSubtypeCode())) {
                    spinnerType.setSelection(a);
                    break;

                }
            }
        } else {
            spinnerType.setSelection(0);
        }


        RequestOptions requestOptions = new RequestOptions();
        // The placeholder is shown while the photo loads.
        requestOptions.placeholder(R.drawable.user);

        Glide.with(this).setDefaultRequestOptions(requestOptions).load(profileDetails.getPhotoUrl()).into(imgProfile);
        tvUserName.setText(profileDetails.getFirstName() + " " + profileDetails.getLastName());

        edUserName.setText(profileDetails.getUserName());
        edFirstName.setText(profileDetails.getFirstName());
        edLastName.setText(profileDetails.getLastName());
        edEmail.setText(profileDetails.getEmail());
        edPhone.setText(profileDetails.getPhone());
        edMobile.setText(profileDetails.getMobile());
        // The date is shown in day/month/year order built from the stored numbers. After a pick,
        // the text is replaced with whatever convertDate returns instead.
        edBirthdate.setText(profileDetails.getBirthDay() + "/" + profileDetails.getBirthMonth() + "/" + profileDetails.getBirthYear());
        // Seeding the fields lets a save without reopening the picker still send the stored birth
        // date.
        birthDay = (int) profileDetails.getBirthDay();
        birthMonth = (int) profileDetails.getBirthMonth();
        birthYear = (int) profileDetails.getBirthYear();
        mCountryName = profileDetails.getCountry();
        mPostalCode = profileDetails.getPostcode();
        edAddress.setText(profileDetails.getAddress());
        // Gender is matched without regard to case against three fixed values. Any other value
        // leaves the group unchanged.
        if (profileDetails.getGender().equalsIgnoreCase("male")) {
            radioGroup.check(R.id.rd_male);
        } else if (profileDetails.getGender().equalsIgnoreCase("female")) {
            radioGroup.check(R.id.rd_female);
        } else if (profileDetails.getGender().equalsIgnoreCase("other")) {
            radioGroup.check(R.id.rd_other);
        }
        // The stored notification value checks the matching radio button. An unmatched value
        // leaves the group as it was.
        if (profileDetails.getPrefferedNotificaion().equalsIgnoreCase("Email")) {
            radioGroupPreferredNotification.check(R.id.rd_email);
        } else if (profileDetails.getPrefferedNotificaion().equalsIgnoreCase("TextMessage")) {
            radioGroupPreferredNotification.check(R.id.rd_text_message);
        }else if (profileDetails.getPrefferedNotificaion().equalsIgnoreCase("NetCareMessage")) {
            radioGroupPreferredNotification.check(R.id.rd_ecare_message);
        }



    }

    /**
     * Fields are checked in a fixed order, and only the first failure focuses its field and shows
     * its message. The text checks test only for emptiness.
     */
    private boolean validateForm(String firstName, String lastName, String email, String phone, String mobile, String birthDate, String address, int birthYear, int birthMonth, int birthDay, RadioButton selectedGender) {
        if (TextUtils.isEmpty(firstName)) {
            edFirstName.requestFocus();
            showError(getString(R.string.error_login_please_enter_first_name));
            return false;
        }
        if (TextUtils.isEmpty(lastName)) {
            edLastName.requestFocus();
            showError(getString(R.string.error_login_please_enter_last_name));
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            edEmail.requestFocus();
            showError(getString(R.string.error_login_please_enter_emai));
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            edPhone.requestFocus();
            showError(getString(R.string.error_login_please_enter_phone));
            return false;
        }

        if (TextUtils.isEmpty(mobile)) {
            edMobile.requestFocus();
            showError(getString(R.string.error_login_please_enter_mobile));
            return false;
        }

        if (TextUtils.isEmpty(birthDate)) {
            edBirthdate.requestFocus();
            showError(getString(R.string.error_login_please_enter_birthdate));
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            edAddress.requestFocus();
            showError(getString(R.string.error_login_please_enter_address));
            return false;
        }

        // The birth fields start at 0 and stay there until the profile or the picker sets them, so
        // a month of 0 is rejected here.
        if (birthYear <= 0 || birthMonth <= 0 || birthDay <= 0) {
            edBirthdate.requestFocus();
            showError(getString(R.string.select_proper_birthday));
            return false;
        }
        if (selectedGender == null) {
            showError(getString(R.string.please_select_gender));
            return false;
        }


        return true;
    }

    private void showDatePicker() {

        // Both are created only once the profile has loaded.
        if (mCalendar == null || datePickerDialog == null) {
            return;
        }
        // The time of day comes from mCalendar. Picking a date changes only its year, month and
        // day, so the time stays the one captured when the profile loaded.
        hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        minutes = mCalendar.get(Calendar.MINUTE);
        second = mCalendar.get(Calendar.SECOND);

        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
        // Passing null clears the dialog's title.
        datePickerDialog.setTitle(null);
        datePickerDialog.show();

    }

    /**
     * Handles taps on the bound views: back arrow, birth date, photo editing, address and map.
     */
    @OnClick({R.id.toolbar_ivNavigation, R.id.ed_birthdate, R.id.ll_edit_profile, R.id.ed_address, R.id.img_map})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_edit_profile:
                String message = "Select image from";
                // In showDefaultAlertDialog, the positive button means camera and the negative
                // button means gallery.
                showDefaultAlertDialog(message, "Camera", "Gallery");
                break;

            case R.id.ed_birthdate:
                // The keyboard is hidden before the date picker opens.
                hideKeyBoard(getWindow().getDecorView().getRootView());
                showDatePicker();
                break;
            case R.id.ed_address:
                hideKeyBoard(getWindow().getDecorView().getRootView());


                try {
                    // If Play services needs repair, its repair screen is opened; if it is
                    // missing, an error is shown.
                    Intent intent = new PlaceAutocomplete.IntentBuilder(PlaceAutocomplete.MODE_OVERLAY).build(ProfileActivity.this);
                    // The result returns to onActivityResult under
                    // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                    startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                } catch (GooglePlayServicesRepairableException e) {
                    startActivity(e.getIntent());
                } catch (GooglePlayServicesNotAvailableException e) {
                    showError(getString(R.string.unknown_error_occurred));
                }
                break;
            case R.id.toolbar_ivNavigation:
                finish();
                break;

            case R.id.img_map:

                // latLng is nested in a bundle under "latLng", and that bundle is sent under
                // "bundle". It can be null if neither geocode has produced coordinates yet.
                Intent intent = new Intent(ProfileActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("latLng", latLng);
                intent.putExtra("bundle", bundle);
                startActivity(intent);

                Timber.e("address clicked");
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place request updates the address text and latLng, and starts a reverse geocode for
        // the country and postcode. Every other request code goes to the image picker fragment.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            // A cancelled pick matches neither branch and leaves the address untouched.
            if (resultCode == RESULT_OK) {
                Place place = PlaceAutocomplete.getPlace(this, data);
                edAddress.setText("");
                edAddress.setText(place.getAddress());
                latLng = place.getLatLng();
                new GetAddressTask(this).execute(latLng);

                Timber.e("Place: " + place.getName());
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Timber.e("Error: " + PlaceAutocomplete.getStatus(this, data).getStatusMessage());
            }
        } else {
            mImagePickerFragment.handleActivityResult(requestCode, resultCode, data, this);

        }


    }

    private void pickImageFromGallery() {
        mImagePickerFragment.selectImageFromGallery(this);
    }

    /**
     * Uploads the image as a multipart request with a "file" part and a "registration_id"-style
     * text part built from the stored user. An empty or unresolvable file is rejected before any
     * request is made.
     */
    private void uploadFile(Uri fileUri) {
        File file = mFileUtils.getFile(fileUri);
        if (file == null || file.length() == 0) {
            showError(getString(R.string.error_invalid_image));
            return;
        }
        //convert the image file to RequestBody to send as image
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(fileUri)), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        String registrationId = String.valueOf(userDetails.getRegistrationId());
        RequestBody registration_id = RequestBody.create(MultipartBody.FORM, registrationId);

        showLoader();
        Subscription subscription = mApiManager.uploadProfileImage(registration_id, imagePart).subscribe(new Observer<GetUserProfileImageResponse>() {
            @Override
            public void onCompleted() {

                hideLoader();
            }

            @Override
            public void onError(final Throwable e) {
                hideLoader();

                if (e instanceof HttpException) {
                    ResponseBody body = ((HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }

                    try {
                        ErrorResponse errorResponse = mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));

                    }
                } else if (e instanceof ProtocolException && !protocolRetried) {
                    protocolRetried = true;
                    // The retry resends mUri, which is the same Uri that onCompleteTakingImage
                    // passed in.
                    uploadFile(mUri);
                }

            }

            @Override
            public void onNext(final GetUserProfileImageResponse imageResponse) {
                protocolRetried = false;
                Timber.e("response" + imageResponse.toString());

                if (imageResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(imageResponse.getMessage());
                } else {
                    // The returned user data replaces the stored user under the key that init
                    // reads.
                    mPrefUtils.setObject("key_user_data", imageResponse.getData());


                }


            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, the same as the toolbar arrow.
        finish();

    }

    private void captureImageUsingCamera() {
        mImagePickerFragment.captureImageFromCamera(this);
    }

    /**
     * This abstract method receives callback when the {@link ImagePickerFragment} has successfully selected a image.
     *
     * @param imageUri - new image {@link Uri}
     * @param fromCamera -  <code>true</code> if image was taken from camera, otherwise <code>false</code>
     */
    @Override
    public void onCompleteTakingImage(@Nullable Uri imageUri, boolean fromCamera) {
        if (imageUri == null) {
            showError(getString(R.string.unknown_error_occurred));
            return;
        }

        mUri = imageUri;
        // The upload starts before the preview is loaded. The preview shows the local image
        // whatever the upload's outcome.
        uploadFile(mUri);


        //load the image in ImageView
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.user);

        Glide.with(this).setDefaultRequestOptions(requestOptions).load(imageUri).into(imgProfile);
    }

    /**
     * This abstract method receives callback when the {@link ImagePickerFragment} is to be cancelled.
     */
    @Override
    public void onCancelTakingImage() {
        Timber.v("user cancelled taking image");
    }

    /**
     * When user pick the image, this callback method receive the callback...
     * If error processing the image, then you might want to handle error in order to let user know that something went wrong.
     *
     * @param throwable the {@link Throwable} occurred
     */
    @Override
    public void onErrorTakingImage(@NonNull Throwable throwable) {

        // handle permission error result
        if (throwable instanceof PermissionDeniedException) {
            final PermissionDeniedException permissionError = (PermissionDeniedException) throwable;
            handlePermissionError(permissionError);
        } else {
            // An IllegalAccessException from the picker is reported as an invalid image. Any other
            // error gets the generic message.
            showError(throwable instanceof IllegalAccessException ? "Invalid image selected"
                    : getString(R.string.unknown_error_occurred));
        }
    }

    private void handlePermissionError(final PermissionDeniedException error) {
        String permissionName;
        // 1: camera permission, 2: gallery permission
        switch (error.getDeniedPermission()) {
            case 1: {
                permissionName = "Camera";
                break;
            }
            case 2: {
                permissionName = "Gallery";
                break;
            }
            // Any other denied-permission code shows nothing.
            default:
                return;
        }

        showError("Permission is required  " + permissionName);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so that the image picker fragment can act on the grant.
        mImagePickerFragment.handlePermissionResult(requestCode, grantResults, this);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        ProfType profType = (ProfType) parent.getSelectedItem();
        // The last entry lets the user type a custom profession
        if (position == parent.getCount() - 1) {
            edCustomProfession.setVisibility(View.VISIBLE);
            textInputCustomProfession.setVisibility(View.VISIBLE);
        } else {
            textInputCustomProfession.setVisibility(View.GONE);
            edCustomProfession.setVisibility(View.GONE);
        }
        Timber.e("selected" + profType.getPeopleSubtypeDesc());

    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    @Override
    public void onClick(final DrawablePosition drawablePosition) {
        // Only taps on the right-hand drawable are handled, and they are only logged.
        switch (drawablePosition) {
            case RIGHT:
                Timber.e("right clicked");
                break;

        }

    }

    /**
     * Shows a non-cancellable, three-button dialog: positive starts camera capture, negative opens
     * the gallery, and neutral only dismisses.
     */
    public void showDefaultAlertDialog(String message, String positiveButtonTitle, String negativeButtonTitle) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(positiveButtonTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Timber.d("camera");
                        captureImageUsingCamera();
                    }
                })
                .setNegativeButton(negativeButtonTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Timber.d("gallery");
                        pickImageFromGallery();

                    }
                })
                .setNeutralButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Timber.d("cancel");
                    }
                });
        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle(getString(R.string.app_name));
        // show it
        alertDialog.show();

        // Styling happens after show, because the message view and the buttons are set up when the
        // dialog is shown.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(20);

        // The androidx constants are inherited from DialogInterface, so they address the same
        // buttons on this platform dialog.
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);


        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextSize(16);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorBlack));


    }
    /**
     * Loads the country-code list into the spinner and preselects the profile's code. The loader
     * is hidden in onCompleted, and errors go to handleApiError.
     */
    private void callGetCountryCodeApi() {
        showLoader();
        Subscription subscription = mApiManager.getCountryCodeApi().subscribe(new Observer<GetCountryCodeResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();

            }

            @Override
            public void onError(final Throwable e) {
                handleApiError(e);
            }


            @Override
            public void onNext(final GetCountryCodeResponse countryCodeResponse) {
                Timber.e("response" + countryCodeResponse.toString());

                if (countryCodeResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(countryCodeResponse.getMessage());
                } else {
                    // The list is refilled in place because the adapter holds this same list
                    // object.
                    mCountryCodeList.clear();
                    mCountryCodeList.addAll(countryCodeResponse.getData());

                    // With no stored code, the fixed "+61" entry is selected. Otherwise the entry
                    // that exactly equals the stored code is selected. No match leaves the
                    // selection unchanged.
                    if (TextUtils.isEmpty(countryCode)) {
                        for (int a = 0; a < mCountryCodeList.size(); a++) {
                            if (mCountryCodeList.get(a).equals("+61")) {
                                spinnerCountryCode.setSelection(a);
                                break;
                            }
                        }
                    } else {
                        for (int a = 0; a < mCountryCodeList.size(); a++) {
                            if (mCountryCodeList.get(a).equals(countryCode)) {
                                spinnerCountryCode.setSelection(a);
                                break;
                            }
                        }
                    }

                    // Tells the spinner that its backing list has been refilled.
                    mCountryCodeAdapter.notifyDataSetChanged();


                }
            }
        });
        mCompositeSubscription.add(subscription);
    }
}
