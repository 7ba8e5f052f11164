package unnamed;

public final class ConfigHolder3 {
    /**
     * Public and unset until assigned, so it may be null when read.
     */
    public MonitorJpegBasePlayer config;
}
