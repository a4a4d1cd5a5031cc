package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for SmartTable's TableData: the table's name, its row beans (getT, the list given, which
 * SmartTable also extends) and its columns in order, with the title format and the cell tap listener.
 */
public class TableData<T> {
    private final List<T> t;
    private final List<Column> columns;
    private TitleImageDrawFormat titleDrawFormat;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /** value is the cell's text, o its value, position the column's index, row the row's. */
        void onClick(Column column, String value, Object o, int position, int row);
    }

    /**
     * tableName is dropped in this stub; SmartTable's TableData keeps it and returns it from
     * getTableName.
     */
    public TableData(String tableName, List<T> t, Column... columns) {
        this.t = t;
        this.columns = new ArrayList<>(Arrays.asList(columns));
    }

    public List<T> getT() {
        return t;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public Column getColumnByFieldName(String fieldName) {
        for (Column column : columns) {
            if (column.getFieldName().equals(fieldName)) {
                return column;
            }
        }
        return null;
    }

    public TitleImageDrawFormat getTitleDrawFormat() {
        return titleDrawFormat;
    }

    public void setTitleDrawFormat(TitleImageDrawFormat titleDrawFormat) {
        this.titleDrawFormat = titleDrawFormat;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
