/*
 * An AsyncTask that streams one URL into a file on a background thread, then shows a toast on the
 * main thread. doInBackground returns the file or null, and onPostExecute picks the message from
 * that.
 */
package com.pelrifen.Util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import timber.log.Timber;

/**
 * Downloads url into the app's external Downloads folder as soon as it is constructed, and tells
 * the user where the file went (or that it failed).
 */
public class DownloadTask extends AsyncTask<String, Void, File> {

    private final Context context;

    public DownloadTask(Context context, String url) {
        // The application context is kept so a running download does not hold on to the calling
        // screen.
        this.context = context.getApplicationContext();
        // Starting from the constructor means each instance runs exactly once; AsyncTask accepts
        // only one execute call per instance.
        execute(url);
    }

    @Override
    protected File doInBackground(String... urls) {
        // The name is guessed from the URL, and FileOutputStream writes over any earlier download
        // that got the same name.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                URLUtil.guessFileName(urls[0], null, null));
        try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            Timber.e(e);
            // Returning null on any I/O failure makes onPostExecute show the failure message.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        Toast.makeText(context, file != null ? "Downloaded to " + file.getPath() : "Download failed",
                Toast.LENGTH_LONG).show();
    }
}
