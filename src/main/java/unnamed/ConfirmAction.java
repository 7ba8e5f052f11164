package unnamed;

/**
 * What the rename dialog's OK button does with the name typed in (RenameDialog.setConfirmListener;
 * DispatchAdapter kind 1 renames the browser's selected clip).
 */
public interface ConfirmAction {
    void renameItem(String name);
}
