package com.rallevia.ui;

/** Stand-in for the map SDK's click types: a tap and a long press. */
public enum ClickType {
    CLICK_TYPE_SINGLE,
    CLICK_TYPE_LONG
}
