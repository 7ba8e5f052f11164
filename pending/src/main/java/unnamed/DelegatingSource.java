/*
 * A DataProvider that forwards every lookup to another provider, in one of two modes fixed by the
 * constructor. In kind 0 the provider is fetched from a ScopeCache on each call. In kind 1 the
 * provider is held directly and the results of loadItems, loadEntries and queryItems pass through
 * EqualityUtil.filter. resolve, getTypes, getKeys and getNames forward unchanged in both modes.
 * unwrap follows nested DelegatingSource instances down to the innermost provider.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class DelegatingSource implements DataProvider {
    // 0: delegate is a ScopeCache holding the provider; 1: delegate is the provider itself and results are filtered
    public final int kind;
    /**
     * Holds a ScopeCache when kind is 0 and the provider itself when kind is 1. getDelegate casts
     * according to kind, so an object of the wrong type here fails with ClassCastException on
     * first use.
     */
    public Object delegate;

    @Override
    public final StreamingController resolve(CacheKey cacheKey, LookupMode lookupMode) {
        return getDelegate().resolve(cacheKey, lookupMode);
    }

    public final Collection delegateLoadItems(CacheKey cacheKey, LookupMode lookupMode) {
        return getDelegate().loadItems(cacheKey, lookupMode);
    }

    public final Collection delegateLoadEntries(CacheKey cacheKey, LookupMode lookupMode) {
        return getDelegate().loadEntries(cacheKey, lookupMode);
    }

    @Override
    public final Collection loadItems(CacheKey cacheKey, LookupMode lookupMode) {
        switch (this.kind) {
            case 0:
                return delegateLoadItems(cacheKey, lookupMode);
            default:
                return EqualityUtil.filter(delegateLoadItems(cacheKey, lookupMode), g34.m);
        }
    }

    @Override
    public final Collection loadEntries(CacheKey cacheKey, LookupMode lookupMode) {
        switch (this.kind) {
            case 0:
                return delegateLoadEntries(cacheKey, lookupMode);
            default:
                return EqualityUtil.filter(delegateLoadEntries(cacheKey, lookupMode), g34.n);
        }
    }

    @Override
    public final Set getTypes() {
        return getDelegate().getTypes();
    }

    @Override
    public final Set getKeys() {
        return getDelegate().getKeys();
    }

    public final Collection delegateQueryItems(DescriptorFilter descriptorFilter, ValueMapper2 valueMapper2) {
        return getDelegate().queryItems(descriptorFilter, valueMapper2);
    }

    @Override
    public final Collection queryItems(DescriptorFilter descriptorFilter, ValueMapper2 valueMapper2) {
        switch (this.kind) {
            case 0:
                return delegateQueryItems(descriptorFilter, valueMapper2);
            default:
                // Items are split in one pass. QualifiedFileInfo instances go to arrayList and are
                // filtered; all others go to arrayList2 unfiltered. The filtered qualified items
                // come first in the result. Example: [q1, p1, q2] yields the survivors of [q1,
                // q2], then [p1]. Each element is cast to FileInfo2, so any other element type
                // throws ClassCastException.
                Iterable items = delegateQueryItems(descriptorFilter, valueMapper2);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : items) {
                    if (((FileInfo2) obj) instanceof QualifiedFileInfo) {
                        arrayList.add(obj);
                    } else {
                        arrayList2.add(obj);
                    }
                }
                return CollectionUtil.concat(EqualityUtil.filter(arrayList, g34.o), arrayList2);
        }
    }

    @Override
    public final Set getNames() {
        return getDelegate().getNames();
    }

    /**
     * Recurses while the delegate is itself a DelegatingSource. In kind 0, getDelegate goes
     * through the cache up to twice per level.
     */
    public final DataProvider unwrap() {
        DataProvider dataProvider;
        DataProvider delegate = getDelegate();
        if (delegate instanceof DelegatingSource) {
            DataProvider delegate2 = getDelegate();
            dataProvider = ((DelegatingSource) delegate2).unwrap();
        } else {
            dataProvider = getDelegate();
        }
        return dataProvider;
    }

    public final DataProvider getDelegate() {
        Object obj;
        switch (this.kind) {
            case 0:
                // The cache is queried on every call rather than once. Each forwarded method
                // therefore sees whatever provider the ScopeCache returns at that moment.
                obj = (DataProvider) ((ScopeCache) this.delegate).get();
                break;
            default:
                obj = this.delegate;
                break;
        }
        return (DataProvider) obj;
    }

    /**
     * Kind 1 starts with a null delegate. It must be assigned before any forwarded call, or
     * getDelegate returns null and the call throws NullPointerException.
     */
    public DelegatingSource() {
        this.kind = 1;
    }

    public DelegatingSource(ContentSource contentSource, ec1 supplier) {
        this.kind = 0;
        // The supplier is wrapped in a SupplierHolder. The fence makes the holder's field visible
        // before the ScopeCache that references it is stored.
        SupplierHolder supplierHolder = new SupplierHolder(1);
        supplierHolder.supplier = supplier;
        VarHandle.storeStoreFence();
        this.delegate = new ScopeCache(contentSource, supplierHolder);
    }
}
