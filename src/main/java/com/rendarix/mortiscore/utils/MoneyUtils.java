/*
 * Converts money amounts to and from short text: getMoney(double) divides by powers of a thousand
 * and appends k, M, B, T or Q, and getMoney(String) reads that suffix in either case and
 * multiplies back.
 */
package com.rendarix.mortiscore.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class MoneyUtils {
    /**
     * Rounds to at most two decimals with no trailing zeros, so 1.50 prints as 1.5 and 2.0 as 2.
     */
    private static String format(double number) {
        NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(0);
        return format.format(number);
    }

    public static String getMoney(double amount) {
        // Negative amounts always land here, so they never get a suffix.
        if (amount < 1000) {
            return format(amount);
        } else if (amount < 1000000) {
            return format(amount / 1000) + "k";
        } else if (amount < 1000000000) {
            return format(amount / 1000000) + "M";
        } else if (amount < 1000000000000L) {
            return format(amount / 1000000000) + "B";
        } else if (amount < 1000000000000000L) {
            return format(amount / 1000000000000L) + "T";
        } else if (amount < 1000000000000000000L) {
            return format(amount / 1000000000000000L) + "Q";
        } else {
            // From 10^18 up the amount is printed as a whole number with no suffix.
            return String.valueOf((long) amount);
        }
    }

    public static double getMoney(String text) {
        try {
            // The last character picks the multiplier; "1.5k" gives 1.5 * 1000 = 1500.
            char letter = text.substring(text.length() - 1).toLowerCase().charAt(0);
            String numberPart = text.substring(0, text.length() - 1);
            switch (letter) {
                case 'k':
                    return Double.parseDouble(numberPart) * 1000;
                case 'm':
                    return Double.parseDouble(numberPart) * 1000000;
                case 'b':
                    return Double.parseDouble(numberPart) * 1000000000;
                case 't':
                    return Double.parseDouble(numberPart) * 1000000000000L;
                case 'q':
                    return Double.parseDouble(numberPart) * 1000000000000000L;
                default:
                    // Text without a known suffix is parsed whole, so "250" gives 250.
                    return Double.parseDouble(text);
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException exp) {
            // Empty or unparsable text yields 0.
            return 0;
        }
    }
}
