package com.library.api.response.base.dailydigest;

/** A daily-digest item: the same fields as an Activity. */
public class Forum extends Activity {
}
