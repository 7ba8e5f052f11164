/*
 * Describes a clip held in local storage. It passes ProxyResolution.Proxy and the string
 * "localstorage" to the ChunkClip base and keeps a fallback identifier, which is returned as the
 * root umid whenever umid is empty.
 */
package unnamed;

import java.util.List;

public final class LocalStorageProxyConfig extends ChunkClip {
    public final String fallbackValue;

    static {
        // Runs once, when the class loads; both the value read and the logger created are
        // discarded.
        int initState = LoggerFactory.a;
        LoggerFactory.getLogger(LocalStorageProxyConfig.class.getName());
    }

    public LocalStorageProxyConfig(String address, List downloadUrls, List uploadUrls, String tag,
                                   String size, String attributes, double framerate, String regex,
                                   String range, String resolution, String bitrate, String description,
                                   String fallbackValue) {
        // The base receives framerate first, then the fixed resolution, the address and the
        // "localstorage" string. The null arguments fill base parameters that this type does not
        // supply.
        super(framerate, ProxyResolution.Proxy, address, null, null, "localstorage", null, null,
                tag, size, attributes, regex, range, resolution, bitrate, description, null,
                downloadUrls, uploadUrls, null);
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final LocalStorageProxyConfig copy() {
        // selected and index are not constructor arguments, so they are copied separately.
        LocalStorageProxyConfig copy = new LocalStorageProxyConfig(clipUri, transferUriList, downloadUriList, dateCreated, duration,
                fps, ratio, format, status, type, codec, umid, fallbackValue);
        copy.selected = selected;
        copy.index = index;
        return copy;
    }

    @Override
    public final String getRootUmid() {
        // umid wins unless ByteStrings.isNullOrEmpty reports it empty. Then fallbackValue is
        // returned as stored, even if it is null.
        if (ByteStrings.isNullOrEmpty(umid)) {
            return fallbackValue;
        }
        return umid;
    }
}
