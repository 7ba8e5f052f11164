/*
 * The two kinds of download: the data itself or its metadata.
 */
package unnamed;

public enum DownloadType {

  /**
   * データダウンロード
   */
  DOWNLOAD_DATA,

  /**
   * メタデータダウンロード
   */
  DOWNLOAD_METADATA
}
