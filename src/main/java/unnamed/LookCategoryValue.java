package unnamed;

/** The category of the camera's look (the category that CameraLookCategory reports). */
public enum LookCategoryValue {
    PRESET
}
