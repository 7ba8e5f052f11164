/*
 * Collects keyframe points as parallel arrays of integer times and float values, then builds an
 * interpolation curve that subclasses use to set a View property. Points are appended with
 * addPoint in any order. computeCurve then sorts them by time, drops duplicate times and passes
 * the result to MediaUtils2.createCurve, and interpolate evaluates that curve. interpolate
 * therefore needs computeCurve to have run with at least one point, because curve stays null until
 * then.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class KeyFrameCurve {
    public MediaUtils2 curve;
    public String type;
    public int size = 0;
    public int[] times = new int[10];
    public float[] values = new float[10];

    public final float interpolate(float f) {
        return (float) this.curve.evaluateAngle(f);
    }

    /**
     * Both arrays are doubled together when full, so times and values keep the same length and
     * stay index-aligned; starting from 10 slots, the eleventh point grows them to 20.
     */
    public void addPoint(int time, float value) {
        int[] currentTimes = this.times;
        if (currentTimes.length < this.size + 1) {
            this.times = Arrays.copyOf(currentTimes, currentTimes.length * 2);
            float[] currentValues = this.values;
            this.values = Arrays.copyOf(currentValues, currentValues.length * 2);
        }
        int[] newTimes = this.times;
        int index = this.size;
        newTimes[index] = time;
        this.values[index] = value;
        this.size = index + 1;
    }

    public abstract void setProperty(View view, float f);

    public void computeCurve(int curveType) {
        int count = this.size;
        // With no points the method returns early and any earlier curve is left in place.
        if (count == 0) {
            return;
        }
        int[] sortTimes = this.times;
        float[] sortValues = this.values;
        // The explicit stack holds pending ranges as pairs, high at the lower slot and low above
        // it; each partition pops one pair and pushes two.
        int[] stack = new int[sortTimes.length + 10];
        stack[0] = count - 1;
        stack[1] = 0;
        int top = 2;
        // iterative quicksort of the points by time, keeping values aligned
        while (top > 0) {
            int lowSlot = top - 1;
            int low = stack[lowSlot];
            int highSlot = top - 2;
            int high = stack[highSlot];
            if (low < high) {
                int pivot = sortTimes[high];
                int store = low;
                for (int j = low; j < high; j++) {
                    int time = sortTimes[j];
                    if (time <= pivot) {
                        int swapTime = sortTimes[store];
                        sortTimes[store] = time;
                        sortTimes[j] = swapTime;
                        float swapValue = sortValues[store];
                        sortValues[store] = sortValues[j];
                        sortValues[j] = swapValue;
                        store++;
                    }
                }
                int swapTime = sortTimes[store];
                sortTimes[store] = sortTimes[high];
                sortTimes[high] = swapTime;
                float swapValue = sortValues[store];
                sortValues[store] = sortValues[high];
                sortValues[high] = swapValue;
                // The popped pair's slots are reused for the left part (low to store-1), and a new
                // pair is pushed for the right part (store+1 to high).
                stack[highSlot] = store - 1;
                stack[lowSlot] = low;
                stack[top] = high;
                stack[top + 1] = store + 1;
                top += 2;
                continue;
            }
            // A range of one element or none needs no work and is simply popped.
            top = highSlot;
        }
        // Counting starts at 1 because at least one point exists here; each change of time between
        // neighbours in the sorted array adds one distinct time.
        int uniqueCount = 1;
        for (int i = 1; i < this.size; i++) {
            int[] sorted = this.times;
            if (sorted[i - 1] != sorted[i]) {
                uniqueCount++;
            }
        }
        double[] positions = new double[uniqueCount];
        double[][] points = (double[][]) Array.newInstance(double.class, uniqueCount, 1);
        int index = 0;
        for (int i = 0; i < this.size; i++) {
            int[] sorted = this.times;
            // Only the first point in each run of equal times is kept, so for duplicates the value
            // that sorted first wins. Times are scaled by 0.01 into curve positions, so time 50
            // becomes 0.5.
            if (i <= 0 || sorted[i] != sorted[i - 1]) {
                positions[index] = sorted[i] * 0.01d;
                points[index][0] = this.values[i];
                index++;
            }
        }
        this.curve = MediaUtils2.createCurve(curveType, positions, points);
    }

    @Override
    public final String toString() {
        String text = this.type;
        NumberFormat format = new DecimalFormat("##.##");
        for (int i = 0; i < this.size; i++) {
            text = LogUtils.appendPair(text, "[").append(this.times[i]).append(" , ").append(format.format(this.values[i])).append("] ").toString();
        }
        return text;
    }
}
