/*
 * Exposes two OptionValues built by OptionFactory.create from ConversionKind constants. The static
 * block calls create for three further kinds and discards the results, so those calls run once
 * during class initialization.
 */
package unnamed;

public abstract class OptionKeys {
    public static final OptionValue primaryOption = OptionFactory.create(ConversionKind.CLASS_TO_WRAPPER);

    public static final OptionValue secondaryOption = OptionFactory.create(ConversionKind.CLASS_TO_LAZY_HOLDER);

    static {
        OptionFactory.create(ConversionKind.CLASS_TO_WRAPPER_CACHED);
        OptionFactory.create(ConversionKind.CLASS_TO_WRAPPER_CACHED_FLAG);
        OptionFactory.create(ConversionKind.CLASS_TO_CONCURRENT_MAP);
    }
}
