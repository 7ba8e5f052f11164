/*
 * Reads length-prefixed fields of a device info payload from a ByteBuffer, with each read
 * advancing the buffer's position.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedList;

public final class DeviceInfoDataset {
	
	public long sequence;
	public String model;
	public String name;
	public String serial;
	public LinkedList values;
	
	public static String readString(final ByteBuffer buffer) {
		byte length = buffer.get();
		// The prefix byte is read as unsigned, giving 0 to 255 characters including the
		// terminator; a zero prefix returns "" after consuming only that byte.
		int stringLength = length & 0xFF;
        if(stringLength <= 0)
			return "";
		// Each character takes two bytes, so a prefix of 4 consumes 8 bytes, and the decode below
		// keeps the first 6, giving 3 characters.
		int bytesBuffer = stringLength << 1;
		byte[] array = new byte[bytesBuffer];
		
		for(int i = 0; i < bytesBuffer; i++)
		{
			array[i] = buffer.get();			
		}

		// the last UTF-16 character is the terminator and is left out
		String strValue = new String(array, 0, (stringLength - 1) << 1, StandardCharsets.UTF_16LE);
		DebugLog.logDebugMessage("DeviceInfoDataset#getStrValue numChars=" + stringLength + ", value=" + strValue);
		return strValue;
	}

	public static void readShortList(final ByteBuffer buffer) 
	{
        // A count of zero or less consumes only the 4-byte count; otherwise that many two-byte
        // values follow and are all read, moving the position past them.
        int valueCount = buffer.getInt();
        if (valueCount <= 0) {
        	Collections.emptyList();
		}
        else 
        {
        	LinkedList values = new LinkedList<Short>();
			for (int i = 0; i < valueCount; i++)
				values.add(Short.valueOf(buffer.getShort()));
		}
	}
}
