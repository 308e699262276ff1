/*
 * Shows a PDF downloaded from the URL in the "key_pdf_url" extra. onCreate binds the views and
 * sets up the toolbar; if the extra is present, it shows the loader and starts RetrievePDFStream.
 * That task downloads the whole file into memory off the main thread. Back on the main thread it
 * either shows an error or hands the bytes to PDFView for paged horizontal display. The toolbar
 * back icon and the back key both finish the activity.
 */
package com.pelrifen.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.Util;
import com.library.ui.widget.CustomTextView;
import com.pelrifen.BaseMyAppActivity;
import com.pelrifen.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFviewActivity extends BaseMyAppActivity {


    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_tvTitle)
    public CustomTextView toolbarTvTitle;
    @BindView(R.id.toolbar_ivNavigation)
    public ImageView toolbarIvNavigation;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        ButterKnife.bind(this);

        initToolbar();
        init();
    }

    @OnClick(R.id.toolbar_ivNavigation)
    public void onClick(View view) {
        // Only the navigation icon is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.toolbar_ivNavigation:
                finish();
                break;
        }
    }

    private void init() {
        Intent intent = getIntent();
        // Without the URL extra nothing is loaded and no loader is shown.
        if (intent != null && intent.hasExtra("key_pdf_url")) {
            showLoader();
            new RetrievePDFStream().execute(intent.getStringExtra("key_pdf_url"));
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
        setSupportActionBar(toolbar);
        toolbarIvNavigation.setImageResource(R.drawable.back_arrow_icon);
        toolbarTvTitle.setText("PDF View");
    }

    private void setPdfView(InputStream inputStream) {
        // The viewer is made visible only once a stream exists, so a failed load shows the error
        // and no viewer.
        pdfView.setVisibility(View.VISIBLE);
        pdfView.fromStream(inputStream)
                .pageFitPolicy(FitPolicy.BOTH)
                .swipeHorizontal(true) // set pdf document scroll with horizontal
                .pageSnap(true) // set page to snap, so that only one page of the document is displayed
                .pageFling(true)
                .autoSpacing(true) // add dynamic spacing to fit each page on its own on the screen
                .pageFitPolicy(FitPolicy.BOTH) // set mode to fit pages in the view
                .scrollHandle(new DefaultScrollHandle(PDFviewActivity.this)) // add a default scroll handle to the pdfview
                .load();
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, the same as the toolbar icon.
        finish();
    }

    /**
     * Downloads the URL on a background thread and hands the read bytes to PDFView as a stream.
     */
    public class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {
        @Override
        public InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            HttpURLConnection urlConnection = null;
            try {
                // Only the first argument is used. A malformed URL throws a MalformedURLException,
                // which is an IOException, so it lands in the catch like a network failure and
                // yields null.
                URL url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Only status 200 yields a stream, read here in full. Any other status returns
                // null without an exception.
                if (urlConnection.getResponseCode() == 200) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    try {
                        // The whole body is copied into memory, so the connection can be
                        // disconnected in finally before PDFView reads the stream on the main
                        // thread.
                        inputStream = new ByteArrayInputStream(Util.toByteArray(in));
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                hideLoader();
                return null;
            } finally {
                // The connection is disconnected on every path: a 200 response, another status, or
                // an IOException.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(InputStream inputStream) {
            hideLoader();
            // Null covers both a status other than 200 and a caught IOException; either way the
            // user sees one message.
            if (inputStream == null) {
                showError("Unable to load the PDF.");
                return;
            }
            setPdfView(inputStream);
        }
    }
}
