package com.pelrifen.adapter;

/**
 * Click callbacks for navigation items and their icons
 */

public interface INavigation {

    /**
     * Row clicks and icon clicks arrive separately, each with the item position.
     */
    void onViewClick(int position);

    void onIconClick(int position);
}
