/*
 * Produces the text for one log event, either as fixed text or from a per-thread context map. The
 * String constructor builds a literal instance (mode 0) that returns its text unchanged. The
 * FormatSpec constructor builds a context instance (mode 1): with null text it renders the whole
 * map, and with non-null text it looks up that one key. Context values come from the
 * ContextRegistry singleton's ThreadLocal, unless the registry is missing or disabled. appendTo
 * writes the literal directly in mode 0 and otherwise hands off to PaddedFormatter.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public final class ContextualText extends PaddedFormatter {

    /**
     * Fixed by the constructor used: 0 for the String constructor, 1 for the FormatSpec
     * constructor.
     */
    public final int mode;
    /**
     * In mode 1, null means render every context entry, and non-null is the key to look up.
     */
    public String text;

    public ContextualText(final String text) {
        this.mode = 0;
        this.minWidth = -1;
        this.maxWidth = Integer.MAX_VALUE;
        this.leftJustified = false;
        this.text = text;
    }

    /**
     * The superclass receives the config; text stays null unless assigned later, so by default
     * this renders the full map.
     */
    public ContextualText(final FormatSpec config) {
        super(config);
        this.mode = 1;
    }

    /**
     * Mode 0 returns the text as is, and may return null. Mode 1 returns a rendered map or a
     * single looked-up value.
     */
    @Override
    public final String formatValue(final LogEvent event) {
        Object result;
        switch (this.mode) {
            case 0: {
                return this.text;
            }
            default: {
                String s = null;
                if (this.text == null) {
                    final StringBuffer sb = new StringBuffer("{");
                    Hashtable currentContext;
                    // The thread's context is copied into the event at most once. Clearing the
                    // flag first makes later formats of the same event reuse event.values instead
                    // of reading the ThreadLocal again.
                    if (event.copyPending) {
                        event.copyPending = false;
                        final ContextRegistry registry = ContextRegistry.instance;
                        if (registry == null || registry.disabled) {
                            currentContext = null;
                        } else {
                            final ThreadLocal threadLocal = registry.threadLocal;
                            currentContext = (Hashtable)((threadLocal == null) ? null : ((Hashtable)threadLocal.get()));
                        }
                        if (currentContext != null) {
                            // Cloning keeps later changes to the thread's Hashtable from altering
                            // this event's snapshot. Hashtable.clone copies the table but not the
                            // keys and values.
                            event.values = (Hashtable)currentContext.clone();
                        }
                    }
                    final Hashtable values = event.values;
                    // With no snapshot an empty map is used, so the result is just "{}".
                    if (values == null) {
                        result = new HashMap();
                    }
                    else {
                        result = values;
                    }
                    final Map unmodifiableMap = Collections.unmodifiableMap((Map<?, ?>)result);
                    if (unmodifiableMap.size() > 0) {
                        final Object[] array = unmodifiableMap.keySet().toArray();
                        // Sorting gives a stable key order. Arrays.sort on Object[] needs mutually
                        // comparable keys and throws ClassCastException otherwise.
                        Arrays.sort(array);
                        for (int i = 0; i < array.length; ++i) {
                            sb.append('{');
                            sb.append(array[i]);
                            sb.append(',');
                            sb.append(unmodifiableMap.get(array[i]));
                            sb.append('}');
                        }
                    }
                    // Example: keys b→2 and a→1 render as "{{a,1}{b,2}}".
                    result = sb.append('}').toString();
                }
                else {
                    // The event's snapshot is checked first, and the live thread context only when
                    // the key is absent or there is no snapshot.
                    final Hashtable values = event.values;
                    if (values != null) {
                        result = values.get(this.text);
                    }
                    else {
                        result = null;
                    }
                    if (result == null) {
                        final Hashtable currentContext;
                        final ContextRegistry registry = ContextRegistry.instance;
                        if (registry == null || registry.disabled) {
                            currentContext = null;
                        } else {
                            final ThreadLocal threadLocal = registry.threadLocal;
                            currentContext = (Hashtable)((threadLocal != null) ? ((Hashtable)threadLocal.get()) : null);
                        }
                        if (currentContext != null) {
                            result = currentContext.get(this.text);
                        }
                        else {
                            result = null;
                        }
                    }
                    // A missing key yields null, not the string "null".
                    if (result != null) {
                        s = result.toString();
                    }
                    result = s;
                }
                return (String)result;
            }
        }
    }

    /**
     * In mode 0 the literal is appended with no padding; every other mode goes through the
     * superclass.
     */
    @Override
    public void appendTo(final StringBuffer sb, final LogEvent event) {
        switch (this.mode) {
            default: {
                super.appendTo(sb, event);
                break;
            }
            case 0: {
                sb.append(this.text);
                break;
            }
        }
    }
}
