package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class DescriptorHolder implements FrameSourceProvider {

    public static final ClassKey DESCRIPTOR;

    static {
        // The lookup runs once, when the class is initialized.
        final ClassReference svc = LazyServiceLoader.SERVICE.lookup(DescriptorHolder.class);
        ClassKey dsp = new ClassKey();
        dsp.type = svc;
        // Make the initialized key visible before it is published
        VarHandle.storeStoreFence();
        DESCRIPTOR = dsp;
    }

    public ArrayList entries;
    /** The object the holder is handed with (CameraCommandTask's camera: its CameraFocusStateReader). */
    public Object target;

    @Override
    public final ClassKey getFrameSource() {
        return DESCRIPTOR;
    }
}
