package unnamed;

/**
 * The job list menu's buttons: start and delete for the transfer (upload) tab and for the import
 * (download) tab. label is the button's tag in DynamicMenu. JobMenuController picks each one's
 * icon and action by ordinal, so the order stays.
 */
public enum JobMenuType {
    UploadStart("upload_start"),
    UploadDelete("upload_delete"),
    DownloadStart("download_start"),
    DownloadDelete("download_delete");

    public final String label;

    JobMenuType(String label) {
        this.label = label;
    }
}
