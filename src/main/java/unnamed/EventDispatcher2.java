package unnamed;

/**
 * Points an event source back at its receiver, by kind: 27 the advanced focus bar panel's
 * dispatcher (MonitorController hands AdvancedFocusBarController the assist controller), 13 the
 * progressive media source factory's load error policy (ProviderFactory).
 */
public final class EventDispatcher2 {
    public final int kind;
    public Object target;

    public EventDispatcher2(int kind) {
        this.kind = kind;
    }
}
