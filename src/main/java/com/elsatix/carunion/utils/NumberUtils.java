/*
 * Formats numbers as strings with a DecimalFormat pattern and parses that text back as an int or a
 * double.
 */
package com.elsatix.carunion.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    public static String formatNumber(double d) {
        // String.format uses the default locale, so on some devices the decimal separator is a
        // comma.
        return String.format("%.2f", d);
    }

    public static String formatNumber(Object result, String pattern) {
        if (result != null) {
            // This DecimalFormat takes the default locale's symbols, so the output can differ by
            // device locale.
            DecimalFormat df = new DecimalFormat(pattern);
            return df.format(result);
        } else {
            return "";
        }
    }

    public static int formatNumberReturnInteger(Object result, String pattern) {
        if (result != null) {
            return Integer.valueOf(formatNumber(result, pattern));
        } else {
            return 0;
        }
    }

    public static double formatNumberReturnDouble(Object result, String pattern) {
        double val = 0;
        if (result != null) {
            // US symbols keep the decimal point a dot so Double.valueOf can parse the text;
            // HALF_UP turns 0.125 with pattern "0.00" into 0.13 instead of the default 0.12.
            DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            val = Double.valueOf(df.format(result));
        }
        return val;
    }
}
