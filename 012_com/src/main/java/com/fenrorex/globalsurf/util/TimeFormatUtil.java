/*
 * Converts between date strings, Date objects and epoch milliseconds with SimpleDateFormat,
 * building a new formatter for each call and setting its time zone from a caller-given ID where
 * one is passed. Parsing yields null on failure, and transForMilliSecond passes that null on
 * instead of throwing. It also computes month lengths and lists consecutive year-month labels from
 * a start month.
 */
package com.fenrorex.globalsurf.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TimeFormatUtil {

    public static Date formatDate(String strDate, String format,String GMT_format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a bad zone ID gives
        // GMT results rather than an error.
        TimeZone timeZone = TimeZone.getTimeZone(GMT_format);
        simpleDateFormat.setTimeZone(timeZone);
        Date date = null;
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            // After the trace is printed, null is returned, so callers must check for null.
            e.printStackTrace();
        }
        return date;
    }
    //date的格式以yyyy/MM/dd的格式返回
    public static String formateDate(Long mat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        TimeZone timeZone = TimeZone.getTimeZone("GMT00:00");
        simpleDateFormat.setTimeZone(timeZone);
        Date date = new Date(mat);
        return simpleDateFormat.format(date);
    }
    public static String formateDate(Long mat,String GMT_Format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone timeZone = TimeZone.getTimeZone(GMT_Format);
        simpleDateFormat.setTimeZone(timeZone);
        Date date = new Date(mat);
        return simpleDateFormat.format(date);
    }
    public static String formateDate(Long mat,String GMT_Format,String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        TimeZone timeZone = TimeZone.getTimeZone(GMT_Format);
        simpleDateFormat.setTimeZone(timeZone);
        Date date = new Date(mat);
        return simpleDateFormat.format(date);
    }

   public static String formateDate(String pattern){
       // No time zone is set, so the current time is formatted in the device's default zone.
       SimpleDateFormat simpleDateFormat =new SimpleDateFormat(pattern);
       Date date = new Date();
       return simpleDateFormat.format(date);
   }

    /**
     * Returns null when the string does not parse, else the parsed instant in epoch milliseconds.
     */
    public static Long transForMilliSecond(String date, String format,String GMT_Format) {
        Date strDate = formatDate(date, format,GMT_Format);
        if (strDate == null) {
            return null;
        } else {
            return transForMilliSecond(strDate);
        }
    }

    public static Long transForMilliSecond(Date d) {
        if (d == null) {
            return null;
        } else {
            return d.getTime();
        }
    }

    public static String getGMTTimeZone(Long mat) {
        // The zz pattern gives the short name of the default zone at that instant, which can
        // differ between summer and winter dates.
        DateFormat formatter = new SimpleDateFormat("zz");
        String zoneName = formatter.format(new Date(mat));
        return zoneName;
    }

    /**
     * 获取MONTH_OF_YEAR最大天数
     */
    public static int getMaxDayFromMonth_OF_YEAR(int year, int month) {
        Calendar time = Calendar.getInstance();
        // clear() drops today's fields so only the year and month decide the result, e.g. (2024,
        // 2) gives 29 and (2023, 2) gives 28.
        time.clear();
        time.set(Calendar.YEAR, year);
        // year年
        time.set(Calendar.MONTH, month - 1);
        // Calendar对象默认一月为0,month月
        int day = time.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 本月份的天数
        return day;
    }
    /**
     * 获取传入的年月开始的Months
     */
    public static List<String> getCustomMonths(int year,int month,int monthNumber){
        List<String> dates = new ArrayList<String>();
        int cuurentyear = year;
        int currentmonth =month;
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1.
        c.set(cuurentyear,currentmonth - 1,1);
        int i = 0;
        while (i < monthNumber) {
            String mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
            // The month comes from c plus the offset i, not from advancing c, and labels are not
            // zero-padded.
            String mMonth = String.valueOf(c.get(Calendar.MONTH)+1+i); // 获取当前月份
            String date = mYear + "-" + mMonth;
            dates.add(date);
            i++;
            // Trace (2024, 11, 3): "2024-11", then "2024-12"; reaching 12 moves c to 2025 January,
            // leaves 1 to produce, resets i, then "2025-1". A monthNumber of 0 or less returns an
            // empty list.
            if (Integer.parseInt(mMonth) == 12) {
                c.set(Integer.parseInt(mYear) + 1, 0, 1);
                monthNumber=monthNumber-i;
                i=0;
            }
        }
         return dates;
    }
}
