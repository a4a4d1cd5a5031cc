package com.evmetix.library_cartomaptool.util;

import com.evmetix.library_cartomaptool.common.Variable;

import java.text.DecimalFormat;

/**
 * Label helpers of the measuring tool.
 */
public class Util {

    private Util() {
    }

    /**
     * Two decimals, e.g. 1234.5 gives "1234.50".
     */
    public static String forMatDouble(double d) {
        return new DecimalFormat("#0.00").format(d);
    }

    /**
     * The Chinese unit word of a measuring unit.
     */
    public static String lengthEnameToCname(Variable.Measure measure) {
        switch (measure) {
            case M:
                return "公尺";
            case KM:
                return "公里";
            case KIM:
                return "千米";
            case M2:
                return "平方公尺";
            case KM2:
                return "平方公里";
            case HM2:
                return "公顷";
            case A2:
                return "公亩";
            default:
                return "";
        }
    }
}
