/*
 * View type that passes its connection straight to the CameraStatusView constructor.
 */
package unnamed;

public final class CameraStatusShutterRelativeView extends CameraStatusView {
    public CameraStatusShutterRelativeView(Connection connection) {
        super(connection);
    }
}
