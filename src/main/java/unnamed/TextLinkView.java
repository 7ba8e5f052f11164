/*
 * Shows one of two content panels and builds a message string in which part of the text becomes a
 * span. The part to mark is written into the string resource between "<textlink>" tags; the tags
 * are taken out of the shown text and the marked part gets an AccessibilityLinkSpan that holds the
 * view model only weakly.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import jp.co.draratro.playmemoriesmobile.proremote.R;

public final class TextLinkView extends BaseFunctionView {

	public ConnectorViewModel viewModel;
	public ContentBindings binding;

	/**
	 * Returns the resource text unchanged when it holds no tag. The linked part must match the
	 * tag-free text, or matcher.start() throws IllegalStateException.
	 */
	public final SpannableStringBuilder createLinkText() {
		Object[] formatArgs = new Object[0];
		Context context = super.context;
		String text = context.getString(2131689674, formatArgs);
		text.getClass();

		String tag = "<textlink>";
		// For "Read the <textlink>terms<textlink> now" the parts are "Read the ", "terms" and "
		// now".
		List parts = kotlin.text.StringsKt.split(text, new String[] {tag}, false, 0);

		if (parts.size() < 2) {
			String raw = text.toString();
			return new SpannableStringBuilder((CharSequence)raw);
		} else {
			// The second part is compiled as a regular expression, so characters such as dots or
			// brackets in it change what matches.
			Object linkPart = parts.get(1);
			Pattern pattern = Pattern.compile((String)linkPart);
			pattern.getClass();
			// Every tag is removed, giving "Read the terms now"; find() then matches the first
			// "terms" at 9 to 14, and the span covers that range.
			text = text.replace(tag, "");
			Matcher matcher = pattern.matcher((CharSequence)text);
			matcher.getClass();
			matcher.find();
			SpannableStringBuilder builder = new SpannableStringBuilder((CharSequence)text);
			int hintColor = androidx.core.content.ContextCompat.getColor(context, R.color.hint_color);
			int linkColor = androidx.core.content.ContextCompat.getColor(context, R.color.link_color);
			ConnectorViewModel provider = this.viewModel;
			// The span holds the view model through a WeakReference, so the span alone does not
			// keep it alive.
			WeakReference callback = new WeakReference(provider);
			AccessibilityLinkSpan span = new AccessibilityLinkSpan(callback, hintColor, linkColor);
			builder.setSpan(span, matcher.start(), matcher.end(), 33);
			return builder;
		}
	}

	/**
	 * Throws NullPointerException if the landscape binding is not set yet; the portrait getter
	 * below works the same way.
	 */
	public final ConnectorContentLandscapeBinding getPrimaryBinding() {
		ConnectorContentLandscapeBinding primary = binding.primary;
		primary.getClass();
		return primary;
	}

	public final ConnectorContentPortraitBinding getSecondaryBinding() {
		ConnectorContentPortraitBinding secondary = binding.secondary;
		secondary.getClass();
		return secondary;
	}

	/**
	 * Exactly one panel is visible afterwards: 0 is View.VISIBLE and 8 is View.GONE.
	 */
	public final void togglePanels(boolean showPrimary) {
		if (showPrimary) {
			getPrimaryBinding().getRoot().setVisibility(0);
			getSecondaryBinding().getRoot().setVisibility(8);
		} else {
			getPrimaryBinding().getRoot().setVisibility(8);
			getSecondaryBinding().getRoot().setVisibility(0);
		}
	}

	public TextLinkView(Context context, FrameLayout container, int type, BaseDeviceFragment listener) {
		super(context, container, type, listener);
	}
}
