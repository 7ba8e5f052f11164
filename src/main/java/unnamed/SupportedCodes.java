package unnamed;

/**
 * What a camera reported it supports after the SDIO extended device info: first holds the
 * EnumSet of CameraPropertyCode, second the EnumSet of SdiControlCode. SessionController fills it
 * and hands it to ModelCallback.onModelError; CameraInitCallback reads first.
 */
public final class SupportedCodes {
    public Object first;
    public Object second;
}
