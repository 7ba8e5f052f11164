/*
 * Draws a text span as one glyph taken from the glyph table's task instead of the underlying
 * characters. getSize reads the paint's font metrics, derives scale from the table's height field
 * and returns the scaled width field as the span's advance. draw swaps the task's typeface into
 * the paint, draws two chars of the task's char array, then puts the caller's typeface back.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class TypefaceReplacementSpan extends ReplacementSpan {
   public GlyphTable glyphs;
   public float scale;
   public Paint.FontMetricsInt fontMetrics;

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      EmojiProcessor.getInstance().getClass();
      GlyphTable glyphs = this.glyphs;
      DownloadTask task = glyphs.task;
      Typeface typeface = (Typeface) task.third;
      Typeface previousTypeface = paint.getTypeface();
      paint.setTypeface(typeface);
      // Each glyph takes two chars in the array, so glyph start 3 draws chars 6 and 7.
      int charIndex = glyphs.start * 2;
      canvas.drawText((char[]) task.fourth, charIndex, 2, x, y, paint);
      // Restores the caller's typeface so later text drawn with this Paint is unaffected.
      paint.setTypeface(previousTypeface);
   }

   @Override
   public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fmi) {

      Paint.FontMetricsInt fontMetrics = this.fontMetrics;
      paint.getFontMetricsInt(fontMetrics);

      float fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0F;
      GlyphTable glyphs = this.glyphs;

      // Scale the stored glyph size (field 14) to the font height; a missing field reads as 0
      TableEntry heightEntry = glyphs.getTable();
      int heightOffset = heightEntry.fieldOffset(14);
      short missing = 0;
      this.scale = fontHeight / (heightOffset != 0 ? ((ByteBuffer) heightEntry.buffer).getShort(heightOffset + heightEntry.position) : (short) 0);

      TableEntry repeatedEntry = glyphs.getTable();
      int repeatedOffset = repeatedEntry.fieldOffset(14);
      if (repeatedOffset != 0) {
         ((ByteBuffer) repeatedEntry.buffer).getShort(repeatedOffset + repeatedEntry.position);
      }

      TableEntry widthEntry = glyphs.getTable();
      int widthOffset = widthEntry.fieldOffset(12);
      // Example: ascent -30 and descent 10 give height 40; with field 14 = 20 the scale is 2, so
      // field 12 = 18 yields width 36, the short cast truncating any fraction.
      short width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthEntry.buffer).getShort(widthOffset + widthEntry.position) : missing) * this.scale);

      // fmi is null when only the width is wanted; otherwise it gets the paint's own metrics, so
      // the span leaves the line height unchanged.
      if (fmi != null) {
         fmi.ascent = fontMetrics.ascent;
         fmi.descent = fontMetrics.descent;
         fmi.top = fontMetrics.top;
         fmi.bottom = fontMetrics.bottom;
      }

      return width;
   }
}
