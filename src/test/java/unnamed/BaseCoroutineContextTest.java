/*
 * Checks context arithmetic: plus replaces the element that has the same key, get finds elements
 * by key, and minusKey removes one key.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class BaseCoroutineContextTest {

    /**
     * Every element from named() shares this one key, so any two of them collide and the later one
     * replaces the earlier.
     */
    private static final CoroutineContext.Key<CoroutineContext.Element> NAME_KEY = new CoroutineContext.Key<CoroutineContext.Element>() {
    };

    /**
     * toString returns the name so that the combined context's string form can be checked.
     */
    private static ContextElement named(String name) {
        ContextElement element = new ContextElement() {
            @Override
            public String toString() {
                return name;
            }
        };
        element.key = NAME_KEY;
        return element;
    }

    @Test
    public void addingAnElementReplacesTheOneOfItsKeyAndRemovingAKeyLeavesTheRest() {
        ContextElement first = named("first");
        ContextElement second = named("second");
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(SelfKeyedElement.INSTANCE).plus(first);
        // The string form lists SelfKeyedElement first and the named element last, in the order
        // they were added.
        assertTrue(context.toString().startsWith("[unnamed.SelfKeyedElement"));
        assertTrue(context.toString().endsWith(", first]"));
        assertSame(first, context.get(NAME_KEY));

        CoroutineContext replaced = context.plus(second);
        assertSame(second, replaced.get(NAME_KEY));
        assertSame(SelfKeyedElement.INSTANCE, replaced.get(SelfKeyedElement.INSTANCE));

        // Removing one key from a two-element context yields the remaining element itself, and
        // removing an element's only key yields the empty context.
        assertSame(second, replaced.minusKey(SelfKeyedElement.INSTANCE));
        assertNull(replaced.minusKey(NAME_KEY).get(NAME_KEY));
        assertSame(EmptyCoroutineContext.INSTANCE, second.minusKey(NAME_KEY));
    }
}
