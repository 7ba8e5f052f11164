/*
 * Outcomes of a scan: illegal data, empty data, or success.
 */
package unnamed;

public enum ScanResult
{
    ILLEGAL_DATA, 
    EMPTY_DATA, 
    SCAN_SUCCESS;
    
    private ScanResult() {
    }
}
