package unnamed;

/**
 * Holds bit depth, channel count and sample rate, with a class-named logger.
 */
public final class LoggerHolder2 {
   public static final Logger3 LOGGER;
   public int bitDepth;
   public int channelCount;
   public int sampleRate;

   static {
      int state = LoggerFactory.INITIALIZATION_STATE;
      LOGGER = LoggerFactory.getLogger(LoggerHolder2.class.getName());
   }
}
