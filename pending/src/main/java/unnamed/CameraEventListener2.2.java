package unnamed;

// The rest of CameraEventListener2: two calls that nothing in the program makes (no file calls
// setPendingWhiteBalance or setDisplayInfo: checked with grep over src and pending) and whose value
// types, WhiteBalanceValue and DisplayInfo, no file describes. MonitorController's implementations
// wait in MonitorController.2.java; both go back unchanged when a caller and the types come.
public interface CameraEventListener2 {
    void setPendingWhiteBalance(WhiteBalanceValue value);

    void setDisplayInfo(DisplayInfo displayInfo);
}
