package com.mygeneral.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * Formats a Unix time in seconds, as the server sends newstime.
     */
    public static String formatWithYMDHms(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
