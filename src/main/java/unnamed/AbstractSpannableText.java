/*
 * Abstract base for Android's Spannable that declares no members, leaving every method to
 * subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class AbstractSpannableText implements Spannable {}
