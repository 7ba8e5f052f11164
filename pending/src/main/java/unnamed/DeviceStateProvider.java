package unnamed;

/**
 * Reports a settable Device as its state and always reports itself inactive.
 */
public final class DeviceStateProvider implements StatusSource {
   public Device device;

   @Override
   public final boolean isActive() {
      return false;
   }

   @Override
   public final Device getState() {
      return this.device;
   }
}
