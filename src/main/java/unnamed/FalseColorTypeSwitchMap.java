/*
 * Maps the ordinal of each FalseColorType constant to a small case number, with PATTERN1 as 1 and
 * PATTERN2 as 2. A constant that is missing at runtime raises NoSuchFieldError, which is caught,
 * so its slot stays 0.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.FalseColorType;

public abstract class FalseColorTypeSwitchMap {
    public static final int[] $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FalseColorType;

    static {
        int[] iArr = new int[FalseColorType.values().length];
        try {
            iArr[FalseColorType.PATTERN1.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[FalseColorType.PATTERN2.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$jp$co$sony$playmemoriesmobile$proremote$data$globaldata$classes$FalseColorType = iArr;
    }
}
