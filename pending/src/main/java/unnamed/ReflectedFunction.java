/*
 * Base for a reflected callable; subclasses supply the descriptor, the callers, the annotations
 * and the inline flag. The constructor gives six IndexedProducer instances, numbered 0 to 5, this
 * object as their owner and wraps each in a soft property or a lazy value. Only numbers 1 and 5
 * are kept, as reflectionCache and lazyValue. call runs through getCaller, and
 * isAnnotationConstructor checks the name and then the descriptor's container class.
 */
package unnamed;

public abstract class ReflectedFunction implements KCallableType, ReflectedCallable {
    public abstract DeclarationContainer getDescriptor();

    public abstract Callable2 getDefaultCaller();

    public final LazyValue lazyValue;

    public ReflectedFunction() {
        IndexedProducer producer = new IndexedProducer(0);
        producer.owner = this;
        UtilityHelpers.createSoftProperty(null, producer);
        producer = new IndexedProducer(1);
        producer.owner = this;
        reflectionCache = UtilityHelpers.createSoftProperty(null, producer);
        producer = new IndexedProducer(2);
        producer.owner = this;
        UtilityHelpers.createSoftProperty(null, producer);
        producer = new IndexedProducer(3);
        producer.owner = this;
        UtilityHelpers.createSoftProperty(null, producer);
        producer = new IndexedProducer(4);
        producer.owner = this;
        UtilityHelpers.createSoftProperty(null, producer);
        LazyMode mode = LazyMode.PUBLICATION;
        producer = new IndexedProducer(5);
        producer.owner = this;
        // Producer 5 is wrapped through MediaUtils.createByKind in PUBLICATION mode rather than as
        // a soft property.
        lazyValue = MediaUtils.createByKind(mode, producer);
    }

    public final ClassDataHolder reflectionCache;

    public final Object call(Object... args) {
        try {
            // IllegalAccessException is rewrapped as ReflectiveCallException; any other exception
            // from the caller propagates unchanged.
            return getCaller().call(args);
        } catch (IllegalAccessException e) {
            throw new ReflectiveCallException(e);
        }
    }

    public abstract Callable2 getCaller();

    public abstract MotionWidget getAnnotations();

    public final boolean isAnnotationConstructor() {
        // The name test runs first and short-circuits, so getDescriptor is called only for a
        // callable named <init>.
        return (BaseContent.areEqual(getName(), "<init>") && getDescriptor().getContainerClass().isAnnotation());
    }

    public abstract boolean isInline();
}
