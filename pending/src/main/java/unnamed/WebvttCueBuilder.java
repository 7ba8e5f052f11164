/*
 * Collects WebVTT cue settings and turns them into a CueBuilder, filling an unset position, anchor
 * and line from the text alignment and limiting size to the room left at the chosen position.
 */
package unnamed;

import android.text.Layout;

// -Float.MAX_VALUE and Integer.MIN_VALUE mark unset values.
public final class WebvttCueBuilder {

  public long startTimeUs = 0L;
  public long endTimeUs = 0L;
  public CharSequence text;
  public int textAlignment = 2;
  public float line = -Float.MAX_VALUE;
  public int lineType = 1;
  public int lineAnchor = 0;
  public float position = -Float.MAX_VALUE;
  public int positionAnchor = Integer.MIN_VALUE;
  public float size = 1.0f;
  public int verticalType = Integer.MIN_VALUE;

  public final CueBuilder build() {
    float textPosition;
    // An unset position follows the alignment: 4 gives 0.0, 5 gives 1.0 and any other value 0.5.
    if (position != -Float.MAX_VALUE) {
      textPosition = position;
    } else if (textAlignment != 4) {
      if (textAlignment != 5) {
        textPosition = 0.5f;
      } else {
        textPosition = 1.0f;
      }
    } else {
      textPosition = 0.0f;
    }
    int anchor = positionAnchor;
    // An unset anchor also follows the alignment: 1 and 4 give 0, 3 and 5 give 2, and anything
    // else 1.
    if (positionAnchor == Integer.MIN_VALUE) {
      switch (textAlignment) {
        case 1: anchor = 0; break;
        case 3: anchor = 2; break;
        case 4: anchor = 0; break;
        case 5: anchor = 2; break;
        default: anchor = 1;
      }
    }
    CueBuilder builder = new CueBuilder();
    boolean recognized = false;
    switch (textAlignment) {
      case 1: builder.textAlignment = Layout.Alignment.ALIGN_NORMAL; recognized = true; break;
      case 2: builder.textAlignment = Layout.Alignment.ALIGN_CENTER; recognized = true; break;
      case 4: builder.textAlignment = Layout.Alignment.ALIGN_NORMAL; recognized = true; break;
      case 5: builder.textAlignment = Layout.Alignment.ALIGN_OPPOSITE; recognized = true; break;
      case 3: builder.textAlignment = Layout.Alignment.ALIGN_OPPOSITE; recognized = true; break;
    }
    // Alignment values outside 1 to 5 are logged and leave the builder's alignment null.
    if (!recognized) {
      LogUtils.putLogValue("Unknown textAlignment: ", "WebvttCueParser", textAlignment);
      builder.textAlignment = null;
    }
    // With lineType 0, a line that is unset or outside 0 to 1 becomes 1.0; other line types keep
    // the value, set or unset.
    if ((line != -Float.MAX_VALUE && lineType == 0 && (line < 0.0f || line > 1.0f)) || line == -Float.MAX_VALUE && lineType == 0) {
      builder.line = 1.0f;
    } else if (line != -Float.MAX_VALUE) {
      builder.line = line;
    } else {
      builder.line = -Float.MAX_VALUE;
    }
    builder.lineType = lineType;
    builder.lineAnchor = lineAnchor;
    builder.position = textPosition;
    builder.positionAnchor = anchor;
    float f = size;
    float f2;
    // The size limit is the space the anchor leaves: anchor 0 uses 1 - position, 2 uses position,
    // and 1 uses twice the nearer side. For position 0.3 and anchor 1 the limit is 0.6, so size
    // 1.0 becomes 0.6 in bitmapHeight.
    switch (anchor) {
      case 0:
        f2 = 1.0f - textPosition;
        break;
      case 1:
        if (textPosition <= 0.5f) {
          f2 = textPosition * 2.0f;
        } else {
          f2 = (1.0f - textPosition) * 2.0f;
        }
        break;
      case 2:
        f2 = textPosition;
        break;
      default:
        // An explicit positionAnchor outside 0 to 2 is logged and no builder is returned.
        DebugLog.error(String.valueOf(anchor));
        return null;
    }
    builder.bitmapHeight = Math.min(f, f2);
    builder.verticalType = verticalType;
    if (text != null) {
      builder.text = text;
    }
    return builder;
  }
}
