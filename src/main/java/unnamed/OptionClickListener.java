package unnamed;

import android.view.View;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.LineColor;

/**
 * Click listener of an option button in a settings popup; owner is the popup, value the option.
 * 13: a colour button of the guide frame colour dialog (LayoutBinder.createButtonGrid; value is the
 * button, its tag the LineColor). Kind 12 (the image overlay's direction areas) is not handled:
 * no file shows what it does.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public Object owner;
    public Object value;

    public OptionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 13: {
                ExposureLockController dialog = (ExposureLockController) owner;
                LineColor color = (LineColor) ((View) value).getTag();
                dialog.setLineColor(color);
                dialog.listener.setGuideFrameColor(color);
                break;
            }
            default:
                break;
        }
    }
}
