package unnamed;

/**
 * Supplies a Boolean flag; the boxed type allows a null result.
 */
public interface FlagProvider {

    Boolean getFlag();
}
