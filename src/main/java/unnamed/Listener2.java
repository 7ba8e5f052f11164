package unnamed;

public interface Listener2
{
	/**
	 * Receives the PTP operation code of an update.
	 */
	void onUpdate(PtpOperationCode ptpOpCode);
}
