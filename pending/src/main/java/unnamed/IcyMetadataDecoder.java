/*
 * Decodes a byte buffer of stream metadata into text and extracts the StreamTitle and StreamUrl
 * values. The bytes are decoded with the primary charset, or with the fallback charset if that
 * fails. The raw bytes are copied out and kept in the single StreamMetadata entry returned. Both
 * fields are null when neither charset could decode the bytes.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataDecoder extends DataBindings {
   /**
    * Flag 32 is Pattern.DOTALL, so a value may span line breaks. Both groups are reluctant, so
    * "a='x';b='y';" yields two matches rather than one.
    */
   public static final Pattern keyValuePattern = Pattern.compile("(.+?)='(.*?)';", 32);
   public CharsetDecoder primaryDecoder;
   public CharsetDecoder fallbackDecoder;

   @Override
   public final EntryList decode(PositionTracker inputBuffer, ByteBuffer buffer) {
      // Try the primary charset first, then the fallback; each decoder is reset and the buffer rewound afterwards.
      String rawValue;
      try {
         try {
            rawValue = this.primaryDecoder.decode(buffer).toString();
         } finally {
            this.primaryDecoder.reset();
            ((Buffer) buffer).rewind();
         }
      } catch (CharacterCodingException e) {
         try {
            rawValue = this.fallbackDecoder.decode(buffer).toString();
         } catch (CharacterCodingException e1) {
            rawValue = null;
         } finally {
            this.fallbackDecoder.reset();
            ((Buffer) buffer).rewind();
         }
      }
      // Both finally blocks rewound the buffer, so this copy starts at position 0 and takes every
      // byte up to the limit.
      byte[] utf8Bytes = new byte[buffer.limit()];
      buffer.get(utf8Bytes);
      if (rawValue == null) {
         MetadataEntry[] entries = {new StreamMetadata(null, null, utf8Bytes)};
         return new EntryList(entries);
      }
      Matcher matcher = keyValuePattern.matcher(rawValue);
      String streamTitle = null;
      String streamUrl = null;
      // Each find restarts at the end of the previous match. Keys are lowercased first, so
      // "StreamTitle" and "STREAMTITLE" both match. Unknown keys are skipped, and a repeated key
      // keeps its last value.
      for (int searchFrom = 0; matcher.find(searchFrom); searchFrom = matcher.end()) {
         String key = matcher.group(1);
         String value = matcher.group(2);
         if (key != null) {
            String keyLower = Checks.toLowerCase(key);
            switch (keyLower) {
               case "streamurl":
                  streamUrl = value;
                  break;
               case "streamtitle":
                  streamTitle = value;
            }
         }
      }

      MetadataEntry[] parsedEntries = {new StreamMetadata(streamTitle, streamUrl, utf8Bytes),};
      return new EntryList(parsedEntries);
   }
}
