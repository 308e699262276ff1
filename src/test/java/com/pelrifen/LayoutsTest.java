/*
 * Inflates every layout in R.layout that has an XML file in the app's own layout folder, under the
 * app theme, and gathers each failure so one run reports them all.
 */
package com.pelrifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Inflates every layout of src/main/res with the app theme, so a layout that names a missing resource or view class fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // Wrapping in AppTheme lets theme attributes used by the layouts resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds library layouts, so this file check keeps only the app's; the
            // relative path assumes the module root is the working directory.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) continue;
            try {
                // A parent is passed so layout params resolve, but the view is not attached.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                inflated++;
            } catch (Throwable e) {
                // Catching Throwable also takes errors such as a missing view class.
                failures.add(field.getName() + ": " + e);
            }
        }
        assertEquals("layouts that cannot be inflated", new ArrayList<String>(), failures);
        // Guards against the path matching no files, which would let the empty failure list pass
        // with nothing checked.
        assertTrue("no app layouts found", inflated > 100);
    }
}
