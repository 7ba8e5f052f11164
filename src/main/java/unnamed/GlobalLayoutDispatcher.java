/*
 * Layout callback whose work is picked by kind and runs once real view sizes are known. Kinds 3
 * and 4 line up scale and label views with meter segments in the landscape and portrait audio
 * meter layouts. Kind 6 sets a ViewPager2's height to fit its tallest page, kind 7 scrolls a
 * preset list to its selected preset, and kind 8 scrolls a header to its right end. Each of these
 * kinds unregisters the listener, so it acts on one layout pass only.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewGroupKt;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;
import java.util.List;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterLandscapeLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AudioLevelMeterPortraitLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorHeaderLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorFramingPresetList;

/**
 * kind selects how target is cast; a target of the wrong type fails on the first layout pass.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

	public final int kind;
	
	/**
	 * Constructs a dispatcher of global layout events.
	 */
	public GlobalLayoutDispatcher(int kind) {
		this.kind = kind;
	}

	/**
	 * Assigned after construction and read afresh on every callback.
	 */
	public Object target;

	@Override
	public void onGlobalLayout() {
		Object target = this.target;
		int kind = this.kind;
		
		switch (kind) {
		
		case 3:
			AudioLevelMeterLandscapeLayout levelLayout = (AudioLevelMeterLandscapeLayout) target;
			
			ViewTreeObserver observer = levelLayout.getViewTreeObserver();
			
			// Removing the listener before moving any views limits this alignment to the first
			// layout pass that reaches it.
			observer.removeOnGlobalLayoutListener(this);
			
			// widest audio level label
			Iterator iterator = ViewGroupKt.iterator(AudioLevelMeterLandscapeLayout.getAudioLevelText(levelLayout));
			int maxWidth = 0;
			while (iterator.hasNext()) {
				View view = (View) iterator.next();
				if (view.getWidth() > maxWidth) {
					maxWidth = view.getWidth();
				}
			}

			// One pass per scale position; the ch1 scale, ch2 scale and label children at each
			// index must exist.
			int length = levelLayout.getScalePosition().size();

			// align scales and labels with their meter positions
			for (int i = 0; i < length; i++) {

				View ch1ScaleView = AudioLevelMeterLandscapeLayout.getCh1Scale(levelLayout)
						.getChildAt(i);
				View ch2ScaleView = AudioLevelMeterLandscapeLayout.getCh2Scale(levelLayout)
						.getChildAt(i);
				View audioLevelTextView = AudioLevelMeterLandscapeLayout.getAudioLevelText(levelLayout)
						.getChildAt(i);

				// Meter children are counted from the end: with 20 meter children, scale position
				// 0 picks child 19.
				View ch1MeterPeekView = AudioLevelMeterLandscapeLayout.getCh1Meter(levelLayout)
						.getChildAt(
								AudioLevelMeterLandscapeLayout.getCh1Meter(levelLayout).getChildCount() - 1 - ((Number) levelLayout
										.getScalePosition().get(i)).intValue());

				// Height / 2 is integer division, so a peek view at y 100 with height 7 has its
				// centre at 103.
				float y = ch1MeterPeekView.getY() + ch1MeterPeekView.getHeight() / 2;

				ch1ScaleView.setY(y - ch1ScaleView.getHeight() / 2);
				ch2ScaleView.setY(y - ch2ScaleView.getHeight() / 2);
				audioLevelTextView.setY(y - audioLevelTextView.getHeight() / 2);

				// right-align labels narrower than the widest one
				if (audioLevelTextView.getWidth() != maxWidth) {
					float diff = (float) (maxWidth - audioLevelTextView.getWidth());
					// A 30-pixel label beside a 40-pixel widest label moves 10 pixels right,
					// lining up right edges.
					audioLevelTextView.setX(audioLevelTextView.getX() + diff);
				}

			}
			return;
			
		case 4:
			AudioLevelMeterPortraitLayout levelLayout2 = (AudioLevelMeterPortraitLayout) target;
			
			levelLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);

			int length2 = levelLayout2.getScalePosition().size();

			for (int i = 0; i < length2; i++) {
				
				View topScaleView = AudioLevelMeterPortraitLayout.ch1ScaleLayoutOf(
						levelLayout2).getChildAt(i);
				View bottomScaleView = AudioLevelMeterPortraitLayout.ch2ScaleLayoutOf(levelLayout2).getChildAt(i);
				View levelTextView = AudioLevelMeterPortraitLayout.audioLevelTextLayoutOf(levelLayout2).getChildAt(i);

				// Portrait uses the scale position directly as the meter child index, unlike the
				// reversed count in kind 3.
				View meterPeekView = AudioLevelMeterPortraitLayout.ch1MeterLayoutOf(levelLayout2).getChildAt(
						((Number) levelLayout2.getScalePosition().get(i)).intValue());
				// Horizontal centre of the segment, again with integer halving: x 40 and width 9
				// give 44.
				float scaleX = meterPeekView.getX() + meterPeekView.getWidth() / 2;

				topScaleView.setX(scaleX - topScaleView.getWidth() / 2);
				bottomScaleView.setX(scaleX - bottomScaleView.getWidth() / 2);
				levelTextView.setX(scaleX - levelTextView.getWidth() / 2);
			}
			return;
			
		case 6:
			ViewPagerLayoutController pagerLayoutController = (ViewPagerLayoutController) target;
			
			GroupConfig binding = pagerLayoutController.binding;
			int width = ((ViewPager2) binding.viewPager).getWidth();

			int paddingX = pagerLayoutController.getContainer().getContext().getResources().getDimensionPixelSize(R.dimen.padding_x) * 2;

			int maxHeight = 0;

			for (View pageView : (List<View>) pagerLayoutController.lazy.getValue()) {
				// Measuring at the pager's exact width with an unspecified height gives each
				// page's natural height at that width.
				pageView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

				if (maxHeight < pageView.getMeasuredHeight()) {
					maxHeight = pageView.getMeasuredHeight();
				}
			}
			View pager = (ViewPager2) binding.viewPager;
			ViewGroup.LayoutParams params = pager.getLayoutParams();
			// Tallest page plus twice the padding_x dimension: pages of 120 and 150 with a
			// 16-pixel padding give 182.
			params.height = maxHeight + paddingX;

			// set height
			pager.setLayoutParams(params);

			((ViewPager2) binding.viewPager).getViewTreeObserver().removeOnGlobalLayoutListener(this);
			return;
			
		case 7:
			MonitorFramingPresetList framingPresetList = (MonitorFramingPresetList) target;
			// scrollToPreset runs with the list already laid out, and then the listener is
			// dropped.
			framingPresetList.scrollToPreset(framingPresetList.selectedIndex);
			framingPresetList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			return;
			
		case 8:
			MonitorHeaderLayout headerLayout = (MonitorHeaderLayout) target;
			// fullScroll with FOCUS_RIGHT moves the scroll view to its right end.
			headerLayout.scrollView.fullScroll(View.FOCUS_RIGHT);
			headerLayout.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			return;
		// Unhandled kinds return without unregistering, so the listener stays attached and is
		// called again on later layout passes.
		default:
			// Kinds 0, 1, 2 and 5 (chooser, spinner and menu popups of the support library) and the
			// list popup branch wait in GlobalLayoutDispatcher.2.java (pending).
			return;
		}
	}
}
