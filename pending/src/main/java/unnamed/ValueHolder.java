/*
 * Reads a value from a given receiver and exposes its MapWrapper source.
 */
package unnamed;

public interface ValueHolder extends ReflectedProperty, ValueMapper2 {
    MapWrapper getSource();

    Object get(Object receiver);
}
