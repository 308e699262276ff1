/*
 * Runs a program's assessment survey one step at a time, where each step (intro, one question,
 * finish, analysis result) is its own instance of this activity. The step name, the enrollment
 * data and the question position travel in the intent, and every forward move starts a new
 * instance and finishes the current one. On a question step, answer views are built at runtime
 * from the question type, and the user's choices are kept in four parallel lists. Next sends the
 * answer to the server and moves on only after the call succeeds. The finish step fetches an
 * analysis, shows it in a new instance, and ends with a thank-you dialog.
 */
package com.pelrifen.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.General;
import com.library.api.ApiConfig;
import com.library.api.request.base.module.GetAssessmentAnalysisRequest;
import com.library.api.request.base.module.SetAssessmentAnswerRequest;
import com.library.api.response.base.others.ErrorResponse;
import com.library.api.response.base.program.module.Answer;
import com.library.api.response.base.program.module.AssessmentQuestion;
import com.library.api.response.base.program.module.ProgramEnrollResponseList;
import com.library.api.response.base.user.GetUserLogoutResponse;
import com.library.api.response.base.user.UserDetails;
import com.library.ui.widget.CustomEditText;
import com.library.ui.widget.CustomTextView;
import com.library.util.common.Consts;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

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
 * Implements the checkbox listener itself, so every checkbox built for a QT_MULT question reports
 * its toggles to onCheckedChanged below.
 */
public class SurveyActivity extends BaseMyAppActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set to true only when the user confirms the thank-you dialog. Being static, the value
     * outlives this instance.
     */
    public static boolean flag;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;

    @BindView(R.id.tv_question)
    public CustomTextView tvQuestion;

    @BindView(R.id.tv_que_index)
    public CustomTextView tvQueIndex;

    @BindView(R.id.tv_cancel)
    public CustomTextView tvCancel;

    @BindView(R.id.tv_next)
    public CustomTextView tvNext;

    @BindView(R.id.ll_survey)
    public LinearLayout llSurvey;

    @BindView(R.id.ll_bottom_layout)
    public LinearLayout llBottomLayout;

    /**
     * Passed from step to step as a parcelable extra. It stays null on the analysis-result step,
     * because init returns before reading it.
     */
    public ProgramEnrollResponseList enrollResponseList;
    /**
     * Zero-based index into the assessment questions. It is read from the intent, raised only
     * after an answer is saved, and handed on to the next instance.
     */
    public int _quePosition = 0;
    /**
     * init sets at most one of these three flags, and nextClick reads them to decide what Next
     * does. On the finish step none is set, so Next falls through to the analysis request.
     */
    public boolean isIntroScreen = false;
    public boolean isQuestionScreen = false;
    public boolean isAnalysisScreen = false;

    /**
     * All four lists are kept parallel, so the same index refers to the same answer in each. They
     * start empty in each new instance, and checkAndLoadNewScreen joins them with commas into the
     * request.
     */
    public List<String> selectedAnswerIdList = new ArrayList<>();
    public List<String> selectedanswerNumberList = new ArrayList<>();
    public List<String> selectedanswerScoreList = new ArrayList<>();
    public List<String> selectedanswerTextList = new ArrayList<>();

    @BindView(R.id.ll_answer)
    public LinearLayout llAnswer;

    /**
     * Assigned only by setOptionsInTextView. The text question branches of checkAndLoadNewScreen
     * and validateEditText read it.
     */
    public CustomEditText etAnswer;
    /**
     * Allows one automatic resend after a ProtocolException. Both API calls share it, and a
     * successful response clears it.
     */
    private boolean protocolRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);

        // Binding has to happen before initToolbar, because that method uses the bound toolbar
        // views.
        ButterKnife.bind(this);

        initToolbar();

        init();
    }

    @Override
    public void onBackPressed() {

        // The keyboard is hidden before finishing so it does not stay open over the screen
        // underneath. No result is set here.
        hideKeyBoard(findViewById(android.R.id.content));
        finish();
    }

    private void initToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText(R.string.title_survey);
    }

    /**
     * Picks the step from the "key_program_enroll_steps" extra and draws it. For example, steps
     * "questions" with position 2 shows the third question. An intent without that extra leaves
     * the screen unfilled, and an unknown step name does the same.
     */
    private void init() {

        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("key_program_enroll_steps")) {

                // The analysis step is checked first because its intent carries only the result
                // text and no enrollment list.
                if (mIntent.getStringExtra("key_program_enroll_steps")
                        .equalsIgnoreCase("key_program_analysis_result")) {
                    isAnalysisScreen = true;
                    displayIntroOrFinishText(true, false, mIntent.getStringExtra("key_program_analysis_result"));
                    return;
                }

                enrollResponseList = mIntent.getParcelableExtra("key_program_enroll_list");
                _quePosition = mIntent.getIntExtra("key_program_enroll_question_position", 0);

                if (mIntent.getStringExtra("key_program_enroll_steps")
                        .equalsIgnoreCase("intro")) {
                    isIntroScreen = true;
                    displayIntroOrFinishText(false, false, enrollResponseList.getIntroText());
                } else if (mIntent.getStringExtra("key_program_enroll_steps")
                        .equalsIgnoreCase("questions")) {

                    // With a null or empty question list, isQuestionScreen stays false, so Next on
                    // this screen takes the analysis branch of nextClick.
                    if (enrollResponseList.getAssessmentQuestions() != null
                            && !enrollResponseList.getAssessmentQuestions().isEmpty()) {
                        isQuestionScreen = true;
                        displayQuestion(_quePosition);
                    }
                } else if (mIntent.getStringExtra("key_program_enroll_steps")
                        .equalsIgnoreCase("finish")) {

                    // An empty or null finish text leaves the layout's own text in place. Next
                    // still requests the analysis, because no flag is set.
                    if (enrollResponseList.getFinishText() != null
                            && !enrollResponseList.getFinishText().isEmpty()) {
                        displayIntroOrFinishText(false, true, enrollResponseList.getFinishText());
                    }
                }
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_next, R.id.toolbar_ivNavigation})
    public void onClick(View view) {

        // Cancel and the toolbar arrow both hide the keyboard and finish. Only Next moves the
        // survey forward.
        switch (view.getId()) {

            case R.id.tv_cancel:
                hideKeyBoard(findViewById(android.R.id.content));
                finish();
                break;


            case R.id.toolbar_ivNavigation:
                onBackPressed();
                break;

            case R.id.tv_next:
                nextClick();
                break;
        }
    }

    /**
     * The order of checks matters: the analysis flag comes first, then intro, then question. The
     * final branch serves the finish step.
     */
    private void nextClick() {


        if (isAnalysisScreen) {
            displayThankYouPopup();
        } else if (isIntroScreen) {
            // The flag is cleared first, and then a new instance is started on the first question,
            // since _quePosition still holds the value read from the intent (0 by default).
            isIntroScreen = false;
            reloadScreenWithNewValues("questions");
        } else if (isQuestionScreen) {
            checkAndLoadNewScreen();
        } else {
            // The registration id comes from the user object stored in preferences, and the
            // assessment id comes from the enrollment data.
            GetAssessmentAnalysisRequest request = new GetAssessmentAnalysisRequest();
            request.setRegistrationId(mPrefUtils.getObject("key_user_data", UserDetails.class).getRegistrationId());
            request.setAssessmentId(enrollResponseList.getAssessmentId());
            callGetAssessmentAnalysisApi(request);
        }

    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so OK is the only way out. OK sets
     * the static flag, returns RESULT_OK and finishes this instance.
     */
    private void displayThankYouPopup() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.text_thank_you_getting_enrolled))
                .setCancelable(false)
                .setTitle(getString(R.string.app_name)).setIcon(R.mipmap.ic_launcher)
                .setPositiveButton(getString(R.string.okButtonLabel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        flag = true;
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Styling is applied after show(), because the message view and the positive button are
        // only reachable once the dialog has been shown.
        TextView mMessageLabel = alertDialog.findViewById(android.R.id.message);
        mMessageLabel.setTextSize(20);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(16);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorBlack));
    }

    /**
     * The first parameter shadows the field of the same name, so only the argument decides the
     * label. Analysis and finish hide Cancel and use their own Next text, while intro keeps Cancel
     * visible with a plain Next.
     */
    private void displayIntroOrFinishText(boolean isAnalysisScreen, boolean isFinishScreen, String instructionText) {

        if (isAnalysisScreen) {
            tvNext.setText(getResources().getString(R.string.text_complete_assessment));
            tvCancel.setVisibility(View.GONE);
        } else if (isFinishScreen) {
            tvNext.setText(getResources().getString(R.string.text_finish_assessment));
            tvCancel.setVisibility(View.GONE);
        } else {
            tvNext.setText(getResources().getString(R.string.text_next));
            tvCancel.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // On API 24 and above the Spanned is turned back into a plain String, so HTML
            // formatting is dropped and only the text remains. Below that, the Spanned itself is
            // set, so formatting is kept.
            Spanned content = Html.fromHtml(instructionText, Html.FROM_HTML_MODE_COMPACT);

            tvQuestion.setText(content.toString());
        } else {
            tvQuestion.setText(Html.fromHtml(instructionText));
        }

    }

    /**
     * Shows the question text and a 1-based counter, so position 2 of 5 reads "3 out of 5". It
     * then maps the type string to a code that picks the answer widget. An unrecognised type
     * leaves the code at -1, and no answer views are added.
     */
    private void displayQuestion(int queposition) {

        AssessmentQuestion question = enrollResponseList.getAssessmentQuestions().get(queposition);

        tvQuestion.setText(question.getQuestionText());
        tvQueIndex.setText(String.format("%s out of %s",(queposition+1),enrollResponseList.getAssessmentQuestions().size()));

        int questionType = -1;

        switch (question.getQuestionType()) {

            case "QT_SINGLE":
                questionType = 0;
                break;
            case "QT_YESNO":

                questionType = 1;
                break;

            case "QT_VALUE":

                questionType = 2;
                break;

            case "QT_NOTES":

                questionType = 3;
                break;

            case "QT_NUMERICAL":
                questionType = 4;
                break;

            case "QT_MULT":
                questionType = 5;
                break;
        }

        switch (questionType) {

            // Single-choice and yes/no questions share the radio group layout.
            case 0:
            case 1:

                setOptionsInRadioButton(question);
                break;

            // QT_VALUE gets free text, QT_NOTES gets a tall multi-line field, and QT_NUMERICAL
            // gets a number keypad.
            case 2:

                setOptionsInTextView(question, false, false);

                break;

            case 3:

                setOptionsInTextView(question, false, true);
                break;

            case 4:

                setOptionsInTextView(question, true, false);

                break;

            case 5:
                setOptionsInCheckBox(question);

                break;
        }
    }


    /**
     * Builds one radio button per answer in answer order, inside a vertical group that is added to
     * llAnswer.
     */
    private void setOptionsInRadioButton(AssessmentQuestion question) {

        RadioButton rb[] = new RadioButton[question.getAnswers().size()];
        RadioGroup rg = new RadioGroup(this);
        rg.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < question.getAnswers().size(); i++) {
            rb[i] = new RadioButton(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rb[i].setButtonTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            }

            rb[i].setTextColor(ContextCompat.getColor(this, R.color.colorGray));
            rb[i].setTextSize(getResources().getDimension(R.dimen._4ssp));
            rb[i].setGravity(Gravity.CENTER_VERTICAL);
            // View id is the answer index + 1
            rb[i].setId(i + 1);
            rb[i].setText(question.getAnswers().get(i).getAnswerText());
            rg.addView(rb[i]);
        }

        // Only one radio button can be checked, so each change empties all four lists and stores
        // the single chosen answer.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                if (rb.isChecked()) {

                    // The view id minus one gives the answer index: the third answer has id 3 and
                    // index 2. _quePosition matches the shown question because each instance
                    // displays only one.
                    Answer ans = enrollResponseList.getAssessmentQuestions().get(_quePosition).getAnswers().get(rb.getId() - 1);

                    selectedAnswerIdList.clear();
                    selectedanswerTextList.clear();
                    selectedanswerScoreList.clear();
                    selectedanswerNumberList.clear();

                    selectedAnswerIdList.add(String.valueOf(ans.getAnswerId()));
                    selectedanswerTextList.add(ans.getAnswerText());
                    selectedanswerScoreList.add(ans.getAnswerScore());
                    selectedanswerNumberList.add(ans.getAnswerNumber());
                }
            }
        });

        llAnswer.addView(rg);
    }


    /**
     * Uses the same id scheme as the radio buttons, id = answer index + 1. Each box reports to
     * this activity's onCheckedChanged.
     */
    private void setOptionsInCheckBox(AssessmentQuestion question) {


        for (int i = 0; i < question.getAnswers().size(); i++) {

            CheckBox checkBox = new CheckBox(this);
            checkBox.setOnCheckedChangeListener(this);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkBox.setButtonTintList(ContextCompat.getColorStateList(this, R.color.colorPrimary));
            }

            checkBox.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
            checkBox.setGravity(Gravity.CENTER_VERTICAL);
            checkBox.setId(i + 1);
            checkBox.setText(question.getAnswers().get(i).getAnswerText());
            checkBox.setTextSize(getResources().getDimension(R.dimen._4ssp));

            llAnswer.addView(checkBox);
        }
    }

    private void setOptionsInTextView(AssessmentQuestion question, boolean isNumeric, boolean isLongText) {

        // The field is inflated from a template. If the question already carries an answer value,
        // the field is prefilled with it.
        etAnswer = (CustomEditText) getLayoutInflater().inflate(R.layout.edittext_template, null);

        if (isNumeric)
            etAnswer.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Long-text notes get 5 to 10 lines and start-aligned text.
        if (isLongText) {
            etAnswer.setMinLines(5);
            etAnswer.setGravity(Gravity.START);
            etAnswer.setMaxLines(10);
        }

        String fontFamilyName = getString(R.string.font_roboto_regular);
        Typeface mTypeface = General.getInstance().getAppComponent().provideFontCache().getTypeface(fontFamilyName);

        if (!TextUtils.isEmpty(question.getAnswerValue()))
            etAnswer.setText(question.getAnswerValue());

        llAnswer.addView(etAnswer);

        // getMeasureUnit() must not be null here. When a unit exists, the field takes weight 1 and
        // the unit label sits to its right, because llAnswer is switched to horizontal.
        if (!question.getMeasureUnit().isEmpty()) {
            etAnswer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            CustomTextView textView = new CustomTextView(this);
            textView.setText(question.getMeasureUnit());
            textView.setTextSize(getResources().getDimension(R.dimen._4ssp));
            textView.setTypeface(mTypeface);
            textView.setPadding(5, 5, 5, 5);

            llAnswer.setOrientation(LinearLayout.HORIZONTAL);
            llAnswer.addView(textView);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Maps the checkbox id back to its answer the same way the radio group does.
        Answer ans = enrollResponseList.getAssessmentQuestions().get(_quePosition).getAnswers().get(buttonView.getId() - 1);

        if (isChecked) {

            // A check appends the answer to the end of all four lists, keeping them aligned.
            selectedAnswerIdList.add(String.valueOf(ans.getAnswerId()));
            selectedanswerTextList.add(ans.getAnswerText());
            selectedanswerScoreList.add(ans.getAnswerScore());
            selectedanswerNumberList.add(ans.getAnswerNumber());
            Timber.e("Checkbox selected" + ans.getAnswerId() + ans.getAnswerText());
        } else {
            // The entry is found by its answer id, and the same index is dropped from each list.
            int index = selectedAnswerIdList.indexOf(String.valueOf(ans.getAnswerId()));
            // Example: checking answers with ids 10 and 20 gives ["10","20"]. Unchecking 10 finds
            // index 0 and removes it, leaving ["20"]. A negative index means the id is not in the
            // list, and nothing is removed.
            if (index >= 0) {
                selectedAnswerIdList.remove(index);
                selectedanswerTextList.remove(index);
                selectedanswerScoreList.remove(index);
                selectedanswerNumberList.remove(index);
            }
            Timber.e("Checkbox unselected" + ans.getAnswerId() + ans.getAnswerText());
        }
    }

    private AssessmentQuestion getQuestionFromList(int queposition) {
        return enrollResponseList.getAssessmentQuestions().get(queposition);
    }

    /**
     * Fills the request according to the question type. Choice types send comma-joined lists, for
     * example ids ["10","20"] become "10,20". Each text type puts the trimmed input into one field
     * and blanks the others. A type not listed here leaves the answer fields unset. Validation
     * runs next, and the request is sent only if it passes.
     */
    private void checkAndLoadNewScreen() {

        SetAssessmentAnswerRequest request = new SetAssessmentAnswerRequest();

        request.setRegistrationId(mPrefUtils.getObject("key_user_data", UserDetails.class).getRegistrationId());
        request.setAssessmentResultId(getQuestionFromList(_quePosition).getAssessmentResultId());

        String questionTypeTxt = getQuestionFromList(_quePosition).getQuestionType();

        if (questionTypeTxt.equalsIgnoreCase("QT_SINGLE")
                || questionTypeTxt.equalsIgnoreCase("QT_YESNO")
                || questionTypeTxt.equalsIgnoreCase("QT_MULT")) {

            // For single and yes/no questions these strings hold one value. For QT_MULT they list
            // values in the order the boxes were checked.
            String ansIds = TextUtils.join(",", selectedAnswerIdList);
            String ansTexts = TextUtils.join(",", selectedanswerTextList);
            String ansNumbers = TextUtils.join(",", selectedanswerNumberList);
            String ansScores = TextUtils.join(",", selectedanswerScoreList);

            request.setAnswerId(ansIds);
            request.setAnswerNumber(ansNumbers);
            request.setAnswerScore(ansScores);
            request.setAnswerText(ansTexts);
            request.setNotes("");

        } else if (questionTypeTxt.equalsIgnoreCase("QT_NUMERICAL")) {

            request.setAnswerNumber(etAnswer.getText().toString().trim());
            request.setAnswerId("");
            request.setNotes("");
            request.setAnswerScore("");
            request.setAnswerText("");

        } else if (questionTypeTxt.equalsIgnoreCase("QT_VALUE")) {

            request.setAnswerId("");
            request.setAnswerNumber("");
            request.setAnswerScore("");
            request.setAnswerText(etAnswer.getText().toString().trim());
            request.setNotes("");

        } else if (questionTypeTxt.equalsIgnoreCase("QT_NOTES")) {

            request.setAnswerId("");
            request.setAnswerNumber("");
            request.setAnswerScore("");
            request.setAnswerText("");
            request.setNotes(etAnswer.getText().toString().trim());

        }

        // Both branches validate and send in the same way, and keep isQuestionScreen set so a
        // failed send can be retried. The actual move to the next question or to the finish step
        // happens in onNext after the call succeeds.
        if (_quePosition < (enrollResponseList.getAssessmentQuestions().size() - 1)) {

            // A failed check returns before any call. The validator shows the error message
            // itself.
            if (!validateAnswer()) {
                return;
            }

            isQuestionScreen = true;

            callSetAssessmentAnswerApi(request);

        } else {

            if (!validateAnswer()) {
                return;
            }

            callSetAssessmentAnswerApi(request);
            isQuestionScreen = true;
        }
    }

    /**
     * Non-mandatory questions always pass, even with no answer, and so does a mandatory question
     * of an unknown type. Mandatory choice questions need at least one selected id, and mandatory
     * text questions need non-blank input.
     */
    private boolean validateAnswer() {

        if (getQuestionFromList(_quePosition).isMandatory()) {

            int questionType = -1;

            switch (getQuestionFromList(_quePosition).getQuestionType()) {

                case "QT_SINGLE":
                    questionType = 0;
                    break;
                case "QT_YESNO":

                    questionType = 1;
                    break;

                case "QT_VALUE":

                    questionType = 2;
                    break;

                case "QT_NOTES":

                    questionType = 3;
                    break;

                case "QT_NUMERICAL":
                    questionType = 4;
                    break;

                case "QT_MULT":
                    questionType = 5;
                    break;
            }


            switch (questionType) {

                case 0:

                    return validateCheckBoxOrRadioButton();

                case 1:

                    return validateCheckBoxOrRadioButton();

                case 2:

                    return validateEditText(false);


                case 3:

                    return validateEditText(false);


                case 4:

                    return validateEditText(true);


                case 5:

                    return validateCheckBoxOrRadioButton();

            }
        }

        return true;
    }

    private boolean validateCheckBoxOrRadioButton() {

        if (selectedAnswerIdList.isEmpty()) {
            showError(getString(R.string.text_please_answer_to_continue));
            return false;
        }

        return true;
    }

    /**
     * Input is trimmed first, so only spaces count as empty. For numeric input the whole text must
     * match \d+: "12" passes, while "-3" or "1.5" return false.
     */
    private boolean validateEditText(boolean isNumeric) {

        if (TextUtils.isEmpty(etAnswer.getText().toString().trim())) {
            showError(getString(R.string.text_please_answer_to_continue));
            return false;
        } else if (isNumeric) {
            if (!etAnswer.getText().toString().trim().matches("\\d+")) {
                return false;
            }
        }

        return true;

    }


    /**
     * Starts a fresh instance for the given step and current position, marks this one RESULT_OK
     * and finishes it. Each step therefore lives in its own activity.
     */
    private void reloadScreenWithNewValues(String steps) {

        Intent mIntent = new Intent(this, SurveyActivity.class);
        mIntent.putExtra("key_program_enroll_list", enrollResponseList);
        mIntent.putExtra("key_program_enroll_steps", steps);
        mIntent.putExtra("key_program_enroll_question_position", _quePosition);
        startActivityForResult(mIntent, Consts.RequestCodes.REQUEST_CODE_SURVEY_ACTIVITY);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Shows the loader, sends the answer, and decides the next step from the response.
     */
    private void callSetAssessmentAnswerApi(SetAssessmentAnswerRequest setAssessmentAnswerRequest) {
        showLoader();
        Subscription subscription = mApiManager.setAssessmentAnswer(setAssessmentAnswerRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        // For HTTP errors, the error body is parsed as an ErrorResponse and its
                        // message is shown. A missing or unreadable body shows the generic failure
                        // text.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            ErrorResponse error;
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    // string() consumes the response body, so it is read once into
                                    // a local String before parsing.
                                    String strError = body.string();
                                    error = mGson.fromJson(strError, ErrorResponse.class);
                                    showError(error != null ? error.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e2) {
                                    e2.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            protocolRetried = true;
                            callSetAssessmentAnswerApi(setAssessmentAnswerRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse getUserLogoutResponse) {
                        protocolRetried = false;

                        // A response coded ERROR_FROM_RESPONSE keeps the user on this question,
                        // showing the server message in lower case.
                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage().toLowerCase());
                        } else {

                            String step;
                            // Example with 5 questions: position 3 becomes 4 and opens
                            // "questions", while position 4 is the last and opens "finish".
                            if (_quePosition < (enrollResponseList.getAssessmentQuestions().size() - 1)) {
                                _quePosition++;
                                step = "questions";
                            } else {
                                step = "finish";
                            }

                            reloadScreenWithNewValues(step);
                        }
                    }
                });
        // The subscription is added to the activity's composite subscription, which holds it
        // alongside the others.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Called from the finish step. It shares error handling and the single-retry flag with the
     * answer call.
     */
    private void callGetAssessmentAnalysisApi(GetAssessmentAnalysisRequest getAssessmentAnalysisRequest) {
        showLoader();
        Subscription subscription = mApiManager.getAssessmentAnalysis(getAssessmentAnalysisRequest)
                .subscribe(new Observer<GetUserLogoutResponse>() {
                    @Override
                    public void onCompleted() {
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            ErrorResponse error;
                            if (body == null) {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            } else {
                                try {
                                    String strError = body.string();
                                    error = mGson.fromJson(strError, ErrorResponse.class);
                                    showError(error != null ? error.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e2) {
                                    e2.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            }
                        } else if (e instanceof ProtocolException && !protocolRetried) {
                            protocolRetried = true;
                            callGetAssessmentAnalysisApi(getAssessmentAnalysisRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(GetUserLogoutResponse getUserLogoutResponse) {
                        protocolRetried = false;

                        if (getUserLogoutResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(getUserLogoutResponse.getMessage().toLowerCase());
                        } else {

                            // The server message becomes the HTML text of a new analysis-step
                            // instance, and this finish instance returns RESULT_OK and closes.
                            Intent _intent = new Intent(SurveyActivity.this, SurveyActivity.class);
                            _intent.putExtra("key_program_enroll_steps", "key_program_analysis_result");
                            _intent.putExtra("key_program_analysis_result", getUserLogoutResponse.getMessage());
                            startActivityForResult(_intent, Consts.RequestCodes.REQUEST_CODE_SURVEY_ACTIVITY);

                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Acts only on an instance still on the analysis step whose child survey returned RESULT_OK.
     * It clears the flag and, when data is present, passes RESULT_OK up and finishes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.e("onActivityResult called survey");

        if (requestCode == Consts.RequestCodes.REQUEST_CODE_SURVEY_ACTIVITY && resultCode == RESULT_OK && isAnalysisScreen) {
            isAnalysisScreen = false;
            if (data != null) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
