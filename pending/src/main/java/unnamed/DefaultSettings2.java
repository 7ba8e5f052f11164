/*
 * Builds, once at class load, an insertion-ordered set of ClassIdHolder values from six
 * BuiltInNames entries, plus a separate DEFAULT entry, each holder made from the entry's b() and
 * unsafe.f() results.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 保存由若干限定名生成的 ClassIdHolder 集合以及一个默认条目
 */
public abstract class DefaultSettings2 {
    public static final ClassIdHolder DEFAULT_ENTRY;

    public static final LinkedHashSet ALL_ENTRIES;

    static {
        p91[] elements = new p91[]{BuiltInNames.FIRST, BuiltInNames.SECOND, BuiltInNames.THIRD, BuiltInNames.FOURTH, BuiltInNames.FIFTH, BuiltInNames.SIXTH};

        Iterable list = ArrayUtils.asList(elements);
        LinkedHashSet destination = new LinkedHashSet();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            p91 it = (p91)element;
            // getClass() here only forces a null check, so a null entry fails with
            // NullPointerException before a holder is built.
            it.getClass();
            destination.add(new ClassIdHolder(it.b(), it.unsafe.f()));
        }
        ALL_ENTRIES = destination;

        p91 fqName = BuiltInNames.DEFAULT;
        fqName.getClass();
        DEFAULT_ENTRY = new ClassIdHolder(fqName.b(), fqName.unsafe.f());
    }
}
