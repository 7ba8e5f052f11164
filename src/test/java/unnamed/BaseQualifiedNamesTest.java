/*
 * FqName splits at the last dot outside backquotes: "kotlin.jvm.`a.b`" keeps "`a.b`" as its short
 * name, backquotes included, and parent() walks up one segment at a time. ClassIdHolder writes
 * package segments with "/" and nested classes with ".", and it can add or drop the nesting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BaseQualifiedNamesTest {

    @Test
    public void namesSplitAtTheLastDotOutsideBackquotesAndClassIdsNestAndUnnest() {
        FqName name = new FqName("kotlin.jvm.`a.b`");
        assertEquals("`a.b`", name.unsafe.getShortName().asString());
        assertEquals("kotlin.jvm", name.parent().toString());
        assertEquals("kotlin", name.parent().parent().toString());

        ClassIdHolder outer = new ClassIdHolder(new FqName("a.b"), CacheKey.identifier("Outer"));
        ClassIdHolder inner = outer.withChild(CacheKey.identifier("Inner"));
        assertEquals("a/b/Outer.Inner", inner.asString());
        assertEquals("Inner", inner.getShortClassName().asString());
        assertEquals(outer, inner.getOuterClassId());
        // A top-level class has no outer class id, so null is returned.
        assertNull(outer.getOuterClassId());
        assertEquals("a.b.Outer.Inner", inner.asSingleFqName().toString());
    }
}
