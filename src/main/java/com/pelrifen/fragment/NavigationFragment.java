/*
 * Builds the side drawer for NavigationActivity. It has menu rows made from a string array paired
 * by index with an icon array, a header filled from the user object cached in preferences, and
 * buttons for profile, inbox and logout. Choosing a row asks the host activity to swap its content
 * for that position and stores the position in preferences, which onCreateView reads back to mark
 * the selected row. Logout asks for confirmation, then posts the device and registration ids
 * through the activity's API manager. A successful reply, or a missing cached user, clears
 * notifications and preferences and opens the login screen. The host is cast to NavigationActivity
 * throughout, so the fragment must be attached to that activity.
 */
package com.pelrifen.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.LogoutRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.library.ui.widget.UTCircleImageView;
import com.library.util.common.CommonUtils;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.LoginActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.activities.ProfileActivity;
import com.pelrifen.adapter.INavigation;
import com.pelrifen.adapter.NavigationAdapter;
import com.pelrifen.model.NavigationData;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class NavigationFragment extends BaseMyAppFragment implements INavigation
{
	/**
	 * Used as the log tag when a row click is logged.
	 */
	public static final String TAG = NavigationFragment.class.getSimpleName();

	/* Instances */
	public NavigationAdapter adapter;

	/**
	 * The view fields below are set by ButterKnife.bind in onCreateView and stay null until it has
	 * run.
	 */
	@BindView(R.id.rvNavigation)
	public RecyclerView rvNavigation;
	@BindView(R.id.ll_mail_drawer)
	public LinearLayout llMailDrawer;
	@BindView(R.id.img_profile)
	public UTCircleImageView imgProfile;
	@BindView(R.id.ll_profile_pic_parent)
	public LinearLayout llProfilePicParent;
	@BindView(R.id.ll_edit_profile)
	public LinearLayout llEditProfile;
	@BindView(R.id.ll_logout)
	public LinearLayout llLogout;
	@BindView(R.id.tv_user_name)
	public CustomTextView tvUserName;
	@BindView(R.id.tv_organization)
	public CustomTextView tvOrganization;
	@BindView(R.id.img_organization_logo)
	public AppCompatImageView imgOrganizationLogo;
	@BindView(R.id.scroll_parent)
	public NestedScrollView scrollParent;

	/**
	 * Icons indexed like the titles in R.array.array_navigation: title i gets icon i. fillData
	 * reads one icon per title, so the title array must not have more than these 11 entries.
	 */
	public int[] array_icons = new int[]{
			R.drawable.dashboard_menu_icon,
			R.drawable.mycalendar_sidemenu_icon,
			R.drawable.bookservice_sidemenu_icon,
			R.drawable.whats_happening_menu_icon,
			R.drawable.health_wellbing_sidemenu_icon,
			R.drawable.support_sidemenu_icon,
			R.drawable.contacts_sidemenu_icon,
			R.drawable.group_activities_sidemenu_icon,
			R.drawable.programs_sidebar_icon,
			R.drawable.courses_sidemenu_icon,
			R.drawable.donate};

	/**
	 * Loaded from preferences by setUserDetails. The logout dialog reads it for the registration
	 * id and ends the session only on this device when it is null.
	 */
	public UserDetails userDetails;
	/**
	 * Built by the logout dialog; a retry after a ProtocolException re-sends this same instance.
	 */
	public LogoutRequest logoutRequest;
	/**
	 * Set after one retry so that a second ProtocolException shows an error instead of retrying
	 * again. It is cleared only in onNext, so it stays set until some logout reply arrives.
	 */
	private boolean logoutRetried;

	public NavigationFragment()
	{
	}

	/**
	 * Attaches an adapter that reports row clicks back to this fragment through INavigation, then
	 * loads the rows. It needs the bound rvNavigation, so it must run after ButterKnife.bind.
	 */
	private void setAdapter()
	{
		adapter = new NavigationAdapter(this);
		rvNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvNavigation.setAdapter(adapter);
		adapter.refreshAdapter(fillData());
	}

	/**
	 * Factory that attaches an empty arguments bundle.
	 */
	public static NavigationFragment newInstance()
	{
		NavigationFragment fragment = new NavigationFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// The order matters: the views are bound before setAdapter uses rvNavigation, and the
		// adapter exists before its selection is restored.
		View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
		ButterKnife.bind(this, view);
		setAdapter();
		// Restores the highlighted row from the position that replaceFragment stored on the last
		// menu choice.
		adapter.setSelected(((NavigationActivity) getActivity()).mPrefUtils.getInteger("key_drawer_selected_value"));
		setUserDetails();
		return view;
	}

	/**
	 * Fills the header from the cached UserDetails. If no user is cached, the header keeps its
	 * layout defaults. Each image is loaded only when its URL is non-empty, so an empty URL leaves
	 * that image view as inflated.
	 */
	private void setUserDetails()
	{
		userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
		if (userDetails != null)
		{
			tvUserName.setText(userDetails.getDisplayName().toString());
			tvOrganization.setText(userDetails.getOrganisation().toString());
			//set organisation logo and user profile pic
			if (!TextUtils.isEmpty(userDetails.getOrgLogoUrl()))
				Glide.with(getActivity()).load(userDetails.getOrgLogoUrl()).into(imgOrganizationLogo);
			if (!TextUtils.isEmpty(userDetails.getPhotoUrl()))
			{
				RequestOptions options = new RequestOptions();
				// Glide shows the default user drawable in place of the photo until the photo has
				// loaded.
				options.placeholder(R.drawable.user);
				Glide.with(getActivity()).setDefaultRequestOptions(options).load(userDetails.getPhotoUrl()).into(imgProfile);
			}
		}
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

	}

	//refreshing navigation data
	private ArrayList<NavigationData> fillData()
	{
		/*.Get The Navigation Item title and Logo..*/
		ArrayList<NavigationData> navigationModels = new ArrayList<>();
		// Creates one NavigationData per title. For example, the title at index 2 gets
		// array_icons[2]. A title array longer than array_icons throws
		// ArrayIndexOutOfBoundsException here.
		String[] items = getResources().getStringArray(R.array.array_navigation);
		/*.. Append the Fetched Items to the Array List ..*/
		for (int iItems = 0; iItems < items.length; iItems++)
		{
			NavigationData navigationModel = new NavigationData();
			navigationModel.setName(items[iItems]);
			navigationModel.setDrawableId(array_icons[iItems]);
			navigationModels.add(navigationModel);
		}
		return navigationModels;
	}

	/**
	 * onIconClick and onViewClick lead to the same navigation, so tapping a row's icon and tapping
	 * the row itself behave alike.
	 */
	@Override
	public void onIconClick(int position)
	{
		Log.e(TAG, "Icon" + position);
		replaceFragment(position);
	}

	@Override
	public void onViewClick(int position)
	{
		Log.e(TAG, "View" + position);
		replaceFragment(position);
	}

	/**
	 * The activity swaps its content first. The position is then stored under two keys and
	 * highlighted in the adapter. The key_drawer_selected_value key is the one read back in
	 * onCreateView.
	 */
	private void replaceFragment(int position)
	{
		((NavigationActivity) getActivity()).replaceFragment(position, null);
		((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_position", position);
		((NavigationActivity) getActivity()).mPrefUtils.setInteger("key_drawer_selected_value", position);
		adapter.setSelected(position);
	}

	/**
	 * One handler for the four header views wired in the binding class. The profile picture and
	 * the edit row share a branch and both open ProfileActivity.
	 */
	@OnClick({R.id.ll_profile_pic_parent, R.id.ll_edit_profile, R.id.ll_logout, R.id.ll_mail_drawer})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.ll_profile_pic_parent:
			case R.id.ll_edit_profile:
				((NavigationActivity) getActivity()).closeNavigationDrawer();
				startActivity(new Intent(getActivity(), ProfileActivity.class));
				break;
			case R.id.ll_logout:
				((NavigationActivity) getActivity()).closeNavigationDrawer();
				// The drawer closes before the dialog appears. The dialog is cancelable, so Back
				// or a tap outside dismisses it just like the No button.
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

				alertDialog.setMessage(R.string.alert_are_you_sure);
				alertDialog.setCancelable(true);
				alertDialog.setIcon(R.mipmap.ic_launcher);

				alertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{

						// With no user cached there is no registration id to send, so the session
						// is ended on this device only.
						if (userDetails == null)
						{
							clearSessionAndOpenLogin();
							return;
						}
						logoutRequest = new LogoutRequest();
						logoutRequest.setDeviceId(CommonUtils.getDeviceId(getActivity()));
						// The registration id is turned into text with String.valueOf before it is
						// sent with this device's id.
						logoutRequest.setRegistrationId(String.valueOf(userDetails.getRegistrationId()));
						callApiLogout(logoutRequest);
					}
				});
				alertDialog.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				});
				// The text sizes and colours are set after show(), because getButton and the
				// message lookup only find views once the dialog has been created, and show()
				// creates it.
				AlertDialog alertAlert = alertDialog.create();
				alertAlert.setTitle(getString(R.string.app_name));
				alertAlert.show();
				((TextView) alertAlert.findViewById(android.R.id.message)).setTextSize(20);
				alertAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(16);
				alertAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
				alertAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
				alertAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
				break;
			case R.id.ll_mail_drawer:
				Timber.e("Mail clicked");
				// The inbox is opened only when the activity is not already showing an
				// InboxFragment. Otherwise the drawer just closes, so a tap while the inbox is
				// shown does not recreate it.
				if (!(((NavigationActivity) getActivity()).getCurrentFragment() instanceof InboxFragment))
				{

					((NavigationActivity) getActivity()).closeNavigationDrawer();
					Fragment fragment = new InboxFragment();
					Bundle bundle = new Bundle();
					// The inbox gets coming_from set to FromPush as its only argument.
					bundle.putString("coming_from", "FromPush");
					fragment.setArguments(bundle);
					((NavigationActivity) getActivity()).replaceFragment(fragment, R.id.flContainerFragment, false);
					((NavigationActivity) getActivity()).setToolbarTitle("Inbox");

				} else
				{
					((NavigationActivity) getActivity()).closeNavigationDrawer();

				}


				break;
		}
	}

	/**
	 * Shows the loader, subscribes to the activity's logout call and adds the subscription to
	 * mCompositeSubscription. onNext either shows the server message or ends the session. onError
	 * sorts failures into HTTP errors, protocol errors and the rest.
	 */
	private void callApiLogout(final LogoutRequest logoutRequest)
	{
		showLoader();
		Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getLogout(logoutRequest).
				subscribe(new Observer<GetUserLogoutResponse>()
				{
					@Override
					public void onCompleted()
					{
						((NavigationActivity) getActivity()).hideLoader();
					}

					@Override
					public void onError(Throwable throwable)
					{
						// The loader is hidden before branching, so every error path starts with
						// it hidden, including the retry, which shows it again.
						hideLoader();
						if (throwable instanceof HttpException)
						{
							// The error body is parsed as ErrorResponse with the activity's Gson.
							// A missing body, a null parse result, an unreadable body or malformed
							// JSON each fall back to the api_failure text.
							ResponseBody body = ((HttpException) throwable).response().errorBody();
							if (body == null)
							{
								Timber.e("Error body is null");
								showError(getString(R.string.api_failure));
								return;
							} else
							{
								try
								{
									ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(body.string(), ErrorResponse.class);
									if (errorResponse != null)
										showError(errorResponse.getError());
									else
										showError(getString(R.string.api_failure));
								} catch (IOException | JsonParseException e)
								{
									e.printStackTrace();
									showError(getString(R.string.api_failure));
								}
							}
						} else if (throwable instanceof ProtocolException)
						{
							// A ProtocolException re-sends the same request object once with the
							// loader shown again.
							if (!logoutRetried)
							{
								logoutRetried = true;
								callApiLogout(logoutRequest);
							} else
							{
								showError(getString(R.string.api_failure));
							}
						} else
						{
							((NavigationActivity) getActivity()).handleApiError(throwable);
						}
					}

					@Override
					public void onNext(GetUserLogoutResponse response)
					{
						// Any reply clears the retry flag, so a later ProtocolException may retry
						// once again.
						logoutRetried = false;
						Timber.e("response" + response.toString());
						// A reply with code ERROR_FROM_RESPONSE keeps the user signed in and shows
						// its message in lower case. Any other code counts as success.
						if (response.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)
						{
							showError(response.getMessage().toLowerCase());
						} else
						{
							clearSessionAndOpenLogin();
						}
					}
				});
		mCompositeSubscription.add(subscription);

	}

	/**
	 * Ends the session on this device: all notifications and all stored preferences are cleared.
	 * The host activity is finished, so Back cannot return to the signed-in screens.
	 */
	private void clearSessionAndOpenLogin()
	{
		// Notifications are cancelled first, then preferences are wiped. The wipe also removes the
		// cached user and the stored drawer position read in onCreateView.
		NotificationManager nMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		nMgr.cancelAll();
		((NavigationActivity) getActivity()).mPrefUtils.clearAll();
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivity(intent);
		((NavigationActivity) getActivity()).finish();
	}
}
