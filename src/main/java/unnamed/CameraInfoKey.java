package unnamed;

/**
 * Which binary data the camera is asked for (RemoteControlSession.getDeviceLog sends its code as
 * the command's parameter; CameraPropertyStore.getBinaryData waits for the bytes). Known by its
 * code: no file names a constant.
 */
public final class CameraInfoKey {
    public final int code;

    public CameraInfoKey(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return HexUtil.intToHexString(code);
    }
}
