/*
 * A ScrollView whose measured height can be capped. onMeasure rewrites the height spec against
 * maxHeight before handing it to ScrollView. A maxHeight of zero or less, such as the default -1,
 * leaves measuring unchanged.
 */
package jp.co.draratro.playmemoriesmobile.proremote.ui.common.ui.parts;

import android.content.Context;
import android.util.AttributeSet;

public class MaxHeightScrollView extends android.widget.ScrollView {
    public static final int DEFAULT_MAX_HEIGHT = -1;
    public int maxHeight = DEFAULT_MAX_HEIGHT;

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return this.maxHeight;
    }

    /**
     * With maxHeight 300, AT_MOST 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST 300,
     * EXACTLY 500 becomes EXACTLY 300, and EXACTLY 200 stays 200.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode;
        if (this.maxHeight > 0) {
            int exceptedHeight = MeasureSpec.getSize(heightMeasureSpec);
            mode = MeasureSpec.getMode(heightMeasureSpec);
            switch(mode) {
                case Integer.MIN_VALUE: // AT_MOST
                    exceptedHeight = Math.min(exceptedHeight, this.maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptedHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED: // UNSPECIFIED
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY: // EXACTLY
                    exceptedHeight = Math.min(exceptedHeight, this.maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(exceptedHeight, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new value is used on the next measure pass; this setter requests no layout itself.
     */
    public void setMaxHeight(int height) {
        this.maxHeight = height;
    }
}
