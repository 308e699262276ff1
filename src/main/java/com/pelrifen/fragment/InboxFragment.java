/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and
 * opens a message or the compose screen on tap. init sets up the list and its loading listener,
 * then triggers a refresh. Each refresh or load-more posts a runnable delayed by one second that
 * builds a MessageListRequest for page times and calls callApiMessageList. The response appends
 * that page to messageListList, which the adapter displays, and updates totalPage. Pending
 * runnables are removed when the view or fragment is destroyed, and init may also open a message
 * named in the activity's push intent.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.library.api.ApiConfig;
import com.library.api.request.base.messages.MessageListRequest;
import com.library.api.response.base.messages.MessageList;
import com.library.api.response.base.messages.MessagesListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.ComposeMessageActivity;
import com.pelrifen.activities.EmailViewActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.InboxAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class InboxFragment extends BaseMyAppFragment {
    @BindView(R.id.recyclerview)
    public XRecyclerView recyclerview;
    @BindView(R.id.fab_compose)
    public FloatingActionButton fabCompose;
    /**
     * messageListList is the list the adapter shows and grows across pages until a refresh clears
     * it; pageMessageList holds only the last page received.
     */
    public List<MessageList> messageListList, pageMessageList;
    public InboxAdapter.InboxListClickListener inboxListClickListener;
    public InboxAdapter inboxAdapter;
    public MessageListRequest messageListRequest;
    public UserDetails userDetails;

    /**
     * times is the page number the next request uses and totalPage the page count from the last
     * response; load-more compares the two to choose its branch.
     */
    public int refreshTime = 0;
    public int times = 0;
    public int totalPage = 0;
    /**
     * Separate handlers for the refresh, load-more and no-more runnables, so each kind can be
     * cancelled on its own.
     */
    public Handler handler = new Handler();
    public Handler handlerLoadMore = new Handler();
    public Handler handlerNoMore = new Handler();
    public Runnable runnableRefresh, runnableLoadMore, runnableNoMore;
    private Unbinder unbinder;
    /**
     * Set once a ProtocolException has been retried; any received response resets it.
     */
    private boolean protocolRetried;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        //ActionBar
        setHasOptionsMenu(true);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((NavigationActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        init();
    }

    private void init() {
        userDetails = ((NavigationActivity) getActivity()).mPrefUtils.getObject("key_user_data", UserDetails.class);
        // Marks the tapped message read, redraws the list and opens it with the user's
        // registration id as a string; pos indexes messageListList, the same list the adapter was
        // given.
        inboxListClickListener = new InboxAdapter.InboxListClickListener() {
            @Override
            public void onInboxListClick(int pos) {
                MessageList messageList = messageListList.get(pos);
                messageList.setIsread(true);
                messageListList.set(pos, messageList);
                inboxAdapter.notifyDataSetChanged();
                startActivity(new Intent(getActivity(), EmailViewActivity.class)
                        .putExtra("key_message", messageList)
                        .putExtra("registration_id", String.valueOf(userDetails.getRegistrationId())));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshTime++;
                // Restarts paging at page 0.
                times = 0;
                runnableRefresh = new Runnable() {
                    public void run() {
                        // Clears the shown messages before asking for page 0, so the new first
                        // page replaces the old list instead of following it.
                        messageListList.clear();
                        showLoader();
                        messageListRequest = new MessageListRequest();
                        messageListRequest.setRegistration_id(userDetails.getRegistrationId());
                        messageListRequest.setPage_no(times);
                        callApiMessageList(messageListRequest);
                        inboxAdapter.notifyDataSetChanged();
                        // Ends the pull animation right after the request is issued.
                        recyclerview.refreshComplete();
                    }
                };
                handler.postDelayed(runnableRefresh, 1000);
            }

            @Override
            public void onLoadMore() {
                // Example: after a refresh times is 0; with totalPage 3, this branch posts a
                // runnable and times becomes 1 at once, so the delayed runnable reads 1 and asks
                // for page 1.
                if (times < totalPage) {
                    runnableLoadMore = new Runnable() {
                        public void run() {
                            messageListRequest = new MessageListRequest();
                            messageListRequest.setRegistration_id(userDetails.getRegistrationId());
                            messageListRequest.setPage_no(times);
                            callApiMessageList(messageListRequest);
                            recyclerview.loadMoreComplete();
                            inboxAdapter.notifyDataSetChanged();
                            recyclerview.setfooterVisibilty(false);
                        }
                    };
                    handlerLoadMore.postDelayed(runnableLoadMore, 1000);
                } else {
                    // Once times reaches totalPage, this runnable still requests page times and
                    // then flags the list as having no more pages.
                    runnableNoMore = new Runnable() {
                        public void run() {
                            messageListRequest = new MessageListRequest();
                            messageListRequest.setRegistration_id(userDetails.getRegistrationId());
                            messageListRequest.setPage_no(times);
                            callApiMessageList(messageListRequest);
                            recyclerview.setNoMore(true);
                            recyclerview.setfooterVisibilty(false);
                            inboxAdapter.notifyDataSetChanged();
                        }
                    };
                    handlerNoMore.postDelayed(runnableNoMore, 1000);
                }
                // Incremented immediately, before the delayed runnable runs, so that runnable sees
                // the new value.
                times++;
            }
        });
        messageListList = new ArrayList<>();
        inboxAdapter = new InboxAdapter(getContext(), messageListList, inboxListClickListener);
        recyclerview.setAdapter(inboxAdapter);
        // Starts the first load through onRefresh rather than by calling the API directly.
        recyclerview.refresh();
        inboxAdapter.notifyDataSetChanged();

        // Skipped when the fragment was opened with coming_from equal to FromPush, compared
        // without regard to case.
        if (!(getArguments() != null && getArguments().getString("coming_from") != null &&
                getArguments().getString("coming_from").equalsIgnoreCase("FromPush"))) {
            Intent fcmIntent = ((NavigationActivity) getActivity()).getFcmIntent();
            Bundle extras = fcmIntent.getExtras();
            if (extras != null) {
                // Opens the message view when the id extra is empty or parses to a non-zero
                // number; an id of 0 opens nothing.
                if (TextUtils.isEmpty(extras.getString("id"))
                        || Integer.parseInt(extras.getString("id")) != 0)
                    startActivity(new Intent(getActivity(), EmailViewActivity.class)
                            .putExtra("id", extras.getString("id"))
                            .putExtra("message_type", extras.getString("message_type")));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing in both onDestroy and onDestroyView stops the delayed runnables, which touch
        // recyclerview and the adapter, from running after the views are unbound.
        handler.removeCallbacks(runnableRefresh);
        handlerLoadMore.removeCallbacks(runnableLoadMore);
        handlerNoMore.removeCallbacks(runnableNoMore);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(runnableRefresh);
        handlerLoadMore.removeCallbacks(runnableLoadMore);
        handlerNoMore.removeCallbacks(runnableNoMore);
        unbinder.unbind();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Removes every menu item so this screen shows none of the host's options;
        // setHasOptionsMenu(true) in onCreateView is what makes this callback run.
        menu.clear();
    }

    private void callApiMessageList(final MessageListRequest messageListRequest) {
        // Shown on every call, a retry included; onCompleted and onError hide it.
        showLoader();
        Subscription subscription = ((NavigationActivity) getActivity()).mApiManager.getMessagesList(messageListRequest)
                .subscribe(new Observer<MessagesListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // An HTTP error body is parsed with the activity's Gson into ErrorResponse
                        // and its message shown; a missing body, unreadable body or bad JSON falls
                        // back to the generic api_failure text.
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }
                            try {
                                ErrorResponse errorResponse = ((NavigationActivity) getActivity()).mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException ex) {
                                ex.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }

                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // Resends the same request once; a second one goes to handleApiError.
                            protocolRetried = true;
                            callApiMessageList(messageListRequest);
                        } else {
                            ((NavigationActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(MessagesListResponse messagesListResponse) {
                        // Clearing the flag here lets a later ProtocolException be retried once
                        // again.
                        protocolRetried = false;
                        // An error code in the body shows the server's message in lower case and
                        // leaves the list and totalPage unchanged.
                        if (messagesListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE)
                            showError(messagesListResponse.getMessage().toLowerCase());
                        else {
                            // Once times reaches this value, load-more takes its no-more branch.
                            totalPage = messagesListResponse.getData().getMaxpagesize();
                            pageMessageList = new ArrayList<MessageList>();
                            pageMessageList.addAll(messagesListResponse.getData().getMessages());
                            // Appends rather than replaces, so pages accumulate; only the refresh
                            // runnable clears the list.
                            messageListList.addAll(messagesListResponse.getData().getMessages());
                            inboxAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Added to mCompositeSubscription together with the fragment's other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Opens the compose screen without passing any message data.
     */
    @OnClick(R.id.fab_compose)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), ComposeMessageActivity.class));
    }
}
