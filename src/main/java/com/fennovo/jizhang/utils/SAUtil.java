package com.fennovo.jizhang.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount formats of the assets, budget and bill screens ("_EX" = with thousands separators).
 */
public class SAUtil {

    /** 1234.5 → "1234.50" */
    public static final DecimalFormat TWO_DECIMAL_PLACES = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));

    /** 1234.5 → "1,234.50" */
    public static final DecimalFormat TWO_DECIMAL_PLACES_EX = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.CHINA));

    /** Year bill totals: 12345.678 → "12,345.68" */
    public static final DecimalFormat AMOUNT_PLACES_EX = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.CHINA));

    /** 12.34 → "12.3" */
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));
}
