package unnamed;

/**
 * The companion object of LifecycleEvent (LifecycleEvent.Companion). No caller reaches a member
 * of it; it stands so that the enum's companion field has its type.
 */
public final class LifecycleEventCompanion {
}
