/*
 * A BinaryPacket that adds an int array of values.
 */
package unnamed;

public final class ParameterPacket extends BinaryPacket {

    public int[] values;
}
