package com.pelrifen.adapter;

/**
 * Older name of the service search adapter. BookServiceFragment still declares a field of this
 * type but leaves it null and searches with AutoCompleteServiceAdapter, so there is nothing here.
 */
public class SearchServiceAutoCompleteAdapter {
}
