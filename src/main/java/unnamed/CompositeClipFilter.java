/*
 * Combines a list of ItemCollector filters into one. accepts succeeds only when every filter
 * matches through ClampUtil.matchesFilter, and an empty list accepts everything. collect hands the
 * same output list to each filter in order, while select merges each filter's results into one
 * set. toString returns the description.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CompositeClipFilter implements ItemCollector
{
    public final String description;
    public final List filters;

    public CompositeClipFilter(String description_, List filters_)
    {
        filters = filters_;
        description = description_;
        filters_.size();
        CollectionUtil.toSet(filters_).size();
    }

    @Override
    public final boolean accepts(FqName fqName)
    {
        List list;
        Iterator iterator;
        boolean flag;
        if(fqName == null)
            throw new NullPointerException();
        list = filters;
        if(list.isEmpty())
        {
            flag = true;
        } else
        {
            flag = true;
            iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ItemCollector templateList = (ItemCollector)iterator.next();
                // The first filter that fails ends the scan, so later filters are not consulted.
                if(ClampUtil.matchesFilter(templateList, fqName) == false)
                {
                    flag = false;
                    break;
                }
            } while(true);
        }
        return flag;
    }

    @Override
    public final void collect(FqName fqName, ArrayList list)
    {
        if(fqName == null)
            throw new NullPointerException();
        for(Iterator iterator = filters.iterator(); iterator.hasNext();)
        {
            ItemCollector templateList = (ItemCollector)iterator.next();
            // A null element throws only after the earlier filters have already added to the list.
            if(templateList == null)
                throw new NullPointerException();
            if(fqName == null)
                throw new NullPointerException();
            templateList.collect(fqName, list);
        }
    }

    @Override
    public final Collection select(FqName fqName, ValueMapper2 valuemapper2)
    {
        if(fqName == null)
            throw new NullPointerException();
        HashSet hashset = new HashSet();
        // Collecting into a HashSet drops results returned by more than one filter and loses their
        // order.
        for(Iterator iterator1 = filters.iterator(); iterator1.hasNext(); hashset.addAll(((ItemCollector)iterator1.next()).select(fqName, valuemapper2)));
        return hashset;
    }

    @Override
    public final String toString()
    {
        return description;
    }
}
