/*
 * An analytics log event whose five columns are passed to ActionElement. It reports getType 38020
 * and the name "ButtonClicked". Both send methods return early, with only a debug line naming a
 * stack frame's method, when LogPolicy.isSendAllowed() is false. Otherwise they set status and
 * buttonName, call addModelInfo, then pass this event to LogPolicy.send.
 */
package unnamed;

public final class ButtonClickedEvent extends ActionElement
{
	/**
	 * STATUS and BUTTON_NAME are the only columns created with true as the second argument.
	 */
	public static final ColumnSpec[] FIELDS = {
		new ColumnImpl(LogKey.STATUS, true,null,0,200),
		new ColumnImpl(LogKey.CUSTOM_VALUE,false,null,0,200),
		new ColumnImpl(LogKey.MODEL_NAME,false,null,0,200),
		new ColumnImpl(LogKey.MODEL_SERIAL_NUMBER,false,null,0,200),
		new ColumnImpl(LogKey.BUTTON_NAME,true,null,0,200)
	};
	
	public ButtonClickedEvent()
	{
		super(FIELDS);
	}
	
	@Override
	public final Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	
	@Override
	public final int getType()
	{
		return 38020;
	}
	@Override
	public final String getName()
	{
		return "ButtonClicked";
	}
	
	public final void sendStatus(int status, AnalyticsTarget target)
	{
		LogPolicy policy = LogPolicy.INSTANCE;

		if (!LogPolicy.isSendAllowed()) {
			MediaUtils2.logDebugCall(CodeTables.joinStrings("not allowed to send log. methodName: ", Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
			return;
		} else {
			// status is stored as decimal text; for example, 3 becomes "3".
			String statusText = String.valueOf(status);
			LogKey field = LogKey.STATUS;
			this.setObject("status", statusText);
			this.setObject("buttonName", target.toString());
			this.addModelInfo();
			LogPolicy.send(this);
		}
	}
	
	
	public final void sendWithValue(ActionType status, AnalyticsTarget target, String customValue)
	{
		// target is null-checked before the permission test, so a null target throws even when
		// sending is disallowed.
		target.getClass();

		LogPolicy policy = LogPolicy.INSTANCE;

		if (!LogPolicy.isSendAllowed()) {
			MediaUtils2.logDebugCall(CodeTables.joinStrings("not allowed to send log. methodName: ", Thread.currentThread().getStackTrace()[2].getMethodName().toString()));
			return;
		} else {
			String statusText = status.toString();
			LogKey field = LogKey.STATUS;
			this.setObject("status", statusText);
			this.setObject("buttonName", target.toString());
			// customValue is written only when it is non-null and non-empty, so "" leaves that
			// column unset.
			if (customValue != null && ((CharSequence)customValue).length() != 0) {
				this.setObject("customValue", customValue);
			}

			this.addModelInfo();
			LogPolicy.send(this);
		}
	}
	
	// Adds the connected camera's model name and serial number when they are known.
	public final void addModelInfo()
	{
		ConnectionManager2 console = ConnectionManager2.instance;
		CameraDevice2 device = console.findConnectedSettings();
		String host = "";
		String port;
		if (device != null)
		{
			// As MainActivity's monitor event: the module's projectName is the model, getModelName
			// its serial (projectPath).
			CameraFocusStateReader projectModel = console.getWirelessPtpManager(device);
			if (projectModel != null)
			{
				host = projectModel.projectName;
				host.getClass();
				port = console.getModelName(device);
			}
			else
			{
				port = "";
			}
		}
		else
		{
			port = "";
		}

		// Each key is written only when its value is non-empty. With no connected device, or no
		// projectModel, neither modelName nor modelSerialNumber is set.
		if (host.length() > 0) {
			LogKey field = LogKey.STATUS;
			this.setObject("modelName", host);
		}

		if (port.length() > 0) {
			LogKey field = LogKey.STATUS;
			this.setObject("modelSerialNumber", port);
		}
	}
}
