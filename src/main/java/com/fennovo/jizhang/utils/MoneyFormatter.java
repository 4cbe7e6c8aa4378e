/*
 * Provides shared decimal formats with Chinese-locale symbols, formats money amounts with a 万
 * suffix above 10000, and throttles repeated actions through a static timestamp.
 */
package com.fennovo.jizhang.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyFormatter {

    /**
     * A '#' digit drops trailing zeros and a '0' digit forces one, so 3.5 prints as "3.5" here but
     * as "3.50" with the next format.
     */
    public static DecimalFormat flexDecimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.CHINA));

    public static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA));

    public static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.CHINA));

    /**
     * Groups thousands with commas, for example 1234567.5 becomes "1,234,567.50".
     */
    public static DecimalFormat groupedTwoDecimalFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(Locale.CHINA));

    public static DecimalFormat groupedDecimalFormat = new DecimalFormat("###,###.##", new DecimalFormatSymbols(Locale.CHINA));

    public static String formatAmount(Double amount){
        // Amounts above 10000 are shown in 万 units: 20000.0 becomes "2.00", then "2万". Exactly
        // 10000 gives "10000.00". A null amount throws on unboxing.
        if (amount > 10000){
            return stripTrailingZeros(twoDecimalFormat.format(amount / 10000)) + "万";
        } else {
            return twoDecimalFormat.format(amount);
        }
    }

    private static long lastActionTime;

    /**
     * Returns false when less than 600 ms has passed since the previous call. Every call, even a
     * rejected one, resets the timestamp, so taps spaced 500 ms apart are all rejected after the
     * first. The first call compares against 0 and passes.
     */
    public static boolean isNotFastClick() {
        boolean flag = true;
        long currentActionTime = System.currentTimeMillis();
        if (Math.abs(currentActionTime - lastActionTime) < 600) {
            flag = false;
        }
        lastActionTime = currentActionTime;
        return flag;
    }

    /**
     * Removes trailing zeros and then a trailing dot, so "2.50" becomes "2.5" and "10.00" becomes
     * "10". The input must contain a decimal point, because "100" would lose its zeros too. A
     * string of only zeros empties out, charAt then throws, and "" is returned.
     */
    private static String stripTrailingZeros(String money) {
        if (money == null || money.length() == 0) {
            return "0";
        }

        try {
            while (true) {
                if (money.charAt(money.length() - 1) == '0') {
                    money = money.substring(0, money.length() - 1);
                } else {
                    break;
                }
            }

            if (money.charAt(money.length() - 1) == '.') {
                money = money.substring(0, money.length() - 1);
            }
        } catch (Exception e) {
            money = "";
        }
        return money;
    }
}
