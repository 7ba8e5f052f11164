/*
 * Applies one action to one of the camera's assignable buttons from doInBackground. It resolves
 * the target camera, falling back to the connected one when none was set. It then reaches the
 * property store through the camera's communication data and, by the action code, writes a value
 * assignment for the button, sends a click, or sends a pressed state. Callers set actionType and
 * buttonId, and value or pressed as the action needs, before the task runs.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.ui.main.activities.MainActivity;

public final class AssignableButtonTask extends BackgroundTask {

	static {
		LoggerFactory.create(AssignableButtonTask.class.getName());
	}

	/**
	 * Camera to act on; when null, doInBackground fills it with the connected camera before
	 * looking up its data.
	 */
	public CameraDevice2 model;

	/**
	 * Press state sent by action 3; true for a press, false for a release.
	 */
	public boolean pressed;

	/**
	 * Assignment written by action 1, widened to a long property value.
	 */
	public int value;

	public int actionType;

	/**
	 * Its ordinal picks the property code: 0 to 10 map to the numbered assignable buttons 1 to 11,
	 * and 11 maps to the lens button.
	 */
	public ButtonAssignment buttonId;

	@Override
	public final Object doInBackground() {
		// state is the inherited connection manager and is read once into a local.
		ConnectionManager2 state = this.state;
		// The resolved camera is stored back in the field, so the data lookup below and any later
		// run use the same camera.
		if (this.model == null) {
			this.model = state.findConnectedSettings();
		}
		CameraConfigBuilder data = state.findCommunicationData(this.model);
		CameraFocusStateReader module = data.pendingPipeline.mCommunicationModule;

		int action = this.actionType;

		// ControlCodes.ordinalOf maps the raw action code to a case: 0 does nothing, 1 assigns
		// value, 2 clicks and 3 sets the pressed state. There is no default, so any other ordinal
		// writes nothing and still returns TRUE.
		switch (ControlCodes.ordinalOf(action)) {
			case 0:
				break;
			case 1: {
				ButtonAssignment button = this.buttonId;
				int valueControlTag = this.value;
				CameraPropertyStore cameraSettings = module.cameraSettings;
				// A button ordinal above 11 matches no case and writes nothing, so adding a
				// ButtonAssignment constant needs a new case here and in the two switches below.
				switch (button.ordinal()) {
					case 0:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable1,
								valueControlTag);
						break;
					case 1:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable2,
								valueControlTag);
						break;
					case 2:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable3,
								valueControlTag);
						break;
					case 3:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable4,
								valueControlTag);
						break;
					case 4:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable5,
								valueControlTag);
						break;
					case 5:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable6,
								valueControlTag);
						break;
					case 6:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable7,
								valueControlTag);
						break;
					case 7:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable8,
								valueControlTag);
						break;
					case 8:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable9,
								valueControlTag);
						break;
					case 9:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable10,
								valueControlTag);
						break;
					case 10:
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentAssignable11,
								valueControlTag);
						break;
					case 11:
						// Ordinal 11 targets the lens assignment code, not a twelfth numbered
						// button code.
						cameraSettings.setLongProperty(
								CameraPropertyCode.ButtonAssignmentLensAssignable1,
								valueControlTag);
						break;
					default:
						break;
				}
				break;
			}
			// Uses the same ordinal-to-button mapping as case 1, but with the button codes instead
			// of the assignment codes; value and pressed are not read.
			case 2: {
				ButtonAssignment button = this.buttonId;
				CameraPropertyStore cameraSettings = module.cameraSettings;
				switch (button.ordinal()) {
					case 0:
						cameraSettings.click(CameraPropertyCode.AssignableButton1);
						break;
					case 1:
						cameraSettings.click(CameraPropertyCode.AssignableButton2);
						break;
					case 2:
						cameraSettings.click(CameraPropertyCode.AssignableButton3);
						break;
					case 3:
						cameraSettings.click(CameraPropertyCode.AssignableButton4);
						break;
					case 4:
						cameraSettings.click(CameraPropertyCode.AssignableButton5);
						break;
					case 5:
						cameraSettings.click(CameraPropertyCode.AssignableButton6);
						break;
					case 6:
						cameraSettings.click(CameraPropertyCode.AssignableButton7);
						break;
					case 7:
						cameraSettings.click(CameraPropertyCode.AssignableButton8);
						break;
					case 8:
						cameraSettings.click(CameraPropertyCode.AssignableButton9);
						break;
					case 9:
						cameraSettings.click(CameraPropertyCode.AssignableButton10);
						break;
					case 10:
						cameraSettings.click(CameraPropertyCode.AssignableButton11);
						break;
					case 11:
						cameraSettings.click(CameraPropertyCode.LensAssignableButton1);
						break;
					default:
						break;
				}
				break;
			}
			// Each run sends one state only, so a press followed by a release takes two runs with
			// pressed set to true and then false.
			case 3: {
				ButtonAssignment button = this.buttonId;
				boolean isDown = this.pressed;
				CameraPropertyStore cameraSettings = module.cameraSettings;
				switch (button.ordinal()) {
					case 0:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton1, isDown);
						break;
					case 1:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton2, isDown);
						break;
					case 2:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton3, isDown);
						break;
					case 3:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton4, isDown);
						break;
					case 4:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton5, isDown);
						break;
					case 5:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton6, isDown);
						break;
					case 6:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton7, isDown);
						break;
					case 7:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton8, isDown);
						break;
					case 8:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton9, isDown);
						break;
					case 9:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton10, isDown);
						break;
					case 10:
						cameraSettings.setPressed(CameraPropertyCode.AssignableButton11, isDown);
						break;
					case 11:
						cameraSettings.setPressed(CameraPropertyCode.LensAssignableButton1, isDown);
						break;
					default:
						break;
				}
				break;
			}
		}
		// Every action code yields TRUE, including those that wrote nothing, so the result does
		// not show whether a property changed.
		return Boolean.TRUE;
	}

	public AssignableButtonTask(MainActivity activity, BaseDeviceFragment panelContext) {
		super(activity, panelContext);
	}
}
