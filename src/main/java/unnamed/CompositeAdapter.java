/*
 * Serves two RecyclerView lists, chosen by kind. Kind 0 shows ListEntry items: HeaderEntry rows
 * get view type 0 and ItemEntry rows get view type 1. Other kinds show a fixed header row at
 * position 0, followed by one icon row per item. onCreateViewHolder inflates a layout for each
 * view type and collects its child views, and onBindViewHolder writes entry data into those views.
 * The items field must be set before RecyclerView calls any method.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class CompositeAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    /**
     * 0 selects the entry list mode; any other value selects the header-plus-items mode.
     */
    public final int kind;

    /**
     * Holds ListEntry objects for kind 0 and WhatsNewItem objects otherwise.
     */
    public List items;

    public CompositeAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                return items.size();
            default:
                // The extra row is the header. For example, 3 items give 4 rows, and positions 1
                // to 3 show items 0 to 2.
                return items.size() + 1;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int kind = this.kind;
        int one = 1;
        switch (kind) {
            case 0:
                ListEntry entry = (ListEntry) items.get(position);
                // Any entry that is neither type reaches Preconditions.unreachable; if that
                // returns, type 0 is used.
                if (!(entry instanceof HeaderEntry)) {
                    if (entry instanceof ItemEntry) {
                        return one;
                    }
                    Preconditions.unreachable();
                }
                return 0;
            default:
                // Only position 0 is the header.
                return position == 0 ? 0 : one;
        }
    }

    @Override
    public final void onBindViewHolder(final ViewHolderBase res, final int atIndex) {
        switch (kind) {
            case 0:
                ListEntry listEntry = (ListEntry) items.get(atIndex);
                // onCreateViewHolder builds a ComponentViewHolder for view type 0 and a
                // SlotViewHolder otherwise. The casts below therefore rely on HeaderEntry and
                // ItemEntry getting types 0 and 1 in getItemViewType.
                if (res instanceof ComponentViewHolder) {
                    listEntry.getClass();
                    HeaderEntry headerEntry = (HeaderEntry) listEntry;
                    ComponentHolder component = ((ComponentViewHolder) res).item;
                    ((TextView) component.context).setText(headerEntry.title);
                    ((TextView) component.primary).setText(headerEntry.subtitle);
                    Integer num = headerEntry.iconRes;
                    ImageView icon = (ImageView) component.secondary;
                    // A recycled holder may still show an earlier icon, so with no icon resource
                    // the view is hidden rather than left as it was.
                    if (num != null) {
                        icon.setImageResource(num.intValue());
                        icon.setVisibility(View.VISIBLE);
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                } else if (res instanceof SlotViewHolder) {
                    listEntry.getClass();
                    ItemEntry itemEntry = (ItemEntry) listEntry;
                    MonitorPanelBinding binder = ((SlotViewHolder) res).slotContent;
                    TextView textView = (TextView) binder.primary;
                    textView.setText(itemEntry.title);
                    // Keeps the current font family but forces normal style.
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    ((ImageView) binder.secondary).setImageResource(R.drawable.image_resource);
                }
                return;
            default:
                GridViewHolder gridViewHolder = (GridViewHolder) res;
                // The header row has no data to bind.
                if (atIndex == 0) {
                    return;
                } else if (gridViewHolder instanceof IconViewHolder) {
                    // Subtracting one skips the header, so row p shows items[p - 1].
                    WhatsNewItem item = (WhatsNewItem) items.get(atIndex - 1);
                    IconViewHolder iconVH = (IconViewHolder) gridViewHolder;
                    iconVH.icon.setImageResource(item.icon);
                    iconVH.title.setText(item.label);
                    ClipIdentity clipIdentity = item.identity;
                    iconVH.subtitle.setText(clipIdentity.name);
                }
                return;
        }
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                if (viewType != 0) {
                    View inflated = LayoutInflater.from(parent.getContext()).inflate(
                            2131492971, parent, false);

                    // Each required child is looked up by id. If one is missing,
                    // Preconditions.fail gets a message naming the resource, and null is returned.
                    TextView text1View = (TextView) MediaUtils.find(inflated, 2131297042);
                    if (text1View == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297042);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    // The inflated root itself becomes the holder's item view.
                    LinearLayout container = (LinearLayout) inflated;
                    ImageView iconView = (ImageView) MediaUtils.find(inflated, 2131297050);
                    if (iconView == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297050);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    MonitorPanelBinding binder = new MonitorPanelBinding(25);
                    binder.primary = text1View;
                    binder.secondary = iconView;
                    // The fence orders the binding's field stores before the stores that publish
                    // it into the holder.
                    VarHandle.storeStoreFence();

                    SlotViewHolder holder = new SlotViewHolder(container);
                    holder.slotContent = binder;
                    VarHandle.storeStoreFence();
                    return holder;
                } else {
                    View inflated = LayoutInflater.from(parent.getContext()).inflate(
                            2131492972, parent, false);

                    TextView text1 = (TextView) MediaUtils.find(inflated, 2131297045);
                    if (text1 == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297045);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    ImageView icon = (ImageView) MediaUtils.find(inflated, 2131297046);
                    if (icon == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297046);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    // The root of this layout is a ConstraintLayout and serves as the item view.
                    ConstraintLayout rootView = (ConstraintLayout) inflated;

                    TextView secondLabel = (TextView) MediaUtils.find(inflated, 2131297048);
                    if (secondLabel == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297048);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    TextView context = (TextView) MediaUtils.find(inflated, 2131297049);
                    if (context == null) {
                        String missing = "Missing required view with ID: ";
                        String resourceName = inflated.getResources().getResourceName(2131297049);
                        Preconditions.fail(missing.concat(resourceName));
                        return null;
                    }

                    ComponentHolder view = new ComponentHolder();
                    // onBindViewHolder puts the subtitle in primary, the title in context and the
                    // icon in secondary.
                    view.primary = text1;
                    view.secondary = icon;
                    view.context = context;
                    VarHandle.storeStoreFence();

                    ComponentViewHolder holder = new ComponentViewHolder(rootView);
                    holder.item = view;
                    VarHandle.storeStoreFence();
                    return holder;
                }
            default:
                if (viewType == 0) {
                    View inflated = LayoutInflater.from(parent.getContext()).inflate(
                            2131493088, parent, false);
                    // Throws NullPointerException at once if inflation returned null.
                    Objects.requireNonNull(inflated);

                    // The header's content comes entirely from its layout; onBindViewHolder never
                    // touches it.
                    return new HeaderViewHolder(inflated);
                } else {
                    View inflated = LayoutInflater.from(parent.getContext()).inflate(
                            2131493087, parent, false);
                    Objects.requireNonNull(inflated);

                    IconViewHolder iconViewHolder = new IconViewHolder(inflated);
                    View foundView;
                    // Each getClass() call throws NullPointerException immediately if the id is
                    // absent, before the cast and store.
                    foundView = inflated.findViewById(2131298320);
                    foundView.getClass();
                    iconViewHolder.icon = (ImageView) foundView;
                    foundView = inflated.findViewById(2131298325);
                    foundView.getClass();
                    iconViewHolder.title = (TextView) foundView;
                    foundView = inflated.findViewById(2131298319);
                    foundView.getClass();
                    iconViewHolder.subtitle = (TextView) foundView;
                    VarHandle.storeStoreFence();
                    return iconViewHolder;
                }
        }
    }

}
