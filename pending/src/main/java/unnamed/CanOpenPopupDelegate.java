/*
 * Accessibility delegate that keeps the default node setup, then marks the view's node as able to
 * open a popup.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class CanOpenPopupDelegate extends View.AccessibilityDelegate
{
	@Override
	public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo accessibilityNodeInfo) {
		super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
		AccessibilityNodeInfo2.wrap(accessibilityNodeInfo).nodeInfo.setCanOpenPopup(true);
	}
}
