/*
 * Formats a date as a two-digit day (day 5 becomes 05), a month name, the year and a space, then
 * lets the superclass append its part; parsing is not supported.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public final class DayMonthYearFormat extends CachedTimeFormat {
    public String[] monthNames;

    @Override
    public final Date parse(String source, ParsePosition position) {
        // Not supported
        return null;
    }

    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        calendar.setTime(date);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            toAppendTo.append('0');
        }
        toAppendTo.append(day);
        toAppendTo.append(' ');
        // Calendar.MONTH runs from 0 to 11, so monthNames needs twelve entries in calendar order.
        toAppendTo.append(monthNames[calendar.get(Calendar.MONTH)]);
        toAppendTo.append(' ');
        toAppendTo.append(calendar.get(Calendar.YEAR));
        toAppendTo.append(' ');
        super.format(date, toAppendTo, pos);
        return toAppendTo;
    }

}
