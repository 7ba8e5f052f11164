/*
 * Maps any argument, which it ignores, to Unit while acting on a file list fragment. Type 0
 * reloads the adapter from the file source. Every other type shows a status panel with a message,
 * an icon, a default first button and a retry button.
 */
package unnamed;

import kotlin.Unit;

public final class DispatchTask3 implements ValueMapper2 {
    public FileListFragment fragment;
    public final int type;

    public DispatchTask3(int type) {
       this.type = type;
    }

    public final Object map(Object p) {
       switch(type) {
          case 0:
             // refresh the adapter from the current file list
             fragment.fileAdapter.update(fragment.fileSource.getFiles());
             return Unit.INSTANCE;
          default:
             StatusPanel panel = fragment.createContextMenu().getStatusPanel();
             panel.setMessageText(fragment.getResourceString(2131689997));
             panel.setIconResource(2131231274);
             panel.showFirstButtonDefault();
             // The retry callback is given the same fragment before it is attached.
             ViewCallbackAdapter callback = new ViewCallbackAdapter(4);
             callback.fragment = fragment;
             panel.showRetryButton(callback);
             panel.show();
             return Unit.INSTANCE;
       }
    }
}
