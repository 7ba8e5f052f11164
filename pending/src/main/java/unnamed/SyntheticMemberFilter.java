/*
 * A function object kept as one shared instance that maps a reflective Member to whether it is
 * synthetic.
 */
package unnamed;

import java.lang.reflect.Member;

public final class SyntheticMemberFilter extends FunctionReference implements ValueMapper2 {
    public static final SyntheticMemberFilter instance = new SyntheticMemberFilter(1, Member.class, "isSynthetic", "isSynthetic()Z", 0);

    public SyntheticMemberFilter(final int invid, final Class base, final String object, final String query, final int result) {
        super(invid, base, object, query, result);
    }

    @Override
    public Object map(final Object member) {
        // Any argument that is not a Member fails with ClassCastException; the boolean result is
        // boxed.
        Member member0 = (Member) member;
        return member0.isSynthetic();
    }
}
