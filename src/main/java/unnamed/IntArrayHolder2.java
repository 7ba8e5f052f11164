package unnamed;

/**
 * A BinaryPacket with a public int array; values is null until assigned.
 */
public final class IntArrayHolder2 extends BinaryPacket {

    public int[] values;
}
