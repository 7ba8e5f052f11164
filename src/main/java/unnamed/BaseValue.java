package unnamed;

/**
 * The common type of a stored annotation argument value: ArrayValue, EnumValue, KClassValue and the
 * NamedValue2 constants. Each kind holds and compares its own data.
 */
public abstract class BaseValue {
}
