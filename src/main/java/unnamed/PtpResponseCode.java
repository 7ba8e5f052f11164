package unnamed;

/**
 * The response code of a camera operation (the PTP response codes 0x2000-0x2020 in code order, as
 * callers switch on their positions), and the app's own errors of a session that no response carries
 * (code -1).
 */
public enum PtpResponseCode {
    Undefined(0x2000),
    OK(0x2001),
    GeneralError(0x2002),
    SessionNotOpen(0x2003),
    InvalidTransactionID(0x2004),
    OperationNotSupported(0x2005),
    ParameterNotSupported(0x2006),
    IncompleteTransfer(0x2007),
    InvalidStorageID(0x2008),
    InvalidObjectHandle(0x2009),
    DevicePropNotSupported(0x200A),
    InvalidObjectFormatCode(0x200B),
    StoreFull(0x200C),
    ObjectWriteProtected(0x200D),
    StoreReadOnly(0x200E),
    AccessDenied(0x200F),
    NoThumbnailPresent(0x2010),
    SelfTestFailed(0x2011),
    PartialDeletion(0x2012),
    StoreNotAvailable(0x2013),
    SpecificationByFormatUnsupported(0x2014),
    NoValidObjectInfo(0x2015),
    InvalidCodeFormat(0x2016),
    UnknownVendorCode(0x2017),
    CaptureAlreadyTerminated(0x2018),
    DeviceBusy(0x2019),
    InvalidParentObject(0x201A),
    InvalidDevicePropFormat(0x201B),
    InvalidDevicePropValue(0x201C),
    InvalidParameter(0x201D),
    SessionAlreadyOpen(0x201E),
    TransactionCancelled(0x201F),
    SpecificationOfDestinationUnsupported(0x2020),
    UsbSetupError(-1),
    NotSupportedLiveViewStatus(-1);

    public final int code;

    PtpResponseCode(int code) {
        this.code = code;
    }

    /** The value of a response code; a code this list does not hold is Undefined. */
    public static PtpResponseCode fromCode(int code) {
        for (PtpResponseCode value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return Undefined;
    }
}
