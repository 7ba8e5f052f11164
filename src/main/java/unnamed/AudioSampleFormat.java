/*
 * Mutable holder for bit depth, channel count and sample rate, with a logger named after the class
 * that is created when the class loads.
 */
package unnamed;

public final class AudioSampleFormat {
   public static final Logger3 LOGGER;
   public int bitDepth;
   public int channelCount;
   public int sampleRate;

   static {
      int state = LoggerFactory.INITIALIZATION_STATE;
      LOGGER = LoggerFactory.getLogger(AudioSampleFormat.class.getName());
   }
}
