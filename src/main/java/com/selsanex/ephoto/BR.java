package com.selsanex.ephoto;

/**
 * The binding variable ids the data-binding compiler would generate; the code uses them by number.
 */
public class BR {
    public static final int _all = 0;
    public static final int toolbarViewModel = 1;
    public static final int viewModel = 2;
}
