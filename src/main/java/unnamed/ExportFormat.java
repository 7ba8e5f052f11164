/*
 * File formats for export, each holding its file extension, which toString returns. For example,
 * GZIP prints ".gz".
 */
package unnamed;

public enum ExportFormat
{
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    ExportFormat(String extension)
    {
        this.extension = extension;
    }

    @Override
    public final String toString()
    {
        return extension;
    }
}
