/*
 * Groups a header factory with four tag lists and two shared LayoutBinder keys built from short
 * strings.
 */
package unnamed;

public final class ExifTagSet {
  public ProducerFactory header;
  public ListValue exif;
  public ListValue gps;
  public ListValue interop;
  public ListValue image;

  public final static LayoutBinder EF_KEY = LayoutBinder.encodeStrings("ef");

  public static final LayoutBinder NM_V_KEYS = LayoutBinder.encodeStrings("nm", "v");
}
