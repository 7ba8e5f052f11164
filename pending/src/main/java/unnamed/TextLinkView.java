package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextLinkView extends BaseFragment2 {

	public ConnectionService listener;
	public SnapshotViewHolder binding;

	/**
	 * Splits the resource text on <textlink>. With fewer than two pieces the text comes back
	 * unstyled. Otherwise the second piece is compiled as a regex, the tags are removed, and the
	 * span covers its first match.
	 */
	public final SpannableStringBuilder createLinkText() {
		Object[] formatArgs = new Object[0];
		Context context = super.context;
		String text = context.getString(2131689674, formatArgs);
		text.getClass();

		String tag = "<textlink>";
		String delimiter0 = tag;
		List parts;
		int sentinel;
		if (delimiter0.length() == 0) {
			String[] delimiters = new String[] {delimiter0};
			List delimiterList = Arrays.asList(delimiters);
			delimiterList.getClass();
			Splitter splitter = new Splitter();
			splitter.values = delimiterList;
			VarHandle.storeStoreFence();
			SplitSequence ranges = new SplitSequence(0);
			ranges.source = text;
			ranges.splitter = splitter;
			VarHandle.storeStoreFence();
			IterableAdapter iterable = new IterableAdapter(2);
			iterable.source = ranges;
			VarHandle.storeStoreFence();
			sentinel = Collections22.sizeHint(iterable);
			ArrayList list = new ArrayList(sentinel);
			parts = (List)list;
			Iterator it = ranges.iterator();

			while(it.hasNext()) {
				IntSpan range = (IntRange)it.next();
				range.getClass();
				String part = text.subSequence(range.first, range.last + 1).toString();
				list.add(part);
			}
		} else {
			// Each piece ends at the next tag, and the text after the last tag becomes the final
			// piece. Example: "a<textlink>b<textlink>c" gives [a, b, c].
			sentinel = StringUtils.indexOf2((CharSequence)text, delimiter0, 0, false);
			if (sentinel != -1) {
				ArrayList output = new ArrayList(10);
				int startIndex = 0;

				do {
					String segment = text.subSequence(startIndex, sentinel).toString();
					output.add(segment);
					startIndex = delimiter0.length() + sentinel;
					sentinel = StringUtils.indexOf2((CharSequence)text, delimiter0, startIndex, false);
				} while(sentinel != -1);

				String remaining = text.subSequence(startIndex, text.length()).toString();
				output.add(remaining);
				parts = (List)output;
			} else {
				// No tag found: a one-element list, which leads to the unstyled result.
				parts = BaseContent.listOf(text.toString());
			}
		}

		if (parts.size() < 2) {
			String raw = text.toString();
			return new SpannableStringBuilder((CharSequence)raw);
		} else {
			Object linkPart = parts.get(1);
			// The piece is compiled as a regex, so any metacharacters in it change what is
			// matched.
			Pattern pattern = Pattern.compile((String)linkPart);
			pattern.getClass();
			text = StringUtils.replace(text, tag, "");
			Matcher matcher = pattern.matcher((CharSequence)text);
			matcher.getClass();
			// start and end below throw IllegalStateException if find found no match.
			matcher.find();
			SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)text);
			int hintColor = ColorResolver.getColor(context, 2131099979);
			int linkColor = ColorResolver.getColor(context, 2131099737);
			ConnectionService provider = this.listener;
			// The span holds the listener only weakly, so it does not keep the listener alive.
			WeakReference callback = new WeakReference(provider);
			AccessibilityLinkSpan span = new AccessibilityLinkSpan(callback, hintColor, linkColor);
			builder.setSpan(span, matcher.start(), matcher.end(), 33);
			return builder;
		}
	}

	public final PrimaryBinding getPrimaryBinding() {
		PrimaryBinding primary = (PrimaryBinding)binding.primary;
		primary.getClass();
		return primary;
	}

	public final SecondaryBinding getSecondaryBinding() {
		SecondaryBinding secondary = (SecondaryBinding)binding.secondary;
		secondary.getClass();
		return secondary;
	}

	/**
	 * The two panels always receive swapped visibility values.
	 */
	public final void togglePanels(boolean showPrimary) {
		if (showPrimary) {
			getPrimaryBinding().panel.setVisibility(0);
			getSecondaryBinding().panel.setVisibility(8);
		} else {
			getPrimaryBinding().panel.setVisibility(8);
			getSecondaryBinding().panel.setVisibility(0);
		}
	}

	public TextLinkView(Context context, FrameLayout container, int type, BaseDeviceFragment listener) {
		super(context, container, type, listener);
	}
}
