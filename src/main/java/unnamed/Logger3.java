package unnamed;

/** Another name of Logger, held by some of the app's classes. */
public interface Logger3 extends Logger {
}
