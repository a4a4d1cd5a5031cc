package com.bin.david.form.listener;

import com.bin.david.form.data.column.ColumnInfo;

/**
 * Stand-in for SmartTable's OnColumnClickListener: hears a tap on a column title.
 */
public interface OnColumnClickListener {
    void onClick(ColumnInfo columnInfo);
}
