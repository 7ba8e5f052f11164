package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class DescriptorHolder {

    public ArrayList entries;
    /** The object the holder is handed with (CameraCommandTask's camera: its CameraFocusStateReader). */
    public Object target;
}
