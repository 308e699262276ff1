/*
 * Shows the details of one to-do entry. It builds an appointment-detail request from the extras
 * that launched the activity, fetches the entry through mApiManager, and fills a date, a weekday
 * and a vertical list. The first row of that list summarises the entry and the remaining rows are
 * its notes. Failures are reported with showError or handleApiError, and a ProtocolException gets
 * one repeat of the same request. Tapping a document in the list starts a download; on API 23 and
 * above it may first ask for storage permission, keeping the document in tempDoc until
 * onRequestPermissionsResult resumes it.
 */
package com.pelrifen.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.library.api.ApiConfig;
import com.library.api.request.base.appointment.AppointmentDetailRequest;
import com.library.api.response.base.appointment.AppointmenDetailsResponse;
import com.library.api.response.base.appointment.AppointmentDetail;
import com.library.api.response.base.appointment.Doc;
import com.library.api.response.base.appointment.Notes;
import com.library.api.response.base.appointment.Todaydatum;
import com.library.api.response.base.notification.ToDoNotificationsItem;
import com.library.api.response.base.others.ErrorResponse;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;
import com.pelrifen.Util.Utils;
import com.pelrifen.adapter.TodoAdapter;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class TodoActivity extends BaseMyAppActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;

    @BindView(R.id.tv_date)
    public CustomTextView tvDate;
    @BindView(R.id.tv_day)
    public CustomTextView tvDay;
    @BindView(R.id.rvTodo)
    public RecyclerView rvTodo;

    /**
     * Filled by init from the launch extras; the same object is passed again if the request is
     * repeated after a protocol error.
     */
    public AppointmentDetailRequest appointmentDetailRequest;
    /**
     * Set only when the activity is opened with an "appointment" extra of this type and
     * from_cal_detail is false; otherwise it stays null.
     */
    public Todaydatum todaydatum;

    public TodoAdapter todoAdapter;
    public TodoAdapter.DocClickListener docClickListener;
    /**
     * Document whose download is waiting on the storage permission; downloadAttachment clears it
     * after a download starts.
     */
    public Doc tempDoc;
    /** True once the detail request has been retried after a protocol error. */
    private boolean protocolErrorRetried;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo);
        // Binding has to come before initToolbar and init, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        initToolbar();
        init();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_ivNavigation) {
            finish();
        }
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTodo.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        if (intent != null) {

            appointmentDetailRequest = new AppointmentDetailRequest();
            if (intent.hasExtra("key_from_notification")) {
                String calId = intent.getStringExtra("cal_id");
                // cal_id must hold a decimal number; Long.parseLong throws NumberFormatException
                // if it is null or not numeric.
                appointmentDetailRequest.setCalId(Long.parseLong(calId));
                appointmentDetailRequest.setCalType("todo");
            } else {
                boolean fromCalDetail = intent.getBooleanExtra("from_cal_detail", false);
                // One extra key carries two possible types, and the flag decides the cast; a
                // parcelable of the other type would throw ClassCastException.
                Parcelable appointmentParcelable = intent.getParcelableExtra("appointment");
                if (!fromCalDetail) {
                    todaydatum = (Todaydatum) appointmentParcelable;
                    // If the extra is absent, the request is still sent, with no id or type set.
                    if (todaydatum != null) {
                        appointmentDetailRequest.setCalId(todaydatum.getCalId());
                        appointmentDetailRequest.setCalType(todaydatum.getCalType());
                    }
                } else {
                    ToDoNotificationsItem todoNotification = (ToDoNotificationsItem) appointmentParcelable;
                    if (todoNotification != null) {
                        appointmentDetailRequest.setCalId(todoNotification.getToDoID());
                        appointmentDetailRequest.setCalType("todo");
                    }
                }
            }

            callApiGetAppointmentDetail(appointmentDetailRequest);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.todo_visual);
        Drawable drawable = new BitmapDrawable(bitmap);
        toolbar.setBackgroundDrawable(drawable);
        toolbarTvTitle.setText(R.string.todo);
    }

    /**
     * Shows the loader and subscribes to the detail call. onNext fills the views, onCompleted
     * hides the loader, and onError hides it and then reports the error or retries.
     */
    private void callApiGetAppointmentDetail(final AppointmentDetailRequest appointmentDetailRequest) {
        showLoader();
        Subscription subscription = mApiManager.getAppointmentDetail(appointmentDetailRequest)
                .subscribe(new Observer<AppointmenDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        // Resetting the flag on success lets a later ProtocolException be retried
                        // once again.
                        protocolErrorRetried = false;
                        hideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        if (e instanceof HttpException) {
                            // For HTTP error statuses the error body is parsed as ErrorResponse
                            // JSON. A null parse result, an unreadable body or malformed JSON all
                            // fall back to the generic api_failure text.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            if (responseBody != null) {
                                try {
                                    ErrorResponse error = mGson.fromJson(responseBody.string(), ErrorResponse.class);
                                    showError(error != null ? error.getError() : getString(R.string.api_failure));
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                    showError(getString(R.string.api_failure));
                                }
                            } else {
                                Timber.e("Error body is null");
                                showError(getString(R.string.api_failure));
                            }
                        } else if (e instanceof ProtocolException && !protocolErrorRetried) {
                            protocolErrorRetried = true;
                            callApiGetAppointmentDetail(appointmentDetailRequest);
                        } else {
                            handleApiError(e);
                        }
                    }

                    @Override
                    public void onNext(AppointmenDetailsResponse appointmenDetailsResponse) {
                        Timber.e("response" + appointmenDetailsResponse.toString());
                        // A response can carry an error code inside a successful HTTP reply; in
                        // that case its message is shown and the views are left unchanged.
                        if (appointmenDetailsResponse.getCode() == ApiConfig.ResponseCodes.ERROR_FROM_RESPONSE) {
                            showError(appointmenDetailsResponse.getMessage());

                        } else {

                            tvDate.setText(Utils.changeDateFormat(appointmenDetailsResponse.getData().getCalDate()));
                            tvDay.setText(Utils.getDayFromDate(appointmenDetailsResponse.getData().getCalDate()));
                            setTodoData(prepareData(appointmenDetailsResponse));
                        }
                    }
                });

        // Registered in mCompositeSubscription so it can be released together with the activity's
        // other subscriptions.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Puts a header row, tagged with view type 1 and copied from the detail's own fields and docs,
     * in front of the detail's notes. For example, a detail with 3 notes gives a list of 4, with
     * the header at position 0.
     */
    private List<Notes> prepareData(AppointmenDetailsResponse appointmenDetailsResponse) {
        List<Notes> notes = new ArrayList<>();
        AppointmentDetail appointmentDetail = appointmenDetailsResponse.getData();
        Notes n = new Notes();
        n.setView_type(1);
        n.setCalId(appointmentDetail.getCalId());
        n.setCalDate(appointmentDetail.getCalDate());
        n.setCalTime(appointmentDetail.getCalTime());
        n.setTitle(appointmentDetail.getTitle());
        n.setStatus(appointmentDetail.getStatus());
        n.setDoctorName(appointmentDetail.getDoctorName());
        n.setPatientName(appointmentDetail.getPatientName());
        n.setLinkedTeams(appointmentDetail.getLinkedTeams());
        n.setDocs(appointmentDetail.getDocs());

        notes.add(n);
        notes.addAll(appointmenDetailsResponse.getData().getNotes());

        return notes;
    }

    /**
     * Each call builds a new adapter and replaces the old one; document taps from any row are
     * routed to downloadAttachment.
     */
    private void setTodoData(List<Notes> notes) {
        docClickListener = new TodoAdapter.DocClickListener() {
            @Override
            public void onDocClick(Doc doc) {
                downloadAttachment(doc);
            }
        };
        todoAdapter = new TodoAdapter(this, notes, docClickListener);
        rvTodo.setAdapter(todoAdapter);
    }

    /**
     * Below API 23 the permission is granted at install, so the download starts at once. From API
     * 23 on, a missing WRITE_EXTERNAL_STORAGE grant stores the document in tempDoc, requests the
     * permission and returns. The permission callback then calls this method again.
     */
    public void downloadAttachment(Doc doc) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                tempDoc = doc;
                requestStoragePermission();
                return;
            }
        }
        Utils.downloadFile(this, doc.getDocumentUrl(), doc.getDocumentName());
        tempDoc = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && tempDoc != null) {
                downloadAttachment(tempDoc);
            }
        }
    }
}
