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
    public static HashMap parse(String str) {
        HashMap hashMap = new HashMap();
        for (String str2 : str.replaceAll("\\p{Z}|]$", "").split("],")) {
            String[] split = str2.substring(1).split(",");
            String str3 = split[0];
            String str4 = split[1];
            String str5 = split[2];
            String str6 = split[3];
            boolean equals = split[4].equals("true");
            DeviceCapability deviceCapability = new DeviceCapability();
            deviceCapability.name = str3;
            deviceCapability.code = str5;
            deviceCapability.supported = equals;
            deviceCapability.functions = new LinkedHashMap();
            VarHandle.storeStoreFence();
            for (int i = 6; i < split.length; i++) {
                String[] split2 = split[i].split(":");
                String str7 = split2[0];
                String str8 = "";
                // A pair without a colon adds an empty function name.
                if (split2.length > 1) {
                    str8 = split2[1];
                }
                logger.debug("version = " + str7 + " function = " + str8);
                LinkedHashMap linkedHashMap = deviceCapability.functions;
                List arrayList = linkedHashMap.containsKey(str7) ? (List) linkedHashMap.get(str7) : new ArrayList();
                logger.debug(arrayList.isEmpty() ? "new" : "add");
                arrayList.add(str8);
                linkedHashMap.put(str7, arrayList);
            }
            // The first record for a key wins, and empty keys are skipped.
            if (!hashMap.containsKey(str3) && !str3.isEmpty()) {
                hashMap.put(str3, deviceCapability);
            }
            if (!hashMap.containsKey(str4) && !str4.isEmpty()) {
                hashMap.put(str4, deviceCapability);
            }
        }
        return hashMap;
    }

    /**
     * true selects mainTable and false selects fallbackTable. Returns null when the key is absent.
     */
    public final DeviceCapability lookup(boolean z, String str) {
        Map map;
        if (z) {
            map = this.mainTable;
        } else {
            map = this.fallbackTable;
        }
        return map.containsKey(str) ? (DeviceCapability) map.get(str) : null;
    }
}
