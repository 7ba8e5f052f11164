/*
 * A Runnable that carries a target and two floats: mode 0 resizes a MonitorController's root
 * layout aspect ratio, and any other mode moves the marker of a white-balance biaxial layout.
 */
package unnamed;

import android.util.SizeF;

import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorRootLayout;
import jp.co.draratro.playmemoriesmobile.proremote.ui.monitor.ui.layout.MonitorWhiteBalanceBiaxialLayout;

/**
 * 实现Runnable接口，用于在UI线程中更新布局
 * 根据不同的模式，更新根布局的尺寸或白平衡双轴布局的标记位置
 */
public final class LayoutSizeUpdater implements Runnable {
    /**
     * Only mode is final; target, width and height must be set before the task runs, and target
     * must match the mode or the cast throws ClassCastException.
     */
    public final int mode;  // 运行的模式
    public Object target;  // 指向目标对象
    public float width;  // 宽度
    public float height;  // 高度

    /**
     * 构造UI布局更新器
     *
     * @param mode 当前的运行模式
     */
    public LayoutSizeUpdater(int mode) {
        this.mode = mode;
    }

    /**
     * 根据当前模式更新布局
     */
    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                // 模式0：尺寸变化时更新根布局的尺寸并重新布局
                MonitorController controller = (MonitorController)this.target;
                float newWidth = this.width;
                float newHeight = this.height;
                MonitorRootLayout rootLayout = controller.rootLayout2;
                // Comparing first avoids a relayout when nothing changed; for example, 16x9
                // replaced by 16x9 leaves the layout alone.
                if(rootLayout.aspectRatio.getWidth() != newWidth || rootLayout.aspectRatio.getHeight() != newHeight) {
                    rootLayout.aspectRatio = new SizeF(newWidth, newHeight);
                    rootLayout.requestLayout();
                }

                return;
            default:
                // 其他模式：更新白平衡双轴布局的标记位置
                MonitorWhiteBalanceBiaxialLayout balanceView = (MonitorWhiteBalanceBiaxialLayout)this.target;
                float width = this.width;
                float height = this.height;
                int defaultMode = MonitorWhiteBalanceBiaxialLayout.DEFAULT_MODE;
                balanceView.setMarkerPosition(width, height);
        }
    }
}
