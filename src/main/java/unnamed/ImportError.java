package unnamed;

/**
 * The outcome of a user LUT import (the ImportCommand result that LutImportTask.accept reads):
 * NONE applies it, NAME_CONFLICT asks for another file name, IMPORT_FAILED and UKNOWN_ERROR (also
 * taken when the command itself fails) show an error dialog.
 */
public enum ImportError {
    NONE,
    NAME_CONFLICT,
    IMPORT_FAILED,
    UKNOWN_ERROR
}
