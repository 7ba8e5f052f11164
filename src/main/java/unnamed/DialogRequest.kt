package unnamed

/**
 * A confirmation the connector screen shows for ConnectorViewModel (confirmDialogEvent): what runs
 * when the user confirms, and what runs when the user declines (null when declining only closes
 * the dialog).
 */
class DialogRequest {
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null
}
