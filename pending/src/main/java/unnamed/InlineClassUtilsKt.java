/*
 * Static checks on value-class representations. They test whether a declaration's Node carries an
 * InlineRepresentation or a MultiFieldRepresentation, whether a receiverless call or member refers
 * to a class's underlying property, and what type underlies an inline type. Each check yields
 * false or null when the container or classifier is not a Node or has no matching representation.
 */
package unnamed;

public abstract class InlineClassUtilsKt {
   public static final int DEFAULT_MASK;

   /**
    * All of these must hold: the call is a CallWidget, its target has no receiver, its container
    * is a Node with a representation, and that representation contains the target's name. Any
    * representation kind counts here.
    */
   public static final boolean isUnderlyingPropertyCall(MotionWidget call) {
      if (call instanceof CallWidget) {
         PropertyTarget target = ((CallWidget)call).getTarget();
         if (target.getReceiver() == null) {
            FileInfo2 container = target.getContainer();
            Node node = container instanceof Node ? (Node)container : null;
            if (node != null) {
               ClassRepresentation representation = node.getRepresentation();
               if (representation != null) {
                  CacheKey name = target.getName();
                  if (representation.contains(name)) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   public static final boolean isValueClass(FileInfo2 declaration) {
      return declaration instanceof Node && ((Node)declaration).getRepresentation() instanceof InlineRepresentation;
   }

   public static final boolean isMultiFieldValueClass(FileInfo2 declaration) {
      return declaration instanceof Node && ((Node)declaration).getRepresentation() instanceof MultiFieldRepresentation;
   }

   /**
    * Only an InlineRepresentation supplies a property name. For any other container, propertyName
    * stays null before the comparison with the member's name.
    */
   public static final boolean isUnderlyingPropertyOfClass(MemberTarget member) {
      if (member.getReceiver() == null) {
         FileInfo2 container = member.getContainer();
         CacheKey propertyName = null;
         Node node = container instanceof Node ? (Node)container : null;
         if (node != null) {
            int mask = RepresentationDefaults.MASK;
            ClassRepresentation representation = node.getRepresentation();
            InlineRepresentation inline = representation instanceof InlineRepresentation ? (InlineRepresentation)representation : null;
            if (inline != null) {
               propertyName = inline.propertyName;
            }
         }

         if (Equality.areEqual(propertyName, member.getName())) {
            return true;
         }
      }

      return false;
   }

   public static final boolean isInlineClassLike(FileInfo2 declaration) {
      return isValueClass(declaration) || isMultiFieldValueClass(declaration);
   }

   /**
    * True only for a multi-field value class used as a non-nullable type. A single-field inline
    * classifier gives false here.
    */
   public static final boolean hasInlineClassReceiver(AbstractKotlinType type) {
      StreamingController classifier = type.getConstructor().getClassifier();
      return classifier != null && isMultiFieldValueClass(classifier) && !TypeFlags.isNullable(type);
   }

   /**
    * A multi-field representation, a non-Node classifier or a missing representation all give
    * null.
    */
   public static final AnnotatedType getInlineClassUnderlyingType(AbstractKotlinType type) {
      StreamingController classifier = type.getConstructor().getClassifier();
      Node node = classifier instanceof Node ? (Node)classifier : null;
      if (node != null) {
         int mask = RepresentationDefaults.MASK;
         ClassRepresentation representation = node.getRepresentation();
         InlineRepresentation inline = representation instanceof InlineRepresentation ? (InlineRepresentation)representation : null;
         if (inline != null) {
            return (AnnotatedType)inline.underlyingType;
         }
      }

      return null;
   }

   static {
      DEFAULT_MASK = 0;
      // the names are only built here, their results are not kept
      FqName inlineName = new FqName("kotlin.jvm.JvmInline");
      inlineName.normalize();
      CacheKey shortName = inlineName.raw.lastSegment();
      FqName root = FqName.ROOT;
      NameLookup.forName(shortName).path.resolve();
      new FqName("kotlin.jvm.JvmName");
   }
}
