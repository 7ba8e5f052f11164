package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FunctionTable extends JsonHelper {
    public HashMap fallbackTable;
    public HashMap mainTable;
    public static final Logger2 logger = LoggerFactory.create(FunctionTable.class.getName());

    /**
     * Removes all space separators and the last record's closing "]", then splits records on "],"
     * (so every record loses its closing bracket). Each record drops its first
     * character and splits on commas. Fields 0 and 1 are keys, 2 is the code, 4 is the supported
     * flag ("true" only), and fields from 6 on are "version:function" pairs. Fields 3 and 5 are
     * ignored, and fewer than five fields throws. Example: "[A,B,C,D,true,E,1:f,1:g]" maps A and B
     * to one capability with functions {1=[f,g]}.
     */
    public static HashMap parse(String text) {
        HashMap table = new HashMap();
        for (String record : text.replaceAll("\\p{Z}|]$", "").split("],")) {
            String[] fields = record.substring(1).split(",");
            String key = fields[0];
            String secondKey = fields[1];
            String code = fields[2];
            String field3 = fields[3];
            boolean supported = fields[4].equals("true");
            DeviceCapability deviceCapability = new DeviceCapability();
            deviceCapability.name = key;
            deviceCapability.code = code;
            deviceCapability.supported = supported;
            deviceCapability.functions = new LinkedHashMap();
            VarHandle.storeStoreFence();
            for (int i = 6; i < fields.length; i++) {
                String[] pair = fields[i].split(":");
                String version = pair[0];
                String function = "";
                // A pair without a colon adds an empty function name.
                if (pair.length > 1) {
                    function = pair[1];
                }
                logger.debug("version = " + version + " function = " + function);
                LinkedHashMap functions = deviceCapability.functions;
                List names = functions.containsKey(version) ? (List) functions.get(version) : new ArrayList();
                logger.debug(names.isEmpty() ? "new" : "add");
                names.add(function);
                functions.put(version, names);
            }
            // The first record for a key wins, and empty keys are skipped.
            if (!table.containsKey(key) && !key.isEmpty()) {
                table.put(key, deviceCapability);
            }
            if (!table.containsKey(secondKey) && !secondKey.isEmpty()) {
                table.put(secondKey, deviceCapability);
            }
        }
        return table;
    }

    /**
     * true selects mainTable and false selects fallbackTable. Returns null when the key is absent.
     */
    public final DeviceCapability lookup(boolean main, String key) {
        Map map;
        if (main) {
            map = this.mainTable;
        } else {
            map = this.fallbackTable;
        }
        return map.containsKey(key) ? (DeviceCapability) map.get(key) : null;
    }
}
