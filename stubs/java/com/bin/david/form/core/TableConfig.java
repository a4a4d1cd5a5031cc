package com.bin.david.form.core;

import com.bin.david.form.data.style.FontStyle;

/**
 * Stand-in for SmartTable's TableConfig: the settings SmartTable draws with (the table title and
 * letter rows, minimum width, vertical cell padding, text styles of cells and column titles).
 */
public class TableConfig {
    boolean showXSequence = true;
    boolean showTableTitle = true;
    int minTableWidth = -1;
    int verticalPadding = 10;
    FontStyle contentStyle = new FontStyle();
    FontStyle columnTitleStyle = new FontStyle();

    public TableConfig setShowXSequence(boolean showXSequence) {
        this.showXSequence = showXSequence;
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
        this.showTableTitle = showTableTitle;
        return this;
    }

    public TableConfig setMinTableWidth(int minTableWidth) {
        this.minTableWidth = minTableWidth;
        return this;
    }

    public TableConfig setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
        return this;
    }

    public TableConfig setContentStyle(FontStyle contentStyle) {
        this.contentStyle = contentStyle;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) {
        this.columnTitleStyle = columnTitleStyle;
        return this;
    }
}
