/*
 * Holds one content entry's owner, type, metadata, source, title and thumbnail as public fields,
 * and getTitle returns the title field as it stands.
 */
package unnamed;

public final class ContentItem extends BaseElement {
    public SessionContext owner;
    public MonitorHostAdapter contentType;
    public ContentParameter metadata;
    public ContentSource source;
    public String title;
    public Thumbnail thumbnail;

    @Override
    public final String getTitle() {
        return title;
    }
}
