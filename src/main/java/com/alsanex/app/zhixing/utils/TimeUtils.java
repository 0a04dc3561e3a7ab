/*
 * Formats a millisecond timestamp given as text into year, month, day, hour and minute in the
 * device's time zone; text that is not a number makes Long.parseLong throw NumberFormatException.
 */
package com.alsanex.app.zhixing.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class TimeUtils {

    /**
     * 毫秒时间戳 转 yyyy-MM-dd HH:mm
     */
    public static String getStrTime(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time)));
    }
}
