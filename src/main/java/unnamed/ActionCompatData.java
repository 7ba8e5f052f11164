/*
 * Mutable holder for an action's icon, title, PendingIntent, extras, generated-replies flag and
 * semantic action code, with no behavior of its own.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class ActionCompatData {
    public IconCompat icon;
    public CharSequence title;
    public PendingIntent actionIntent;
    public Bundle extras;
    public boolean allowGeneratedReplies;
    public int semanticAction;
}
