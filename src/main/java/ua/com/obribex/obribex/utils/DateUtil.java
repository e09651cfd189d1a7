/*
 * Static date helpers: moving a date to the end of a 24-hour window, subtracting two dates,
 * parsing server timestamps, formatting a millisecond span through string resources, and reading
 * the current epoch time.
 */
package ua.com.obribex.obribex.utils;

import android.content.Context;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ua.com.obribex.obribex.R;

public class DateUtil {

    private final static String TAG = DateUtil.class.getSimpleName();

    /**
     * Adds 24 hours, then removes one second, so 10:00:00 becomes 09:59:59 the next day; null
     * input returns null.
     */
    @Nullable
    public static Date plusOneDay(Date date) {
        Date result = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.HOUR, 24);
            calendar.add(Calendar.SECOND, -1);
            result = calendar.getTime();
        }
        return result;
    }

    /**
     * The result's millisecond value is the plain difference, negative when valid_till is earlier;
     * a null argument throws.
     */
    public static Date diffDates(Date valid_till, Date current_date) {
        return new Date(valid_till.getTime() - current_date.getTime());
    }

    /**
     * The z pattern accepts "GMT+hh:mm", so a trailing Z becomes GMT-00:00 and otherwise GMT goes
     * before the last six characters: ".000+02:00" becomes ".000GMT+02:00". Input without
     * milliseconds fails to parse, and input shorter than six characters throws.
     */
    public static Date parseServerDate(String s) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.getDefault());
        String dateStr;
        if (s.endsWith("Z")) {
            dateStr = s.substring(0, s.length() - 1) + "GMT-00:00";
        } else {
            int inset = 6;
            String s0 = s.substring(0, s.length() - inset);
            String s1 = s.substring(s.length() - inset, s.length());
            dateStr = s0 + "GMT" + s1;
        }
        return sdf.parse(dateStr);
    }

    /**
     * Milliseconds become whole seconds, then days and a remainder: 90061000 ms gives 1 day, 1 h,
     * 1 min, 1 s. The format with days is used only when days > 0, and a null context yields an
     * empty string.
     */
    public static String getTimeString(long diff, Context context) {
        String result = "";

        //diff in sec
        diff = diff / 1000;
        long days = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        long secInDay = 24 * 60 * 60;
        days = diff / secInDay;
        long secLeft = diff % secInDay;
        seconds = secLeft % 60;
        minutes = (secLeft / 60) % 60;
        hours = secLeft / (60 * 60);
        if (context != null) {
            if (days > 0) {
                result = String.format(context.getString(R.string.time_with_days), days, hours, minutes, seconds);
            } else {
                result = String.format(context.getString(R.string.time_without_days), hours, minutes, seconds);
            }
        }

        return result;
    }

    /**
     * Calendar millis are epoch time whatever the UTC zone, so this equals
     * System.currentTimeMillis; that first reading is kept if Calendar throws.
     */
    public static long getCurrentTimeStamp() {
        long timeStamp = System.currentTimeMillis();
        try {
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            timeStamp = calendar.getTimeInMillis();
        } catch (Exception e) {
            //no need to handle this exception
        }
        return timeStamp;
    }
}
