/*
 * Formats epoch milliseconds as year-month-day hour:minute:second on a 24-hour clock in the
 * device's time zone.
 */
package com.app.wanzheqiuji.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Formats a time in milliseconds.
     */
    public static String formatWithYMDHms(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
