/*
 * getPath and getFile take one route. A null Uri gives null and a file-scheme Uri maps straight to
 * its path. Any other Uri is read through the content resolver and streamed into a cache file
 * named by getDisplayName. A read failure is logged and gives null. getExtension works on plain
 * path strings only.
 */
package com.library.util.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Turns image Uris into files. A file Uri is used as it is; a content Uri is copied into the
 * cache directory under its display name, so the copy keeps the original extension.
 */
@Singleton
public class FileUtils {
    public final Context mContext;

    @Inject
    public FileUtils(Context context) {
        mContext = context;
    }

    @Nullable
    public String getPath(Uri uri) {
        final File file = getFile(uri);
        return file == null ? null : file.getPath();
    }

    /**
     * @return the extension with its dot, e.g. ".jpg", or "" when the name has none.
     */
    public String getExtension(String path) {
        final int dot = path.lastIndexOf('.');
        // The dot counts only when it comes after the last separator, so "dir.v2/file" gives ""
        // because the dot at 3 precedes the separator at 6.
        return dot < 0 || dot < path.lastIndexOf(File.separatorChar) ? "" : path.substring(dot);
    }

    @Nullable
    public File getFile(Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath());
        // A later Uri with the same display name writes over the earlier copy in the cache
        // directory.
        final File file = new File(mContext.getCacheDir(), getDisplayName(uri));
        try (InputStream in = mContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A resolver that returns no stream gives null rather than the file.
            if (in == null) return null;
            final byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException | SecurityException e) {
            Timber.e(e, "getFile : unable to read %s", uri);
            return null;
        }
        return file;
    }

    private String getDisplayName(Uri uri) {
        try (Cursor cursor = mContext.getContentResolver()
                .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the part after the last separator, so "a/b.jpg" becomes
                // "b.jpg" and the copy sits directly in the cache directory.
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // A provider whose query throws falls back to the path-based name below.
            Timber.w(e, "getDisplayName : no display name for %s", uri);
        }
        // String.valueOf turns a missing last segment into the text "null"; separators become
        // underscores so the name stays a single file name.
        return String.valueOf(uri.getLastPathSegment()).replace(File.separatorChar, '_');
    }
}
