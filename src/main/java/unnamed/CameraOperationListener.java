/*
 * Creates a BaseEventListener for one camera operation on a connection, paired with a response
 * listener. Of the two constructors, one takes the CameraOperation directly, and the other takes
 * an integer type that operationFor maps to an operation first.
 */
package unnamed;

/**
 * カメラの操作をするイベントリスナー
 */
public final class CameraOperationListener extends BaseEventListener {

    /**
     * コンストラクタ
     * @param camera カメラ
     * @param remoteTouchOperationListener リスナー
     * @param operationType コマンドタイプ
     */
    public CameraOperationListener(Connection camera, OperationResponseListener remoteTouchOperationListener, int operationType) {
        // operationFor is static so it can run inside the super call, before the instance exists.
        super(camera, operationFor(operationType), remoteTouchOperationListener);
    }

    /**
     * コンストラクタ
     * @param camera カメラ
     * @param operationCommand コマンド
     * @param remoteTouchOperationListener リスナー
     */
    public CameraOperationListener(Connection camera, CameraOperation operationCommand, OperationResponseListener remoteTouchOperationListener) {
        // The given operation is passed through unchanged; no type mapping happens here.
        super(camera, operationCommand, remoteTouchOperationListener);
    }

    /**
     * 種別から、カメラの操作を取得します。
     * @param operationType コマンドタイプ
     * @return CameraOperation
     */
    private static CameraOperation operationFor(int operationType) {
        CameraOperation operation;

        // Only the listed type codes map to their own operation; every other value, including 0,
        // 1, 7 and negatives, falls back to AEL. For example, 19 gives MovieRecToggle and 20 gives
        // AEL.
        switch (operationType) {
            case 2:
                operation = CameraOperation.AFL;
                break;
            case 3:
                operation = CameraOperation.AFMFHold;
                break;
            case 4:
                operation = CameraOperation.AWBL;
                break;
            case 5:
                operation = CameraOperation.CancelPixelShiftShooting;
                break;
            case 6:
                operation = CameraOperation.CancelRemoteTouchOperation;
                break;
            case 8:
                operation = CameraOperation.FEL;
                break;
            case 10:
                operation = CameraOperation.FocusStepFar;
                break;
            case 11:
                operation = CameraOperation.FocusStepNear;
                break;
            case 12:
                operation = CameraOperation.HFRRecordingCancel;
                break;
            case 13:
                operation = CameraOperation.HFRStandby;
                break;
            case 18:
                operation = CameraOperation.MovieRec;
                break;
            case 19:
                operation = CameraOperation.MovieRecToggle;
                break;
            case 22:
                operation = CameraOperation.PixelShiftShootingMode;
                break;
            case 25:
                operation = CameraOperation.RemoteKeyDown;
                break;
            case 26:
                operation = CameraOperation.RemoteKeyLeft;
                break;
            case 27:
                operation = CameraOperation.RemoteKeyRight;
                break;
            case 28:
                operation = CameraOperation.RemoteKeyUp;
                break;
            default:
                // Because of this branch, an unlisted code still yields an operation instead of
                // failing.
                operation = CameraOperation.AEL;
                break;
        }
        return operation;
    }
}
