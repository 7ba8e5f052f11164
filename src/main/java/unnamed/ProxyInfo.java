package unnamed;

/**
 * A Proxy of a MediaProfile Material: the proxy file's attributes. Each field stays null until
 * the parser assigns it.
 */
public final class ProxyInfo {
    public String type;
    public String videoType;
    public String uri;
    public String[] audioTypes;
    public String duration;
    public String umid;
    public String status;
    public String fps;
}
