/*
 * A BufferedDecoder that is also told of ticks through onTick with one long argument.
 */
package unnamed;

public interface TickListener extends BufferedDecoder {
    void onTick(long j);
}
