/*
 * Fetches the user's teams and shows them as a two-level tree, with teams at level 0 and their
 * members at level 1, and returns the members the user selects. onViewCreated finds the container
 * and creates the root node, and onActivityCreated tints the action bar and calls init, which
 * reads the stored user and requests the team list. A successful response goes to
 * prepareDataForTeamRecipients, which fills root through buildTree and adds the TreeView's view to
 * the container. getSelectedNodes reads the selection back out as Recipient objects.
 * protocolRetried allows one resend after a ProtocolException.
 */
package com.pelrifen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.user.UserDetailsRequest;
import com.library.api.response.base.messages.Recipient;
import com.library.api.response.base.messages.TeamRecipient;
import com.library.api.response.base.messages.TeamRecipientsListResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.SelectRecipientsTabActivity;
import com.pelrifen.adapter.TeamNodeViewFactory;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Subscription;

import timber.log.Timber;

public class SelectRecipientTeamFragment extends BaseMyAppFragment {

    public View view;
    /**
     * Created in onViewCreated; buildTree appends to it and TreeView is built over it.
     */
    public TreeNode root;
    /**
     * Null until a successful response builds it, so getSelectedNodes needs the tree to have
     * loaded.
     */
    public TreeView treeView;
    public ViewGroup viewGroup;
    public UserDetails userDetails;
    /**
     * Set before the single resend and cleared in onNext, so a successful response restores one
     * retry.
     */
    private boolean protocolRetried;

    /**
     * Each team becomes a level-0 node holding its name, with a level-1 child for each member; for
     * example, teams with 3 and 0 members give root 2 children, the first with 3 children and the
     * second with none.
     */
    private void buildTree(final List<TeamRecipient> recipientList) {
        for (int i = 0; i < recipientList.size(); i++) {
            final TeamRecipient team = recipientList.get(i);
            final TreeNode parentNode = new TreeNode(team.getTeamName());
            parentNode.setLevel(0);

            for (int j = 0; j < team.getTeamMembers().size(); j++) {
                // The member object itself becomes the node's value, and getSelectedNodes later
                // casts it to Recipient.
                final TreeNode childNode = new TreeNode(team.getTeamMembers().get(j));
                childNode.setLevel(1);
                parentNode.addChild(childNode);
            }
            // Appends to the shared root, so each call adds to whatever children root already has.
            root.addChild(parentNode);
        }
    }

    /**
     * Loads the user's teams. A ProtocolException repeats the same request once.
     */
    private void callApiTeamRecipients(UserDetailsRequest userDetailsRequest) {
        showLoader();
        final Subscription subscription = mApiManager.getTeamRecipientsList(userDetailsRequest)
                .subscribe(new rx.Observer<TeamRecipientsListResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // HTTP error bodies are parsed with the host SelectRecipientsTabActivity's
                        // Gson; a null body, a read error or bad JSON show the api_failure string.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            ResponseBody responseBody = error.response().errorBody();

                            if (responseBody == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                                return;
                            }

                            try {
                                ErrorResponse errorResponse = ((SelectRecipientsTabActivity) getActivity()).mGson.fromJson(responseBody.string(),
                                        ErrorResponse.class);

                                showError(errorResponse != null ? errorResponse.getError() : getString(R.string.api_failure));
                            } catch (IOException | JsonParseException e1) {
                                e1.printStackTrace();
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            // The flag is set before resending, so a second ProtocolException goes
                            // to the activity's handleApiError.
                            protocolRetried = true;
                            callApiTeamRecipients(userDetailsRequest);
                        } else {
                            ((SelectRecipientsTabActivity) getActivity()).handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(TeamRecipientsListResponse userListResponse) {
                        protocolRetried = false;
                        // A server-reported error only shows the lowercased message, and no tree
                        // is built.
                        if (userListResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(userListResponse.getMessage().toLowerCase());
                        } else {
                            Timber.d("callApiWithListResponse : onNext() called with: userListResponse = [" + userListResponse + "]");

                            prepareDataForTeamRecipients(userListResponse.getData());
                        }
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    private void init() {
        // Reads the user stored under key_user_data; the cast requires the host to be
        // SelectRecipientsTabActivity.
        userDetails = ((SelectRecipientsTabActivity) getActivity())
                .mPrefUtils.getObject("key_user_data", UserDetails.class);

        final UserDetailsRequest userDetailsRequest = new UserDetailsRequest();
        userDetailsRequest.setRegistration_id(String.valueOf(userDetails.getRegistrationId()));

        callApiTeamRecipients(userDetailsRequest);
    }

    private void prepareDataForTeamRecipients(final List<TeamRecipient> recipientList) {
        buildTree(recipientList);
        // The tree is drawn from root, and TeamNodeViewFactory supplies the views for its nodes.
        treeView = new TreeView(root, getActivity(), new TeamNodeViewFactory());
        final View treeNodeView = treeView.getView();
        // The tree view fills the container it is added to.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        treeNodeView.setLayoutParams(layoutParams);
        viewGroup.addView(treeNodeView);
    }

    /**
     * Gets selected nodes.
     *
     * @return the selected nodes
     */
    public List<Recipient> getSelectedNodes() {
        final List<Recipient> selectedRecipientsList = new ArrayList<>();
        final List<TreeNode> treeNodes = treeView.getSelectedNodes();
        for (int i = 0; i < treeNodes.size(); i++) {
            // Only selected leaf nodes are kept, so team nodes are left out; a fully selected team
            // with 2 members yields its 2 members, not the team.
            if (treeNodes.get(i).isSelected() && !treeNodes.get(i).hasChild()) {
                final Recipient recipientSelectionModel = (Recipient) treeNodes.get(i).getValue();
                // Marks the node's own Recipient object as selected before returning it, so the
                // change is visible through the tree as well.
                recipientSelectionModel.setSelected(true);
                Log.e(i + "", recipientSelectionModel.getDisplayname());
                Log.e(i + "", String.valueOf(recipientSelectionModel.getRegistrationId()));
                selectedRecipientsList.add(recipientSelectionModel);
            }
        }
        return selectedRecipientsList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SelectRecipientsTabActivity) getActivity()).getSupportActionBar().
                setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(),
                        R.color.colorPrimary)));
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_recipient_team, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container is expected to be a RelativeLayout; the tree view is added to it later.
        viewGroup = (RelativeLayout) view.findViewById(R.id.container);
        // The root is created here, before init in onActivityCreated starts the request whose
        // response fills it.
        root = TreeNode.root();
    }
}
