package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.R;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.EulaActivity;
import jp.co.draratro.playmemoriesmobile.proremote.ui.eula.activity.InitialActivity;

/**
 * The links and the agree button of the first-run agreement screen (InitialActivity), by kind:
 * 0 shows the agreement text of the chosen country, 1 opens the privacy policy page, 2 keeps the
 * chosen country and looks up its terms of use, which the screen's listener then opens.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public InitialActivity owner;

    public ActivityClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InitialActivity activity = this.owner;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(activity, EulaActivity.class);
                intent.putExtra("REGION_CODE", activity.regionCode);
                activity.startActivity(intent);
                return;
            }
            case 1:
                UriLauncher.openUri(activity, Uri.parse(activity.getString(R.string.parse_0399)));
                return;
            default: {
                // One lookup at a time: a tap while one runs does nothing.
                if (activity.pendingTask != null) {
                    return;
                }
                // The chosen country is the one the agreement and the later screens go by
                // (RegionUtils.getRegionOverride).
                PreferenceStore.put(PreferenceKey.REGION_CODE, activity.regionCode);
                PatternDetector detector = new PatternDetector(activity, activity.regionCode, false);
                // The agreement screen's role of EmojiCompatConfig (onSuccess opens the terms,
                // onFailure shows the message) reads target alone, whatever the kind.
                EmojiCompatConfig listener = new EmojiCompatConfig(3);
                listener.target = activity;
                detector.job = listener;
                activity.pendingTask = detector;
                detector.resolveTermsOfUseUrl();
                return;
            }
        }
    }
}
