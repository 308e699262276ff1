package com.library.api.response.base.mygroups;

import com.library.api.response.base.dailydigest.Activity;

/** A group in a list: the same fields as a daily-digest Activity. */
public class MyGroup extends Activity {
}
