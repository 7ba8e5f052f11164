/*
 * Plain mutable holder for a mode and four public references.
 */
package unnamed;

public final class ConfigHolder {

    public int mode;
    public ConfigSource source;
    public SampleTable target;
    public g14 converter;
    public TrueHdChunkQueue listener;

}
