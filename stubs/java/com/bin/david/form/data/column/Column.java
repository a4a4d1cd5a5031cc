package com.bin.david.form.data.column;

import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SmartTable's Column: a titled column whose values (getDatas, one per row) are read from
 * each row's bean by field name (a declared field of the bean's class or a superclass, else its getter).
 * A cell shows its value through the column's IFormat (else toString) or as the image of its draw format.
 */
public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private final List<T> datas = new ArrayList<>();
    private IFormat<T> format;
    private ImageResDrawFormat<T> drawFormat;
    private boolean reverseSort;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public Column(String columnName, String fieldName, IFormat<T> format) {
        this(columnName, fieldName);
        this.format = format;
    }

    public Column(String columnName, String fieldName, ImageResDrawFormat<T> drawFormat) {
        this(columnName, fieldName);
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public List<T> getDatas() {
        return datas;
    }

    public ImageResDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    /** The stand-in table does not scroll, so a fixed column stays where it is anyway. */
    public void setFixed(boolean fixed) {
    }

    public boolean isReverseSort() {
        return reverseSort;
    }

    public void setReverseSort(boolean reverseSort) {
        this.reverseSort = reverseSort;
    }

    public String format(T t) {
        if (format != null) {
            return format.format(t);
        }
        return t == null ? "" : t.toString();
    }

    @SuppressWarnings("unchecked")
    public T getData(Object bean) {
        try {
            // Dotted paths to nested fields are not followed here, unlike the real Column.
            for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(fieldName)) {
                        field.setAccessible(true);
                        return (T) field.get(bean);
                    }
                }
            }
            String name = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
            for (Method method : bean.getClass().getMethods()) {
                if (method.getParameterTypes().length == 0
                        && (method.getName().equals("get" + name) || method.getName().equals("is" + name))) {
                    return (T) method.invoke(bean);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + fieldName + " of " + bean.getClass().getName(), e);
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + bean.getClass().getName());
    }
}
