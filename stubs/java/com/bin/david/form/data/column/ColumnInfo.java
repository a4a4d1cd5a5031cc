package com.bin.david.form.data.column;

/**
 * Stand-in for SmartTable's ColumnInfo: the tapped column title, with its title text and its place
 * on the view (px).
 */
public class ColumnInfo {
    public Column column;
    public String value;
    public int left;
    public int top;
    public int width;
    public int height;

    public ColumnInfo(Column column, int left, int top, int width, int height) {
        this.column = column;
        this.value = column.getColumnName();
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
