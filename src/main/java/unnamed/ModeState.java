package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor's image stabilization state: whether it can be set (its menu opens only then), the
 * steady shot mode and the modes the camera offers (the menu's mode row), and its level.
 */
public final class ModeState extends BaseState {
    public boolean isAvailable;
    public StabilizationModeItem networkInfo;
    public List<StabilizationModeItem> modes = new ArrayList<>();
    public LiveViewInfo liveViewInfo;
    public List<LiveViewInfo> levels = new ArrayList<>();
}
