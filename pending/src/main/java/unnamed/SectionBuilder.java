/*
 * Collects named sections: addSection appends a (name, qualifier map) pair to entries, while
 * setCurrentFrom and replaceCurrent replace the current pair instead. The qualifiers are walked
 * through an indexed iterator, and each pair's first and second parts become the key and value of
 * a LinkedHashMap, which keeps their order.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 构建和管理节点的工具类
 * 包含当前的节点信息以及所有节点的列表
 */
public final class SectionBuilder {
    // 头部部分的名称(标题)
    public String name;

    // 存储所有已构建完成的节点对象
    public ArrayList entries;

    // 当前正在被编辑或构造的节点对象
    public Pair2 current;

    // 添加一个新的节点，限定符按下标存入映射
    public final void addSection(String name, bt1... qualifiers) {
        // A null name throws NullPointerException; entries has no initializer here, so it must be
        // assigned before this is called.
        name.getClass();

        ArrayList entries = this.entries;
        QualifierMapHolder holder;
        // With no qualifiers the pair gets a null holder, whereas replaceCurrent always builds a
        // holder, even one with an empty map.
        if (qualifiers.length != 0) {
            ArrayWrapper array = new ArrayWrapper(1);
            array.array = qualifiers;
            // The fences order each wrapper's field write before the wrapper is handed to the next
            // object.
            VarHandle.storeStoreFence();
            IterableAdapter indexed = new IterableAdapter(1);
            indexed.source = array;
            VarHandle.storeStoreFence();
            // Whatever capacityFor returns, values below 16 are raised to 16.
            int capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(indexed));
            LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            Iterator iterator = indexed.iterator();
            while (true) {
                IndexedIterator indexedIterator = (IndexedIterator) iterator;
                // The loop casts the iterator to IndexedIterator and checks its delegate directly,
                // so indexed.iterator() must return that type.
                if (!indexedIterator.delegate.hasNext()) {
                    break;
                }
                ValuePair entry = (ValuePair) indexedIterator.next();
                map.put(entry.first, (bt1) entry.second);
            }
            holder = new QualifierMapHolder();
            holder.map = map;
        } else {
            holder = null;
        }
        entries.add(new Pair2(name, holder));
    }

    // 从 SectionHeader 对象中设置当前的节点(name)
    public final void setCurrentFrom(SectionHeader header) {
        header.getClass();
        // Takes only the header's title; the current pair has no qualifiers.
        this.current = new Pair2(header.title, null);
    }

    // 替换当前节点的值，限定符按下标存入映射
    public final void replaceCurrent(String name, bt1... qualifiers) {
        name.getClass();
        ArrayWrapper array = new ArrayWrapper(1);
        array.array = qualifiers;
        VarHandle.storeStoreFence();
        IterableAdapter indexed = new IterableAdapter(1);
        indexed.source = array;
        VarHandle.storeStoreFence();
        int capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(indexed));
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexed.iterator();
        while (true) {
            IndexedIterator indexedIterator = (IndexedIterator) iterator;
            if (!indexedIterator.delegate.hasNext()) {
                break;
            }
            ValuePair entry = (ValuePair) indexedIterator.next();
            map.put(entry.first, (bt1) entry.second);
        }
        QualifierMapHolder holder = new QualifierMapHolder();
        holder.map = map;
        this.current = new Pair2(name, holder);
    }
}
