package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

/**
 * Caches the "HH:mm:ss," prefix for the last formatted second in static fields, so all instances
 * share one cache.
 */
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
        int i = (int) (time % 1000);
        long j = time - i;
        long j2 = cachedSecond;
        char[] cArr = cachedChars;
        // Rebuilds the prefix when the second changes or the cache has never been filled, which is
        // when its first char is still 0.
        if (j != j2 || cArr[0] == 0) {
            this.calendar.setTime(date);
            int length = stringBuffer.length();
            int i2 = this.calendar.get(11);
            if (i2 < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(i2);
            stringBuffer.append(':');
            int i3 = this.calendar.get(12);
            if (i3 < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(i3);
            stringBuffer.append(':');
            int i4 = this.calendar.get(13);
            if (i4 < 10) {
                stringBuffer.append('0');
            }
            stringBuffer.append(i4);
            stringBuffer.append(',');
            // Copies the 9 chars "HH:mm:ss," just appended into the cache, e.g. "12:05:07,".
            stringBuffer.getChars(length, stringBuffer.length(), cArr, 0);
            cachedSecond = j;
        } else {
            stringBuffer.append(cArr);
        }
        // Pads milliseconds to three digits: 42 gives "042".
        if (i < 100) {
            stringBuffer.append('0');
        }
        if (i < 10) {
            stringBuffer.append('0');
        }
        stringBuffer.append(i);
        }
        return stringBuffer;
    }

    @Override // java.text.DateFormat
    public Date parse(String str, ParsePosition parsePosition) {
        return null;
    }
}
