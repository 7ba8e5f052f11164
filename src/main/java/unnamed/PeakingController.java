package unnamed;

import android.content.Context;

/**
 * The camera's assignable buttons on the monitor screen (MonitorFragment.assignableState):
 * available says whether the camera offers them (ASSIGNABLE_MODE among its monitor functions),
 * assignables is the panel of their assignments that update rebuilds from the camera's
 * AssignStatus (one item a button, in button order, its value the assignment the camera reports),
 * and factory (also named writerFactory) makes the button commands MonitorController sends for
 * this screen, each kept in this session while it runs.
 */
public final class PeakingController extends BaseViewModel {
    public MonitorFragment listener;
    public Boolean available = Boolean.FALSE;
    public AssignablePanel assignables;
    public final ButtonTaskFactory factory = new ButtonTaskFactory();
    public final ButtonTaskFactory writerFactory = factory;

    public PeakingController(ConnectorDependencies manager, Context context) {
        super(manager, context);
    }

    /** Rebuilds the panel from the camera's assignments; the item chosen before stays chosen. */
    public final void update(AssignStatus status) {
        AssignablePanel panel = new AssignablePanel();
        AssignablePanel previous = this.assignables;
        if (previous != null) {
            panel.selectedValue = previous.selectedValue;
        }
        if (status != null) {
            for (ButtonAssignment button : ButtonAssignment.values()) {
                if (status.assignments.containsKey(button)) {
                    AssignablePanelItem item = new AssignablePanelItem();
                    item.kind = button;
                    item.value = status.assignments.get(button);
                    item.text = String.valueOf(item.value);
                    item.selected = previous != null && item.value != null && item.value.equals(previous.selectedValue);
                    panel.items.add(item);
                }
            }
        }
        this.assignables = panel;
    }

    /** Makes an assignable button command of this screen. */
    public final class ButtonTaskFactory {
        public final AssignableButtonTask create() {
            ConnectorDependencies dependencies = PeakingController.this.manager;
            AssignableButtonTask task = new AssignableButtonTask(dependencies.activity, dependencies.owner);
            task.parent = PeakingController.this;
            return task;
        }

        /** The name the live view flip and frame buttons use for create. */
        public final AssignableButtonTask newWriter() {
            return create();
        }
    }
}
