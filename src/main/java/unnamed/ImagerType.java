/*
 * Three imager control kinds: focus, iris and ND.
 */
package unnamed;

public enum ImagerType {
    FOCUS_TYPE,
    IRIS_TYPE,
    ND_TYPE;

    ImagerType() {
    }
}
