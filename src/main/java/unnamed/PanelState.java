/*
 * Plain holder for a panel's expanded and pending flags, its margins, and two view groups.
 */
package unnamed;

import android.view.ViewGroup;

public final class PanelState {
    public boolean expanded;
    public boolean pending;
    public int marginBottom;
    public int marginTop;
    public ViewGroup container;
    public ViewGroup target;
}
