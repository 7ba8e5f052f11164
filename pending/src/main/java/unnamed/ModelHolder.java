/*
 * Mutable pair holding a MediaFormat2 and a DebugLog, set by callers.
 */
package unnamed;

public final class ModelHolder {

    public MediaFormat2 model;
    public DebugLog info;
}
