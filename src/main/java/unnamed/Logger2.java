package unnamed;

/**
 * Another name of Logger, held by most of the app's classes. DEFAULT, INSTANCE and log are the
 * shared tagged logger (AppLogger.INSTANCE) that the SDK classes write to with a tag per call.
 */
public interface Logger2 extends Logger3 {

    AppLogger DEFAULT = AppLogger.INSTANCE;

    AppLogger INSTANCE = AppLogger.INSTANCE;

    AppLogger log = AppLogger.INSTANCE;
}
