/*
 * PopupWindow whose only constructor passes the context, attributes, default style attribute and
 * style resource straight to the platform.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow {
	public CustomPopupWindow(Context context, AttributeSet attr,
			int defStyleAttr, int defStyleRes) {
		super(context, attr, defStyleAttr , defStyleRes);
	}
}
