/*
 * Creates one shared EmojiCompatConfig with mode 28 when the class initializes, sets its label,
 * then publishes it through the static constant.
 */
package unnamed;

import java.lang.invoke.VarHandle;

/**
 * The type Class finder holder.
 */
public abstract class ClassFinderHolder {

    /**
     * The constant STDLIB_CLASS_FINDER.
     */
    public static final EmojiCompatConfig STDLIB_CLASS_FINDER;

    static {
        EmojiCompatConfig finder = new EmojiCompatConfig(28);
        finder.label = "StdlibClassFinder";
        // Keeps the label store ordered before the object is published through the static field.
        VarHandle.storeStoreFence();
        STDLIB_CLASS_FINDER = finder;
    }

}
