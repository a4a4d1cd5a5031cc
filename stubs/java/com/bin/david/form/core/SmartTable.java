/*
 * Recomputes the layout from the current column values on every draw and every tap, so a tap is
 * tested against the cells that were last drawn. Column values are refreshed only by setTableData,
 * notifyDataChanged and addData, so a bean changed in place shows only after notifyDataChanged.
 * The minimum-width share uses integer division: three columns totalling 300 px with a minimum of
 * 400 each gain 33 px, giving 399 in all, and the default minimum of -1 adds nothing. A tap below
 * the last row, or right of the last column, reaches no listener.
 */
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SmartTable's SmartTable view. setTableData and notifyDataChanged read every column's
 * values from the row beans (addData appends the new beans' values); onDraw draws the column titles
 * (through the title format) and the cells (text through the column's format, or the drawable of its
 * image format), each column as wide as its widest content, widened evenly up to the config's minimum
 * width. A tap on a column title reaches the column listener, a tap on a cell the table data's item
 * listener. It draws no table title or letter row (the app turns both off) and does not scroll.
 */
public class SmartTable<T> extends View {
    private static final int PADDING = 20;
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private TableData<T> tableData;
    private OnColumnClickListener onColumnClickListener;
    private int[] lefts;
    private int[] widths;
    private int headerHeight;
    private int rowHeight;

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public TableConfig getConfig() {
        return config;
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        notifyDataChanged();
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        this.onColumnClickListener = onColumnClickListener;
    }

    public void notifyDataChanged() {
        for (Column column : tableData.getColumns()) {
            column.getDatas().clear();
            column.getDatas().addAll(values(column, tableData.getT()));
        }
        invalidate();
    }

    public void addData(List<T> t, boolean isFoot) {
        List<T> beans = new ArrayList<>(t);
        tableData.getT().addAll(isFoot ? tableData.getT().size() : 0, beans);
        for (Column column : tableData.getColumns()) {
            column.getDatas().addAll(isFoot ? column.getDatas().size() : 0, values(column, beans));
        }
        invalidate();
    }

    private static List<Object> values(Column column, List<?> beans) {
        List<Object> values = new ArrayList<>();
        for (Object bean : beans) {
            values.add(column.getData(bean));
        }
        return values;
    }

    private int textHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    /** Works out the columns' places and widths and the rows' heights from the current data. */
    private void layoutTable() {
        List<Column> columns = tableData.getColumns();
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        int n = columns.size();
        lefts = new int[n];
        widths = new int[n];
        config.columnTitleStyle.fillPaint(paint);
        int titleHeight = textHeight();
        for (int c = 0; c < n; c++) {
            Column column = columns.get(c);
            widths[c] = titleFormat == null ? (int) paint.measureText(column.getColumnName())
                    : titleFormat.measureWidth(column, paint);
            if (titleFormat != null) {
                titleHeight = Math.max(titleHeight, titleFormat.measureHeight(column, paint));
            }
        }
        config.contentStyle.fillPaint(paint);
        headerHeight = titleHeight + 2 * config.verticalPadding;
        rowHeight = textHeight();
        int tableWidth = 0;
        for (int c = 0; c < n; c++) {
            Column column = columns.get(c);
            ImageResDrawFormat drawFormat = column.getDrawFormat();
            for (Object value : column.getDatas()) {
                widths[c] = Math.max(widths[c], drawFormat != null ? drawFormat.getImageWidth()
                        : (int) paint.measureText(column.format(value)));
            }
            if (drawFormat != null) {
                rowHeight = Math.max(rowHeight, drawFormat.getImageHeight());
            }
            widths[c] += 2 * PADDING;
            tableWidth += widths[c];
        }
        rowHeight += 2 * config.verticalPadding;
        int extra = n > 0 && tableWidth < config.minTableWidth ? (config.minTableWidth - tableWidth) / n : 0;
        tableWidth = 0;
        for (int c = 0; c < n; c++) {
            widths[c] += extra;
            lefts[c] = tableWidth;
            tableWidth += widths[c];
        }
    }

    private void drawText(Canvas canvas, String text, Rect rect) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = rect.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, rect.exactCenterX(), baseline, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        layoutTable();
        List<Column> columns = tableData.getColumns();
        TitleImageDrawFormat titleFormat = tableData.getTitleDrawFormat();
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            int left = lefts[c];
            config.columnTitleStyle.fillPaint(paint);
            Rect titleRect = new Rect(left, 0, left + widths[c], headerHeight);
            canvas.drawRect(titleRect, gridPaint);
            if (titleFormat != null) {
                titleFormat.draw(canvas, titleRect, column, paint);
            } else {
                drawText(canvas, column.getColumnName(), titleRect);
            }
            config.contentStyle.fillPaint(paint);
            List datas = column.getDatas();
            for (int r = 0; r < datas.size(); r++) {
                int top = headerHeight + r * rowHeight;
                Rect rect = new Rect(left, top, left + widths[c], top + rowHeight);
                canvas.drawRect(rect, gridPaint);
                Object value = datas.get(r);
                if (column.getDrawFormat() != null) {
                    column.getDrawFormat().draw(canvas, rect, value, column.format(value), r);
                } else {
                    drawText(canvas, column.format(value), rect);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            click(event.getX(), event.getY());
        }
        return true;
    }

    private void click(float x, float y) {
        layoutTable();
        List<Column> columns = tableData.getColumns();
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            int left = lefts[c];
            if (x < left || x >= left + widths[c]) {
                continue;
            }
            if (y < headerHeight) {
                if (onColumnClickListener != null) {
                    onColumnClickListener.onClick(new ColumnInfo(column, left, 0, widths[c], headerHeight));
                }
            } else if (y >= headerHeight) {
                int row = (int) ((y - headerHeight) / rowHeight);
                if (row < column.getDatas().size() && tableData.getOnItemClickListener() != null) {
                    Object value = column.getDatas().get(row);
                    tableData.getOnItemClickListener().onClick(column, column.format(value), value, c, row);
                }
            }
            return;
        }
    }
}
