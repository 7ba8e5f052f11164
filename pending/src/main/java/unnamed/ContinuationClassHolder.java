/*
 * Holds one shared constant naming the experimental coroutines Continuation class.
 */
package unnamed;

public abstract class ContinuationClassHolder {
    public static final QualifiedClassName CONTINUATION_CLASS = new QualifiedClassName("kotlin.coroutines.experimental.Continuation");
}
