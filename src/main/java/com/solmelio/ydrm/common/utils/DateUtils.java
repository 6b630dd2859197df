/*
 * Static helpers that turn "yyyy-MM-dd HH:mm:ss" strings and millisecond timestamps into display
 * strings, build day-boundary start and end strings, and compute durations and countdowns.
 * formatTime, formatInterviewTime, format(String, String) and getEndTime(String) parse their input
 * with YEAR_HOUR_FORMAT, so callers must pass that layout. Each method creates its own
 * SimpleDateFormat, so no formatter is shared between calls. Every method uses the default time
 * zone except hms.
 */
package com.solmelio.ydrm.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static final String FORMAT = "MM-dd";
    public static final String YEAR_FORMAT = "yyyy-MM-dd";
    public static final String MONTH_HOUR_FORMAT = "yyyy/MM/dd HH:mm";
    public static final String LIVE_MONTH_HOUR_FORMAT = "yyyy-MM-dd HH:mm";

    public static final String YEAR_HOUR_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String HOUR_FORMAT = "HH:mm";

    /**
     * Reformats to "yyyy/MM/dd HH:mm". When that text starts with the current year, substring(5)
     * drops the year and its slash, leaving "MM/dd HH:mm"; other years keep the full form. Empty
     * input returns null.
     */
    public static String formatTime(String byTime) {
        if (StringUtils.isEmpty(byTime)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_HOUR_FORMAT);
        Date data = null;
        try {
            data = dateFormat.parse(byTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat(MONTH_HOUR_FORMAT);
        String publishTime = format1.format(data);
        Date date = new Date(System.currentTimeMillis());
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        if (publishTime.startsWith(String.valueOf(year))) {
            return publishTime.substring(5, publishTime.length());
        } else {
            return publishTime;
        }
    }

    /**
     * Same year-trimming rule, applied to a millisecond timestamp.
     */
    public static String formatTime(Long byTime) {
        SimpleDateFormat format1 = new SimpleDateFormat(MONTH_HOUR_FORMAT);
        String publishTime = format1.format(new Date(byTime));
        Date date = new Date(System.currentTimeMillis());
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        if (publishTime.startsWith(String.valueOf(year))) {
            return publishTime.substring(5, publishTime.length());
        } else {
            return publishTime;
        }
    }

    /**
     * Like formatTime, but it always keeps the year.
     */
    public static String formatInterviewTime(String byTime) {
        if (StringUtils.isEmpty(byTime)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_HOUR_FORMAT);
        Date data = null;
        try {
            data = dateFormat.parse(byTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat(MONTH_HOUR_FORMAT);
        String publishTime = format1.format(data);
        return publishTime;
    }

    /**
     * Returns a day start as "yyyy-MM-dd 00:00:00", offset from today by type: 1 is today, 2 and 4
     * are tomorrow, 3 is six days ago and 5 is yesterday. Type 0 returns an empty string.
     */
    public static String getBeginTime(int type) {
        Date date = null;
        if (type == 1) {    //今日直播开始时间
            date = new Date(System.currentTimeMillis());
        } else if (type == 2) { //即将直播开始时间
            date = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
        } else if (type == 3) { //历史直播开始时间
            // 1000*60*60*24*6 is 518,400,000, still inside int range, so the int product does not
            // overflow before it is added to the long.
            date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 6);
        } else if (type == 4) { //直播通知开始时间
            date = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
        } else if (type == 5) { //直播通知开始时间
            date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        } else if (type == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = null;
        try {
            strDate = mSimpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate + " 00:00:00";
    }

    /**
     * Pairs with getBeginTime. Type 3 ends today, so with its start six days back the range spans
     * seven calendar days; type 4 runs from tomorrow to seven days ahead.
     */
    public static String getEndTime(int type) {
        Date date = null;
        if (type == 1) {    //今日直播结束时间
            date = new Date(System.currentTimeMillis());
        } else if (type == 2) { //即将直播结束时间
            date = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24);
        } else if (type == 3) { //历史直播结束时间
            date = new Date(System.currentTimeMillis());
        } else if (type == 4) { //直播通知结束时间
            date = new Date(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 7);
        } else if (type == 5) { //直播通知结束时间
            date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
        }else if (type == 0) {
            return "";
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = null;
        try {
            strDate = mSimpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate + " 23:59:59";
    }


    /**
     * A null or empty pattern falls back to YEAR_HOUR_FORMAT.
     */
    public static String format(long millis, String format) {
        if (format == null || format.isEmpty()) {
            format = YEAR_HOUR_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(millis));
    }



    /**
     * The caller chooses only the output pattern; input is always parsed as YEAR_HOUR_FORMAT.
     */
    public static String format(String byTime, String format) {
        if (StringUtils.isEmpty(byTime)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_HOUR_FORMAT);
        Date data = null;
        try {
            data = dateFormat.parse(byTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        String publishTime = format1.format(data);
        return publishTime;
    }

    /**
     * Reads the year from the first four characters. For the current year it returns characters 5
     * to 9, the "MM-dd" of a "yyyy-MM-dd..." string; otherwise it returns the first ten
     * characters. Input needs ten characters and a numeric year, or substring or parseInt throws.
     */
    public static String politicTiem(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int anInt = Integer.parseInt(time.substring(0, 4));
        if (year == anInt) {
            return time.substring(5, 10);
        } else {
            return time.substring(0, 10);
        }
    }

    /**
     * @desc 通过指定的时间戳返回指定格式的时间
     */
    public static String ms(long time) {
        //创建SimpleDateFormat对象
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // Hours are not printed; only minutes and seconds appear.
        return sdf.format(new Date(time));
    }


    public static String yhs(long time) {
        //创建SimpleDateFormat对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(time));
    }

    public static String hms(long time) {
        //创建SimpleDateFormat对象
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // In GMT a duration prints as its own hours, minutes and seconds: 3,725,000 ms gives
        // "01:02:05". Durations of a day or more wrap back to 00.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(new Date(time));
    }

    public static String getHourAndMinute(Date date) {
        // The spaces in the pattern are copied into the result, one on each side.
        SimpleDateFormat format = new SimpleDateFormat(" HH:mm ");
        return format.format(date);
    }

    public static String getYMD(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd ");
        return format.format(date);
    }

    public static String getTopicYMD(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd ");
        return format.format(date);
    }

    /**
     * 时间转换方法
     *
     * @param currentPosition
     * @return
     */
    public static String refreshTime(long currentPosition) {
        // Hours do not wrap at 24: 3,725,000 ms gives 1, 2 and 5, shown as "01:02:05", while 100
        // hours shows as "100".
        int hours = (int) (currentPosition / (1000 * 60 * 60));
        int minutes = (int) (currentPosition / (1000 * 60) % 60);
        int seconds = (int) (currentPosition / 1000 % 60);

        String strHours = (hours >= 10) ? hours + "" : "0" + hours;

        String strMinutes = (minutes >= 10) ? minutes + "" : "0" + minutes;

        String strSeconds = (seconds >= 10) ? seconds + "" : "0" + seconds;

        return strHours + ":" + strMinutes + ":" + strSeconds;
    }


    public static String getEndTime(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_HOUR_FORMAT);
        Date data1 = null;
        try {
            data1 = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date data2 = new Date(System.currentTimeMillis());
        // day is the whole days left and hour is the whole hours in the remainder; one is added to
        // hour when returning. For example, 1 day 3 h 20 min ahead gives day 1 and hour 3,
        // returned as "1天4小时". A time at or before now returns "0".
        int day = (int) ((data1.getTime() - data2.getTime()) / (1000 * 60 * 60 * 24));
        int hour = (int) (((data1.getTime() - data2.getTime()) % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60));
        if (data1.getTime() - data2.getTime() > 0) {
            if (day > 0) {
                return day + "天" + (hour + 1) + "小时";
            } else {
                return (hour + 1) + "小时";
            }
        } else {
            return "0";
        }
    }

    public static String getCommitTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String getAddTopicTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format.format(date);
    }

    public static String getSaveLiveTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The pattern has no seconds, so ":00" completes the "yyyy-MM-dd HH:mm:ss" layout.
        return format.format(date) + ":00";
    }

    /**
     * Strips "-", ":" and spaces to get digit strings and compares them as numbers; the result is
     * true only when inputTime is strictly earlier. Both strings need the same field layout, such
     * as 14 digits from "yyyy-MM-dd HH:mm:ss". Any other character makes parseLong throw.
     */
    public static boolean compareTime(String inputTime, String compareedTime) {

        String currenttime = inputTime.replace("-", "");//替换-
        String newTime = compareedTime.replace("-", "");

        currenttime = currenttime.replace(":", "");//替换：
        newTime = newTime.replace(":", "");
        currenttime = currenttime.replace(" ", "");//空格
        newTime = newTime.replace(" ", "");
        if (Long.parseLong(currenttime) < Long.parseLong(newTime)) {
            return true;
        } else {
            return false;
        }
    }
}
