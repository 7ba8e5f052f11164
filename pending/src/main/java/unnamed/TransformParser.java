/*
 * Reads an animated transform from a JSON reader into an AnimatableTransform. parseTransform
 * matches each member name against TRANSFORM_NAMES, passes the value to the keyframe or value
 * parser for that slot, and skips names it does not know. The four rotation slots go through
 * ensureDefaultKeyframe, so their first keyframe always has a value. After reading, static
 * properties that hold an identity value (a zero point, a zero angle or skew, or unit scale) are
 * set to null.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class TransformParser {

    /**
     * @see #parseTransform(JsonReader, LottieComposition)
     */
    public static final LayoutBinder TRANSFORM_NAMES = LayoutBinder.encodeStrings("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");

    /**
     * @see #parseTransform(JsonReader, LottieComposition)
     */
    public static final LayoutBinder KEYFRAME_KEY = LayoutBinder.encodeStrings("k");

    /**
     * Inserts a default value when it is missing
     */
    public static void ensureDefaultKeyframe(final ListValue keyframes, final LottieComposition composition) {
        // The default keyframe has both values 0 and runs from frame 0 to composition.endFrame.
        // The list is changed in place, so the caller's ListValue sees the added or replaced
        // entry.
        final Float defaultValue = 0.0F;
        final List keyframeList = (List) keyframes.keyframeList;

        if (keyframeList.isEmpty()) {
            keyframeList.add(new Keyframe(composition, defaultValue, defaultValue, null,
                    0.0F, Float.valueOf(composition.endFrame)));
        } else if (((Keyframe) keyframeList.get(0)).startValue == null) {
            // A first keyframe with a null start value is replaced, not kept. Later checks such as
            // isZeroConstant unbox that start value.
            keyframeList.set(0, new Keyframe(composition, defaultValue, defaultValue, null,
                    0.0F, Float.valueOf(composition.endFrame)));
        }
    }

    /**
     * Returns 'true' if the given value is missing or a static value of 0.
     */
    public static boolean isZeroConstant(final ListValue property) {
        // Null counts as zero. A non-null property counts only when isStatic holds and its first
        // start value is exactly 0.0. An animated property returns false even if all its values
        // are 0.
        return property == null || (property.isStatic()
                && ((Float) ((Keyframe) ((List) property.keyframeList).get(0)).startValue).floatValue() == 0.0F);
    }

    public static AnimatableTransform parseTransform(JsonReader reader, LottieComposition composition) {
        // When peek returns 3, the members sit inside an object. That object is begun here and
        // ended after the loop; otherwise the reader is already at the members.
        boolean tiled = reader.peek() == 3;
        if (tiled) {
            reader.beginObject();
        }

        PositionKeyframes anchorPoint = null;
        PlaybackSource position = null;
        ListValue rotation = null;
        ProducerFactory scale = null;
        ListValue startOpacity = null;
        ListValue endOpacity = null;
        ListValue skew = null;
        ListValue skewAngle = null;
        ListValue rotationX = null;
        ListValue rotationY = null;
        ListValue rotationZ = null;
        ProducerFactory opacity = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in TRANSFORM_NAMES, so each case
            // number is a position in that list. Any other result skips both the name and its
            // value.
            switch (reader.selectName(TRANSFORM_NAMES)) {
                case 0:
                    // Index 0 holds a nested object. Only its member that matches KEYFRAME_KEY is
                    // parsed, and if that member repeats, the last one wins.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(KEYFRAME_KEY)) {
                            case 0:
                                anchorPoint = KeyframeParser.parseKeyframes(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = KeyframeParser.parseShapeProperty(reader, composition);
                    break;
                case 2:
                    scale = new ProducerFactory(4,
                            ValueParser.parse(reader, composition, 1.0F,
                                    AppContext2.SCALE_PARSER, false));
                    break;
                case 3:
                    rotationZ = KeyframeParser2.parseFloatValue(reader, composition, false);
                    // Each rotation slot gets its default keyframe right after parsing. This lets
                    // the isZeroConstant checks at the end unbox a first start value.
                    ensureDefaultKeyframe(rotationZ, composition);
                    break;
                case 4:
                    rotation = KeyframeParser2.parseFloatValue(reader, composition, false);
                    ensureDefaultKeyframe(rotation, composition);
                    break;
                case 5:
                    opacity = KeyframeParser2.parseIntegerValue(reader, composition);
                    break;
                case 6:
                    startOpacity = KeyframeParser2.parseFloatValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = KeyframeParser2.parseFloatValue(reader, composition, false);
                    break;
                case 8:
                    skew = KeyframeParser2.parseFloatValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = KeyframeParser2.parseFloatValue(reader, composition, false);
                    break;
                case 10:
                    rotationX = KeyframeParser2.parseFloatValue(reader, composition, false);
                    ensureDefaultKeyframe(rotationX, composition);
                    break;
                case 11:
                    rotationY = KeyframeParser2.parseFloatValue(reader, composition, false);
                    ensureDefaultKeyframe(rotationY, composition);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (tiled) {
            reader.endObject();
        }

        // Static identity values are dropped.
        if (anchorPoint != null && anchorPoint.isStatic()
                && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).startValue).equals(0.0F, 0.0F)) {
            anchorPoint = null;
        }
        // A ShapeTrim position is kept even when it is static at (0,0). Any other static position
        // at the origin is dropped.
        if (position != null && (!(position instanceof ShapeTrim)
                && position.isStatic()
                && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0F, 0.0F))) {
            position = null;
        }
        if (isZeroConstant(rotation)) {
            rotation = null;
        }
        // Example: a static scale with scaleX 1.0 and scaleY 1.0 becomes null. A scale of (1.0,
        // 2.0), or any animated scale, is kept.
        if (scale != null && scale.isStatic()) {
            ScaleValue scaleValue = (ScaleValue) ((Keyframe) ((List) scale.keyframeList).get(0)).startValue;
            if (scaleValue.scaleX == 1.0F && scaleValue.scaleY == 1.0F) {
                scale = null;
            }
        }

        if (skew != null && skew.isStatic()
                && ((Float) ((Keyframe) ((List) skew.keyframeList).get(0)).startValue).floatValue() == 0.0F) {
            skew = null;
        }
        if (skewAngle != null && skewAngle.isStatic()
                && ((Float) ((Keyframe) ((List) skewAngle.keyframeList).get(0)).startValue).floatValue() == 0.0F) {
            skewAngle = null;
        }

        if (isZeroConstant(rotationX)) {
            rotationX = null;
        }
        if (isZeroConstant(rotationY)) {
            rotationY = null;
        }
        if (isZeroConstant(rotationZ)) {
            rotationZ = null;
        }

        // Properties dropped above arrive here as null, as do names missing from the input.
        // Opacity, startOpacity and endOpacity are never dropped.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity,
                startOpacity, endOpacity, skew, skewAngle, rotationX, rotationY, rotationZ);
    }
}
