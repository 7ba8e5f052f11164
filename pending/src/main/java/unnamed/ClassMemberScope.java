/*
 * A member scope for one class declaration that combines what the declaration itself contributes
 * with what its supertypes contribute. The constructor hands the declaration's function, property
 * and nested lists and a box of resolved type names to CacheSession. It then builds two ScopeCache
 * objects, one for class names and one for the supertype list, and each loader keeps a
 * back-reference to this scope. Function and variable lookups collect matches from every
 * supertype's member scope and pass them with the declared matches to resolveOverridesInto. Name
 * queries return unions, in insertion order, over the supertypes computed through c.supertypes.
 */
package unnamed;

import java.util.function.Function;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ClassMemberScope extends CacheSession {
   public final ScopeContext c;
   public final TypeSubstitutor2 containingDeclaration;
   public final ScopeCache classNames;
   public final ScopeCache supertypeScopes;

   public ClassMemberScope(ScopeContext c, TypeSubstitutor2 containingDeclaration) {
      super(
            c.codecContext,
            c.declaration.functionDecls,
            c.declaration.propertyDecls,
            c.declaration.nestedDecls,
            createParameters(c)
      );
      this.c = c;
      CodecBinding binding = (CodecBinding)c.codecContext.binding;
      this.containingDeclaration = containingDeclaration;
      ScopeLoader classNamesLoader = new ScopeLoader(0);
      classNamesLoader.scope = this;
      // The fence keeps the loader's scope write ordered before the loader is stored in the cache,
      // so a reader of the cache never sees a loader whose scope is not yet set.
      VarHandle.storeStoreFence();
      this.classNames = new ScopeCache((ContentStorage)binding.contentSource, classNamesLoader);
      ScopeLoader supertypeScopesLoader = new ScopeLoader(1);
      supertypeScopesLoader.scope = this;
      VarHandle.storeStoreFence();
      this.supertypeScopes = new ScopeCache((ContentStorage)binding.contentSource, supertypeScopesLoader);
   }

   // builds the box handed to the super constructor from the declaration's type indices
   private static ValueBox createParameters(ScopeContext c) {
      Iterable typeIndices = c.declaration.typeIndices;
      SessionContext session = (SessionContext)c.codecContext.session;
      ArrayList resolved = new ArrayList(CollectionSizes.sizeOrDefault(typeIndices));
      for (Number index : (Iterable<Number>)typeIndices) {
         resolved.add(DataBindings.nameAt(session, index.intValue()));
      }

      ValueBox box = new ValueBox(0);
      box.value = resolved;
      VarHandle.storeStoreFence();
      return box;
   }

   @Override
   public final StreamingController getContributedClassifier(CacheKey name, LookupMode location) {
      this.checkLookupArguments(name, location);
      DownloadTask task = this.c.downloadTask;
      if (task != null) {
         Node node = (Node)((ClassLookup)task.fourth).find(name);
         if (node != null) {
            return node;
         }
      }

      return super.getContributedClassifier(name, location);
   }

   @Override
   public final Collection getContributedVariables(CacheKey name, LookupMode location) {
      this.checkLookupArguments(name, location);
      return super.getContributedVariables(name, location);
   }

   @Override
   public final Collection getContributedFunctions(CacheKey name, LookupMode location) {
      this.checkLookupArguments(name, location);
      return super.getContributedFunctions(name, location);
   }

   @Override
   public final Collection getClassNames(DescriptorFilter kindFilter, Function nameFilter) {
      return (Collection)this.classNames.get();
   }

   @Override
   public final void addSyntheticDescriptors(ArrayList result, Function nameFilter) {
      DownloadTask task = this.c.downloadTask;
      Collection found;
      if (task != null) {
         Iterable keys = ((LinkedHashMap)task.first).keySet();
         ArrayList nodes = new ArrayList();
         found = nodes;
         for (CacheKey key : (Iterable<CacheKey>)keys) {
            Node node = (Node)((ClassLookup)task.fourth).find(key);
            if (node != null) {
               nodes.add(node);
            }
         }
      } else {
         found = null;
      }

      result.addAll(found == null ? EmptyItems.INSTANCE : found);
   }

   @Override
   public final void addFunctions(CacheKey name, ArrayList result) {
      ArrayList functionsFromSupertypes = new ArrayList();
      for (AbstractKotlinType supertype : (Collection<AbstractKotlinType>)this.supertypeScopes.get()) {
         functionsFromSupertypes.addAll(supertype.getMemberScope().getContributedFunctions(name, LookupMode.FOR_ALREADY_TRACKED));
      }

      result.addAll(((ItemRepository)((CodecBinding)this.c.codecContext.binding).itemRepository).queryByFilter(name, this.c));
      this.resolveOverridesInto(name, functionsFromSupertypes, result);
   }

   @Override
   public final void addVariables(CacheKey name, ArrayList result) {
      ArrayList descriptorsFromDeclaredElements = new ArrayList();
      for (AbstractKotlinType supertype : (Collection<AbstractKotlinType>)this.supertypeScopes.get()) {
         descriptorsFromDeclaredElements.addAll(supertype.getMemberScope().getContributedVariables(name, LookupMode.FOR_ALREADY_TRACKED));
      }

      this.resolveOverridesInto(name, descriptorsFromDeclaredElements, result);
   }

   @Override
   public final ClassIdHolder getClassDescriptor(CacheKey name) {
      return this.c.classResolver.resolve(name);
   }

   @Override
   public final Set getFunctionNames() {
      Iterable supertypes = this.c.supertypes.compute();
      LinkedHashSet names = new LinkedHashSet();
      for (AbstractKotlinType supertype : (Iterable<AbstractKotlinType>)supertypes) {
         Set scopeNames = supertype.getMemberScope().allFunctionNames();
         if (scopeNames == null) {
            return null;
         }

         CollectionHelpers.addAll(names, scopeNames);
      }

      return names;
   }

   @Override
   public final Set getVariableNames() {
      ScopeContext c = this.c;
      Iterable supertypes = c.supertypes.compute();
      LinkedHashSet names = new LinkedHashSet();
      for (AbstractKotlinType supertype : (Iterable<AbstractKotlinType>)supertypes) {
         CollectionHelpers.addAll(names, supertype.getMemberScope().allVariableNames());
      }

      names.addAll(((ItemRepository)((CodecBinding)this.c.codecContext.binding).itemRepository).queryChildren(c));
      return names;
   }

   @Override
   public final Set getNestedClassNames() {
      Iterable supertypes = this.c.supertypes.compute();
      LinkedHashSet names = new LinkedHashSet();
      for (AbstractKotlinType supertype : (Iterable<AbstractKotlinType>)supertypes) {
         CollectionHelpers.addAll(names, supertype.getMemberScope().allNestedClassNames());
      }

      return names;
   }

   @Override
   public final boolean isVisible(ShapeLayerNode member) {
      return ((TypeChecker)((CodecBinding)this.c.codecContext.binding).typeChecker)
         .allows(this.c, member);
   }

   /**
    * The copy fixes the declared members as they were at the call, separate from result, which the
    * collector holds while the helper runs. The fence orders the collector's result write before
    * the collector is passed on.
    */
   public final void resolveOverridesInto(CacheKey name, ArrayList fromSupertypes, ArrayList result) {
      ArrayList resultCopy = new ArrayList(result);
      OverridingHelper helper = ((SnapshotComparator)(ConfigInterface)((CodecBinding)this.c.codecContext.binding).comparator).helper;
      OverrideCollector collector = new OverrideCollector(0);
      collector.result = result;
      VarHandle.storeStoreFence();
      helper.resolve(name, fromSupertypes, resultCopy, this.c, collector);
   }

   /**
    * The casts and getClass calls throw ClassCastException if appContext is not an AppContext2,
    * and NullPointerException if it or c is null. name and location are not checked.
    */
   public final void checkLookupArguments(CacheKey name, LookupMode location) {
      // lookups are not recorded; only the tracker and the owner are dereferenced
      ((AppContext2)((CodecBinding)this.c.codecContext.binding).appContext).getClass();
      this.c.getClass();
   }
}
