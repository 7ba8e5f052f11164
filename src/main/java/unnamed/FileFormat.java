/*
 * Names two file formats, MP4 then XML, in ordinal order.
 */
package unnamed;

public enum FileFormat {
  MP4,
  XML;
}
