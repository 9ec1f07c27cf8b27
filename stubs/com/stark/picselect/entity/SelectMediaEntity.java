// Stand-in for the maker's picture picker item (outside code).
package com.stark.picselect.entity;

public class SelectMediaEntity {
    /** Its number in the selection, from 1. */
    public int position;
}
