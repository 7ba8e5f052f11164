/*
 * Formats a log event's timestamp with the held DateFormat, reusing one Date object, and returns
 * null after logging an error when formatting throws.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public final class DateFormatConverter extends PaddedFormatter {
   public DateFormat formatter;
   public Date scratchDate;

   public final String formatValue(LogEvent record) {
      // The scratch Date is changed in place on each call rather than allocated anew.
      Date date = this.scratchDate;
      date.setTime(record.timestamp);

      String result;
      try {
         DateFormat format = this.formatter;
         result = format.format(date);
      } catch (Exception e) {
         InternalLog.error("Error occured while converting date.", (Throwable)e);
         return (String)null;
      }

      return result;
   }

   public DateFormatConverter(FormatSpec spec) {
      super(spec);
   }
}
