/*
 * Implements ScannerCallback and declares no members of its own.
 */
package unnamed;

public final class ScannerCallbackStub implements ScannerCallback {
}
