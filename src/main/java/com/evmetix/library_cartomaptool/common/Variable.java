/*
 * Enumerations for measurement units and the drawing modes that Draw switches on.
 */
package com.evmetix.library_cartomaptool.common;

public class Variable {

    /** 測量單位 */
    public enum Measure {
        // 單位
        M, KM, KIM,

        // 平方公里。平方公尺
        M2, KM2, HM2, A2
    }

    /** 繪圖類別 (文字、點、線、面) */
    public enum DrawType {TEXT, POINT, LINE, POLYGON}
}
