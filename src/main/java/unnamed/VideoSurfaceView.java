package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface a clip plays on. Once the video's width to height ratio is known
 * (setVideoWidthHeightRatio) the view keeps it, as large as the space it is given allows.
 */
public class VideoSurfaceView extends SurfaceView {
    public float videoWidthHeightRatio;

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoWidthHeightRatio(float ratio) {
        if (ratio != videoWidthHeightRatio) {
            videoWidthHeightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (videoWidthHeightRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        // 1920x1080 in a 1000x1000 space: 1000x562; the ratio 0.5625 there: 562x1000.
        if (width > height * videoWidthHeightRatio) {
            width = (int) (height * videoWidthHeightRatio);
        } else {
            height = (int) (width / videoWidthHeightRatio);
        }
        setMeasuredDimension(width, height);
    }
}
