/*
 * Reacts to an index being toggled in the advanced focus panel and pushes the chosen option into
 * the monitor layout's settings. kind is fixed at construction and selects the control: 0 is iris
 * mode, 1 is ND mode, 2 is ND sub-mode, and any other value is focus mode. Both layout and
 * advancedFocusLayout must be set before a toggle arrives. Each checked branch follows the same
 * order. It calls onSettingsUpdate for the focus type, writes the settings fields, and sends the
 * whole settings object through onRemoteChanged. It then makes one type-specific presenter call
 * with the chosen value.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorAdvancedFocusLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorLayout;

public final class MonitorModeListener implements ToggleListener {
   public final int kind;
   public MonitorLayout layout;
   public MonitorAdvancedFocusLayout advancedFocusLayout;

   public MonitorModeListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onIndexToggled(int index, boolean isChecked) {
      switch (this.kind) {
         case 0: {
            MonitorLayout point = this.layout;
            MonitorAdvancedFocusLayout panelToggles = this.advancedFocusLayout;
            Logger2 logger = MonitorLayout.logger;

            // The option for the index is fetched before the isChecked test, so this lookup also
            // runs when an index is unchecked. Only the checked path changes any state.
            ModeOption keyToggleFocus = (ModeOption) panelToggles.createPanel(ControlItem.IRIS_MODE, index);
            if (isChecked) {
               point.presenter.onSettingsUpdate(FocusType.IRIS);
               point.irisSettings.irisPosition = keyToggleFocus;
               // The iris counts as locked only when the chosen option equals ModeOption.Auto.
               point.irisSettings.isLocked = keyToggleFocus.equals(ModeOption.Auto);
               point.presenter.onRemoteChanged(FocusType.IRIS, point.irisSettings);
               point.presenter.onCardStatus(keyToggleFocus);
            }
            return;
         }
         case 1: {
            MonitorLayout monitorLayout = this.layout;
            MonitorAdvancedFocusLayout focusLayout = this.advancedFocusLayout;
            Logger2 logger = MonitorLayout.logger;

            if (isChecked) {
               ModeOption ndMode = (ModeOption) focusLayout.createPanel(ControlItem.ND_MODE, index);
               monitorLayout.presenter.onSettingsUpdate(FocusType.ND);
               monitorLayout.ND_SETTING.ndMode = ndMode;
               // Switching from a non-auto mode into Auto clears isActive. For example, with
               // wasAuto false, Auto chosen and isActive true, isActive becomes false. Staying in
               // Auto, or leaving it, keeps isActive as it was.
               boolean wasAuto = monitorLayout.ND_SETTING.isAuto;
               monitorLayout.ND_SETTING.isAuto = ndMode != null && ndMode.equals(ModeOption.Auto);
               if (monitorLayout.ND_SETTING.isAuto && !wasAuto && monitorLayout.ND_SETTING.isActive) {
                  monitorLayout.ND_SETTING.isActive = false;
               }

               monitorLayout.presenter.onRemoteChanged(FocusType.ND, monitorLayout.ND_SETTING);
               monitorLayout.presenter.onBatteryLevel(ndMode);
            }
            return;
         }
         case 2: {
            MonitorLayout monitorLayout = this.layout;
            MonitorAdvancedFocusLayout focusLayout = this.advancedFocusLayout;
            Logger2 logger = MonitorLayout.logger;

            if (isChecked) {
               StorageInfo ndModeSub = (StorageInfo) focusLayout.createPanel(ControlItem.ND_MODE_SUB, index);
               monitorLayout.presenter.onSettingsUpdate(FocusType.ND);
               // The sub-mode is a StorageInfo, not a ModeOption, and no other ND field changes
               // before the settings are sent.
               monitorLayout.ND_SETTING.ndModeSub = ndModeSub;
               monitorLayout.presenter.onRemoteChanged(FocusType.ND, monitorLayout.ND_SETTING);
               monitorLayout.presenter.onStorageInfo(ndModeSub);
            }

            return;
         }
         default: {
            MonitorLayout point = this.layout;
            MonitorAdvancedFocusLayout panelToggles = this.advancedFocusLayout;
            Logger2 logger = MonitorLayout.logger;

            // As in the iris case, this lookup runs whether or not the index was checked.
            FocusMode keyToggleFocus = (FocusMode) panelToggles.createPanel(ControlItem.FOCUS_MODE, index);
            if (isChecked) {
               point.presenter.onSettingsUpdate(FocusType.FOCUS);
               point.advancedFocusSettings.afRange = keyToggleFocus;
               // Face AF is enabled only when the chosen range equals FocusMode.Auto.
               point.advancedFocusSettings.faceAfEnabled = keyToggleFocus.equals(FocusMode.Auto);
               point.presenter.onRemoteChanged(FocusType.FOCUS, point.advancedFocusSettings);
               point.presenter.onExposureInfo(keyToggleFocus);
            }
         }
      }
   }
}
