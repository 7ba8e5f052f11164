/*
 * Builds a table indexed by enum ordinal and sized by StringUtils2.createArray(4); slot 0 maps to
 * case 1 and every other slot stays 0.
 */
package unnamed;

public abstract class AnimationInfoEffectTypeSwitchMap {
    public static final int[] $SwitchMap$androidx$fragment$app$SpecialEffectsController$AnimationInfo$AnimationInfoEffectType;

    static {
        int length = StringUtils2.createArray(4).length;
        int[] map = new int[length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; its slot stays 0
        }
        $SwitchMap$androidx$fragment$app$SpecialEffectsController$AnimationInfo$AnimationInfoEffectType = map;
    }
}
