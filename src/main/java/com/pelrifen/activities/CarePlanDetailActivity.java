/*
 * Shows one care plan's details in collapsible sections (primary need, summary, goals, documents,
 * measures, medications, assessments, programs). onCreate inflates the layout, binds views, sets
 * up the toolbar and then init, which reads the plan id and name from the launching intent and
 * starts a single detail request. When that request returns, setDetailData fills six lists that
 * init handed to six RecyclerView adapters, and reveals each section card that has content. Taps
 * on a section card go through onClick to checkLayoutExapnsion, which uses a numeric flag to pick
 * the section to collapse or expand.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.api.ApiConfig;
import com.library.api.request.base.careplan.GetCarePlanDetailRequest;
import com.library.api.response.base.careplan.Assessment;
import com.library.api.response.base.careplan.CarePlanDetail;
import com.library.api.response.base.careplan.Document;
import com.library.api.response.base.careplan.GetCarePlanDetailResponse;
import com.library.api.response.base.careplan.Goal;
import com.library.api.response.base.careplan.Measure;
import com.library.api.response.base.careplan.Medication;
import com.library.api.response.base.careplan.Program;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.adapter.AssessmentListAdapter;
import com.pelrifen.adapter.DocumentsListAdapter;
import com.pelrifen.adapter.GoalsListAdapter;
import com.pelrifen.adapter.MeasuresListAdapter;
import com.pelrifen.adapter.MedicationsListAdapter;
import com.pelrifen.adapter.ProgramListAdapter;

import java.util.ArrayList;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class CarePlanDetailActivity extends BaseMyAppActivity {


    /**
     * Each annotated view is looked up by its id and assigned when ButterKnife.bind runs in
     * onCreate; they are null before that call.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.rv_goal)
    public RecyclerView rvGoal;
    @BindView(R.id.rv_document)
    public RecyclerView rvDocuments;
    @BindView(R.id.rv_measures)
    public RecyclerView rvMeasures;
    @BindView(R.id.rv_medication)
    public RecyclerView rvMedication;
    @BindView(R.id.rv_assessment)
    public RecyclerView rvAssesment;
    @BindView(R.id.rv_programs)
    public RecyclerView rvPrograms;
    @BindView(R.id.ll_goals)
    public CardView llGoals;
    @BindView(R.id.ll_document)
    public CardView llDocument;
    @BindView(R.id.ll_measures)
    public CardView llMeasures;
    @BindView(R.id.ll_medications)
    public CardView llMedications;
    @BindView(R.id.ll_assessment)
    public CardView llAssessment;
    @BindView(R.id.ll_programs)
    public CardView llPrograms;
    @BindView(R.id.iv_arrow_goal)
    public AppCompatImageView ivArrowGoal;
    @BindView(R.id.iv_arrow_document)
    public AppCompatImageView ivArrowDocument;
    @BindView(R.id.iv_arrow_measures)
    public AppCompatImageView ivArrowMeasures;
    @BindView(R.id.iv_arrow_medications)
    public AppCompatImageView ivArrowMedications;
    @BindView(R.id.iv_arrow_assessment)
    public AppCompatImageView ivArrowAssessment;
    @BindView(R.id.iv_arrow_programs)
    public AppCompatImageView ivArrowPrograms;
    @BindView(R.id.tv_primary_need)
    public CustomTextView tvPrimaryNeed;
    @BindView(R.id.ll_primary_need)
    public CardView llPrimaryNeed;
    @BindView(R.id.iv_arrow_primary_need)
    public AppCompatImageView ivArrowPrimaryNeed;
    @BindView(R.id.tv_summary)
    public CustomTextView tvSummary;
    @BindView(R.id.iv_arrow_summary)
    public AppCompatImageView ivArrowSummary;
    @BindView(R.id.ll_summary)
    public CardView llSummary;


    /**
     * Each adapter is paired with the list of the same type below and is built in init with that
     * list object.
     */
    public GoalsListAdapter goalListAdapter;
    public DocumentsListAdapter documentsListAdapter;
    public MeasuresListAdapter measuresListAdapter;
    public MedicationsListAdapter medicationListAdapter;
    public AssessmentListAdapter assessmentListAdapter;
    public ProgramListAdapter programListAdapter;
    /**
     * setDetailData refills these lists in place, so after init they must not be swapped for new
     * instances.
     */
    public ArrayList<Goal> mGoalsList;
    public ArrayList<Document> mDocumentList;
    public ArrayList<Measure> mMeasuresList;
    public ArrayList<Medication> mMedicationsList;
    public ArrayList<Assessment> mAssessmentList;
    public ArrayList<Program> mProgramList;
    /**
     * Holds the registration id of the stored user and the plan id from the intent; it is built
     * only when the intent carries "carePlanId".
     */
    public GetCarePlanDetailRequest baseRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, because binding looks the
        // annotated ids up in the current content view.
        setContentView(R.layout.activity_care_plan_detail);
        ButterKnife.bind(this);
        // initToolbar uses the bound toolbarIvNavigation, so it must come after bind; init
        // likewise relies on the bound RecyclerViews and title view.
        initToolbar();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void init() {

        // With no "carePlanId" extra, no request is sent and the title is not set, but the six
        // lists and adapters below are still created, so all sections stay empty.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("carePlanId")) {
            // The logged-in user is read from preferences kept by the base activity, stored under
            // "key_user_data", and supplies the registration id for the request.
            UserDetails logUser = mPrefUtils.getObject("key_user_data", UserDetails.class);

            // Marking the title view as selected is what lets a single-line TextView with marquee
            // ellipsizing scroll a long plan name.
            toolbarTvTitle.setSelected(true);
            toolbarTvTitle.setText(intent.getStringExtra("carePlanName"));


            baseRequest = new GetCarePlanDetailRequest();
            baseRequest.setRegistrationId(logUser.getRegistrationId());
            // The 0L default is returned only if the extra can't be read as a long, since hasExtra
            // has already confirmed that the key is present.
            baseRequest.setCarePlanId(intent.getLongExtra("carePlanId", 0L));
            callGetCarePlanDetailApi(baseRequest);

        }

        mGoalsList = new ArrayList<>();
        goalListAdapter = new GoalsListAdapter(this, mGoalsList);
        rvGoal.setLayoutManager(new LinearLayoutManager(this));
        // Disabling nested scrolling stops this list from sending nested scroll events to its
        // parents; the same setting is applied to all six lists.
        rvGoal.setNestedScrollingEnabled(false);
        rvGoal.setAdapter(goalListAdapter);

        mDocumentList = new ArrayList<>();
        documentsListAdapter = new DocumentsListAdapter(this, mDocumentList);
        rvDocuments.setLayoutManager(new LinearLayoutManager(this));
        rvDocuments.setNestedScrollingEnabled(false);
        rvDocuments.setAdapter(documentsListAdapter);

        mMeasuresList = new ArrayList<>();
        measuresListAdapter = new MeasuresListAdapter(this, mMeasuresList);
        rvMeasures.setLayoutManager(new LinearLayoutManager(this));
        rvMeasures.setNestedScrollingEnabled(false);
        rvMeasures.setAdapter(measuresListAdapter);

        mMedicationsList = new ArrayList<>();
        medicationListAdapter = new MedicationsListAdapter(this, mMedicationsList);
        rvMedication.setLayoutManager(new LinearLayoutManager(this));
        rvMedication.setNestedScrollingEnabled(false);
        rvMedication.setAdapter(medicationListAdapter);

        mAssessmentList = new ArrayList<>();
        assessmentListAdapter = new AssessmentListAdapter(this, mAssessmentList);
        rvAssesment.setLayoutManager(new LinearLayoutManager(this));
        rvAssesment.setNestedScrollingEnabled(false);
        rvAssesment.setAdapter(assessmentListAdapter);

        mProgramList = new ArrayList<>();
        programListAdapter = new ProgramListAdapter(this, mProgramList);
        rvPrograms.setLayoutManager(new LinearLayoutManager(this));
        rvPrograms.setNestedScrollingEnabled(false);
        rvPrograms.setAdapter(programListAdapter);

    }

    private void initToolbar() {

        // This finds the same view that is already bound to the toolbar field, then makes it the
        // support action bar with the primary color as its background.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        setSupportActionBar(mToolbar);

        // The custom navigation icon acts as the back button; its taps reach onClick, which
        // finishes the activity.
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
    }

    @OnClick({R.id.toolbar_ivNavigation, R.id.ll_measures, R.id.ll_document, R.id.ll_medications, R.id.ll_assessment, R.id.ll_programs, R.id.ll_goals, R.id.ll_primary_need, R.id.ll_summary})
    public void onClick(View view) {
        // Section ids map to flags 1 to 8 in the order goals, measures, documents, medications,
        // assessments, programs, primary need and summary; measures is 2 and documents is 3, which
        // is not the order the fields are declared in.
        switch (view.getId()) {
            case R.id.ll_goals:
                checkLayoutExapnsion(1);
                break;

            case R.id.ll_measures:
                checkLayoutExapnsion(2);
                break;

            case R.id.ll_document:
                checkLayoutExapnsion(3);
                break;

            case R.id.ll_medications:
                checkLayoutExapnsion(4);
                break;

            case R.id.ll_assessment:
                checkLayoutExapnsion(5);
                break;

            case R.id.ll_programs:
                checkLayoutExapnsion(6);
                break;
            case R.id.ll_primary_need:
                checkLayoutExapnsion(7);
                break;
            case R.id.ll_summary:
                checkLayoutExapnsion(8);
                break;

            case R.id.toolbar_ivNavigation:
                // Closing from the toolbar icon and from the system back button (onBackPressed)
                // both just finish the activity.
                finish();
                break;
        }
    }

    // Toggles the section selected by flag (1 goals ... 8 summary) and flips its arrow icon.
    public void checkLayoutExapnsion(int flag) {
        // Only the inner list or text view is toggled; the card that was tapped stays visible, so
        // the header can be tapped again. For example, flag 2 with rvMeasures VISIBLE sets it to
        // GONE and shows the down arrow, and a second tap restores VISIBLE and the up arrow. A
        // flag outside 1 to 8 changes nothing.
        if (flag == 1) {
            if (rvGoal.getVisibility() == View.VISIBLE) {
                rvGoal.setVisibility(View.GONE);
                ivArrowGoal.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvGoal.setVisibility(View.VISIBLE);
                ivArrowGoal.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 2) {
            if (rvMeasures.getVisibility() == View.VISIBLE) {
                rvMeasures.setVisibility(View.GONE);
                ivArrowMeasures.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvMeasures.setVisibility(View.VISIBLE);
                ivArrowMeasures.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 3) {
            if (rvDocuments.getVisibility() == View.VISIBLE) {
                rvDocuments.setVisibility(View.GONE);
                ivArrowDocument.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvDocuments.setVisibility(View.VISIBLE);
                ivArrowDocument.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 4) {
            if (rvMedication.getVisibility() == View.VISIBLE) {
                rvMedication.setVisibility(View.GONE);
                ivArrowMedications.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvMedication.setVisibility(View.VISIBLE);
                ivArrowMedications.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 5) {
            if (rvAssesment.getVisibility() == View.VISIBLE) {
                rvAssesment.setVisibility(View.GONE);
                ivArrowAssessment.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvAssesment.setVisibility(View.VISIBLE);
                ivArrowAssessment.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 6) {
            if (rvPrograms.getVisibility() == View.VISIBLE) {
                rvPrograms.setVisibility(View.GONE);
                ivArrowPrograms.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                rvPrograms.setVisibility(View.VISIBLE);
                ivArrowPrograms.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 7) {
            // Flags 7 and 8 toggle the plain text views instead of lists, following the same
            // visible-versus-not test; INVISIBLE counts as hidden and becomes VISIBLE.
            if (tvPrimaryNeed.getVisibility() == View.VISIBLE) {
                tvPrimaryNeed.setVisibility(View.GONE);
                ivArrowPrimaryNeed.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                tvPrimaryNeed.setVisibility(View.VISIBLE);
                ivArrowPrimaryNeed.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        } else if (flag == 8) {
            if (tvSummary.getVisibility() == View.VISIBLE) {
                tvSummary.setVisibility(View.GONE);
                ivArrowSummary.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            } else {
                tvSummary.setVisibility(View.VISIBLE);
                ivArrowSummary.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);
            }
        }

    }


    private void callGetCarePlanDetailApi(GetCarePlanDetailRequest carePlanDetailRequest) {
        // The loader is hidden in onCompleted; onError hands the throwable to the base activity's
        // handleApiError.
        showLoader();
        // The request goes through the base activity's API manager, and the response is handled in
        // the Observer callbacks below.
        Subscription subscription = mApiManager.getCarePlanDetailApi(carePlanDetailRequest)
                .subscribe(new Observer<GetCarePlanDetailResponse>() {

                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleApiError(e);
                    }

                    @Override
                    public void onNext(GetCarePlanDetailResponse details) {
                        Timber.e("response" + details.toString());

                        // A response carrying the error code shows its message and leaves the
                        // screen unchanged; any other code with null data is ignored without a
                        // message.
                        if (details.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(details.getMessage());
                        } else {
                            if (details.getData() != null) {
                                setDetailData(details.getData());
                            }

                        }
                    }
                });

        // The subscription is stored in the base activity's composite subscription, which is
        // shared with any other requests that class keeps.
        mCompositeSubscription.add(subscription);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    private void setDetailData(CarePlanDetail carePlanDetail) {
        // Primary needs and summary are shown only when non-empty; nothing here hides them again,
        // so an empty value leaves whatever visibility the layout set.
        if (!carePlanDetail.getPrimaryNeeds().isEmpty()) {
            tvPrimaryNeed.setText(carePlanDetail.getPrimaryNeeds());
            tvPrimaryNeed.setVisibility(View.VISIBLE);
            llPrimaryNeed.setVisibility(View.VISIBLE);
        }

        if (!carePlanDetail.getSummary().isEmpty()) {
            tvSummary.setText(carePlanDetail.getSummary());
            tvSummary.setVisibility(View.VISIBLE);
            llSummary.setVisibility(View.VISIBLE);
        }

        // Each list is cleared before addAll so that a repeated response replaces the old items
        // instead of appending to them, and notifyDataSetChanged makes the adapter redraw from the
        // refilled list.
        mGoalsList.clear();
        mGoalsList.addAll(carePlanDetail.getGoals());
        goalListAdapter.notifyDataSetChanged();

        mDocumentList.clear();
        mDocumentList.addAll(carePlanDetail.getDocuments());
        documentsListAdapter.notifyDataSetChanged();

        mMeasuresList.clear();
        mMeasuresList.addAll(carePlanDetail.getMeasures());
        measuresListAdapter.notifyDataSetChanged();

        mMedicationsList.clear();
        mMedicationsList.addAll(carePlanDetail.getMedications());
        medicationListAdapter.notifyDataSetChanged();

        mAssessmentList.clear();
        mAssessmentList.addAll(carePlanDetail.getAssessment());
        assessmentListAdapter.notifyDataSetChanged();

        mProgramList.clear();
        mProgramList.addAll(carePlanDetail.getPrograms());
        programListAdapter.notifyDataSetChanged();

        // A section's card and list are revealed only when the list has items, and the list starts
        // out expanded, so its arrow state comes from the layout until the first toggle. Empty
        // sections are never hidden here, so a card that was shown once stays shown.
        if (!mGoalsList.isEmpty()) {
            llGoals.setVisibility(View.VISIBLE);
            rvGoal.setVisibility(View.VISIBLE);
        }
        if (!mDocumentList.isEmpty()) {
            llDocument.setVisibility(View.VISIBLE);
            rvDocuments.setVisibility(View.VISIBLE);
        }
        if (!mMeasuresList.isEmpty()) {
            llMeasures.setVisibility(View.VISIBLE);
            rvMeasures.setVisibility(View.VISIBLE);
        }
        if (!mMedicationsList.isEmpty()) {
            llMedications.setVisibility(View.VISIBLE);
            rvMedication.setVisibility(View.VISIBLE);
        }
        if (!mAssessmentList.isEmpty()) {
            llAssessment.setVisibility(View.VISIBLE);
            rvAssesment.setVisibility(View.VISIBLE);
        }
        if (!mProgramList.isEmpty()) {
            llPrograms.setVisibility(View.VISIBLE);
            rvPrograms.setVisibility(View.VISIBLE);
        }
    }
}
