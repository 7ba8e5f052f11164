/*
 * A receiver value for an extension call that passes its KotlinType to the superclass and keeps
 * the declaration alongside it for printing.
 */
package unnamed;

public final class ExtensionReceiverValue extends AbstractReceiverValue {
   public final CallableDeclaration receiverType;

   public ExtensionReceiverValue(CallableDeclaration receiverType, KotlinType type) {
      // The check runs before super, so a null type fails here with IllegalArgumentException and
      // never reaches the superclass.
      if (type == null) {
         String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
         throw new IllegalArgumentException(message);
      }
      super(type);
      this.receiverType = receiverType;
   }

   public final String toString() {
      // For example, type Int with declaration D prints as "Int: Ext {D}".
      return this.getType() + ": Ext {" + this.receiverType + "}";
   }
}
