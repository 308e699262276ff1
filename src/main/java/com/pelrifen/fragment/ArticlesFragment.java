/*
 * Shows the articles of one day inside a DailyDigestFragment and lets the user step one day back
 * or forward, fetching that day's digest each time. On every resume, init copies the user, the
 * initial date and the current date from the parent fragment and shows the parent's article list
 * without a network call. The arrow handler moves mCurrentDate, updates the date label and builds
 * a request that callApiDailyDigest sends. A good response goes to displayArticles, which swaps in
 * a new adapter and toggles the empty-state text. Forward steps are allowed only while
 * Utils.isAllowDates accepts the initial and current dates.
 */
package com.pelrifen.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.dailydigest.DailyDigestRequest;
import com.library.api.response.base.dailydigest.Article;
import com.library.api.response.base.dailydigest.DailyDigest;
import com.library.api.response.base.dailydigest.DailyDigestResponse;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppFragment;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.activities.ArticleDetaillActivity;
import com.pelrifen.activities.NavigationActivity;
import com.pelrifen.adapter.ArticlestAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Must be hosted by NavigationActivity and nested in a DailyDigestFragment, because the lifecycle
 * methods and API callbacks cast both.
 */
public class ArticlesFragment extends BaseMyAppFragment {
    @BindView(R.id.img_previous)
    AppCompatImageView imgPrevious;
    @BindView(R.id.ll_previous)
    LinearLayout llPrevious;
    @BindView(R.id.img_next)
    AppCompatImageView imgNext;
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_articles)
    RecyclerView rvArticles;
    @BindView(R.id.tv_date)
    CustomTextView tvDate;
    @BindView(R.id.tv_nodata)
    CustomTextView tvNodata;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * hold views only between those two calls.
     */
    private Unbinder unbinder;
    /**
     * mInitialDate is copied from the parent and only passed to isAllowDates. mCurrentDate is the
     * day in the date label, in the display form that the Utils previous/next helpers read and
     * write. It is converted to yyyyMMdd form only when a request is built.
     */
    private String mInitialDate, mCurrentDate;
    /**
     * A new object is built on every arrow click; the retry path sends the same instance again.
     */
    private DailyDigestRequest dailyDigestRequest;
    private UserDetails userDetails;
    private ArticlestAdapter.OnArticlesClickListner onArticlesClickListner;
    /**
     * Shared by every digest call. It is set before the single retry and cleared only when onNext
     * delivers a response; while it is set, a ProtocolException goes to handleApiError.
     */
    private boolean protocolRetried;

    /**
     * Required Constructor
     */
    public ArticlesFragment() {
    }

    public static ArticlesFragment newInstance() {
        return new ArticlesFragment();
    }

    /**
     * Paints the host's action bar with the primary color.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ActionBar actionBar = ((NavigationActivity) getActivity()).getSupportActionBar();
        ColorDrawable colorDrawable
                = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_articles, container, false);
        // onResume comes after onCreateView, so rvArticles and tvDate are bound before init uses
        // them.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the two arrow click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ArticleDetaillActivity. Any day reached
        // with the arrows is therefore replaced by the parent's current date and article list.
        init();
    }

    /**
     * Shows the loader, subscribes to the digest call and registers the Subscription in
     * mCompositeSubscription. Each call ends with either onCompleted or onError, so the loader is
     * hidden in both.
     */
    private void callApiDailyDigest(final DailyDigestRequest dailyDigestRequest) {
        showLoader();
        Subscription subscription =
                ((NavigationActivity) getActivity()).mApiManager.getDailyDigest(dailyDigestRequest)
                        .subscribe(new Observer<DailyDigestResponse>() {
                            @Override
                            public void onCompleted() {
                                hideLoader();
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoader();
                                // For an HTTP error, the error body is parsed as an ErrorResponse
                                // and its error text is shown. If the body is null, parses to
                                // null, or cannot be read or parsed, the api_failure string is
                                // shown instead.
                                if (e instanceof HttpException) {
                                    ResponseBody body =
                                            ((HttpException) e).response().errorBody();
                                    if (body == null) {
                                        Timber.e("Error body is null");
                                        showError(getString(R.string.api_failure));
                                        return;
                                    }
                                    try {
                                        // body.string() reads and consumes the whole body, so it
                                        // is read only this once. An IOException from reading and
                                        // a JsonParseException from malformed JSON are both caught
                                        // below.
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
                                    // A ProtocolException sends the same request again once; a
                                    // second one goes to handleApiError like other errors.
                                    protocolRetried = true;
                                    // Resends the same request that was passed in, with the same
                                    // date; the label already shows that date.
                                    callApiDailyDigest(dailyDigestRequest);
                                } else {
                                    ((NavigationActivity) getActivity()).handleApiError(e);
                                }
                            }

                            @Override
                            public void onNext(DailyDigestResponse dailyDigestResponse) {
                                // Any delivered response, even one flagged as an error, clears the
                                // retry flag so a later ProtocolException gets its own retry.
                                protocolRetried = false;
                                // A response can arrive and still carry ERROR_FROM_RESPONSE. In
                                // that case its message is shown in lower case and the list is
                                // left as it was.
                                if (dailyDigestResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                                    showError(dailyDigestResponse.getMessage().toLowerCase());
                                } else {
                                    DailyDigest d = dailyDigestResponse.getData();
                                    List<Article> articleList = d.getArticles();
                                    displayArticles(articleList);
                                }

                            }
                        });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds a fresh click listener and adapter on each call and replaces the RecyclerView's
     * adapter instead of updating the old one, then switches between the list and the empty text.
     */
    private void displayArticles(final List<Article> articleList) {
        onArticlesClickListner = new ArticlestAdapter.OnArticlesClickListner() {
            @Override
            public void onArticlesClick(Article article) {
                Intent intentDetais = new Intent(getActivity(), ArticleDetaillActivity.class);
                // The id travels under the "key_article_id" extra, so any reader of this intent
                // has to use the same key.
                intentDetais.putExtra("key_article_id", article.getId());
                startActivity(intentDetais);
            }
        };
        ArticlestAdapter articlestAdapter =
                new ArticlestAdapter(getActivity(), articleList, onArticlesClickListner);
        rvArticles.setAdapter(articlestAdapter);
        showNoDataText(articleList);
    }

    /**
     * Needs the parent fragment to be a DailyDigestFragment. The layout manager is set again on
     * every resume, and the user, dates and list come from the parent's fields and its static
     * getmArticleList.
     */
    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArticles.setLayoutManager(linearLayoutManager);
        // The arrows start from the user and the day that DailyDigestFragment shows.
        DailyDigestFragment digest = (DailyDigestFragment) getParentFragment();
        userDetails = digest.userDetails;
        mInitialDate = digest.mInitialDate;
        mCurrentDate = digest.mCurrentDate;
        setDisplayDate(mCurrentDate);
        // Shows the parent's list as it is, with no API call; only the arrows trigger requests.
        displayArticles(DailyDigestFragment.getmArticleList());
    }

    /**
     * Builds a new request holding only the registration id and the start date; the caller passes
     * the date already converted by changeDateFormatToyyyyMMdd.
     */
    private void createApiRequest(String startDate) {
        dailyDigestRequest = new DailyDigestRequest();
        dailyDigestRequest.setRegistrationId(userDetails.getRegistrationId());
        dailyDigestRequest.setStartDate(startDate);
        callApiDailyDigest(dailyDigestRequest);
    }

    private void setDisplayDate(String date) {
        tvDate.setText(date);
    }

    /**
     * The date is changed and the label updated before the request is sent, so the label shows the
     * new day while loading and keeps it if the call fails. A previous click is always accepted. A
     * next click does nothing unless isAllowDates is true for the date before the step.
     */
    @OnClick({R.id.ll_previous, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_previous:
                mCurrentDate = Utils.getPreviousDateFormatToDayDDMMYYYY(mCurrentDate);
                setDisplayDate(mCurrentDate);
                createApiRequest(Utils.changeDateFormatToyyyyMMdd(mCurrentDate));
                break;
            case R.id.ll_next:
                if (Utils.isAllowDates(mInitialDate, mCurrentDate)) {
                    mCurrentDate = Utils.getNextDateFormatToDayDDMMYYYY(mCurrentDate);
                    setDisplayDate(mCurrentDate);
                    createApiRequest(Utils.changeDateFormatToyyyyMMdd(mCurrentDate));
                }
                break;
        }
    }

    /**
     * Example: a null list or 0 articles gives list GONE and text VISIBLE; 3 articles give list
     * VISIBLE and text GONE.
     */
    private void showNoDataText(List<Article> articleList) {
        if (articleList != null && articleList.size() > 0) {
            rvArticles.setVisibility(View.VISIBLE);
            tvNodata.setVisibility(View.GONE);
        } else {
            rvArticles.setVisibility(View.GONE);
            tvNodata.setVisibility(View.VISIBLE);
        }
    }
}
