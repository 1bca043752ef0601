package no.midatix.ateacommunity.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeUtilsTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        // Restore the default zone so later tests do not run in the one chosen here.
        TimeZone.setDefault(zone);
    }

    @Test
    public void daysCountWholeCalendarDaysAcrossTheClockChange() {
        // Of these two zones, one is on standard time now; its next change moves the clock forward.
        TimeZone local = TimeZone.getTimeZone("Europe/Oslo");
        // Use a zone now on standard time, so the loop below reaches its forward change.
        if (local.inDaylightTime(Calendar.getInstance(local).getTime())) {
            local = TimeZone.getTimeZone("Australia/Sydney");
        }
        TimeZone.setDefault(local);
        Calendar day = Calendar.getInstance();
        int days = 0;
        // Each add keeps the time of day, so this counts calendar days up to the first day on
        // summer time.
        while (!local.inDaylightTime(day.getTime())) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        day.add(Calendar.DAY_OF_MONTH, 1); // the first whole day on summer time
        days++;
        // One of these days is 23 hours long. Whole milliseconds divided by 24 hours and truncated
        // would come out one less.
        assertEquals(days, TimeUtils.getInDays(day.getTime()));
    }
}
