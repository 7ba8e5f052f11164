package unnamed

/**
 * The outcome of ConnectorViewModel.checkBluetoothAvailability: either everything a Bluetooth
 * search needs is there, or the first reason it is not. Failures compare by their reason, so a
 * caller tests a result against CheckFailure(reason).
 */
sealed class CheckResult

object CheckSuccess : CheckResult()

data class CheckFailure(val reason: ConnectionFailureCode) : CheckResult()
