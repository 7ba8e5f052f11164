/*
 * Zoom mode values: Undefined, Off and two interval zoom in-out settings.
 */
package unnamed;

public enum ZoomMode
{
    Undefined,
    Off,
    IntervalZoomInOut15sec,
    IntervalZoomInOut30sec
}
