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
        // The default HALF_EVEN rounding gives "0.12" for 0.125. The separator follows the default
        // locale and may be a comma.
        return new DecimalFormat("#0.00").format(d);
    }

    /**
     * The Chinese unit word of a measuring unit.
     */
    public static String lengthEnameToCname(Variable.Measure measure) {
        // Any unit not listed gives an empty string.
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

    /**
     * A length in metres or an area in square metres in the given unit, e.g. 1500 m in KM gives 1.5.
     */
    public static double metresTo(double value, Variable.Measure measure) {
        // The input is metres for lengths and square metres for areas. For example, 25000 m² in
        // HM2 gives 2.5 and in A2 gives 250.
        switch (measure) {
            case KM:
            case KIM:
                return value / 1000;
            case KM2:
                return value / 1000000;
            case HM2:
                return value / 10000;
            case A2:
                return value / 100;
            default:
                // M, M2 and any unit not listed come back unchanged.
                return value;
        }
    }
}
