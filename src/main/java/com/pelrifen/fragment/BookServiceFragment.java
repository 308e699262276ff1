/*
 * Shows service categories as an expandable list with a search field over their services, and
 * opens a service detail screen when a service is picked from either. init runs from
 * onActivityCreated: it starts DetectSwipeOutService, reads the stored user and sends a
 * CategoryParentRequest with search option 0. displayCategoryData gathers every category's
 * services into servicesListForSearch, which backs the autocomplete adapter, and builds parent and
 * child items for an ExpandableListAdapter. The info menu item opens a popup whose radio buttons
 * store a service type of 0, 1 or 2 under "key_srvices_type", set the same search option and
 * reload. onDestroy resets that stored type to 0.
 */
package com.pelrifen.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.category.CategoryParentRequest;
import com.library.api.response.base.category.CategoryParent;
import com.library.api.response.base.category.CategoryServicesListResponse;
import com.library.api.response.base.category.Services;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomAutoCompleteTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ServiceDetailActivity;
import com.pelrifen.adapter.AutoCompleteServiceAdapter;
import com.pelrifen.adapter.ExpandableListAdapter;
import com.pelrifen.adapter.SearchServiceAutoCompleteAdapter;
import com.pelrifen.service.DetectSwipeOutService;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Must be hosted by NavigationActivity; lifecycle methods, menu handling and API callbacks all
 * cast getActivity() to it.
 */
public class BookServiceFragment extends BaseMyAppFragment {
    /**
     * Request code for ServiceDetailActivity; a RESULT_OK return clears the search text.
     */
    static final int REQUEST_CODE_SERVICE_DETAIL = 11;
    /**
     * Handed to the autocomplete adapter in init. It is cleared and refilled in place in
     * displayCategoryData, followed by notifyDataSetChanged, instead of being replaced.
     */
    public List<Services> servicesListForSearch = new ArrayList<>();
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.autoComplete)
    CustomAutoCompleteTextView autoComplete;
    private AutoCompleteServiceAdapter autoCompleteAdapter;
    /**
     * Created in init before the first API call, because displayCategoryData passes it to each new
     * ExpandableListAdapter.
     */
    private ExpandableListAdapter.OnChildClickInterface onChildClickInterface;
    /**
     * One request object serves the whole screen. init fills the registration id, and each popup
     * choice changes its search option and sends it again.
     */
    private CategoryParentRequest categoryParentRequest;
    private UserDetails userDetails;
    private SearchServiceAutoCompleteAdapter searchServiceAutoCompleteAdapter = null;
    private MenuItem menuItemInvite;
    /**
     * Set before the single ProtocolException retry and cleared when onNext delivers a response;
     * while it is set, a ProtocolException goes to handleApiError.
     */
    private boolean protocolRetried;

    /**
     * Required Constructor
     */
    public BookServiceFragment() {
    }

    public static BookServiceFragment newInstance() {
        return new BookServiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_book_service, container, false);
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not called for
        // this fragment.
        setHasOptionsMenu(true);
        ButterKnife.bind(this, root);

        return root;
    }

    /**
     * init runs here rather than in onResume, so the categories are fetched when the view is set
     * up and not again on return from the detail screen.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = ((NavigationActivity) getActivity()).getSupportActionBar();
        ColorDrawable colorDrawable
                = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only REQUEST_CODE_SERVICE_DETAIL is handled; other codes, or a detail screen closed without
     * RESULT_OK, leave the search text as typed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SERVICE_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    autoComplete.setText("");
                }
                break;
        }

    }

    /**
     * Resets the stored service type to 0, matching the option 0 that init sends. A new instance's
     * popup and detail screens therefore start from type 0.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.e("destroy from fragment ");
        ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_srvices_type",
                0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.e("destroy from fragment view");

    }

    /**
     * The info item opens the service-type popup and returns true to consume the event; other
     * items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_info) {
            Timber.e("info clicked");
            showPopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Clearing first drops any items already in the menu, so only menu_book_services is shown
        // here.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_book_services, menu);
        /*
            Keep a reference to the info menu item and toggle its checked state.
         */
        menuItemInvite = menu.findItem(R.id.action_info);
        menuItemInvite.setChecked(!menuItemInvite.isChecked());
    }

    /**
     * Needs a user stored under "key_user_data", since its registration id is read at once. The
     * search adapter and the child-click listener are set up before the API call because
     * displayCategoryData uses both.
     */
    private void init() {

        Intent detectSwipeOutService =
                new Intent(getActivity(), DetectSwipeOutService.class);
        getActivity().startService(detectSwipeOutService);
        userDetails =
                ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data",
                        UserDetails.class);
        categoryParentRequest = new CategoryParentRequest();
        categoryParentRequest.setRegistrationId(userDetails.getRegistrationId());

        autoCompleteAdapter = new AutoCompleteServiceAdapter(getActivity(),
                servicesListForSearch);
        autoComplete.setAdapter(autoCompleteAdapter);
        // Suggestions appear after one typed character.
        autoComplete.setThreshold(1);
        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Services services = autoCompleteAdapter.getItem(position);
                autoComplete.setText(services.getServiceName());
                // The Item's first argument here is the service's own type, while
                // displayCategoryData uses 0 for categories and 1 for their children.
                ExpandableListAdapter.Item item =
                        new ExpandableListAdapter.Item(services.getType(),
                                services.getServiceName(), services.getServiceId());
                goToServiceDetailScreen(item);
            }
        });

        onChildClickInterface = new ExpandableListAdapter.OnChildClickInterface() {
            @Override
            public void onChildClick(ExpandableListAdapter.Item item) {
                goToServiceDetailScreen(item);
            }
        };
        categoryParentRequest.setServiceSearchOpt(0);
        callApiCategoryServiceList(categoryParentRequest);
    }

    /**
     * Sends the item together with the stored service type. The screen is started for a result so
     * a RESULT_OK return clears the search text, and the enter/exit animations replace the default
     * transition.
     */
    private void goToServiceDetailScreen(ExpandableListAdapter.Item item) {
        Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
        intent.putExtra("service_detail", item);
        intent.putExtra("service_type", ((NavigationActivity) getActivity()).mPrefUtils.getInteger("key_srvices_type"));
        startActivityForResult(intent, REQUEST_CODE_SERVICE_DETAIL);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Follows the same flow as the digest call in ArticlesFragment: the loader is shown, one retry
     * follows a ProtocolException, and error bodies are parsed as ErrorResponse with api_failure
     * as the fallback text.
     */
    private void callApiCategoryServiceList(final CategoryParentRequest categoryParentRequest) {
        showLoader();
        Subscription subscription =
                ((NavigationActivity) getActivity()).mApiManager.getCategoryList(categoryParentRequest)
                        .subscribe(new Observer<CategoryServicesListResponse>() {
                            @Override
                            public void onCompleted() {
                                hideLoader();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoader();
                                if (e instanceof HttpException) {
                                    ResponseBody body =
                                            ((HttpException) e).response().errorBody();
                                    if (body == null) {
                                        Timber.e("Error body is null");
                                        showError(getString(R.string.api_failure));
                                        return;
                                    }
                                    try {
                                        // body.string() consumes the body, so it can be read only
                                        // here.
                                        ErrorResponse response =
                                                ((NavigationActivity) getActivity()).mGson
                                                        .fromJson(body.string(),
                                                                ErrorResponse.class);
                                        showError(response != null ? response.getError()
                                                : getString(R.string.api_failure));
                                    } catch (IOException | JsonParseException ex) {
                                        ex.printStackTrace();
                                        showError(getString(R.string.api_failure));
                                    }
                                } else if (e instanceof ProtocolException && !protocolRetried) {
                                    // Sends the same request again once after a ProtocolException;
                                    // a second one goes to handleApiError like other errors.
                                    protocolRetried = true;
                                    callApiCategoryServiceList(categoryParentRequest);
                                } else {
                                    ((NavigationActivity) getActivity()).handleApiError(e);
                                }
                            }

                            @Override
                            public void onNext(CategoryServicesListResponse verifyResponse) {
                                protocolRetried = false;
                                // A flagged error shows its message in lower case and leaves the
                                // current list and suggestions untouched.
                                if (verifyResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                                    showError(verifyResponse.getMessage().toLowerCase());

                                } else {
                                    List<CategoryParent> categoryParents =
                                            verifyResponse.getData();
                                    displayCategoryData(categoryParents);
                                }

                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Example: category A with services s1 and s2, plus category B with null services, give
     * servicesListForSearch [s1, s2] and a two-item list. A holds children s1 and s2, and B holds
     * an empty child list.
     */
    private void displayCategoryData(List<CategoryParent> categoryParentList) {
        // A new layout manager is set on every load, including reloads from the popup.
        rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        List<ExpandableListAdapter.Item> expandableListItemList = new ArrayList<>();
        // For a null or empty category list, the suggestion list is not cleared, so earlier
        // suggestions remain while the RecyclerView gets an empty adapter.
        if (categoryParentList != null && categoryParentList.size() > 0) {

            servicesListForSearch.clear();
            for (int i = 0; i < categoryParentList.size(); i++) {

                CategoryParent categoryParent = categoryParentList.get(i);
                if (categoryParent.getService() != null) {
                    servicesListForSearch.addAll(categoryParent.getService());
                }
                ExpandableListAdapter.Item item = new ExpandableListAdapter.Item(0
                        , categoryParent.getCategoryName(), categoryParent.getCategoryId());
                List<ExpandableListAdapter.Item> invisibleChildren = new ArrayList<>();
                // Children are attached to their category's invisibleChildren, so the top-level
                // list passed to the adapter holds only category items.
                item.invisibleChildren = invisibleChildren;
                if (categoryParent.getService() != null
                        && categoryParent.getService().size() > 0) {
                    for (int j = 0; j < categoryParent.getService().size(); j++) {
                        Services services = categoryParent.getService().get(j);
                        ExpandableListAdapter.Item childItem = new ExpandableListAdapter.Item(1,
                                services.getServiceName(), services.getServiceId());
                        invisibleChildren.add(childItem);
                    }
                }
                expandableListItemList.add(item);
            }
        }
        // Tells the search adapter that servicesListForSearch was refilled.
        autoCompleteAdapter.notifyDataSetChanged();
        rvCategory.setAdapter(new ExpandableListAdapter(expandableListItemList, onChildClickInterface,
                getActivity()));
    }

    /**
     * Opens only when isClickEnable() is true. The radio button whose index among the group's
     * children equals the stored type is checked. Example: a stored type of 2 checks the third
     * child, but only if it is a RadioButton, because every child counts toward the index.
     */
    private void showPopup() {
        if (isClickEnable()) {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_bookservice_transparent);
            RadioGroup rg = dialog.findViewById(R.id.radioGroup);
            int numOfChildren = rg.getChildCount();
            int serviceType = ((NavigationActivity) getActivity()).mPrefUtils.getInteger("key_srvices_type");
            for (int i = 0; i < numOfChildren; i++) {
                View o = rg.getChildAt(i);
                if (o instanceof RadioButton) {
                    if (serviceType == i) {
                        ((RadioButton) o).setChecked(true);
                    }
                }
            }
            // Installed after the pre-check, so checking the stored option does not itself trigger
            // a reload.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    int id = radioGroup.getCheckedRadioButtonId();

                    // Each option stores its type, copies the same number into the request's
                    // search option, reloads the categories and closes the dialog. An id that
                    // matches no case does nothing.
                    switch (id) {
                        case R.id.rd_my_organization:
                            ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_srvices_type",
                                    0);
                            categoryParentRequest.setServiceSearchOpt(0);
                            callApiCategoryServiceList(categoryParentRequest);
                            dialog.dismiss();
                            break;
                        case R.id.rd_my_communities:
                            dialog.dismiss();
                            ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_srvices_type",
                                    1);
                            categoryParentRequest.setServiceSearchOpt(1);
                            callApiCategoryServiceList(categoryParentRequest);
                            break;
                        case R.id.rd_ecare_providers:
                            dialog.dismiss();
                            ((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_srvices_type",
                                    2);
                            categoryParentRequest.setServiceSearchOpt(2);
                            callApiCategoryServiceList(categoryParentRequest);
                            break;

                    }
                }
            });
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            // Places the dialog at the top right without dimming the screen behind it. With the
            // transparent background only the layout's content shows, and a touch outside or the
            // back key closes it.
            wlp.gravity = Gravity.TOP | Gravity.RIGHT;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        }
    }


}
