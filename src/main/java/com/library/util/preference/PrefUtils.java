/*
 * Wraps one private SharedPreferences file, named by DEFAULT_PREFS, with typed getters and setters
 * keyed by string. Objects are stored as Gson JSON strings and parsed back into a class the caller
 * names. Every method looks up the preferences through the Context again instead of holding a
 * reference. Writes go through apply(), so they show in memory at once and reach disk later. A
 * missing key reads back as false, -1 or the empty string, depending on the type.
 */
package com.library.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrefUtils {

    /**
     * Returned by getString for an absent key, so a stored "" cannot be told apart from no entry.
     */
    public static final String DEFAULT_STRING_VALUE = "";
    /**
     * Shared default for every numeric getter, so a stored -1 looks the same as a missing key.
     */
    public static final int DEFAULT_NUMERIC_VALUE = -1;
    public static final String DEFAULT_PREFS = "default_shared_prefs";

    public final Context mContext;
    public final Gson mGson;

    @Inject
    public PrefUtils(final Context context, final Gson gson) {
        mContext = context;
        mGson = gson;
    }

    /**
     * Drops every key in the DEFAULT_PREFS file, not only those this class wrote.
     */
    public void clearAll() {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public Map<String, ?> getAll() {
        return mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE).getAll();
    }

    public boolean getBoolean(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    public float getFloat(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        // The int default widens here, so an absent key gives -1.0f.
        return sharedPreferences.getFloat(key, DEFAULT_NUMERIC_VALUE);
    }

    public int getInteger(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, DEFAULT_NUMERIC_VALUE);
    }

    public long getLong(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        // Widened to -1L for an absent key.
        return sharedPreferences.getLong(key, DEFAULT_NUMERIC_VALUE);
    }

    /**
     * Returns null when nothing is stored; otherwise Gson parses the JSON into type, which should
     * match the class passed to setObject.
     */
    @Nullable
    public <T> T getObject(final String key, final Class<T> type) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        // getString with a null default is used so that absence can be detected, unlike
        // getString() below, which would yield "".
        final String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }

        return mGson.fromJson(json, type);
    }

    public String getString(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, DEFAULT_STRING_VALUE);
    }

    public void removeKey(final String key) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removing a key makes later reads return the type defaults above.
        editor.remove(key);
        editor.apply();
    }

    public void setBoolean(final String key, final boolean value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setFloat(final String key, final float value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void setInteger(final String key, final int value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLong(final String key, final long value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Gson turns value into a JSON string; read it back with getObject and the same class.
     */
    public void setObject(final String key, @NonNull final Object value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, mGson.toJson(value));
        editor.apply();
    }

    /**
     * SharedPreferences treats a null value as removal, so getString then returns "".
     */
    public void setString(final String key, @Nullable final String value) {
        final SharedPreferences sharedPreferences = mContext.getSharedPreferences(DEFAULT_PREFS, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
