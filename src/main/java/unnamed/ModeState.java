package unnamed;

/** The monitor's image stabilization state: whether it can be set (its menu opens only then). */
public final class ModeState extends BaseState {
    public boolean isAvailable;
}
