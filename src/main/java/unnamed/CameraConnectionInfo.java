/*
 * Holds the identity and login details of one camera connection; every field except userConnected
 * is fixed at construction.
 */
package unnamed;

public final class CameraConnectionInfo {
    public static final Logger2 LOGGER = LoggerFactory.getLogger(CameraConnectionInfo.class.getName());
    public final String fingerPrint;
    public boolean userConnected;
    public final String password;
    public final String userName;
    public final String modelName;
    public final String serialNumber;

    public CameraConnectionInfo(String modelName, String serialNumber, String userName, String password, boolean userConnected, String fingerPrint) {
        // Every argument is logged at debug level except the password, which is written as
        // asterisks.
        LOGGER.debug("modelName = " + modelName + " ,serialNumber = " + serialNumber + " ,userName = " + userName + " ,password = ***" + " ,userConnected = " + userConnected + " ,fingerPrint = " + fingerPrint);
        this.modelName = modelName;
        this.serialNumber = serialNumber;
        this.userName = userName;
        this.password = password;
        this.userConnected = userConnected;
        this.fingerPrint = fingerPrint;
    }
}
