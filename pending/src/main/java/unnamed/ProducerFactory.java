/*
 * Builds the keyframe animation that matches a data block's type code. The code is read from the
 * subclass field, while the base class is always built with 5. Codes 0, 2 and any unlisted value
 * (for example 7 or -1) produce ScalarAnimation variants 0, 1 and 2. Codes 1, 3 and 4 produce
 * KeyframeInterpolator variants, some with a preallocated cache, and code 5 produces a path
 * producer.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class ProducerFactory extends BaseDataBlock {
    public final int type;

    public ProducerFactory(int typeCode, List subElements) {
        // The base is given 5 regardless of typeCode; the subclass type field alone drives
        // getMediaSource.
        super(5, subElements);
        this.type = typeCode;
    }

    @Override
    public final KeyframeAnimation getMediaSource() {
        switch (type) {
            case 0:
                return new ScalarAnimation(0, (List) keyframes);
            case 1:
                List list = (List) keyframes;
                KeyframeInterpolator adapter = new KeyframeInterpolator(0, list);
                // The cache is sized to the largest color count among all keyframe start values so
                // that one buffer fits every keyframe. For example, start values with 3 and 5
                // colors give arrays of length 5. Null start values are skipped, and with no
                // keyframes the arrays have length 0.
                int maxLength = 0;
                for (int i = 0; i < list.size(); ++i) {
                    KeyframeCache startValue = (KeyframeCache) ((Keyframe) list.get(i)).startValue;
                    if (startValue != null)
                        maxLength = Math.max(maxLength, startValue.colors.length);
                }
                adapter.cache = new KeyframeCache(
                        new float[maxLength],
                        new int[maxLength]);
                return adapter;
            case 2:
                return new ScalarAnimation(1, (List) keyframes);
            case 3:
                return new KeyframeInterpolator((List) keyframes);
            case 4:
                KeyframeInterpolator adapter2 = new KeyframeInterpolator(2, (List) keyframes);
                adapter2.cache = new ScaleFactor();
                return adapter2;
            case 5:
                return this.createPathData();
            default:
                return new ScalarAnimation(2, (List) keyframes);
        }
    }

    /**
     * Gives the producer an empty curve list and a fresh Path, so it starts with working buffers.
     */
    public final PathProducer createPathData() {
        PathProducer accumulator = new PathProducer((List) keyframes);
        ShapeData subPath = new ShapeData();
        subPath.curves = new ArrayList<>();
        accumulator.shape = subPath;
        accumulator.path = new Path();
        return accumulator;
    }
}
