/*
 * Gives ConfigHolder2 its behavior for each role: every constructor fixes kind and fills value
 * with the role's data and number with its counter, flags, theme or codec-list kind. Each method
 * casts value to the type its role stored, so it must only be called on an instance built by the
 * matching constructor, or the cast fails. The codec-list role fills value on first use and reuses
 * it. The long list uses number as its size, and the varint reader adds the bytes it consumes to
 * number.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

// The rest of ConfigHolder2: its kinds that serve copied library code (a media container's
// varint reader and long list, a layer paint, a QR code's error-correction blocks, a media codec
// list, a constraint-state table, an appcompat menu dialog) and the interface they implement.
/** Multipurpose holder; {@code kind} selects the role an instance plays. */
public final class ConfigHolder2 implements CodecQuery {
	public static final byte[] SCRATCH = new byte[2];

	public ConfigHolder2(int kind) {
		this.kind = kind;
		switch (kind) {
			// Kind 8 leaves value null, so hasPendingState reports false, and sets number to 255.
			case 8:
				number = 255;
				value = null;
				return;
			// Kind 10 backs set and getSlot7OrDefault: ten int slots, with number as a bitmask of
			// the slots that were set.
			case 10:
				value = new int[10];
				return;
			// Every other kind gets a 32-entry long array for add and get, with number, starting
			// at 0, as the element count.
			default:
				value = new long[32];
				return;
		}
	}

	public ConfigHolder2(ParsedEntry entry, int number) {
		kind = 5;
		this.value = entry;
		this.number = number;
	}

	/**
	 * Kind 14 wraps its single block in a one-element array, so it is stored in the same shape as
	 * kind 13's block array.
	 */
	public ConfigHolder2(int number, ParamBlock block) {
		kind = 14;
		this.number = number;
		value = new ParamBlock[]{block};
	}

	public ConfigHolder2(int number, ParamBlock[] blocks) {
		kind = 13;
		this.number = number;
		this.value = blocks;
	}

	/**
	 * The theme resolved from 0 is kept in number for create, while the wrapper uses that theme
	 * resolved once more; checkedItem starts at -1.
	 */
	public ConfigHolder2(Context context) {
		kind = 2;
		int theme = AppDialog.resolveDialogTheme(context, 0);
		int themeResId = AppDialog.resolveDialogTheme(context, theme);
		ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeResId);
		DialogParams params = new DialogParams();
		params.checkedItem = -1;
		params.context = wrapper;
		params.inflater = (LayoutInflater) wrapper.getSystemService("layout_inflater");
		value = params;
		number = theme;
	}

	/**
	 * Attribute index 0 of the styled attributes gives a resource id in number, -1 if absent; then
	 * State tags are collected into a SparseArray keyed by state id, and Variant tags are added to
	 * them.
	 */
	public ConfigHolder2(Context context, XmlResourceParser parser) {
		kind = 12;
		number = -1;
		value = new SparseArray<>();
		new SparseArray<>();
		TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.STATE_SET);
		int indexCount = array.getIndexCount();
		for (int i = 0; i < indexCount; i++) {
			int index = array.getIndex(i);
			if (index == 0) {
				number = array.getResourceId(index, number);
			}
		}
		array.recycle();
		try {
			int eventType = parser.getEventType();
			StateEntry state = null;
			// Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
			// end tag; the loop ends at the end of the document or at the closing StateSet tag,
			// leaving anything after it unread.
			for (; eventType != 1; eventType = parser.next()) {
				if (eventType != 0) {
					if (eventType != 2) {
						if (eventType == 3 && "StateSet".equals(parser.getName())) {
							return;
						}
					} else {
						String name = parser.getName();
						switch (name) {
							case "State":
								state = new StateEntry(context, parser);
								((SparseArray) value).put(state.id, state);
								break;
							case "Variant":
								StateVariant variant = new StateVariant(context, parser);
								// A Variant attaches to the most recent State; one that appears
								// before any State is dropped.
								if (state != null) {
									state.variants.add(variant);
								}
								break;
							default:
								break;
						}
					}
				} else {
					parser.getName();
				}
			}
		} catch (XmlPullParserException e) {
			// A parse error is printed and ends parsing, keeping the states read so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends with doubling growth: storing a 33rd item into the initial 32-slot array first
	 * copies it into 64 slots; number is both the size and the next write index.
	 */
	public void add(long item) {
		int size = number;
		long[] items = (long[]) value;
		if (size == items.length) {
			value = Arrays.copyOf(items, size * 2);
		}
		((long[]) value)[number++] = item;
	}

	/**
	 * Builds the dialog from the params stored by the Context constructor: it resolves the theme,
	 * wires the state holder, back dispatcher and event callback, fills an AlertHelper from styled
	 * dialog attributes, then copies title, icon and list settings from params.
	 */
	public AppDialog create() {
		DialogParams params = (DialogParams) value;
		Context baseContext = params.context;
		int theme = AppDialog.resolveDialogTheme(baseContext, number);
		int resourceId;
		if (theme == 0) {
			TypedValue typedValue = new TypedValue();
			baseContext.getTheme().resolveAttribute(2130968761, typedValue, true);
			resourceId = typedValue.resourceId;
		} else {
			resourceId = theme;
		}
		AppDialog dialog = new AppDialog(baseContext, resourceId);
		ObjectPair pair = new ObjectPair(6);
		pair.first = dialog;
		ListenerState state = new ListenerState();
		state.entries = new EntryMap();
		state.enabled = true;
		pair.second = state;
		dialog.stateHolder = pair;
		CallbackAdapter callback = new CallbackAdapter(8);
		callback.target = dialog;
		dialog.backDispatcher = new androidx.activity.a(callback);
		DialogCallback dialogCallback = new DialogCallback();
		dialogCallback.dialog = dialog;
		dialog.eventCallback = dialogCallback;
		DialogDelegate delegate = dialog.getDelegate();
		// The same fallback as above, so the dialog and its delegate get the same resource id.
		if (theme == 0) {
			TypedValue typedValue = new TypedValue();
			baseContext.getTheme().resolveAttribute(2130968761, typedValue, true);
			theme = typedValue.resourceId;
		}
		((DialogDelegateImpl) delegate).themeResId = theme;
		delegate.applyTheme();
		Context dialogContext = dialog.getContext();
		Window window = dialog.getWindow();
		AlertHelper alert = new AlertHelper();
		alert.checkedItem = -1;
		HandlerTask task = new HandlerTask(1);
		task.owner = alert;
		alert.buttonHandler = task;
		alert.context = dialogContext;
		alert.dialog = dialog;
		alert.window = window;
		DialogHandler handler = new DialogHandler();
		handler.dialogRef = new WeakReference<>(dialog);
		alert.messageHandler = handler;
		// Only indices 0, 3, 4, 6 and 7 are kept: main layout, plain item layout, list layout,
		// layout flag and the item layout used for single choice.
		TypedArray array = dialogContext.obtainStyledAttributes(null, DialogStyleables.ALERT_DIALOG, 2130968619, 0);
		alert.layoutResId = array.getResourceId(0, 0);
		array.getResourceId(2, 0);
		int listLayout = array.getResourceId(4, 0);
		array.getResourceId(5, 0);
		int itemLayout = array.getResourceId(7, 0);
		int plainItemLayout = array.getResourceId(3, 0);
		alert.layoutFlag = array.getBoolean(6, true);
		array.getDimensionPixelSize(1, 0);
		array.recycle();
		// Feature 1 is the platform's no-title window feature.
		dialog.getDelegate().requestWindowFeature(1);
		dialog.alertController = alert;
		View customTitleView = params.customTitleView;
		// A custom title view takes precedence, so title and icon from params are then not
		// applied.
		if (customTitleView != null) {
			alert.customTitleView = customTitleView;
		} else {
			CharSequence title = params.title;
			if (title != null) {
				alert.title = title;
				TextView titleView = alert.titleView;
				if (titleView != null) {
					titleView.setText(title);
				}
			}
			Drawable icon = params.icon;
			if (icon != null) {
				alert.icon = icon;
				ImageView iconView = alert.iconView;
				if (iconView != null) {
					// Visibility 0 is View.VISIBLE; the title and icon views are updated only when
					// they already exist.
					iconView.setVisibility(0);
					alert.iconView.setImageDrawable(icon);
				}
			}
		}
		// A list is built only when params carry an adapter; single-choice lists use the item
		// layout from index 7 and choice mode 1, the ListView single-choice mode, other lists the
		// layout from index 3.
		if (params.adapter != null) {
			AlertController.RecycleListView listView = (AlertController.RecycleListView) params.inflater.inflate(listLayout, null);
			if (!params.isSingleChoice) {
				itemLayout = plainItemLayout;
			}
			ListAdapter adapter = params.adapter;
			if (adapter == null) {
				ContextThemeWrapper themedContext = params.context;
				adapter = new CheckedItemAdapter(themedContext, itemLayout, android.R.id.text1, null);
			}
			alert.adapter = adapter;
			alert.checkedItem = params.checkedItem;
			// Item clicks are routed through ItemClickListener only when a click listener was
			// supplied.
			if (params.onClickListener != null) {
				ItemClickListener listener = new ItemClickListener();
				listener.params = params;
				listener.controller = alert;
				listView.setOnItemClickListener(listener);
			}
			if (params.isSingleChoice) {
				listView.setChoiceMode(1);
			}
			alert.listView = listView;
		}
		// The dialog is always cancelable, also by a touch outside, and any cancel or dismiss
		// listener is cleared.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(null);
		dialog.setOnDismissListener(null);
		DialogKeyListener keyListener = params.onKeyListener;
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		return dialog;
	}

	/**
	 * Bounds are checked against number, the element count, not the array length; an invalid index
	 * is reported and yields 0.
	 */
	public long get(int index) {
		if (index >= 0 && index < number) {
			return ((long[]) value)[index];
		}
		ErrorHandler.reportIndexOutOfBounds(MessageText.join("Invalid index ", ", size is ", index), number);
		return 0L;
	}

	// Codec infos are loaded lazily on first access
	@Override
	public MediaCodecInfo getCodecInfoAt(int index) {
		// number is passed as the MediaCodecList kind; the resulting array is cached in value and
		// shared with getCodecCount.
		if (value == null) {
			value = new MediaCodecList(number).getCodecInfos();
		}
		return ((MediaCodecInfo[]) value)[index];
	}

	/**
	 * Pairs with set: after set(7, 42) number has bit 0x80 and this returns 42; before slot 7 is
	 * set it returns 65535.
	 */
	public int getSlot7OrDefault() {
		// Bit 7 of the flags marks slot 7 as set
		if ((number & 0x80) != 0) {
			return ((int[]) value)[7];
		}
		return 65535;
	}

	public boolean hasPendingState() {
		return value != null;
	}

	/**
	 * Reads a variable-length integer whose length is given by the leading zero bits of its
	 * first byte. Returns {@link Long#MIN_VALUE} if the first byte is zero.
	 */
	public long readVarint(InputReader input) {
		// Consumes one to eight bytes, so buffer.data must hold at least eight, and adds their
		// count to number as a running total.
		ParsableBuffer buffer = (ParsableBuffer) value;
		byte[] data = buffer.data;
		int i = 0;
		input.readFully(data, 0, 1, false);
		int first = buffer.data[0] & 0xff;
		if (first == 0) {
			return Long.MIN_VALUE;
		}
		// The position of the first set bit gives the count of extra bytes: for 0x40 the mask
		// moves from 128 to 64, so one more byte follows; for 0x81 none follows.
		int mask = 128;
		int extraBytes = 0;
		while ((first & mask) == 0) {
			mask >>= 1;
			extraBytes++;
		}
		// The marker bit is cleared and the rest of the first byte becomes the high bits: 0x40
		// followed by 0x05 gives (0 << 8) + 5 = 5.
		long result = first & ~mask;
		input.readFully(buffer.data, 1, extraBytes, false);
		while (i < extraBytes) {
			byte[] bytes = buffer.data;
			i++;
			result = (bytes[i] & 0xff) + (result << 8);
		}
		// For the two-byte example above, number grows by 2.
		number = extraBytes + 1 + number;
		return result;
	}

	@Override
	public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureRequired(feature);
	}

	@Override
	public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
		return capabilities.isFeatureSupported(feature);
	}

	/**
	 * Ids outside the slot array are ignored; a valid id sets its bit in number, so id 3 ORs in 8,
	 * and stores the setting.
	 */
	public void set(int id, int setting) {
		if (id >= 0) {
			int[] values = (int[]) value;
			if (id < values.length) {
				number = 1 << id | number;
				values[id] = setting;
			}
		}
	}

	/**
	 * Finds the state for id, where id -1 takes the first stored state, and returns the constraint
	 * id of its first variant that matches (-1, -1). When none matches, id -1 yields -1 while
	 * other ids fall back to the state's own constraint id; an unknown id yields -1.
	 */
	public int findState(int id) {
		SparseArray states = (SparseArray) value;
		int variantIndex = 0;
		if (-1 == id) {
			StateEntry state;
			if (id == -1) {
				state = (StateEntry) states.valueAt(0);
			} else {
				state = (StateEntry) states.get(-1);
			}
			if (state != null) {
				ArrayList variants = state.variants;
				while (true) {
					if (variantIndex >= variants.size()) {
						variantIndex = -1;
						break;
					}
					if (((StateVariant) variants.get(variantIndex)).matches(-1.0F, -1.0F)) {
						break;
					}
					variantIndex++;
				}
				if (-1 == variantIndex) {
					return -1;
				}
				if (variantIndex == -1) {
					return state.constraintId;
				}
				return ((StateVariant) variants.get(variantIndex)).constraintId;
			}
		} else {
			StateEntry state = (StateEntry) states.get(id);
			if (state != null) {
				ArrayList variants = state.variants;
				while (true) {
					if (variantIndex >= variants.size()) {
						variantIndex = -1;
						break;
					}
					if (((StateVariant) variants.get(variantIndex)).matches(-1.0F, -1.0F)) {
						break;
					}
					variantIndex++;
				}
				if (variantIndex == -1) {
					return state.constraintId;
				}
				return ((StateVariant) variants.get(variantIndex)).constraintId;
			}
		}
		return -1;
	}

	@Override
	public int getCodecCount() {
		// Shares the cached array with getCodecInfoAt, so whichever runs first queries the codec
		// list.
		if (value == null) {
			value = new MediaCodecList(number).getCodecInfos();
		}
		return ((MediaCodecInfo[]) value).length;
	}

	@Override
	public boolean hasExplicitSecureSupport() {
		return true;
	}
}
