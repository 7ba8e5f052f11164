/*
 * Builds and submits a lens information request over the command channel, and removes metadata
 * listeners. requestLensInformation creates a DataCollector and goes on only when Check.checkValid
 * accepts the collector's owner. It then gives the collector the table type and this controller,
 * and sends an SdioTransaction carrying the table type's code.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class LensInformationController extends BaseMonitorHandler {
	public Connection mCommandChannel;
	public PermissionObserver mLensState;
	public Config mPendingKey;
	public LinkedHashMap mCallbacks;
	public LinkedList mListeners;
	public CameraEventHandler mLensDevice;

	public final void requestLensInformation(FocusPositionTableType focusPositionTableType) {
		Assertions.logWithCaller(focusPositionTableType);
		Connection commandSender = this.mCommandChannel;
		DataCollector collector = new DataCollector(5);
		Assertions.logMethodEntry();
		VarHandle.storeStoreFence();
		if (Check.checkValid("mLensInformationCallback", (LensInformationController) collector.owner)) {
			Assertions.logDebugCall((Object) focusPositionTableType);
			// The table type and owner are set on the collector before the transaction carrying it
			// is submitted.
			collector.callback = focusPositionTableType;
			collector.owner = this;
			Assertions.logDebugCall((Object) focusPositionTableType);
			// The request carries one parameter, the table type's code, and no outgoing data.
			int[] codes = new int[]{focusPositionTableType.code};
			PtpOperationCode command = PtpOperationCode.SDIO_GetLensInformation;
			DataPhase dataPhase = DataPhase.NoDataOrDataInPhase;
			commandSender.submit(new SdioTransaction(dataPhase, command, codes, null, collector));
		}
	}

	/**
	 * Synchronized on this because LinkedList is not thread-safe. Only the first equal listener is
	 * removed.
	 */
	public final synchronized void removeListener(MetadataListener metadataListener) {
		Assertions.logMethodEntry();
		this.mListeners.remove(metadataListener);
	}
}
