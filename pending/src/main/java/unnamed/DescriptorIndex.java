/*
 * Builds a name-keyed index over one Owner's functions, fields and classifiers, each passed
 * through a predicate, and answers the MemberIndex lookups from it. The constructor reads the
 * provider once and fills three insertion-ordered maps: function lists grouped by name (filtered
 * by memo), and fields and classifiers with one entry per name (both filtered by filter). The two
 * name-set methods re-read the provider on every call instead of using those maps.
 * getClassifierByName reads the field map and getPropertyByName reads the classifier map.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DescriptorIndex
implements MemberIndex {
    /**
     * Classifiers that passed filter, keyed by getName; it backs getClassifierNames and
     * getPropertyByName.
     */
    public final LinkedHashMap classifiersByName;
    /**
     * Each name maps to a list of every function with that name, in provider order.
     */
    public final LinkedHashMap membersByName;
    public final Owner provider;
    /**
     * Fields that passed filter, keyed by name; it backs getClassifierByName.
     */
    public final LinkedHashMap propertiesByKey;
    public final ValueMapper2 filter;
    /**
     * A Runner of kind 7 whose setter points back at this index; it is the predicate for
     * functions.
     */
    public final Runner memo;

    public DescriptorIndex(Owner owner, ValueMapper2 config) {
        this.provider = owner;
        this.filter = config;
        Runner runner = new Runner(7);
        runner.setter = this;
        // Orders the write of runner.setter before runner is published through memo.
        VarHandle.storeStoreFence();
        this.memo = runner;
        ItemIterable functions = CollectionUtil.asIterable(owner.getFunctions());
        FilteredSequence functionSequence = new FilteredSequence(functions, true, this.memo);
        LinkedHashMap members = new LinkedHashMap();
        Iterator functionIterator = functionSequence.iterator();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) functionIterator;
            if (!filteringIterator.hasNext()) {
                break;
            }
            Object function = filteringIterator.next();
            CacheKey name = ((JavaMethodImpl) function).getName();
            // Overloads share one list, so two functions named f end up as one two-element list
            // under f.
            Object group = members.get(name);
            if (group == null) {
                group = new ArrayList();
                members.put(name, group);
            }
            ((List) group).add(function);
        }
        this.membersByName = members;
        ItemIterable fields = CollectionUtil.asIterable(this.provider.getFields());
        FilteredSequence fieldSequence = new FilteredSequence(fields, true, this.filter);
        LinkedHashMap properties = new LinkedHashMap();
        Iterator fieldIterator = fieldSequence.iterator();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) fieldIterator;
            if (!filteringIterator.hasNext()) {
                break;
            }
            Object field = filteringIterator.next();
            // A later field with the same name replaces the earlier one.
            properties.put(((ReflectedField2) field).getName(), field);
        }
        this.propertiesByKey = properties;
        ArrayList classifiers = this.provider.getClassifiers();
        ValueMapper2 mapper = this.filter;
        ArrayList filtered = new ArrayList();
        for (Object classifier : classifiers) {
            // The filter is applied eagerly here, and its result must be a Boolean.
            if (((Boolean) mapper.map(classifier)).booleanValue()) {
                filtered.add(classifier);
            }
        }
        int capacity = CollectionSorter.mapCapacity(CollectionSizes.sizeOrDefault(filtered));
        // The map never starts with a capacity below 16, even when no classifier passes.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object classifier : filtered) {
            linkedHashMap.put(((rf3) classifier).getName(), classifier);
        }
        this.classifiersByName = linkedHashMap;
    }

    @Override
    public final Collection getFunctionsByName(CacheKey name) {
        // Returns the stored list itself, so a caller that changes it changes this index.
        List list = (List) this.membersByName.get(name);
        if (list != null) {
            return list;
        }
        return EmptyLists.INSTANCE;
    }

    @Override
    public final Set getFunctionNames() {
        // Builds the set fresh from the provider, so functions added after construction show up
        // here but not in getFunctionsByName.
        ItemIterable functions = CollectionUtil.asIterable(this.provider.getFunctions());
        FilteredSequence sequence = new FilteredSequence(functions, true, this.memo);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator iterator = sequence.iterator();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) iterator;
            if (!filteringIterator.hasNext()) {
                return linkedHashSet;
            }
            linkedHashSet.add(((JavaMethodImpl) filteringIterator.next()).getName());
        }
    }

    @Override
    public final ReflectedField2 getClassifierByName(CacheKey name) {
        return (ReflectedField2) this.propertiesByKey.get(name);
    }

    @Override
    public final Set getClassifierNames() {
        // A live key view of the classifier map, not a copy.
        return this.classifiersByName.keySet();
    }

    @Override
    public final Set getPropertyNames() {
        // Reads the fields again with the same filter as the constructor, so names come out in
        // provider order without duplicates.
        ItemIterable fields = CollectionUtil.asIterable(this.provider.getFields());
        FilteredSequence sequence = new FilteredSequence(fields, true, this.filter);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator iterator = sequence.iterator();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) iterator;
            if (!filteringIterator.hasNext()) {
                return linkedHashSet;
            }
            linkedHashSet.add(((ReflectedField2) filteringIterator.next()).getName());
        }
    }

    @Override
    public final rf3 getPropertyByName(CacheKey name) {
        return (rf3) this.classifiersByName.get(name);
    }
}
