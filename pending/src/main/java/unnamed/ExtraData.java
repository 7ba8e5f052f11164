/*
 * Session settings that also expose a source name.
 */
package unnamed;

public interface ExtraData extends SessionSettings {
    String getSourceName();
}
