/*
 * Holds a completion flag, a result value and an untyped listener list.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultHolder {
	public boolean done;
	public Object value;
	public ArrayList listeners;
}
