package unnamed;

/**
 * Why a Bluetooth pairing or connection step failed. The connector maps the ordinals to its
 * connect results, so the order matters.
 */
public enum BleError {
    None,
    CommandFailure,
    TimeOut,
    GattDisconnected,
    MissingCharacteristics,
    CharacteristicsWriteNotExecuted,
    CharacteristicsWriteFailed,
    Unknown
}
