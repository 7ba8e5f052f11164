/*
 * Reads Lottie position properties from a JSON token stream. parseShapeProperty walks an object in
 * which "k" holds keyframes and "x" and "y" hold separate float animations; when "k" is present
 * its result is returned, otherwise the two axes are wrapped in a ShapeTrim. parseKeyframes
 * handles "k": an array yields one path keyframe per element, with end frames set once the array
 * is read, and any other token is read as a single static point. Expression values are skipped and
 * reported as one warning on the composition.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public abstract class KeyframeParser {
    /**
     * Key order fixes selectName's results: index 0 is "k", 1 is "x" and 2 is "y".
     */
    public static final LayoutBinder JSON_KEYS = LayoutBinder.encodeStrings("k", "x", "y");

    public static PositionKeyframes parseKeyframes(JsonTokenReader jsonReader, AnimationComposition lottieComposition) {
        ArrayList arrayList = new ArrayList();
        // Token kind 1 is followed by beginArray, so it marks an animated array; anything else is
        // read as one point.
        if (jsonReader.peek() == 1) {
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                // Whether the element starts with token kind 3 is passed on as the parser's
                // isObject flag.
                boolean isObject = jsonReader.peek() == 3;
                float scale = StreamUtils.dpScale();
                KeyframeEntry keyframe = KeyframeParser2.parse(jsonReader, lottieComposition, scale, TypeUtil.INSTANCE, isObject, false);
                PointF startValue = (PointF) keyframe.startValue;
                PointF endValue = (PointF) keyframe.endValue;
                Interpolator interpolator = keyframe.interpolator;
                Interpolator xInterpolator = keyframe.xInterpolator;
                Interpolator yInterpolator = keyframe.yInterpolator;
                float startFrame = keyframe.startFrame;
                Float endFrame = keyframe.endFrame;
                // Path keyframe built from the parsed point keyframe
                PathKeyframeEntry pathKeyframe = new PathKeyframeEntry();
                pathKeyframe.startValueFloat = -3.9876458E06F;
                pathKeyframe.endValueFloat = -3.9876458E06F;
                pathKeyframe.startValueInt = 784923401;
                pathKeyframe.endValueInt = 784923401;
                pathKeyframe.startProgress = Float.MIN_VALUE;
                pathKeyframe.endProgress = Float.MIN_VALUE;
                pathKeyframe.pathCp1 = null;
                pathKeyframe.pathCp2 = null;
                pathKeyframe.composition = lottieComposition;
                pathKeyframe.startValue = startValue;
                pathKeyframe.endValue = endValue;
                pathKeyframe.interpolator = interpolator;
                pathKeyframe.xInterpolator = xInterpolator;
                pathKeyframe.yInterpolator = yInterpolator;
                pathKeyframe.startFrame = startFrame;
                pathKeyframe.endFrame = endFrame;
                // The parsed point keyframe itself is kept, and createPath runs only after every
                // field above is set.
                pathKeyframe.pointKeyframe = keyframe;
                pathKeyframe.createPath();
                // Store-store fence: the field writes above are ordered before the reference is
                // added to the list.
                VarHandle.storeStoreFence();
                arrayList.add(pathKeyframe);
            }
            jsonReader.endArray();
            // ValueParser.setEndFrames runs only after every element of the array has been
            // collected.
            ValueParser.setEndFrames(arrayList);
        } else {
            // A value that is not an array becomes a single keyframe holding one point.
            arrayList.add(new KeyframeEntry(JsonUtils.jsonToPoint(jsonReader, StreamUtils.dpScale())));
        }
        PositionKeyframes positionKeyframes = new PositionKeyframes(0);
        positionKeyframes.keyframes = arrayList;
        VarHandle.storeStoreFence();
        return positionKeyframes;
    }

    public static AnimatedValue parseShapeProperty(JsonTokenReader jsonReader, AnimationComposition lottieComposition) {
        jsonReader.beginObject();
        AnimatedFloat yValue = null;
        AnimatedFloat xValue = null;
        PositionKeyframes positionKeyframes = null;
        boolean hasExpressions = false;
        // Reads name/value pairs until token kind 4, after which endObject closes the object.
        while (jsonReader.peek() != 4) {
            int nameIndex = jsonReader.selectName(JSON_KEYS);
            if (nameIndex != 0) {
                if (nameIndex != 1) {
                    if (nameIndex != 2) {
                        // Unknown keys are skipped, name and value alike.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                    } else if (jsonReader.peek() == 6) {
                        jsonReader.skipValue();
                        hasExpressions = true;
                    } else {
                        yValue = AnimatableParser.parseFloat(jsonReader, lottieComposition, true);
                    }
                } else if (jsonReader.peek() == 6) {
                    jsonReader.skipValue();
                    hasExpressions = true;
                } else {
                    xValue = AnimatableParser.parseFloat(jsonReader, lottieComposition, true);
                }
            } else {
                positionKeyframes = parseKeyframes(jsonReader, lottieComposition);
            }
        }
        jsonReader.endObject();
        // One warning per property, however many expression values it held.
        if (hasExpressions) {
            lottieComposition.addWarning("Lottie doesn't support expressions.");
        }
        // "k" takes precedence: any "x" or "y" parsed in the same object is dropped.
        if (positionKeyframes != null) {
            return positionKeyframes;
        }
        // Without "k", an axis missing from the JSON stays null in the result.
        ShapeTrim shapeTrim = new ShapeTrim();
        shapeTrim.x = xValue;
        shapeTrim.y = yValue;
        VarHandle.storeStoreFence();
        return shapeTrim;
    }
}
