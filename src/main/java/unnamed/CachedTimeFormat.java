/*
 * Formats a date as hours, minutes and seconds, then a comma and milliseconds, such as
 * 09:05:07,045; parsing always returns null. The text up to the comma is kept in static fields
 * shared by all instances and reused while calls fall in the same second. One lock on cachedChars
 * makes every instance take turns.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public class CachedTimeFormat extends DateFormat {
    public static long cachedSecond = 0;
    public static final char[] cachedChars = new char[9];

    public CachedTimeFormat() {
        setCalendar(Calendar.getInstance());
    }

    @Override // java.text.DateFormat
    public StringBuffer format(Date date, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        synchronized (cachedChars) {
        long time = date.getTime();
        int millis = (int) (time % 1000);
        long secondTime = time - millis;
        long lastSecondTime = cachedSecond;
        char[] cache = cachedChars;
        // A first character of 0 marks the cache as never filled, so the first call always formats
        // in full.
        if (secondTime != lastSecondTime || cache[0] == 0) {
            this.calendar.setTime(date);
            int length = stringBuffer.length();
            // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
            int hour = this.calendar.get(11);
            if (hour < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(hour);
            stringBuffer.append(':');
            int minute = this.calendar.get(12);
            if (minute < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(minute);
            stringBuffer.append(':');
            int second = this.calendar.get(13);
            if (second < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(second);
            stringBuffer.append(',');
            // Copies the nine characters just appended into the cache.
            stringBuffer.getChars(length, stringBuffer.length(), cache, 0);
            cachedSecond = secondTime;
        } else {
            stringBuffer.append(cache);
        }
        // Pads milliseconds to three digits, so 45 becomes 045 and 7 becomes 007.
        if (millis < 100) {
            stringBuffer.append('0');
        }
        if (millis < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(millis);
        }
        return stringBuffer;
    }

    @Override // java.text.DateFormat
    public Date parse(String source, ParsePosition parsePosition) {
        return null;
    }
}
