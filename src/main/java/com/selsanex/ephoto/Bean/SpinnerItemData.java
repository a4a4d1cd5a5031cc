package com.selsanex.ephoto.Bean;

import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;

/**
 * A spinner entry: key is the text shown, value the code sent.
 */
public class SpinnerItemData implements IKeyAndValue {
    /**
     * Both are fixed at construction; there are no setters.
     */
    private String key;
    private String value;

    public SpinnerItemData(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
