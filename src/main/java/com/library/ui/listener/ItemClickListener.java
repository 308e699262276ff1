package com.library.ui.listener;

/**
 * Tells the screen which list item was tapped.
 */
public interface ItemClickListener<T> {
    void onItemClicked(int position, T item);
}
