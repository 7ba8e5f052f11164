/*
 * Reads one shape object, either bare or as the only element of an array, into a ShapeData made of
 * a start point, a closed flag and a list of cubic segments. Keys are matched by their index in
 * JSON_NAMES: "c" gives the flag, and "v", "i" and "o" each give a point list parsed at the given
 * scale. The "v" list supplies the vertices, and each segment adds entries of "o" and "i" to its
 * neighbouring vertices to form its two control points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements Evaluator
{
    public static final ShapeDataParser INSTANCE;
    public static final LayoutBinder JSON_NAMES;
    
    static {
        INSTANCE = new ShapeDataParser();
        JSON_NAMES = LayoutBinder.encodeStrings("c", "v", "i", "o");
    }
    
    @Override
    public final Object evaluate(final JsonReader jsonReader, float scale) {
        // Token 1 from peek means the object arrives wrapped in an array; the matching token 2
        // after endObject closes that array.
        final boolean b = jsonReader.peek() == 1;
        if (b) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        final boolean b2 = false;
        List list = null;
        List list2 = null;
        List list3 = null;
        boolean nextBoolean = b2;
        while (jsonReader.hasNext()) {
            final int selectName = jsonReader.selectName(ShapeDataParser.JSON_NAMES);
            if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        if (selectName != 3) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        }
                        else {
                            list3 = PointListParser.parseList(jsonReader, scale);
                        }
                    }
                    else {
                        list2 = PointListParser.parseList(jsonReader, scale);
                    }
                }
                else {
                    list = PointListParser.parseList(jsonReader, scale);
                }
            }
            else {
                nextBoolean = jsonReader.nextBoolean();
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == 2) {
            jsonReader.endArray();
        }
        // All three point lists are required, while the flag stays false when "c" is absent.
        if (list == null || list2 == null || list3 == null) {
            ErrorHandler.fail("Shape data was missing information.");
            return null;
        }
        // With no vertices the result is a shape at the origin with no segments, and it is open
        // even if "c" was true.
        if (list.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }
        final int size = list.size();
        final PointF pointF = (PointF)list.get(0);
        final ArrayList list4 = new ArrayList<BezierSegment>(size);
        // Segment i runs from vertex i-1 to vertex i, with controls vertex[i-1]+o[i-1] and
        // vertex[i]+i[i]; "i" and "o" must hold at least as many points as "v", or get throws
        // IndexOutOfBoundsException.
        for (int i = 1; i < size; ++i) {
            final Object value = list.get(i);
            final PointF point = (PointF)value;
            final int n = i - 1;
            final Object value2 = list.get(n);
            final PointF point2 = (PointF)value2;
            final Object value3 = list3.get(n);
            final PointF point3 = (PointF)value3;
            final Object value4 = list2.get(i);
            final PointF point4 = (PointF)value4;
            final PointF addPoints = PathUtils.addPoints(point2, point3);
            final PointF addPoints2 = PathUtils.addPoints(point, point4);
            list4.add(new BezierSegment(addPoints, addPoints2, point));
        }
        // A closed shape adds one segment from the last vertex back to the first, so three
        // vertices give two segments when open and three when closed.
        if (nextBoolean) {
            final Object value5 = list.get(0);
            final PointF point5 = (PointF)value5;
            final Object value6 = list.get(size - 1);
            final PointF point6 = (PointF)value6;
            final Object value7 = list3.get(size - 1);
            final PointF point7 = (PointF)value7;
            final Object value8 = list2.get(0);
            final PointF point8 = (PointF)value8;
            final PointF addPoints3 = PathUtils.addPoints(point6, point7);
            final PointF addPoints4 = PathUtils.addPoints(point5, point8);
            list4.add(new BezierSegment(addPoints3, addPoints4, point5));
        }
        return new ShapeData(pointF, nextBoolean, list4);
    }
}
