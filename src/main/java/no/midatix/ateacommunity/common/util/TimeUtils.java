/*
 * Static helpers that convert date strings between patterns, parse them, and count days from
 * today. Input strings are read as UTC. Parse failures are logged and return a fallback value
 * instead of throwing.
 */
package no.midatix.ateacommunity.common.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/*
* Util to transfer from one time format to another.
*/
public class TimeUtils {

    public static final String PARSE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSZ";
    public static final String PAUSE_TIME_FORMAT = "HH:mm";

    public static int getInDays(Date date) {
        // Formatting and re-parsing with a date-only pattern cuts both dates to midnight in the
        // device time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateStr = dateFormat.format(date);
        try {
            Date dateStart = dateFormat.parse(dateStr);
            Date currentDate = dateFormat.parse(dateFormat.format(new Date()));
            long duringDay = dateStart.getTime() - currentDate.getTime();
            // Rounding absorbs 23- or 25-hour daylight-saving days, so tomorrow gives 1 and
            // yesterday gives -1.
            return (int) Math.round((double) duringDay / TimeUnit.DAYS.toMillis(1));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The input is parsed as UTC, but toSdf keeps the device time zone, so a UTC input of 12:00
     * becomes 14:00 in a UTC+2 zone.
     */
    public static String parseDateToFormat(String date, String fromFormat, String toformat) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromFormat, Locale.getDefault());
        SimpleDateFormat toSdf = new SimpleDateFormat(toformat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parsedDate = sdf.parse(date);
            return toSdf.format(parsedDate);
        } catch (ParseException e) {
            Log.e(TimeUtils.class.getSimpleName(), e.getMessage() + "");
            // An empty string is returned when parsing fails.
            return new String();
        }
    }

    public static Date parseDate(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            Log.e(TimeUtils.class.getSimpleName(), e.getMessage() + "");
            // When parsing fails, the current time is returned instead of the parsed date.
            return new Date();
        }
    }
}
