package unnamed;

/**
 * Constant order fixes ordinal() and values(). Reordering changes both.
 */
public enum ZoomType
{
    Undefined,
    OpticalZoomOnly,
    SmartZoomOnly,
    OnClearImageZoom,
    OnDigitalZoom
}
