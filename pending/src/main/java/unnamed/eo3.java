/*
 * Holds the start, end and offset values, a separate-shapes flag and a trim type, and turns them
 * into one CompositeListener. Each value's media source is registered on the layer and reports
 * changes to that listener. toString describes the three values as a trim path.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class eo3 implements ProcessorFactory {
    public ListValue start;
    public ListValue end;
    public ListValue offset;
    public boolean separateShapes;
    public int trimType;

    @Override
    public final InvalidateListener create(Controller controller, ob2 composition, tm layer) {
        CompositeListener listener = new CompositeListener();
        listener.listeners = new ArrayList<>();
        listener.enabled = this.separateShapes;
        listener.count = this.trimType;
        g71 startAnimation = this.start.getMediaSource();
        listener.first = startAnimation;
        g71 endAnimation = this.end.getMediaSource();
        listener.second = endAnimation;
        g71 offsetAnimation = this.offset.getMediaSource();
        listener.third = offsetAnimation;
        layer.register(startAnimation);
        layer.register(endAnimation);
        layer.register(offsetAnimation);
        startAnimation.addListener(listener);
        endAnimation.addListener(listener);
        offsetAnimation.addListener(listener);
        // The fence orders every listener field write before the return, so anyone receiving the
        // listener sees its fields filled in.
        VarHandle.storeStoreFence();
        return listener;
    }

    @Override
    public final String toString() {
        return "Trim Path: {start: " + this.start + ", end: " + this.end + ", offset: " + this.offset + "}";
    }
}
