/*
 * Adapts a reflected field to the MemberAccessor base; getMember returns whatever field currently
 * holds.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

public final class ReflectedField2 extends MemberAccessor {

	public Field field;

	@Override
	public final Member getMember() {
		return field;
	}
}
