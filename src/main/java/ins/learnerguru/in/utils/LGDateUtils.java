/*
 * Turns server and picker date strings into epoch milliseconds and back, and builds day, week and
 * month ranges from them. Every parse goes through getDate, which yields null on bad input, and
 * each public method turns that null into its own fallback: 0, an empty string, false, or the
 * input itself. Ranges use a fresh Calendar per call in the device's default zone, clamped by
 * startOfDay or endOfDay; the month labels built by getMonthsYears are parsed back by
 * getStartOfMonth and getEndOfMonth.
 */
package ins.learnerguru.in.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Date parsing, formatting and range helpers. Server dates default to "yyyy-MM-dd hh:mm:ss a";
 * ranges work on epoch milliseconds in the device's time zone.
 */
public class LGDateUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd hh:mm:ss a";
    private static final String MONTH_LABEL = "MMM yyyy";

    /**
     * A new formatter on each call means no formatter instance is shared between callers; the
     * English locale keeps month names and AM/PM markers fixed whatever the device language.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    public static String formatDatePicker(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    /**
     * Null when the text does not start with a date of the pattern.
     */
    public static Date getDate(String date, String pattern) {
        try {
            // parse reads only from the start of the text, so trailing characters after a complete
            // date are ignored; a null string throws inside and also comes back as null.
            return format(pattern).parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Re-formats a date; an empty value gives "" and an unparsable one is returned as it is.
     */
    public static String getDateFormat(String date, String fromPattern, String toPattern) {
        if (!LGValidationUtils.validateString(date)) return "";
        Date parsed = getDate(date, fromPattern);
        return parsed == null ? date : format(toPattern).format(parsed);
    }

    public static long getDateInLong(String date) {
        return getDateInLong(date, SERVER_FORMAT);
    }

    /**
     * 0 when the date cannot be parsed.
     */
    public static long getDateInLong(String date, String pattern) {
        Date parsed = getDate(date, pattern);
        // Callers such as addEventToCalendar therefore receive 0, the epoch itself, for a bad
        // date.
        return parsed == null ? 0 : parsed.getTime();
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    /**
     * Mutates the calendar it is given, so callers hand it a fresh one from calendar().
     */
    private static long startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long endOfDay(Calendar calendar) {
        // Last millisecond of the day, so a range test with <= covers the whole day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static long getStartOfDay(long time) {
        return startOfDay(calendar(time));
    }

    public static long getEndOfDay(long time) {
        return endOfDay(calendar(time));
    }

    public static long getMinimumWeek(long time) {
        Calendar calendar = calendar(time);
        // Moves to the locale's first day of the same week, which is Sunday in some locales and
        // Monday in others.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return startOfDay(calendar);
    }

    public static long getMaximumWeek(long time) {
        // Built from the week start, so the end is six days later at 23:59:59.999; a week starting
        // on the 1st ends on the 7th.
        Calendar calendar = calendar(getMinimumWeek(time));
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return endOfDay(calendar);
    }

    public static long getMinimumMonth(long time) {
        Calendar calendar = calendar(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return startOfDay(calendar);
    }

    public static long getMaximumMonth(long time) {
        Calendar calendar = calendar(time);
        // getActualMaximum gives the month's real length, for example 31 for January and 28 or 29
        // for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(calendar);
    }

    private static long add(long time, int field, int amount) {
        Calendar calendar = calendar(time);
        // Calendar.add carries over fields: adding one month to the 31st of January lands on the
        // last day of February.
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    public static long plusDays(long time, int days) {
        return add(time, Calendar.DAY_OF_MONTH, days);
    }

    public static long minusDays(long time, int days) {
        return add(time, Calendar.DAY_OF_MONTH, -days);
    }

    public static long plusMonth(long time, int months) {
        return add(time, Calendar.MONTH, months);
    }

    public static long minusMonth(long time, int months) {
        return add(time, Calendar.MONTH, -months);
    }

    public static long addMinutes(long time, int minutes) {
        return add(time, Calendar.MINUTE, minutes);
    }

    /**
     * Month labels ("MMM yyyy") from the start date's month to the end date's, in order.
     */
    public static Set<String> getMonthsYears(String startDate, String endDate) {
        // LinkedHashSet keeps insertion order, so labels come out oldest first with no repeats.
        Set<String> months = new LinkedHashSet<>();
        Date start = getDate(startDate, "yyyy-MM-dd");
        Date end = getDate(endDate, "yyyy-MM-dd");
        if (start == null || end == null) return months;
        // Stepping from the first of the start month keeps each step a whole month; a start on the
        // 20th of March and an end on the 5th of May give Mar, Apr and May, since the 1st of May
        // is still not after the end.
        Calendar calendar = calendar(getMinimumMonth(start.getTime()));
        while (calendar.getTimeInMillis() <= end.getTime()) {
            months.add(format(MONTH_LABEL).format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public static long getStartOfMonth(String monthLabel) {
        return getMinimumMonth(getDateInLong(monthLabel, MONTH_LABEL));
    }

    public static long getEndOfMonth(String monthLabel) {
        return getMaximumMonth(getDateInLong(monthLabel, MONTH_LABEL));
    }

    public static String getMonth() {
        return formatDatePicker(System.currentTimeMillis(), "MMM");
    }

    public static String getDate() {
        return formatDatePicker(System.currentTimeMillis(), "dd");
    }

    public static String getWeekDay() {
        return formatDatePicker(System.currentTimeMillis(), "EEEE");
    }

    /**
     * For example "5 minutes ago"; an unparsable date is returned as it is.
     */
    public static String getRelativeTime(String date) {
        Date parsed = getDate(date, SERVER_FORMAT);
        if (parsed == null) return LGValidationUtils.checkString(date);
        // MINUTE_IN_MILLIS is the finest unit reported, so differences below a minute are not
        // shown in seconds.
        return DateUtils.getRelativeTimeSpanString(parsed.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    private static boolean sameDay(long first, long second) {
        // Compares day starts in the device zone, so two times on the same calendar day match
        // whatever their hours.
        return getStartOfDay(first) == getStartOfDay(second);
    }

    public static boolean isToday(String date) {
        Date parsed = getDate(date, "yyyy-MM-dd");
        return parsed != null && sameDay(parsed.getTime(), System.currentTimeMillis());
    }

    public static boolean isYesterday(String date) {
        Date parsed = getDate(date, "yyyy-MM-dd");
        return parsed != null && sameDay(parsed.getTime(), minusDays(System.currentTimeMillis(), 1));
    }

    public static boolean isBirthday(String birthDate) {
        Date parsed = getDate(birthDate, "yyyy-MM-dd");
        if (parsed == null) return false;
        Calendar birth = calendar(parsed.getTime());
        Calendar today = Calendar.getInstance();
        return birth.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birth.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isDateBetween(String startDate, String endDate) {
        long now = System.currentTimeMillis();
        Date start = getDate(startDate, SERVER_FORMAT);
        Date end = getDate(endDate, SERVER_FORMAT);
        // Both ends are inclusive; a bad start or end date makes the result false.
        return start != null && end != null && now >= start.getTime() && now <= end.getTime();
    }

    /**
     * "MMM dd,yyyy hh:mm aaa - hh:mm aaa" within one day, else both full dates.
     */
    public static String setEventDetailDate(String startDate, String endDate) {
        Date start = getDate(startDate, SERVER_FORMAT);
        Date end = getDate(endDate, SERVER_FORMAT);
        if (start == null || end == null) return "";
        String full = "MMM dd,yyyy hh:mm aaa";
        // The same-day test uses the device zone; an event from 10 AM to 2 PM on one day shows the
        // end as a time only.
        return format(full).format(start) + " - "
                + format(sameDay(start.getTime(), end.getTime()) ? "hh:mm aaa" : full).format(end);
    }

    public static String setNewsDetailDate(String publishingDate) {
        return getDateFormat(publishingDate, SERVER_FORMAT, "MMM dd,yyyy hh:mm aaa");
    }

    /**
     * Time between the two dates as years and months, e.g. "2 Years 3 Months"; no end date
     * counts up to today.
     */
    public static String getExperience(String fromDate, String toDate) {
        Date from = getDate(fromDate, SERVER_FORMAT);
        if (from == null) return "";
        Date to = getDate(toDate, SERVER_FORMAT);
        Calendar start = calendar(from.getTime());
        Calendar end = calendar(to == null ? System.currentTimeMillis() : to.getTime());
        // Month difference from the year and month fields: a start in November and an end in
        // February of the next year gives 1*12 + 1 - 10 = 3.
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        // A partial month does not count: when the end's day of month is before the start's, one
        // month is dropped, so the 15th to the 14th three months later counts 2.
        if (end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) months--;
        // An end before the start would give a negative count; it is floored to 0, so the text
        // reads "0 Months".
        months = Math.max(months, 0);
        // Example: 27 months gives "2 Years 3 Months" and 12 gives "1 Years 0 Months"; below 12
        // only the months are shown.
        String years = months >= 12 ? (months / 12) + " Years " : "";
        return years + (months % 12) + " Months";
    }
}
