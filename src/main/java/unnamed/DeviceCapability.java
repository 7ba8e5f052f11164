package unnamed;

import java.util.LinkedHashMap;

/**
 * What the function table says of one camera model: its name, its code, whether the app supports
 * it, and the functions it gains from each firmware version on (version to list of names).
 */
public final class DeviceCapability {
    public String name;
    public String code;
    public boolean supported;
    public LinkedHashMap functions;
}
