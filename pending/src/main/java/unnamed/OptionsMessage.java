/*
 * A message type that adds one flag, deprecated, to MessageBase.
 */
package unnamed;

public final class OptionsMessage extends MessageBase {

    public boolean deprecated;
}
