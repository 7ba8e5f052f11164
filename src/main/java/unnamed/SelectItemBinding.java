/*
 * A data binding for a select-item dialog layout. The constructor looks up the bound views under
 * the root through viewIds, stores four of them in superclass fields, marks the binding dirty and
 * asks for a rebind. There are no variables to bind, so executeBindings only clears the dirty
 * flags. onFieldChange never reacts to a field change.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts.dialog.selectitem.SelectItemListView;

public final class SelectItemBinding extends SelectItemDialogBinding {
   /**
    * Maps view resource ids to binding slots 1 to 5. Slot 0 is the root view.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(2131297134, 1);
      viewIds.put(2131297118, 2);
      viewIds.put(2131297133, 3);
      viewIds.put(2131297120, 4);
      viewIds.put(2131297121, 5);
   }

   public SelectItemBinding(View view) {
      super(null, view, 0);
      // The array length of 6 covers the root plus the five mapped views. Each slot index matches
      // a value in viewIds.
      Object[] bindings = ViewDataBinding.mapBindings(view, 6, viewIds);
      ImageView thumbnailView = (ImageView)bindings[2];
      LinearLayout rootView = (LinearLayout)bindings[0];
      View contentView = (View)bindings[4];
      SelectItemListView selectItemView = (SelectItemListView)bindings[5];
      TextView titleView = (TextView)bindings[3];
      LinearLayout headerLayout = (LinearLayout)bindings[1];
      this.thumbnailView = thumbnailView;
      this.contentView = contentView;
      this.selectItemView = selectItemView;
      this.titleView = titleView;
      // The value written here is replaced under the lock a few lines below.
      this.dirtyFlags = -1L;
      rootView.setTag(null);
      // Stores this binding on the root view under that resource-id key, so it can be found from
      // the view later.
      view.setTag(2131296685, this);
      // Setting the flags to 2 under the lock means hasPendingBindings reports true from
      // construction until executeBindings runs.
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // Schedules the first executeBindings pass, which will clear the flags.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      // Cleared under the same lock that hasPendingBindings() reads, so a check never sees a half-done update.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Any nonzero value counts as pending, so both 2 and -1 return true.
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean onFieldChange(int i, int fieldId, Object data) {
      // Every field id returns false, so no observable change triggers a rebind.
      return false;
   }
}
