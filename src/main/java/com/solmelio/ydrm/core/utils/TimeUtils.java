/*
 * Turns date strings and second counts into display text. getFormatTime parses a "yyyy-MM-dd
 * HH:mm:ss" string through strDate2TimeStamp and returns the Chinese label for "current" when it
 * lies within one day of now. Otherwise it rebuilds the date as day, Chinese month name and, for
 * past years, the year. getTime zero-pads a second count into hours, minutes and seconds. All
 * methods are static and share only the month table.
 */
package com.solmelio.ydrm.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeUtils {

    /**
     * Indexed by month number minus one, so "01" maps to the first entry and "12" to the last.
     */
    private static final String[] months = {"一月", "二月", "三月", "四月",
            "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};

    public static String getFormatTime(String time) {
        long timeStamp = strDate2TimeStamp(time, "yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        // timeStamp is in seconds, so it is scaled to milliseconds before comparing; the window is
        // one day on either side of now. A parse failure yields 0, which lies far outside the
        // window.
        if (Math.abs(timeStamp * 1000 - currentTime) < 24 * 60 * 60 * 1000) {
            return "当前";
        }
        StringBuilder builder = new StringBuilder();
        String date = "";
        // Only the text before the first space is used as the date; for "2020-03-05 10:00:00" that
        // is "2020-03-05".
        if (time.contains(" ")) {
            date = time.split(" ")[0];
        }
        String[] datas = date.split("-");
        if (datas.length > 2) {
            builder.append(datas[2]);
        }
        if (datas.length > 1) {
            builder.append(formatMonth(datas[1]));
        }
        // The year is appended only when it is earlier than the current calendar year, so the
        // example gives "05", then the third month name, then ".2020"; a date in the current year
        // ends after the month.
        if (datas.length > 0 && Integer.parseInt(datas[0]) < Calendar.getInstance().get(Calendar.YEAR)) {
            builder.append(".").append(datas[0]);
        }
        return builder.toString();
    }

    /**
     * 转换显示的月份
     */
    private static String formatMonth(String month) {
        // Accepts zero-padded text such as "03"; numbers outside 1 to 12 index past the table and
        // throw.
        int sum = Integer.parseInt(month);
        return months[sum - 1];
    }

    /**
     * 日期格式字符串转换为时间戳（秒）
     */
    public static long strDate2TimeStamp(String dateStr, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Date.getTime milliseconds divided by 1000 give whole seconds since the epoch, read
            // in the default time zone; any parse error is printed and ends in 0.
            return sdf.parse(dateStr).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 秒数格式化为 HH:mm:ss
     */
    public static String getTime(long second) {
        // Each branch pads every field below 10 by concatenation: 7 gives "00:00:07".
        if (second < 10) {
            return "00:00:" + "0" + second;
        } else if (second < 60) {
            return "00:00:" + second;
        } else if (second < 60 * 60) {
            // Under an hour, 754 gives minute 12 and last_second 34, so "00:12:34".
            long minute = second / 60;
            long last_second = second - minute * 60;
            if (minute < 10) {
                if (last_second < 10) {
                    return "00:0" + minute + ":0" + last_second;
                } else {
                    return "00:0" + minute + ":" + last_second;
                }
            } else {
                if (last_second < 10) {
                    return "00:" + minute + ":0" + last_second;
                } else {
                    return "00:" + minute + ":" + last_second;
                }
            }
        } else {
            // From one hour up, 3725 gives hour 1, minute 2, last_second 5, so "01:02:05"; 360000
            // gives "100:00:00", with every hour digit kept.
            long hour = second / 3600;
            long minute = (second - hour * 60 * 60) / 60;
            long last_second = second - hour * 60 * 60 - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (last_second < 10) {
                        return "0" + hour + ":0" + minute + ":0" + last_second;
                    } else {
                        return "0" + hour + ":0" + minute + ":" + last_second;
                    }
                } else {
                    if (last_second < 10) {
                        return "0" + hour + ":" + minute + ":0" + last_second;
                    } else {
                        return "0" + hour + ":" + minute + ":" + last_second;
                    }
                }
            } else {
                if (minute < 10) {
                    if (last_second < 10) {
                        return hour + ":0" + minute + ":0" + last_second;
                    } else {
                        return hour + ":0" + minute + ":" + last_second;
                    }
                } else {
                    if (last_second < 10) {
                        return hour + ":" + minute + ":0" + last_second;
                    } else {
                        return hour + ":" + minute + ":" + last_second;
                    }
                }
            }
        }
    }
}
