package unnamed;

import android.view.View;

/**
 * A button of the clip browser's selection menu (ClipBrowserFragment's browser callback adds them to
 * BrowserFragment.dynamicMenu); target is the BrowserFragment, kind the button: 0 share,
 * 1 transfer, 2 download, 3 rename, 4 delete. Each hands on to the fragment's clipController.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public Object target;

    public MenuClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ClipController controller = ((BrowserFragment) target).clipController;
        switch (kind) {
            case 0:
                controller.shareClips();
                break;
            case 1:
                controller.transferClip();
                break;
            case 2:
                controller.requestStoragePermission();
                break;
            case 3:
                controller.renameClip();
                break;
            default:
                controller.showDeleteDialog();
                break;
        }
    }
}
