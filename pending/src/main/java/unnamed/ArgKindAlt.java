/*
 * A ValueKind subclass whose one shared constant, INT, pairs the name "Int" with
 * DataTypes.INT_MAPPER.
 */
package unnamed;

public final class ArgKindAlt extends ValueKind {
  
  public static final ArgKindAlt INT = new ArgKindAlt("Int", DataTypes.INT_MAPPER);

    public ArgKindAlt(String name, final ValueMapper2 mapper) {
        super(name, mapper);
    }
}
