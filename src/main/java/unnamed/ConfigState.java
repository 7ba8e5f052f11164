/*
 * Pairs a MessageListener with a flag saying whether it is enabled.
 */
package unnamed;

public final class ConfigState {
  public MessageListener config;
  public boolean enabled;
}
