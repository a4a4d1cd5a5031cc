/*
 * Callbacks for a measuring tool: choosing a mode, undo and redo with a boolean flag, and end and
 * clear actions that pass back a DrawEntity.
 */
package com.evmetix.library_cartomaptool.listener;

import com.evmetix.library_cartomaptool.entity.DrawEntity;

/**
 * 量测绘图监听
 */
public interface MeasureClickListener {
    void pointClick();
    void lengthClick();
    void areaClick();
    void prevClick(boolean isPrev);
    void nextClick(boolean isNext);
    void endClick(DrawEntity endResult);
    void closeClick();
    void clearClick(DrawEntity clearResult);
}
