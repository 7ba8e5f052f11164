package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 自定义的 ViewGroup.MarginLayoutParams 类
 * 在默认的布局参数上增加了权重等字段
 */
public final class WeightLayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Holds only android:layout_weight, so index 0 of a TypedArray obtained with it is the weight.
     */
    public static final int[] WEIGHT_ATTRS = new int[] {android.R.attr.layout_weight};
    /**
     * None of these constructors sets weight, expanded or fixed. They start at 0 and false.
     */
    public float weight;  // 当前布局的权重值
    public boolean expanded;
    public boolean fixed;

    /**
     * 构造方法，创建一个布局参数对象
     *
     * @param width 布局的宽度
     * @param height 布局的高度
     */
    public WeightLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * 通过上下文的属性集（XML 配置文件）创建布局参数对象
     */
    public WeightLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 通过源布局参数创建一个新的布局参数对象
     *
     * @param source 原始的布局参数对象
     */
    public WeightLayoutParams(ViewGroup.LayoutParams source) {
        // Only width and height come from a plain LayoutParams. The margins start at zero.
        super(source);
    }

    /**
     * 通过源布局参数创建一个新的MarginLayoutParams对象
     * 复制 leftMargin, topMargin, rightMargin, bottomMargin 边距属性
     *
     * @param source 原始的布局参数对象
     */
    public WeightLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
