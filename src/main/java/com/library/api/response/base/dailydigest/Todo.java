package com.library.api.response.base.dailydigest;

/**
 * A digest to-do entry; the app only keeps the list.
 */
public class Todo {
}
