/*
 * Gives other code one object through which to reach the monitor screen's top bar, mode buttons,
 * switches, labels, sliders, icons and overlays, plus several nested binding objects. It has no
 * methods, so any rule about when the fields are filled or read lives in the code that uses it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaImageViewLight;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaSwitch;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.AlphaView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.LockableHorizontalScrollView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.StrokedTextView;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorModeChangeButton;

/**
 * Holds view references for the monitor screen and has no logic or constructor, so each field
 * stays null until whoever binds the layout assigns it. Field names do not always match types:
 * peakContainer and scrollPanelTwo are image views, not containers. The ResourceHolder,
 * MonitorFramingPtzPanelBinding, SliderBinding and ViewBindingHolder fields hold further holders rather than single
 * views.
 */
public final class MonitorViewHolder {
   /**
    * Typed as plain View, so anything beyond View methods needs a cast.
    */
   public View rootView;

   public LinearLayout topBarLayout;

   /**
    * A ResourceHolder, like primaryToggle and scrollSelector, rather than a view.
    */
   public ResourceHolder modeSwitcher;

   public MonitorModeChangeButton monitorModeButton;

   public ConstraintLayout scrollContainer;

   public AlphaImageViewLight scrollIcon;

   /**
    * Holds a MonitorFramingPtzPanelBinding, a nested binding, whatever its histogram name
    * suggests.
    */
   public MonitorFramingPtzPanelBinding histogramHolder;

   public AlphaImageViewLight histogramIconView;

   public AlphaImageViewLight flashIconView;

   public ResourceHolder primaryToggle;

   public ConstraintLayout primaryContainer;

   public AlphaSwitch primarySwitch;

   public LinearLayout isoLayout;

   public StrokedTextView isoLabel;

   public ConstraintLayout flashContainer;

   public SliderBinding primaryPanel;

   public ViewBindingHolder presetHolder;

   public ConstraintLayout footerContainer;

   public AlphaImageViewLight footerIcon;

   public AlphaSwitch footerSwitch;

   public AlphaView footerOverlay;

   public ConstraintLayout waveContainer;

   public LinearLayout waveLayout;

   public ConstraintLayout levelContainer;

   public ConstraintLayout footerPanel;

   public AlphaView footerOverlayTwo;

   public SliderBinding footerSlider;

   public LinearLayout footerLayout;

   public StrokedTextView shutterLabel;

   public StrokedTextView primaryLabel;

   public FrameLayout frameContainer;

   public StrokedTextView apertureLabel;

   public StrokedTextView exposureLabel;

   /**
    * A second MonitorModeChangeButton, separate from monitorModeButton.
    */
   public MonitorModeChangeButton scrollToggle;

   /**
    * The only scroll view field; scrollContainer is a ConstraintLayout.
    */
   public LockableHorizontalScrollView scrollPanel;

   public ResourceHolder scrollSelector;

   public FrameLayout gridContainer;

   public SliderBinding panelTwo;

   public AlphaView topOverlay;

   /**
    * Typed SliderBinding, so it is a binding holder rather than an image view.
    */
   public SliderBinding scrollPanelTwo;

   /**
    * Holds a MonitorPartsBinding, a nested binding rather than a single view.
    */
   public MonitorPartsBinding scrollSelectorTwo;

   public AlphaImageViewLight levelIconView;

   public AlphaImageViewLight peakIconView;

   public AlphaImageViewLight peakContainer;

   public StrokedTextView peakLabel;

   public AlphaImageViewLight gridIconView;

   public AlphaImageViewLight zoomIconView;

   public AlphaImageViewLight footerIconTwo;

   public AlphaImageViewLight footerIconThree;

   public StrokedTextView waveLabel;

   public SliderBinding panelThree;

   public StrokedTextView footerLabel;

   public AlphaImageViewLight framingSettingIcon;

   public AlphaImageViewLight primaryIcon;

   public AlphaView overlayView;

   public SliderBinding secondaryPanel;

   public SliderBinding tertiaryPanel;
}
