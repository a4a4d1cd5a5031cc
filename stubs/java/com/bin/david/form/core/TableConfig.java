package com.bin.david.form.core;

import com.bin.david.form.data.style.FontStyle;

/**
 * Stand-in for SmartTable's TableConfig: the settings SmartTable draws with (minimum width, vertical
 * cell padding, text styles of cells and column titles). The stand-in table draws no table title or
 * letter row, so those switches keep nothing.
 */
public class TableConfig {
    int minTableWidth = -1;
    int verticalPadding = 10;
    FontStyle contentStyle = new FontStyle();
    FontStyle columnTitleStyle = new FontStyle();

    /**
     * Unlike the real config, which toggles those rows, both switches are ignored.
     */
    public TableConfig setShowXSequence(boolean showXSequence) {
        return this;
    }

    public TableConfig setShowTableTitle(boolean showTableTitle) {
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
