/*
 * Builds the value of a Deprecated annotation as a BuiltInAnnotation whose message, replaceWith
 * and level arguments are keyed by the identifier CacheKeys held in the static fields.
 */
package unnamed;

import java.util.Map;

public abstract class DeprecatedAnnotations {
    public static final CacheKey messageKey = CacheKey.identifier("message");
    public static final CacheKey replaceWithKey = CacheKey.identifier("replaceWith");
    public static final CacheKey levelKey = CacheKey.identifier("level");
    public static final CacheKey expressionKey = CacheKey.identifier("expression");
    public static final CacheKey importsKey = CacheKey.identifier("imports");

    /**
     * replaceWith is itself a nested annotation carrying the expression string and an imports
     * array that starts from EmptyItems.INSTANCE, with its type supplied through an ArgumentList
     * bound to typeFactory. level becomes an enum entry reference whose class id is built from the
     * parent and short name of ServiceLocator3.deprecationLevelName and whose entry name is the
     * level string as given.
     */
    public static final BuiltInAnnotation createDeprecated(TypeFactory typeFactory, String message, String expression, String level) {
        // getClass() is called only to throw a NullPointerException right away if typeFactory is
        // null; the same holds for levelName below.
        typeFactory.getClass();
        FqName replaceWithName = ServiceLocator3.replaceWithName;
        ValuePair[] replaceWithArguments = new ValuePair[2];
        replaceWithArguments[0] = new ValuePair(expressionKey, new QuotedStringValue(expression));
        ArgumentList typeFunction = new ArgumentList(0);
        typeFunction.owner = typeFactory;
        ResponseFilter imports = new ResponseFilter(EmptyItems.INSTANCE);
        imports.typeSupplier = typeFunction;
        replaceWithArguments[1] = new ValuePair(importsKey, imports);
        Map replaceWithMap = CollectionSorter.mapOf(replaceWithArguments);
        BuiltInAnnotation replaceWithAnnotation = new BuiltInAnnotation(typeFactory, replaceWithName, replaceWithMap);
        ValuePair[] arguments = new ValuePair[3];
        FqName deprecatedName = ServiceLocator3.deprecatedName;
        arguments[0] = new ValuePair(messageKey, new QuotedStringValue(message));
        arguments[1] = new ValuePair(replaceWithKey, new ArgumentHolder((Object) replaceWithAnnotation));
        FqName levelName = ServiceLocator3.deprecationLevelName;
        levelName.getClass();
        FqName parent = levelName.parent();
        CacheKey shortName = levelName.unsafe.getShortName();
        ClassIdHolder classIdHolder = new ClassIdHolder(parent, shortName);
        arguments[2] = new ValuePair(levelKey, new EnumTypeResolver(classIdHolder, CacheKey.identifier(level)));
        Map argumentMap = CollectionSorter.mapOf(arguments);
        return new BuiltInAnnotation(typeFactory, deprecatedName, argumentMap);
    }
}
