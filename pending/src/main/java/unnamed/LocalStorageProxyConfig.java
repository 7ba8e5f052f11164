package unnamed;

import java.util.List;

public final class LocalStorageProxyConfig extends MediaItem3 {
    public final String fallbackValue;

    static {
        int initState = LoggerFactory.a;
        LoggerFactory.getLogger(LocalStorageProxyConfig.class.getName());
    }

    public LocalStorageProxyConfig(String address, List downloadUrls, List uploadUrls, String tag,
                                   String size, String attributes, double framerate, String regex,
                                   String range, String resolution, String bitrate, String description,
                                   String fallbackValue) {
        // The proxy resolution and the "localstorage" kind are fixed for every instance.
        super(framerate, ProxyResolution.Proxy, address, null, null, "localstorage", null, null,
                tag, size, attributes, regex, range, resolution, bitrate, description, null,
                downloadUrls, uploadUrls, null);
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final LocalStorageProxyConfig copy() {
        // cached and deleted are not constructor arguments, so they are copied separately.
        LocalStorageProxyConfig copy = new LocalStorageProxyConfig(address, downloadUrls, uploadUrls, tag, size,
                attributes, framerate, regex, range, resolution, bitrate, description, fallbackValue);
        copy.cached = cached;
        copy.deleted = deleted;
        return copy;
    }

    @Override
    public final String getRootUmid() {
        // description wins unless ByteStrings.isEmpty reports it empty. Then fallbackValue is
        // returned as stored, even if it is null.
        if (ByteStrings.isEmpty(description)) {
            return fallbackValue;
        }
        return description;
    }
}
