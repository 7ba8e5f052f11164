/*
 * Holds a camera model's name and numeric code as plain mutable fields.
 */
package unnamed;

public final class CameraModelInfo {
    public String modelName;

    public int modelCode;
}
