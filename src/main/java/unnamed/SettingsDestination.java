package unnamed;

/**
 * Which system settings screen the connector screen opens for a missing search requirement
 * (ConnectorViewModel.openSettings): the location source settings when the location service is
 * off, otherwise the app's details, where its permissions are granted.
 */
public enum SettingsDestination {
    LOCATION_SOURCE_SETTINGS,
    APPLICATION_DETAILS_SETTINGS
}
