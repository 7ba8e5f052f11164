/*
 * Callback that receives a PTP operation code with each update.
 */
package unnamed;

public interface OperationTimeoutListener
{
	void onUpdate(PtpOperationCode ptpOpCode);
}
