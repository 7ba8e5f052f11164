/*
 * Declares one operation that produces a value from a JsonReader and a fraction.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract interface Evaluator {
   abstract Object evaluate(JsonReader input, float fraction);
}
