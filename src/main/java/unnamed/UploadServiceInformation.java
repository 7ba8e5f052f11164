/*
 * Immutable, serializable description of an upload service: its id, name, type, directory and
 * default flag. The constructor logs every argument at debug level before storing it. toString
 * renders the fields with m-prefixed labels.
 */
package unnamed;

import java.io.Serializable;

public final class UploadServiceInformation implements Serializable
{
    /**
     * Being static, the logger is not part of the serialized form and is created once, when the
     * class is initialized.
     */
    public static final Logger2 logger;
    public final boolean isDefault;
    public final String directoryName;
    public final String serviceId;
    public final String serviceName;
    public final String serviceType;

    static
    {
        String className = UploadServiceInformation.class.getName();
        logger = LoggerFactory.getLogger(className);
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("UploadServiceInformation(mServiceId=");
        builder = builder.append(this.serviceId).append(", mServiceName=").append(this.serviceName);
        builder = builder.append(", mServiceType=").append(this.serviceType).append(", mDirectoryName=");
        builder = builder.append(this.directoryName).append(", mDefault=");
        // appendAndClose receives the default flag and the closing parenthesis that finish the
        // string.
        return StringUtils2.appendAndClose(builder, this.isDefault, ")");
    }

    public UploadServiceInformation(String serviceId, String serviceName, String serviceType, String directoryName, boolean isDefault)
    {
        // The debug message is built in full on every construction, whether or not debug output is
        // turned on.
        StringBuilder builder = new StringBuilder("serviceId = ").append(serviceId).append(" ,serviceName = ")
                .append(serviceName).append(" ,serviceType = ");
        builder.append(serviceType).append(" ,directoryName = ").append(directoryName).append(" .isDefault = ");
        String message = builder.append(isDefault).toString();
        logger.debug(message);
        // Fields are assigned only after logging, and none are checked for null.
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.serviceType = serviceType;
        this.directoryName = directoryName;
        this.isDefault = isDefault;
    }
}
