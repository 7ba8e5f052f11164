/*
 * Holds the shared flags, name, error and callbacks of a session over a MediaClip owner for
 * subclasses to build on; reset marks it cancelled and swaps in NoOpDeviceCallbacks, leaving
 * connection, name and error as they are.
 */
package unnamed;

abstract public class BaseSession {
   public final MediaClip owner;
   public ConnectorSession callbacks;
   public boolean closed;
   public CameraDevice2 connection;
   public boolean cancelled;
   public boolean paused;
   public boolean enabled;
   public String name;
   public boolean started;
   /** The message of the error that ends the play (setError); the player's forceStop hands it on. */
   public String error;

   static {
      int level = LoggerFactory.level;
      // Runs once when the class loads, registering its name with LoggerFactory.
      LoggerFactory.register(BaseSession.class.getName());
   }

   public BaseSession(MediaClip owner, ConnectorSession state) {
      this.owner = owner;
      this.closed = false;
      this.enabled = true;
      this.cancelled = false;
      this.callbacks = state;
      this.connection = null;
   }

   public abstract boolean isReady();

   public final void setName(String name) {
      this.name = name;
      ConnectorSession state = this.callbacks;
      // getClass throws NullPointerException if callbacks is null.
      state.getClass();
   }

   public final void setError(String message) {
      this.error = message;
   }

   public void reset() {
      this.cancelled = true;
      this.closed = false;
      this.enabled = true;
      this.callbacks = new NoOpDeviceCallbacks(25);
   }
}
