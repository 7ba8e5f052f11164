/*
 * A BLE command with two modes, fixed by the constructor used. Mode 0 reads a characteristic,
 * parses an SSH on/off state with ID, password and fingerprint into the bond info, and reports
 * through the callback's resume. Mode 1 enables notifications on a status characteristic, then
 * reads it after the descriptor write. It parses Wi-Fi status records and posts them to the main
 * thread, and sends failures to the callback's onStateError. run starts the exchange; send,
 * onDisconnected and the GATT callbacks end it.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public final class GattCommand extends BleCommandBase {

	/**
	 * 0 selects the SSH read and 1 the Wi-Fi status subscription; every overridden method branches
	 * on it.
	 */
	public final int mode;
	/**
	 * Cast to SshInfoCallback in mode 0 and to PairCallback in mode 1, so it must match the mode.
	 */
	public CancelListener callback;

	// Reads the SSH settings characteristic
	public GattCommand(BondCommandRunner commandRunner, BleGattController gattController, OperationTag operation, int timeout, CancelListener cancelListener) {
		super(commandRunner, gattController, operation, timeout, cancelListener);
		this.mode = 0;
	}

	// Subscribes to Wi-Fi status notifications
	public GattCommand(BondCommandRunner commandRunner, BleGattController gattController, OperationTag operation) {
		super(commandRunner, gattController, operation);
		this.mode = 1;
	}

	@Override
	public final void send() {
		// Reports a timeout in each mode's own way; mode 0 resumes the callback with false.
		switch (mode) {
			case 0:
				Assertions.logDebugCall(state);
				notifyResult(ErrorKind.TimeOut);
				return;
			default:
				Assertions.logWithCaller(state);
				fail(FailureReason.TimeOut);
				return;
		}
	}

	@Override
	public final boolean run() {
		switch (mode) {
			case 0:
				Assertions.logDebugCall(state);
				// Returns true either way; a read that cannot be started is reported as a failure
				// at once.
				if (!readCharacteristic("0000CC17")) {
					notifyResult(ErrorKind.CommandFailure);
				}
				return true;
			default:
				BluetoothGattCharacteristic characteristic = Assertions.findCharacteristic(gattController.findService("8000CC00-CC00-FFFF-FFFF-FFFFFFFFFFFF"), "0000CC09");
				boolean enabled = false;
				if (characteristic == null) {
					Checks.logError("characteristics for notification is null.");
				} else {
					BleGattController bleGattController = gattController;
					boolean notificationSet;
					// setCharacteristicNotification only enables local delivery; the descriptor
					// write below asks the device to send notifications.
					synchronized (bleGattController) {
						try {
							notificationSet = bleGattController.gatt.setCharacteristicNotification(characteristic, true);
						} catch (SecurityException e) {
							Checks.logException(e);
							notificationSet = false;
						}
					}
					if (!notificationSet) {
						Checks.logError("Failed to set characteristic notification.");
					} else {
						// Client characteristic configuration descriptor
						BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
						if (descriptor == null) {
							Checks.logError("Failed to get descriptor for notification.");
						} else {
							BleGattController controller = gattController;
							OperationTag operationTag = operation;
							byte[] enableValue = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
							synchronized (controller) {
								// Queues the descriptor write. handleStatus treats its argument as
								// this write's status.
								enabled = controller.bufferOperation(4, operationTag, null, descriptor, enableValue);
							}
						}
					}
				}
				if (enabled) {
					// Arms a 30 s timeout. Entering Communication lets the notification, read and
					// status handlers act, since they ignore calls in any other state.
					runner.postDelayed(timeoutTask, 30000L);
					state = CommandState.Communication;
				} else {
					Checks.logError("Failed to enable notification of Camera Status.");
					fail(FailureReason.CommandFailure);
				}
				return true;
		}
	}

	@Override
	public void onDataReceived(byte[] data, UUID bleUuid) {
		switch (mode) {
			case 1:
				Assertions.logDebugCall(state, data, bleUuid);
				// Notifications are parsed only during Communication and only for the 0000CC09
				// characteristic.
				if (state != CommandState.Communication) {
					return;
				}
				if (!Assertions.uuidStartsWith(bleUuid, "0000CC09")) {
					return;
				}
				parseWifiStatus(data);
				return;
			default:
				super.onDataReceived(data, bleUuid);
		}
	}

	@Override
	public final void onCharacteristicChanged(OperationTag operation, BluetoothGattCharacteristic characteristic, byte[] data, int status) {
		BondCommandRunner runner = this.runner;
		switch (mode) {
			case 0:
				{
					Assertions.logDebugCall(state);
					ErrorKind errorKind = ErrorKind.CommandFailure;
					// A non-zero GATT status or missing data ends the read as a failure.
					if (status != 0 || data == null) {
						Checks.logError("Error response for reading characteristic. status: " + status);
						notifyResult(errorKind);
						return;
					}
					// The payload carries SSH credentials, so only its size is logged
					Assertions.logDebugCall(data.length);
					SshInfo sshInfo = null;
					// Layout: data[0] is the count of bytes after it, data[1..2] a type that must
					// be 0, data[3] the on/off state, then three length-prefixed strings for ID,
					// password and fingerprint. Fewer than 4 bytes leave sshInfo null, which
					// fails.
					if (data.length >= 4) {
						int b = (data[1] << 8) + data[2];
						if (b != 0) {
							Checks.logError("Unknown data type: " + b);
						} else if (data[0] + 1 <= data.length) {
							SshOnOffState sshOnOffState;
							switch (data[3]) {
								case 0:
									sshOnOffState = SshOnOffState.Unknown;
									break;
								case 1:
									sshOnOffState = SshOnOffState.OFF;
									break;
								case 2:
									sshOnOffState = SshOnOffState.ON;
									break;
								default:
									Checks.logError("Unknown RS0(SSH On/Off) Data: " + ((int) data[3]));
									sshOnOffState = SshOnOffState.Unknown;
									break;
							}
							// Any state other than ON is stored with empty strings and counts as
							// success. The malformed-string branches below do the same.
							if (sshOnOffState != SshOnOffState.ON) {
								sshInfo = new SshInfo(sshOnOffState, "", "", "");
							} else {
								String sshId = hasField(data, 4) ? Checks.readString(data, 4, data[4]) : null;
								if (sshId == null) {
									Checks.logError("Invalid RS1(SSH ID) Data: " + data);
									sshInfo = new SshInfo(sshOnOffState, "", "", "");
								} else {
									// The password's length byte follows the ID's data. For
									// example, an ID length of 3 at index 4 puts it at index 8.
									int passwordOffset = data[4] + 5;
									String sshPassword = hasField(data, passwordOffset) ? Checks.readString(data, passwordOffset, data[passwordOffset]) : null;
									if (sshPassword == null) {
										Checks.logError("Invalid RS2(SSH Pass) Data: " + data);
										sshInfo = new SshInfo(sshOnOffState, "", "", "");
									} else {
										// For example, a password length of 5 at index 8 puts the
										// fingerprint's length byte at index 14.
										int fingerprintOffset = passwordOffset + data[passwordOffset] + 1;
										String fingerprint = hasField(data, fingerprintOffset) ? Checks.readString(data, fingerprintOffset, data[fingerprintOffset]) : null;
										if (fingerprint == null) {
											Checks.logError("Invalid RS3(SSH fingerprint) Data: " + data);
											sshInfo = new SshInfo(sshOnOffState, "", "", "");
										} else if (data[0] != fingerprintOffset + data[fingerprintOffset]) {
											Checks.logError("Invalid RS Data: " + data);
											sshInfo = new SshInfo(sshOnOffState, "", "", "");
										} else {
											sshInfo = new SshInfo(sshOnOffState, sshId, sshPassword, fingerprint);
										}
									}
								}
							}
						} else {
							Checks.logError("Invalid data length: " + ((int) data[0]));
						}
					}
					// Success stores the result in the runner's bond info before resuming the
					// callback with true.
					if (sshInfo != null) {
						BondInfo bondInfo = runner.getBondInfo();
						Assertions.logWithCaller(sshInfo);
						bondInfo.sshInfo = sshInfo;
						notifyResult(ErrorKind.None);
						return;
					}
					notifyResult(errorKind);
					return;
				}
			default:
				Assertions.logDebugCall(state, operation, data, status);
				if (state != CommandState.Communication) {
					return;
				}
				if (status != 0 || data == null) {
					Checks.logError("Error response for reading characteristic: " + status);
					fail(FailureReason.CommandFailure);
					return;
				}
				// A valid read reply cancels the pending timeout before parsing.
				runner.cancelCallback(timeoutTask);
				parseWifiStatus(data);
		}
	}



	@Override
	public void handleStatus(int data) {
		switch (mode) {
			case 1:
				Assertions.logDebugCall(state);
				if (state != CommandState.Communication) {
					return;
				}
				FailureReason failureReason = FailureReason.CommandFailure;
				// A failed descriptor write ends the command. On success the status characteristic
				// is read once.
				if (data != 0) {
					Checks.logError("Error response for writing descriptor: " + data);
					fail(failureReason);
				} else if (!readCharacteristic("0000CC09")) {
					Checks.logError("Failed to read Wifi status characteristic.");
					fail(failureReason);
				}
				return;
			default:
				super.handleStatus(data);
		}
	}

	@Override
	public final void onDisconnected() {
		// A dropped link fails either mode; mode 1 reports it as GattDisconnected.
		switch (mode) {
			case 0:
				Assertions.logDebugCall(state);
				notifyResult(ErrorKind.CommandFailure);
				return;
			default:
				Assertions.logWithCaller(state);
				fail(FailureReason.GattDisconnected);
				return;
		}
	}

	// A field is a length byte at the given offset followed by that many bytes
	private static boolean hasField(byte[] data, int offset) {
		// For example, offset 4 with data[4] = 3 needs at least 8 bytes. A negative length byte is
		// rejected.
		return offset >= 0 && offset < data.length && data[offset] >= 0 && offset + data[offset] < data.length;
	}

	public void notifyResult(ErrorKind resultObj) {
		// Marks the command complete first, then resumes the callback with true only for
		// ErrorKind.None.
		complete();
		SshInfoCallback resultCallback = (SshInfoCallback) this.callback;
		if (resultObj == ErrorKind.None) {
			Assertions.logMethodEntry();
			resultCallback.resume(Boolean.TRUE);
			return;
		}
		Assertions.logDebugCall(resultObj);
		resultCallback.resume(Boolean.FALSE);
	}

	public void fail(FailureReason failureReason) {
		Assertions.logWithCaller(failureReason);
		((PairCallback) this.callback).onStateError(failureReason);
		complete();
	}

	public void parseWifiStatus(byte[] data) {
		Assertions.logDebugCall(HexUtil.bytesToHex(data));
		int i = 0;
		ProcessState processState = null;
		Boolean wifiEnabled = null;
		// Records hold a type in bytes i+1..i+2 and a value from i+3. Type 1 takes 5 bytes, type 4
		// takes 6, unknown types skip data[i]+1, and the rest take 4.
		while (i + 3 < data.length) {
			int type = (data[i + 1] << 8) + data[i + 2];
			switch (type) {
				case 1:
				{
					// A truncated type 1 record is skipped unparsed.
					if (i + 4 >= data.length) {
						i += 5;
						continue;
					}
					byte statusByte = data[i + 3];
					byte errorByte = data[i + 4];
					// Map the raw status and error bytes to their codes
					parse:
					{
						int status;
						// Status byte 0 maps to 4, and bytes 1 to 3 map to themselves. Error bytes
						// 0 to 5 map to 1 to 6. An unknown byte sets processState to null,
						// discarding any earlier record's value.
						switch (statusByte) {
							case 0:
								status = 4;
								break;
							case 1:
								status = 1;
								break;
							case 2:
								status = 2;
								break;
							case 3:
								status = 3;
								break;
							default:
								Checks.logError("Unknown Wifi status: " + statusByte);
								processState = null;
								break parse;
						}
						int error;
						switch (errorByte) {
							case 0:
								error = 1;
								break;
							case 1:
								error = 2;
								break;
							case 2:
								error = 3;
								break;
							case 3:
								error = 4;
								break;
							case 4:
								error = 5;
								break;
							case 5:
								error = 6;
								break;
							default:
								Checks.logError("Unknown Wifi error: " + errorByte);
								processState = null;
								break parse;
						}
						processState = new ProcessState(0);
						processState.first = status;
						processState.second = error;
					}
					i += 5;
					continue;
				}
				case 2:
					break;
				case 3:
					// Wi-Fi counts as enabled only when the value byte is exactly 1; the loop
					// condition keeps data[i + 3] in range.
					wifiEnabled = Boolean.valueOf(data[i + 3] == 1);
					break;
				case 4:
					i += 6;
					continue;
				case 5:
					break;
				case 6:
					break;
				default:
					Assertions.logDebugMessage("Unknown data type: " + type);
					// max(…, 1) keeps the loop advancing even when data[i] is negative.
					i += Math.max(data[i] + 1, 1);
					continue;
			}
			i += 4;
		}
		BondCommandRunner commandRunner = this.runner;
		// Results are stored or posted only when present, so a reply with neither record changes
		// nothing.
		if (processState != null) {
			BondInfo bondInfo = commandRunner.getBondInfo();
			Assertions.logWithCaller(processState);
			bondInfo.wifiStatus = processState;
			// Besides updating the bond info here, the state and bond info are posted together to
			// the main thread.
			DeferredAction action = new DeferredAction(3);
			action.holder = bondInfo;
			action.value = processState;
			ThreadUtil.runOnMainThread(action);
		}
		if (wifiEnabled != null) {
			BondInfo bondInfo = commandRunner.getBondInfo();
			boolean enabled = wifiEnabled.booleanValue();
			Assertions.logWithCaller(wifiEnabled);
			// The enabled flag is only posted to the main thread, not stored here.
			WifiStateUpdate update = new WifiStateUpdate();
			update.holder = bondInfo;
			update.enabled = enabled;
			ThreadUtil.runOnMainThread(update);
		}
	}
}
