package unnamed;

import java.util.Comparator;

/**
 * 比较两个对象的规则
 * 基于键选择器比较两个对象的键值
 * 用于排序和比较操作
 */
public final class KeyComparator implements Comparator {
    public ValueMapper2 keySelector;  // 键的选择器，用于从对象中提取键

    /**
     * 通过比较键选择器为两个对象返回值的字符串表示来确定顺序
     *
     * @param type1 第一个传入的进行比较的对象（元素）
     * @param type2 第二个传入的进行比较的对象（元素）
     * @return 如果type1 < type2返回负整数
     * 如果type1 = type2返回零
     * 如果type1 > type2返回正整数
     *
     */
    @Override
    public final int compare(Object type1, Object type2) {
        // Both elements must be AbstractKotlinType, or a ClassCastException is thrown. Keys are
        // compared as strings, and a null key throws.
        String first = this.keySelector.map((AbstractKotlinType) type1).toString();
        String second = this.keySelector.map((AbstractKotlinType) type2).toString();
        return KeyframeParser2.compareStrings(first, second);
    }
}
