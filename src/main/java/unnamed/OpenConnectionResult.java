package unnamed;

/**
 * What ConnectionManager2.openConnection reports: code 1 when the wireless module and the camera
 * both opened, another code for the stage that failed, and the failure's message if any.
 */
public final class OpenConnectionResult {
    public int code;
    public String message;
}
