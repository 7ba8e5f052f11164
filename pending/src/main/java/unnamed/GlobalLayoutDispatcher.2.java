/*
 * Keeps several kinds of popups in step with layout passes, picking the behavior from the
 * constructor's kind and casting target to the type that kind expects. Most branches check whether
 * the popup's anchor is still shown (for kind 2, attached and visible) and either keep the popup
 * placed or dismiss it. Kind 1 does its work and then unregisters itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;

// The rest of GlobalLayoutDispatcher: kinds 0, 1, 2 and 5 and the default branch, on popups of
// the support library that are not in the build (chooser, spinner, menu and list popups). Kinds 3,
// 4, 6, 7 and 8 (the app's meter, pager, preset list and header layouts) stand in
// GlobalLayoutDispatcher.java.
final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * kind is fixed at construction and read on every layout pass to choose the branch. Any kind
	 * other than 0, 1, 2 and 5 takes the default branch.
	 */
	public final int kind;
	
	/**
	 * Constructs a dispatcher of global layout events.
	 */
	public GlobalLayoutDispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Must hold the object the kind expects before the first layout pass, or the cast in that
	 * branch throws ClassCastException.
	 */
	public Object target;

	@Override
	public void onGlobalLayout() {
		Object target = this.target;
		int kind = this.kind;
		
		switch (kind) {
		
		case 0:
			ActivityChooserView activityChooserView = (ActivityChooserView) target;
			
			if (activityChooserView.b()) {
				if (!activityChooserView.isShown()) {
					activityChooserView.getListPopupWindow().dismiss();
				} else {
					activityChooserView.getListPopupWindow().d();
					
					ControllerProvider provider = activityChooserView.q;
					if (provider != null) {
						ViewController controller = provider.controller;
						if (controller != null) {
							ItemCallback itemCallback = controller.itemCallback;
							if (itemCallback != null) {
								// The controller's pendingItem is offered only when provider,
								// controller and item callback are all non-null.
								itemCallback.offerItem(controller.pendingItem);
							}
						}
					}
				}
			}
			return;
			
		case 1:
			AppCompatSpinner spinner = (AppCompatSpinner) target;
			
			if (!spinner.getInternalPopup().b()) {
				spinner.p.n(ViewTextCompat.getTextDirection(spinner), ViewTextCompat.getTextAlignment(spinner));
			}
			
			ViewTreeObserver spinnerObserver = spinner.getViewTreeObserver();
			if (spinnerObserver != null) {
				// Removing itself from the observer makes the spinner branch run once per
				// registration.
				ViewTreeObserverCompat.removeOnGlobalLayoutListener(spinnerObserver, this);
			}
			return;
			
		case 2:
			
			SpinnerPopup spinnerPopup = (SpinnerPopup) target;
			 
			View valView = spinnerPopup.anchorView;
			WeakHashMap viewInfos = ViewInfoRegistry.viewInfos;
			
			boolean valBool = valView.isAttachedToWindow();
			// getGlobalVisibleRect fills visibleRect and returns false when no part is visible,
			// which dismisses the popup just as a detached anchor does.
			if (valBool
					&& valView.getGlobalVisibleRect(spinnerPopup.visibleRect)) {
				
				spinnerPopup.reposition();
				spinnerPopup.show();
			} else {
				spinnerPopup.dismiss();
			}
			return;
			
		case 5:
			MenuPopup menuPopup = (MenuPopup) target;
			
			ArrayList snapshots = menuPopup.snapshots;
			
			// Nothing happens unless the popup can show, has at least one snapshot, and the first
			// snapshot's state.H is false. Then a null or hidden anchor dismisses the popup.
			if (menuPopup.canShow() && snapshots.size() > 0) {
				if (!((MenuSnapshot) snapshots.get(0)).state.H) {
					View dropDownListView = menuPopup.anchorView;

					if (dropDownListView != null && dropDownListView.isShown()) {
						
						Iterator iter = snapshots.iterator();
						while (iter.hasNext()) {
							((MenuSnapshot) iter.next()).state.d();
						}
					} else {
						menuPopup.dismiss();
					}
				}
			}
			return;
			
		default:
			ListPopupHolder listPopupHolder = (ListPopupHolder) target;
			ListPopupWindow popupWindow = listPopupHolder.popup;
			
			if (listPopupHolder.canShow() && !popupWindow.H) {
				View anchorView = listPopupHolder.anchorView;
				if (anchorView != null && anchorView.isShown()) {
					popupWindow.d();
				} else {
					listPopupHolder.dismiss();
				}
			}
			return;
		}
	}
}
