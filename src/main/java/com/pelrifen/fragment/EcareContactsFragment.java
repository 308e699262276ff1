/*
 * Shows the signed-in user's contacts from the API in a RecyclerView, with a text box that filters
 * them by display name. Once the host activity exists, it reads the stored user from the host's
 * preferences, starts DetectSwipeOutService, wires the search box and requests the list. A
 * non-empty result builds the adapter, whose callbacks open the compose, notes or detail screens,
 * or send a resend-invite request that reports success in a dialog that closes itself. Both API
 * calls show a loader, turn HTTP error bodies into messages and retry once on ProtocolException.
 * The host is cast to NavigationActivity throughout, so the fragment must be placed in that
 * activity.
 */
package com.pelrifen.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;

import com.library.api.ApiConfig;
import com.library.api.request.base.contact.ResendInviteRequest;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.BaseResponse;
import com.library.api.response.base.contacts.EcareContactList;
import com.library.api.response.base.contacts.EcareContactsListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.ComposeMessageActivity;
import com.pelrifen.activities.EcareContactDetailActivity;
import com.pelrifen.activities.InviteContactsActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.UserNotesListActivity;
import com.pelrifen.adapter.EcareContactsListAdapter;
import com.pelrifen.service.DetectSwipeOutService;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Lists the user's eCare contacts, with search, messaging and invite actions.
 */
public class EcareContactsFragment extends BaseMyAppFragment implements SearchView.OnQueryTextListener {

    /**
     * These views are filled by ButterKnife.bind in onCreateView, and init and the API callbacks
     * use them, so that work must run after the view has been inflated.
     */
    @BindView(R.id.rv_contacts)
    public RecyclerView rvContacts;
    @BindView(R.id.tv_no_enquiry)
    public CustomTextView tvNoEnquiry;
    @BindView(R.id.ed_search_contact)
    public CustomEditText edSearchContact;
    /**
     * Stays null until the first non-empty list arrives, which is why onSearchTextChange checks it
     * before calling animateTo.
     */
    public EcareContactsListAdapter ecareContactsListAdapter;
    /**
     * Holds the full, unfiltered list as the source for filter; the adapter only receives filtered
     * subsets through animateTo, so the original entries are never lost while searching.
     */
    public List<EcareContactList> ecareContactList;
    public MenuItem menuItemInvite;
    /**
     * Read once in onActivityCreated; the adapter uses it and onPrepareOptionsMenu dereferences it
     * to decide whether the invite item is shown.
     */
    public UserDetails userDetails;
    /**
     * Set when a list request fails with ProtocolException and is retried, and cleared again in
     * onNext. For example, if the first call throws ProtocolException it sets this and calls
     * again; if that call also throws, the flag is already set, so the error goes to
     * handleApiError and the retries stop at one.
     */
    private boolean contactListRetried;
    /**
     * Serves the resend-invite call in the same way contactListRetried serves the list call,
     * allowing one retry per run of failures.
     */
    private boolean inviteRetried;

    public EcareContactsFragment() {
        // Required empty public constructor
    }

    /**
     * instance of contacts list fragment.
     *
     * @return A new instance of fragment EcareContactsFragment.
     */
    public static EcareContactsFragment newInstance() {
        EcareContactsFragment fragment = new EcareContactsFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The user is loaded before init because the list request and the adapter need its
        // registration id and user type.
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        // init runs on every onActivityCreated, so a recreated view starts the service again and
        // fetches the list again.
        init();
    }

    private void init() {
        // Starts DetectSwipeOutService each time the fragment's view is set up, with no extras.
        Intent i = new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(i);
        // Filtering runs after every edit, since only afterTextChanged does any work; the other
        // two callbacks are left empty because the interface requires them.
        edSearchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                onSearchTextChange(text);
            }
        });
        // The fetch comes last so the search listener is already attached when data arrives.
        getEcareContactList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ecare_contacts, container, false);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
        // The returned Unbinder is not kept, so these bindings are not cleared in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Shows the search box only for a non-null, non-empty list, stores the list for filtering and
     * builds a fresh layout manager and adapter on each call, replacing any earlier adapter.
     */
    private void prepareDataForEcareContactListList(List<EcareContactList> ecareContactList) {

        if (ecareContactList != null && ecareContactList.size() > 0) {
            edSearchContact.setVisibility(View.VISIBLE);
        } else {
            edSearchContact.setVisibility(View.GONE);
        }
        this.ecareContactList = ecareContactList;

        rvContacts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the stored user along with a listener whose callbacks either start
        // another screen with the chosen contact or send an invite request.
        ecareContactsListAdapter = new EcareContactsListAdapter(getActivity(), ecareContactList, userDetails, new EcareContactsListAdapter.EcareContactListComposeMessageClickListener() {
            @Override
            public void onComposeMessageClick(EcareContactList ecareContactList) {
                Intent i = new Intent(getActivity(), ComposeMessageActivity.class);
                // The same extra key, "ecare_contact_modle", is used for the compose, notes and
                // detail screens.
                i.putExtra("ecare_contact_modle", ecareContactList);
                startActivity(i);
            }

            @Override
            public void onViewNotesClick(EcareContactList ecareContactList) {
                Intent i = new Intent(getActivity(), UserNotesListActivity.class);
                i.putExtra("ecare_contact_modle", ecareContactList);
                startActivity(i);
            }

            @Override
            public void onOpenEcareContactDetail(EcareContactList ecareContactList) {
                Intent i = new Intent(getActivity(), EcareContactDetailActivity.class);
                i.putExtra("ecare_contact_modle", ecareContactList);
                startActivity(i);
            }

            @Override
            public void onSendInviteClick(EcareContactList ecareContactList) {
                // The sender id comes from the user stored in preferences, read again here, while
                // the recipient is the tapped contact's registration id.
                UserDetails userData = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
                ResendInviteRequest resendInviteRequest = new ResendInviteRequest();
                resendInviteRequest.setRegistrationId(userData.getRegistrationId());
                resendInviteRequest.setToRegistrationId(ecareContactList.getContactRegistrationId());
                callApiResendInvite(resendInviteRequest);
            }
        });
        rvContacts.setAdapter(ecareContactsListAdapter);

    }

    /**
     * Sends the stored user's registration id, converted to a string, as the only field of the
     * list request.
     */
    private void getEcareContactList() {
        UserDetails userData = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        UserDetailsRequest getEcareContactListRequest = new UserDetailsRequest();
        getEcareContactListRequest.setRegistration_id(String.valueOf(userData.getRegistrationId()));
        callApiEcareContactList(getEcareContactListRequest);
    }

    /**
     * A retry passes the same request object back into this method, so the second attempt sends
     * identical parameters.
     */
    private void callApiEcareContactList(final UserDetailsRequest getEcareContactListRequest) {
        // The loader is hidden in onCompleted, which runs only after a successful stream, and in
        // onError.
        showLoader();

        // The subscription is added to mCompositeSubscription so the base fragment can manage it
        // together with the others.
        Subscription subscription = mApiManager.getEcareContactList(getEcareContactListRequest).subscribe(new Observer<EcareContactsListResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                // The loader is hidden first, so a retry can call showLoader again without the two
                // overlapping.
                hideLoader();
                if (e instanceof retrofit2.HttpException) {
                    // A null error body has nothing to parse, so the generic failure text is shown
                    // instead.
                    ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {

                        // The error body is parsed with the host activity's Gson; if the JSON
                        // cannot be read or parsed, the catch below shows the generic message.
                        ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                        // A null parse result, for example from an empty body, also falls back to
                        // the generic failure text.
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));


                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !contactListRetried) {
                    contactListRetried = true;
                    callApiEcareContactList(getEcareContactListRequest);

                } else {
                    ((NavigationActivity) getActivity()).handleApiError(e);
                }
            }

            @Override
            public void onNext(EcareContactsListResponse ecareContactsListResponse) {
                // Any delivered response resets the retry flag, so a later ProtocolException gets
                // one new retry.
                contactListRetried = false;
                // A response can carry the error code inside a normal reply; its message is shown
                // in lower case and the list views are left unchanged.
                if (ecareContactsListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(ecareContactsListResponse.getMessage().toLowerCase());
                } else {
                    Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + ecareContactsListResponse + "]");
                    // A null or empty data list shows the empty-state text and hides both the list
                    // and the search box.
                    if (ecareContactsListResponse.getData() == null || ecareContactsListResponse.getData().isEmpty()) {
                        edSearchContact.setVisibility(View.GONE);
                        tvNoEnquiry.setVisibility(View.VISIBLE);
                        rvContacts.setVisibility(View.GONE);
                    } else {
                        tvNoEnquiry.setVisibility(View.GONE);
                        rvContacts.setVisibility(View.VISIBLE);
                        prepareDataForEcareContactListList(ecareContactsListResponse.getData());
                    }
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Follows the same loader, error and single-retry pattern as callApiEcareContactList, but for
     * a resend-invite request and with inviteRetried as its flag.
     */
    private void callApiResendInvite(final ResendInviteRequest resendInviteRequest) {
        showLoader();

        Subscription subscription = mApiManager.resendInvite(resendInviteRequest).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
                hideLoader();
            }

            @Override
            public void onError(Throwable e) {
                hideLoader();
                if (e instanceof retrofit2.HttpException) {
                    ResponseBody body = ((retrofit2.HttpException) e).response().errorBody();
                    if (body == null) {
                        Timber.e("Error body is null");
                        showError(getString(R.string.api_failure));
                        return;
                    }
                    try {

                        ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
                        showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));


                    } catch (IOException | JsonParseException e1) {
                        e1.printStackTrace();
                        showError(getString(R.string.api_failure));
                    }
                } else if (e instanceof ProtocolException && !inviteRetried) {
                    inviteRetried = true;
                    callApiResendInvite(resendInviteRequest);

                } else {
                    ((NavigationActivity) getActivity()).handleApiError(e);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                inviteRetried = false;
                // On success the message is shown in a dialog, not with showError as for the error
                // code.
                if (baseResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                    showError(baseResponse.getMessage().toLowerCase());
                } else {
                    Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + baseResponse + "]");
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // setCancelable(false) stops the back key and outside taps from closing the
                    // dialog.
                    builder.setMessage(baseResponse.getMessage())
                            .setCancelable(false)
                            .setTitle(getString(R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher);
                    final AlertDialog alert = builder.create();
                    alert.show();
                    // The message view and button are looked up only after show(), because the
                    // dialog's views are created at that point.
                    TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                    messageText.setTextSize(20);
                    Button btnOk = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    btnOk.setTextSize(16);
                    btnOk.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
                    // Dismiss the confirmation automatically after two seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert.dismiss();
                        }
                    }, 2000);
                }
            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared before inflating so that repeated prepare passes do not add the
        // items twice.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_searach_ecare_contact, menu);
        // The invite item is visible only when the stored user type equals COORDINATORS or
        // PROFESSIONALS, ignoring case.
        menu.findItem(R.id.action_invite).setVisible(userDetails.getUserType().equalsIgnoreCase("COORDINATORS")||userDetails.getUserType().equalsIgnoreCase("PROFESSIONALS"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Invite opens InviteContactsActivity with no extras; all other items go to the default
        // handling.
        if (id == R.id.action_invite) {
            Timber.e("Invite clicked");
            startActivity(new Intent(getActivity(), InviteContactsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; the filter already follows
        // each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Uses the same filter as the text box, so both inputs behave the same way.
        onSearchTextChange(newText);
        return false;
    }

    /**
     * Filters the full stored list and hands the result to the adapter, then scrolls to the top so
     * the first match is visible.
     */
    public void onSearchTextChange(String newText) {
        final List<EcareContactList> filteredModelList = filter(ecareContactList, newText);
        if (ecareContactsListAdapter != null) {
            ecareContactsListAdapter.animateTo(filteredModelList);
        }
        rvContacts.scrollToPosition(0);
    }

    /**
     * Matching is a case-insensitive substring test on the display name. For example, the query
     * "An" becomes "an" and matches both "Anna" and "Brian". An empty query matches every contact,
     * and a null source list gives an empty result.
     */
    private List<EcareContactList> filter(List<EcareContactList> models, String query) {
        query = query.toLowerCase();

        final List<EcareContactList> filteredModelList = new ArrayList<>();
        if (models != null) {
            for (EcareContactList model : models) {
                final String text = model.getDisplayName().toLowerCase();
                if (text.contains(query)) {
                    filteredModelList.add(model);
                }
            }
        }
        return filteredModelList;
    }


}
