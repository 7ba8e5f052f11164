package unnamed;

/**
 * A value waiting in a command slot (CommandSlot) of the camera's command queue. A slot whose kind
 * is not one-shot is sent again on every run of its CameraCommandTask until its value is empty
 * (a speed back at zero), and is then cleared.
 */
public interface CommandValue {
    boolean isEmpty();
}
