package unnamed;

/**
 * The unit of the remaining value in the monitor header (MonitorController.updateHeader): minutes
 * ("999" + the minute label at most), a percentage ("100" + "%") or volts, as the camera reports
 * its battery remaining (0 minutes, 1 remaining value, 2 voltage).
 */
public enum RemainingUnit {
    Minute,
    Percentage,
    Voltage
}
