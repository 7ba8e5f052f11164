/*
 * Computes one collection about data's owner class, picked by kind. Kind 0 gives a set derived
 * from its declared nested classes, and kind 1 a name-to-field map of its enum constants. Any
 * other kind gives getMembers combined with getExtraMembers by SetHints.plus.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LazyMemberLoader implements ValueProvider {

    public ClassData data;
    public final int kind;

    public LazyMemberLoader(int kind) {
        this.kind=kind;
    }

    @Override
    public final Object compute() {
        switch(this.kind){
            case 0:
                Class[] declaredClasses=this.data.owner.jClass.getDeclaredClasses();
                declaredClasses.getClass();
                ElementSequence classes=ArgsConverter.asSequence(declaredClasses);
                FilteredSequence filtered=new FilteredSequence(classes, false, DataTypes.CLASS_FILTER);
                MappedSequence mapped=new MappedSequence(filtered, DataTypes.CLASS_MAPPER);
                // Declared classes pass a DataTypes filter and mapper, then a SelectorFunction(3)
                // filter, and are collected into a list and then a set.
                return CollectionConversions.toSet(SequenceUtils.toList(new FilteredSequence(mapped, false, new SelectorFunction(3))));
            case 1:
                Iterable fields=this.data.owner.getFields();
                ArrayList arrayList=new ArrayList();
                for(Object obj:fields){
                    if(((ReflectedField2)obj).field.isEnumConstant()){
                        arrayList.add(obj);
                    }
                }
                // Map capacity comes from mapCapacity on the constant count, raised to at least
                // 16.
                int size=CollectionSorter.mapCapacity(CollectionSizes.sizeOrDefault(arrayList));
                if(size<16){
                    size=16;
                }
                // LinkedHashMap keeps the fields in the order getFields gave them; a repeated name
                // keeps its first position but holds the later field.
                Map map=new LinkedHashMap(size);
                for(Object obj:arrayList){
                    map.put(((ReflectedField2)obj).getName(),obj);
                }
                return map;
            default:
                return SetHints.plus(this.data.getMembers(), this.data.getExtraMembers());
        }
    }
}
