/*
 * Holds a module descriptor, a value provider and a scope cache, plus a one-entry property table
 * for scopeForOwnerModule and a shared lock delegate.
 */
package unnamed;

public final class ModuleScopeHolder {
    public static final rz1[] $$delegatedProperties = {bg3.a.f(new n73(ModuleScopeHolder.class, "scopeForOwnerModule", "getScopeForOwnerModule()Lorg/jetbrains/kotlin/resolve/scopes/MemberScope;", 0))};
    public static final DebugCallbackAdapter lockDelegate = new DebugCallbackAdapter(4);
    public c0 moduleDescriptor;
    public ValueMapper2 provider;
    public ScopeCache scopeCache;
}
