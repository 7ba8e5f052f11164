/*
 * Stores a property and value in the pending slot of the first CameraCommandTask whose queue
 * contains that property.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Timer;

public final class EventSender {

    public static final Logger3 LOG = LoggerFactory.getLogger(EventSender.class.getName());

    public Timer timer;
    public LinkedList<CameraCommandTask> tasks;
    public DescriptorHolder descriptorHolder;

    public final void updateSlot(FocalLengthProperty property, CommandValue value) {
        for (CameraCommandTask task : this.tasks) {
            if (!task.queue.contains(property)) continue;
            CommandSlot slot = task.pending;
            // Both fields are written under the slot's lock so a reader holding it sees them as a
            // pair; the method returns after the first match and does nothing when no task
            // matches.
            synchronized (slot) {
                slot.key = property;
                slot.value = value;
                return;
            }
        }
    }
}
