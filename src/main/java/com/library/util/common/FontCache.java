package com.library.util.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.ArrayMap;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FontCache {
    public final Context mContext;
    public final Map<String, Typeface> mMapOfTypefaces;

    @Inject
    public FontCache(Context context) {
        mContext = context;
        mMapOfTypefaces = new ArrayMap<>();
    }

    /**
     * @param name : uses the path to the font
     * @return : the typeface of font to use for setting.
     */
    public Typeface getTypeface(String name) {
        // Get or hit the cache.
        Typeface typeface = mMapOfTypefaces.get(name);
        // A failed load returns null without storing anything, so the next call with the same name
        // tries the asset again.
        if(typeface == null) {
            try {
                typeface = Typeface.createFromAsset(mContext.getAssets(), name);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Each path loads once on success; later calls get the same Typeface object.
            mMapOfTypefaces.put(name, typeface);
        }

        return typeface;
    }
}
