package unnamed;

/**
 * A sequence whose first value comes from producer (a Producer) and each later one from mapper (a
 * ValueMapper2) applied to the previous value; DualModeIterator in mode 0 walks it.
 */
public final class GeneratedSequence {
    public Object producer;
    public Object mapper;
}
