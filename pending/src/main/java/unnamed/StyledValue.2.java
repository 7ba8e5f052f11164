/*
 * Parses gradient colour stops from a JSON token stream into GradientStops, optionally merging in
 * a trailing list of opacity stops, and packs four channels into one ARGB int. evaluate reads
 * every number into one list and builds opaque colour stops from groups of four, using value as
 * the stop count. It then passes any leftover position/opacity pairs to createOpacityStops. That
 * method merges both position lists and gives each merged position a colour and an alpha,
 * interpolating whichever of the two is not defined at that position. Because value stays set
 * after evaluate, a later call reuses that stop count instead of deriving it again.
 */
package unnamed;

import android.graphics.Color;

import java.lang.invoke.VarHandle;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The rest of StyledValue: the gradient-colour parsing (evaluate with createOpacityStops over a
// JsonTokenReader into GradientStops), a copy of an animation library's value parser that only the
// library's own classes call, and the ARGB colour constructor, which no file calls. StyledValue.java
// keeps the unit values that StreamSettingCommand and
// CameraPropertyStore build and the CN privacy-policy token callback.
public final class StyledValue implements Evaluator, MessageListener, IntValue {
    /**
     * Set to 0 by the ARGB constructor and read by none of the code here.
     */
    public final int unitType;
    /**
     * In evaluate this is the number of colour stops, and -1 means derive it from the data; in the
     * ARGB constructor it holds the packed colour.
     */
    public int value;
    // Reads colour stops as [position, r, g, b] groups, optionally followed by
    // [position, opacity] pairs
    @Override
    public Object evaluate(JsonTokenReader reader, float scale) {
        List<Float> values = new ArrayList<>();
        // Only a next token of kind 1 is treated as an enclosing array to open here and close
        // after reading.
        boolean isArray = reader.peekToken() == 1;
        if (isArray) {
            reader.beginArray();
        }

        // Every remaining number is read as a float, so colour groups and opacity pairs arrive in
        // a single flat list.
        while (reader.hasNext()) {
            values.add((float) reader.nextDouble());
        }

        // A single stop starting at 1 is expanded to two stops at 0 and 1
        if (values.size() == 4 && values.get(0) == 1) {
            // For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b], which draws one solid
            // colour across the whole range.
            values.set(0, 0.0f);
            values.add(1.0f);
            values.add(values.get(1));
            values.add(values.get(2));
            values.add(values.get(3));
            this.value = 2;
        }

        if (isArray) {
            reader.endArray();
        }

        // For example, 8 numbers with value -1 give 2 stops; any remainder past value * 4 is
        // treated as opacity data.
        if (this.value == -1) {
            this.value = values.size() / 4;
        }

        float[] positions = new float[this.value];
        int[] colors = new int[this.value];
        int r = 0;
        int g = 0;

        // The r and g values persist across iterations, so each stop's colour is written only when
        // its blue component (index % 4 == 3) is reached.
        for (int index = 0; index < this.value * 4; ++index) {
            int stopIndex = index / 4;
            double component = values.get(index);
            switch (index % 4) {
                case 0:
                    if (stopIndex > 0) {
                        // Keep stop positions strictly increasing
                        if (positions[stopIndex - 1] >= (float) component) {
                            // For example, a position of 0.5 after a previous 0.5 is stored as
                            // 0.51.
                            positions[stopIndex] = (float) component + 0.01f;
                        } else {
                            positions[stopIndex] = (float) component;
                        }
                        break;
                    }
                    positions[stopIndex] = (float) component;
                    break;
                case 1:
                    // Components are fractions from 0 to 1; for example, 0.5 * 255 truncates to
                    // 127.
                    r = (int) (component * 255.0);
                    break;
                case 2:
                    g = (int) (component * 255.0);
                    break;
                case 3:
                    // Colour stops are built fully opaque; alpha comes only from the opacity
                    // stops.
                    colors[stopIndex] = Color.argb(255, r, g, (int) (component * 255.0));
                    break;
            }
        }

        GradientStops gradient = new GradientStops(positions, colors);
        // With no numbers past the colour groups, the plain opaque gradient is returned.
        if (values.size() <= this.value * 4) {
            return gradient;
        } else {
            // Leftover numbers form (position, opacity) pairs; for example, 12 numbers and 2 stops
            // give 2 pairs.
            int opacityCount = (values.size() - this.value * 4) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int opacityIndex = 0;

            for (int index = this.value * 4; index < values.size(); ++index) {
                // Since value * 4 is even, an even index is a pair's position and the next odd
                // index is its opacity.
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = values.get(index);
                } else {
                    opacities[opacityIndex] = values.get(index);
                    ++opacityIndex;
                }
            }

            return this.createOpacityStops(gradient, positions, colors, opacityPositions, opacities);
        }
    }

    /**
     * Binary searches below require that positions and opacityPositions are sorted ascending.
     */
    private GradientStops createOpacityStops(GradientStops gradient, float[] positions, int[] colors, float[] opacityPositions, float[] opacities) {
        int opacityCount = opacityPositions.length;
        float[] mergedPositions = gradient.positions;
        // With no colour stops the opacity positions are used directly; with no opacity stops the
        // colour positions are kept unchanged.
        if (mergedPositions.length == 0) {
            mergedPositions = opacityPositions;
        } else if (opacityCount != 0) {
            // Merge both sorted position lists, keeping shared positions once
            int total = mergedPositions.length + opacityCount;
            float[] merged = new float[total];
            int duplicates = 0;
            int colorCursor = 0;
            int opacityCursor = 0;
            // For example, colour positions [0, 1] and opacity positions [0, 0.5] fill slots with
            // 0 (shared), then 0.5, then 1, then NaN once both lists run out. The copy below trims
            // this to [0, 0.5, 1].
            for (int slot = 0; slot < total; slot++) {
                float opacityPosition = Float.NaN;
                float colorPosition;
                if (colorCursor < mergedPositions.length) {
                    colorPosition = mergedPositions[colorCursor];
                } else {
                    colorPosition = Float.NaN;
                }
                if (opacityCursor < opacityCount) {
                    opacityPosition = opacityPositions[opacityCursor];
                }
                if (!Float.isNaN(opacityPosition) && !(colorPosition < opacityPosition)) {
                    if (!Float.isNaN(colorPosition) && !(opacityPosition < colorPosition)) {
                        merged[slot] = colorPosition;
                        colorCursor++;
                        opacityCursor++;
                        duplicates++;
                    } else {
                        merged[slot] = opacityPosition;
                        opacityCursor++;
                    }
                } else {
                    merged[slot] = colorPosition;
                    colorCursor++;
                }
            }
            // Each shared position leaves one unused slot at the end, so the array is cut by the
            // duplicate count.
            if (duplicates == 0) {
                mergedPositions = merged;
            } else {
                mergedPositions = Arrays.copyOf(merged, total - duplicates);
            }
        }
        // Each merged position gets one colour here, with the alpha taken from opacity stops and
        // the RGB taken from colour stops.
        int[] mergedColors = new int[mergedPositions.length];

        stops:
        for (int index = 0; index < mergedPositions.length; ++index) {
            float position = mergedPositions[index];
            int colorIndex = Arrays.binarySearch(positions, position);
            int opacityIndex = Arrays.binarySearch(opacityPositions, position);
            // This branch covers a position that is a colour stop and is either absent from the
            // opacity list or is its first entry; its RGB is exact and only the alpha is computed.
            if (colorIndex >= 0 && opacityIndex <= 0) {
                int color = colors[colorIndex];
                // Positions at or before the first opacity stop, or cases with a single opacity
                // stop, use the first opacity.
                if (opacityCount < 2 || position <= opacityPositions[0]) {
                    float opacity = opacities[0];
                    mergedColors[index] = Color.argb((int) (opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                    continue;
                }

                // The scan stops at the first opacity stop at or beyond the position, or at the
                // last one. For example, opacities [1, 0] at [0, 1] give opacity 0.5 at position
                // 0.5 through PathUtils.lerp, which yields alpha 127.
                for (int stop = 1; stop < opacityCount; ++stop) {
                    float stopPosition = opacityPositions[stop];
                    if (stopPosition < position && stop != opacityCount - 1) {
                        continue;
                    }

                    float opacity;
                    // Past the last opacity stop, the last opacity is held rather than
                    // extrapolated.
                    if (stopPosition <= position) {
                        opacity = opacities[stop];
                    } else {
                        float previousPosition = opacityPositions[stop - 1];
                        opacity = PathUtils.lerp(opacities[stop - 1], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition));
                    }
                    mergedColors[index] = Color.argb((int) (opacity * 255.0F), Color.red(color), Color.green(color), Color.blue(color));
                    continue stops;
                }
                ErrorHandler.fail("Unreachable code.");
                return null;
            }

            // A missing opacity position becomes its insertion point, the index of the first
            // opacity stop above it.
            if (opacityIndex < 0) {
                opacityIndex = -(opacityIndex + 1);
            }

            float opacity = opacities[opacityIndex];
            // The RGB is blended between the two colour stops around the position, using the
            // fraction of the distance between them, and is clamped to the last stop beyond it.
            if (this.value >= 2 && position != positions[0]) {
                for (int stop = 1; stop < this.value; ++stop) {
                    float stopPosition = positions[stop];
                    if (stopPosition < position && stop != this.value - 1) {
                        continue;
                    }

                    if (stop == this.value - 1 && position >= stopPosition) {
                        mergedColors[index] = Color.argb((int) (opacity * 255.0F), Color.red(colors[stop]), Color.green(colors[stop]), Color.blue(colors[stop]));
                    } else {
                        float previousPosition = positions[stop - 1];
                        int blended = ColorBlend.blend(colors[stop - 1], (position - previousPosition) / (stopPosition - previousPosition), colors[stop]);
                        mergedColors[index] = Color.argb((int) (opacity * 255.0F), Color.red(blended), Color.green(blended), Color.blue(blended));
                    }
                    continue stops;
                }
                ErrorHandler.fail("Unreachable code.");
                return null;
            }

            // With fewer than two colour stops, or at the first colour position, the first colour
            // is stored as parsed and keeps its full alpha of 255.
            mergedColors[index] = colors[0];
        }

        return new GradientStops(mergedPositions, mergedColors);
    }


    /**
     * Each channel is converted by ColorChannels.toChannel and shifted into ARGB order: alpha into
     * bits 24 to 31, red 16 to 23, green 8 to 15, and blue 0 to 7.
     */
    public StyledValue(int alpha, int red, int green, int blue) {
        this.unitType = 0;
        this.value = ColorChannels.toChannel(alpha) << 24;
        this.value |= ColorChannels.toChannel(red) << 16;
        this.value |= ColorChannels.toChannel(green) << 8;
        this.value |= ColorChannels.toChannel(blue);
    }

}
