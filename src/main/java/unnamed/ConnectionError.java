package unnamed;

/** Why a Wi-Fi connection to the camera ended or could not start; OK when it did not fail. */
public enum ConnectionError {
    OK,
    UserCancel,
    TimeoutError,
    WifiOffError,
    SsidNotSetError,
    PasswordNotSetError
}
