package unnamed;

import android.view.ViewConfiguration;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.parts.MonitorSliderParts;

/**
 * The repeating step of a held monitor slider button (see ButtonLongClickListener): kind 0 steps
 * up on the slider's press handler, kind 1 steps down on its release handler, at the platform's key
 * repeat rate, until the slider cancels it. BleGattController posts kind 1 too, with its
 * GattEventDispatcher as owner, to hand a characteristic write's result (key, characteristic,
 * status) to the command of that tag.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public Object owner;
    public OperationTag key;
    public android.bluetooth.BluetoothGattCharacteristic characteristic;
    public int status;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.owner instanceof GattEventDispatcher) {
            BondCommandRunner runner = ((GattEventDispatcher) this.owner).runner;
            // Looked up under the runner's lock; a write whose tag has no active command is dropped.
            synchronized (runner) {
                BleCommandBase command = (BleCommandBase) runner.active.get(this.key);
                if (command != null) {
                    command.onCharacteristicWrite(this.key, this.characteristic, this.status);
                }
            }
            return;
        }
        MonitorSliderParts slider = (MonitorSliderParts) this.owner;
        if (this.kind == 0) {
            if (slider.sliderCallback != null) {
                slider.sliderCallback.onStepUp(slider.getAbsoluteValue());
            }
            slider.pressHandler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
        } else {
            if (slider.sliderCallback != null) {
                slider.sliderCallback.onStepDown(slider.getAbsoluteValue());
            }
            slider.releaseHandler.postDelayed(this, ViewConfiguration.getKeyRepeatDelay());
        }
    }
}
