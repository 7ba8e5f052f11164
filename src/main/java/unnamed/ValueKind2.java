/*
 * Two constant kinds, Angle and Speed, carrying no data.
 */
package unnamed;

public enum ValueKind2 {
    Angle,
    Speed;

    ValueKind2() {
    }
}
