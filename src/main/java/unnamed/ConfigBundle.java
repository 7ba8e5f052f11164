/*
 * Groups seven public mutable fields; the no-argument constructor leaves every one of them null.
 */
package unnamed;

public final class ConfigBundle
{
    public StreamProtocol account;
    public ChannelBuffers ticket;
    public StreamPort settings;
    public String label;
    public StyledValue primaryLink;
    public StyledValue secondaryLink;
    public ClipIdentity statusInfo;
    
    public ConfigBundle() {
    }
}
