/*
 * A reflective property reference whose get reads the int flags field of a FlagsHolder and returns
 * it boxed, and FLAGS_PROPERTY is its shared instance.
 */
package unnamed;

public final class FlagsPropertyReference3 extends ReflectivePropertyImpl {
   public static final FlagsPropertyReference3 FLAGS_PROPERTY = new FlagsPropertyReference3(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

   @Override
   public final Object get(Object holder) {
      return Integer.valueOf(((FlagsHolder)holder).flags);
   }

   public FlagsPropertyReference3(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
   }
}
