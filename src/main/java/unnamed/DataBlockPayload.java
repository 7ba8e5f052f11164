/*
 * A binary packet tagged as a data block, whose payload starts empty rather than null.
 */
package unnamed;

public final class DataBlockPayload extends BinaryPacket {

	public byte[] data = new byte[0];

	public DataBlockPayload() {
		this.category = ResponseFlag.DATA_BLOCK;
	}
}
