/*
 * Interface of type-system queries and conversions over marker types: it inspects, converts,
 * compares and builds types, and reaches their constructors, arguments, parameters, bounds and
 * captured forms. Results of one method can be passed to others. For example, a CapturedTypeRef
 * from asCapturedType fits the captured-type queries, and a TypeArgumentRef from get fits
 * argumentType.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public interface TypeSystemContext {
    TypeInfo describe(TypeDescriptor type);

    /**
     * One of four methods, with upperBound, subtypingBound and dynamicBound, that take a
     * FlexibleTypeRef and return an AbstractSimpleType.
     */
    AbstractSimpleType lowerBound(FlexibleTypeRef type);

    /**
     * Variance comes as a VarianceKind, here from a type parameter and through argumentVariance
     * from a type argument.
     */
    VarianceKind parameterVariance(TypeParameterRef parameter);

    CapturedTypeRef asCapturedType(AbstractSimpleType type);

    boolean identicalArguments(SimpleTypeRef first, SimpleTypeRef second);

    TypeParameterRef getParameter(ConstructorMarker constructor, int index);

    TypeArgumentRef constructorProjection(CapturedConstructorRef constructor);

    boolean isMarkedNullable(TypeDescriptor type);

    boolean isClassConstructor(ConstructorMarker constructor);

    /**
     * checkConstructor, checkSimpleType, checkArguments and checkType return no value, so a check
     * can act only through side effects or exceptions.
     */
    void checkConstructor(SimpleTypeRef type, ConstructorMarker constructor);

    boolean areEqualConstructors(ConstructorMarker first, ConstructorMarker second);

    /**
     * Arguments are reachable three ways: an ArgumentListRef with size and get,
     * getSimpleTypeArgument on a SimpleTypeRef, or getArgument with argumentsCount on any
     * TypeDescriptor.
     */
    ArgumentListRef argumentList(SimpleTypeRef type);

    boolean isStubType(SimpleTypeRef type);

    TypeRefiner refinerFor(SimpleTypeRef type);

    boolean isNullableSimpleType(SimpleTypeRef type);

    /**
     * Both bounds arrive as ListenerBinding values; the TypeIdentifier result is the same type
     * that unwrap, argumentType, intersect and lowerTypeOfCaptured return.
     */
    TypeIdentifier createFlexibleType(ListenerBinding lower, ListenerBinding upper);

    boolean isPrimitiveType(SimpleTypeRef type);

    TypeDescriptor makeDefinitelyNotNull(TypeDescriptor type);

    boolean isErrorType(TypeIdentifier type);

    TypeArgumentRef getSimpleTypeArgument(SimpleTypeRef type, int index);

    boolean isDynamic(TypeDescriptor type);

    AbstractSimpleType upperBound(FlexibleTypeRef type);

    Set possibleIntegerTypes(SimpleTypeRef type);

    void checkSimpleType(SimpleTypeRef type);

    boolean isStarProjection(TypeArgumentRef argument);

    AbstractSimpleType subtypingBound(FlexibleTypeRef type);

    FlexibleTypeRef asFlexibleType(TypeDescriptor type);

    AbstractSimpleType asSimpleType(TypeDescriptor type);

    TypeIdentifier lowerTypeOfCaptured(CapturedTypeRef type);

    /**
     * Constructors come back as a ConstructorInstance, here from a TypeDescriptor and through
     * simpleTypeConstructor from a SimpleTypeRef, while the constructor queries take a
     * ConstructorMarker.
     */
    ConstructorInstance constructorOf(TypeDescriptor type);

    Collection supertypes(ConstructorMarker constructor);

    boolean isIntersection(ConstructorMarker constructor);

    AbstractSimpleType dynamicBound(FlexibleTypeRef type);

    TypeIdentifier unwrap(TypeDescriptor type);

    ConstructorInstance simpleTypeConstructor(SimpleTypeRef type);

    CaptureStatus captureStatus(CapturedTypeRef type);

    TypeIdentifier argumentType(TypeArgumentRef argument);

    boolean isNothing(TypeDescriptor type);

    void checkArguments(SimpleTypeRef type);

    boolean isDenotable(ConstructorMarker constructor);

    int parametersCount(ConstructorMarker constructor);

    boolean dependsOnConstructor(TypeParameterRef parameter, ConstructorMarker constructor);

    AbstractSimpleType originalType(SimpleTypeRef type);

    int argumentsCount(TypeDescriptor type);

    AbstractSimpleType lowerBoundIfFlexible(TypeDescriptor type);

    boolean isOldCapturedType(CapturedTypeRef type);

    AbstractSimpleType upperBoundIfFlexible(TypeDescriptor type);

    /**
     * The CapturedTypeRef result, like asCapturedType's, is what lowerTypeOfCaptured,
     * captureStatus, isOldCapturedType, isProjectionNotNull and capturedProjection accept.
     */
    CapturedTypeRef asCapturedSimpleType(SimpleTypeRef type);

    boolean isNothingConstructor(ConstructorMarker constructor);

    boolean isSingleClassifierType(SimpleTypeRef type);

    /**
     * The only member taking an AbstractKotlinType, the type LazyTypeWrapper extends.
     */
    AbstractSimpleType asSimpleKotlinType(AbstractKotlinType type);

    int size(ArgumentListRef arguments);

    boolean isProjectionNotNull(CapturedTypeRef type);

    boolean isAnyConstructor(ConstructorMarker constructor);

    AbstractSimpleType makeNullable(SimpleTypeRef type);

    AbstractSimpleType makeNotNull(SimpleTypeRef type);

    boolean isClassType(SimpleTypeRef type);

    TypeArgumentRef get(ArgumentListRef arguments, int index);

    void checkType(TypeDescriptor type);

    boolean isTypeParameterConstructor(ConstructorMarker constructor);

    boolean isFinalClassConstructor(ConstructorMarker constructor);

    VarianceKind argumentVariance(TypeArgumentRef argument);

    CaptureOrigin capturedProjection(CapturedTypeRef type);

    TypeArgumentRef getArgument(TypeDescriptor type, int index);

    boolean isIntegerLiteralType(SimpleTypeRef type);

    /**
     * The list is a raw ArrayList, so its element type is not checked at compile time.
     */
    TypeIdentifier intersect(ArrayList types);

    boolean isFlexible(TypeDescriptor type);
}
