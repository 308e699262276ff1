/*
 * Shows forums in a RecyclerView, taking the list from DailyDigestFragment's static
 * getmForumList() each time the fragment resumes. The adapter is rebuilt on each resume, and an
 * empty or null list is replaced by a "no forums" text. ButterKnife binds the views in
 * onCreateView, and the kept Unbinder releases them in onDestroyView. Tapping a forum opens
 * ForumsDetaillActivity with the forum's id under "key_article_id".
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.library.api.response.base.dailydigest.Forum;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.activities.ForumsDetaillActivity;
import com.pelrifen.adapter.ForumsAdapter;

import java.util.List;

public class ForumsFragment extends BaseMyAppFragment {


    @BindView(R.id.rv_articles)
    public RecyclerView rvArticles;
    /**
     * Kept from the bind call in onCreateView so that onDestroyView can release the bound views.
     */
    public Unbinder unbinder;
    @BindView(R.id.ll_previous)
    public LinearLayout llPrevious;
    @BindView(R.id.img_next)
    public AppCompatImageView imgNext;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.ll_next)
    public LinearLayout llNext;
    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.img_previous)
    public AppCompatImageView imgPrevious;
    @BindView(R.id.tv_nodata)
    public CustomTextView tvNodata;
    /**
     * Replaced with a new instance on every displayForums call.
     */
    public ForumsAdapter.OnForumClickListner onArticlesClickListner;
    public UserDetails userDetails;

    public ForumsFragment() {
        // Required empty public constructor
    }


    public static ForumsFragment newInstance() {
        return new ForumsFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Runs on each resume and rebuilds the layout manager and adapter, so returning to the screen
     * shows the current contents of the shared forum list.
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArticles.setLayoutManager(linearLayoutManager);
        displayForums(DailyDigestFragment.getmForumList());
    }

    private void displayForums(List<Forum> forumList) {
        onArticlesClickListner = new ForumsAdapter.OnForumClickListner() {
            @Override
            public void onArticlesClick(Forum forum) {
                // Only the forum id is passed; the detail screen gets nothing else from this
                // fragment.
                startActivity(new Intent(getActivity(), ForumsDetaillActivity.class).putExtra("key_article_id", forum.getId()));
            }
        };
        ForumsAdapter baseAdapter = new ForumsAdapter(getActivity(), forumList, onArticlesClickListner);
        rvArticles.setAdapter(baseAdapter);
        // Visibility is set after the adapter, so an empty list still leaves a valid adapter
        // attached.
        showNoDataText(forumList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so the bound views already exist when init uses them.
        init();
    }

    /**
     * A null list is treated the same as an empty one: the list is hidden and the no-forums text
     * is shown.
     */
    private void showNoDataText(List<Forum> forumList) {
        if (forumList != null && forumList.size() > 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            rvArticles.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
            tvNodata.setText(R.string.no_forums_available);
        }
    }

    /**
     * ButterKnife sends clicks on both the previous and next layouts to this method.
     */
    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        view.getId();
    }

}
