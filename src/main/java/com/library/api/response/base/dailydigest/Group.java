package com.library.api.response.base.dailydigest;

/**
 * A digest group entry; the app only keeps the list.
 */
public class Group {
}
