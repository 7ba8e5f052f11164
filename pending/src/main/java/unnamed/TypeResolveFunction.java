/*
 * Seven routines sit behind the single b method, and state and extra are case-specific inputs that
 * must be set before b runs. Case 0 answers a yes/no question about an annotation, and case 1
 * picks a qualifier by index. Cases 2 and 3 map a name to a descriptor from maps and sets, and
 * case 4 chooses between one member and two scope lookups. Case 5 resolves a class request, first
 * through finder lookups and reader.g, then by loading the class by name. The remaining case
 * forwards the pair to owner.j.
 */
package unnamed;

import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Function object whose behaviour is selected by {@link #caseId}.
 */
public final class TypeResolveFunction implements gc1
{
    public Object state;
    public Object extra;
    public final int caseId;

    public TypeResolveFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object b(Object p) {
        boolean result = true;
        zi2 descriptor = null;
        switch(this.caseId) {
            case 0:
            {
                // state is an hp3 whose c context and d kind drive the checks, and extra supplies
                // the type under test.
                hp3 owner = (hp3)this.state;
                ul1 context = owner.c;
                g2 projection = (g2)this.extra;
                // getClass rejects a null input with NullPointerException before any cast.
                p.getClass();
                n32 type = projection.a;
                gb annotation = (gb)p;

                // An o52 annotation returns true at once when its g flag is set or the owner's
                // kind is TYPE_PARAMETER_BOUNDS, before the type is inspected.
                if (annotation instanceof o52) {
                    ((ss1)context.l).t.getClass();
                    if (((o52)annotation).g || owner.d == kb.TYPE_PARAMETER_BOUNDS) {
                        return result;
                    }
                }

                // Targets are read only when the type has a classifier for which x22.s returns
                // non-null. Every other path, including an empty target list, falls through to
                // false at the end.
                if (type != null) {
                    h32 kotlinType = (h32)type;
                    bv2 name = x22.e;
                    u50 classifier = kotlinType.j0().c();
                    if (classifier != null && x22.s(classifier) != null) {
                        ((ss1)context.l).q.getClass();

                        Object targets = lb.c(annotation, kt3.t);
                        if (targets != null) {
                            ArrayList targetNames = lb.a(targets, false);
                            if (!targetNames.isEmpty()) {
                                Iterator iterator = targetNames.iterator();

                                // true as soon as one of the targets is "TYPE"
                                do {
                                    if (!iterator.hasNext()) {
                                        // Reached when the iterator is used up without a "TYPE"
                                        // entry. For example, targets [FIELD, TYPE] return true at
                                        // the second element, while [FIELD] returns false here.
                                        return false;
                                    }
                                } while (!ObjectChecks.areEqual((String)iterator.next(), "TYPE"));

                                ((ss1)context.l).t.getClass();
                                return result;
                            }
                        }
                    }
                }

                result = false;
                return result;
            }
            case 1:
            {
                j34 overrides = (j34)this.state;
                bt1[] qualifiers = (bt1[])this.extra;

                // The element is an index, and a non-null entry in overrides.a takes precedence
                // over the qualifiers array.
                int index = ((Number)p).intValue();
                bt1 qualifier;

                if (overrides != null) {
                    qualifier = (bt1)overrides.a.get(index);
                    if (qualifier != null) {
                        return qualifier;
                    }
                }

                // A negative or out-of-range index falls back to bt1.e instead of throwing. For
                // example, with three qualifiers, an index of 3 or -1 yields bt1.e.
                if (index >= 0 && index < qualifiers.length) {
                    qualifier = qualifiers[index];
                } else {
                    qualifier = bt1.e;
                }
                return qualifier;
            }
            case 2:
            {
                ul1 context = (ul1)this.state;
                go0 owner = (go0)this.extra;
                vn0 components = owner.v;

                bv2 name = (bv2)p;
                name.getClass();
                // Only names present in the context.l map produce a descriptor; any other name
                // returns null.
                n83 entry = (n83) ((LinkedHashMap)context.l).get(name);

                if (entry != null) {
                    fa2 storage = (fa2)((un0)components.a).a;
                    ca2 enumEntries = (ca2)context.n;
                    Object sharedInstance = wn0.l;
                    fa2 annotationStorage = (fa2)((un0)components.a).a;
                    n2 annotationsLoader = new n2(4);
                    annotationsLoader.l = owner;
                    annotationsLoader.m = entry;
                    // The fence keeps the stores to the loader's l and m ordered before the later
                    // stores that hand the loader to wn0.
                    VarHandle.storeStoreFence();

                    // dz0.E0 builds the descriptor from the owner, the name, context.n and an
                    // annotations wrapper over the loader.
                    descriptor = dz0.E0(storage, owner, name, enumEntries, new wn0(annotationStorage, annotationsLoader), ur3.e);
                }
                return descriptor;
            }
            case 3:
            {
                v52 scope = (v52) this.state;
                ul1 context = (ul1)this.extra;
                bv2 name = (bv2)p;
                name.getClass();

                ca2 nestedClassNames = scope.r;
                zi2 ownerDescriptor = scope.n;

                // Three sources are checked in a fixed order: the names in scope.r, then the names
                // in scope.s, then the field map scope.t. The first source that contains the name
                // decides the result.
                if (((Set)nestedClassNames.d()).contains(name)) {
                    hm2 finder = ((ss1)context.l).b;
                    h50 ownerId = rn0.f(ownerDescriptor);
                    ownerId.getClass();
                    // The nested class id is the owner's id extended with the name through d.
                    h50 classId = ownerId.d(name);

                    finder.getClass();

                    p91 packageName = classId.a;
                    // The loadable name comes from passing the relative name to iv3.p0 with '.'
                    // and '$'. The package name and a dot are prefixed unless the package's c()
                    // returns true.
                    String className = iv3.p0(classId.b.a.a, '.', '$');
                    if (!packageName.a.c()) {
                        className = packageName.a.a + "." + className;
                    }

                    ClassLoader classLoader = (ClassLoader) finder.k;
                    Class foundClass = null;

                    try {
                        // Passing false for initialize locates the class without running its
                        // static initialisers. A ClassNotFoundException leaves foundClass null, so
                        // the descriptor stays null.
                        foundClass = Class.forName(className, false, classLoader);
                    } catch(ClassNotFoundException ex) {

                    }

                    ff3 javaClass;
                    if (foundClass != null) {
                        javaClass = new ff3();
                        javaClass.a = foundClass;
                    } else {
                        javaClass = null;
                    }

                    if (javaClass != null) {
                        r52 lazyClass = new r52(context, ownerDescriptor, javaClass, null);

                        ((ss1)context.l).s.getClass();
                        descriptor = lazyClass;
                    }
                } else if (((Set)scope.s.d()).contains(name)) {
                    c82 generated = new c82(10);

                    ((mp3) ((ss1)context.l).x).getClass();
                    ownerDescriptor.getClass();
                    name.getClass();
                    context.getClass();

                    m1 classes = ir1.e(generated);

                    int size = classes.g();

                    // Zero generated classes give null and exactly one gives that class. More than
                    // one is passed to ie3.j together with the list.
                    if (size != 0) {
                        if (size == 1) {
                            descriptor = (zi2) l70.G0(classes);
                        } else {
                            ie3.j("Multiple classes with same name are generated: ", classes);
                        }
                    }
                } else {
                    // A name found in scope.t becomes a descriptor from dz0.E0. Its inputs are a
                    // ca2 over a t52 loader bound to this scope, the field's annotations from
                    // d22.I, and ij3.x(field).
                    lf3 field = (lf3) ((Map)scope.t.d()).get(name);
                    if (field != null) {
                        ss1 components = (ss1)context.l;
                        fa2 storage = components.a;
                        t52 entriesLoader = new t52(2);
                        entriesLoader.l = scope;
                        VarHandle.storeStoreFence();

                        storage.getClass();

                        ca2 enumEntries = new ca2(storage, entriesLoader);
                        fa2 componentsStorage = components.a;
                        zi2 owner = scope.n;
                        p52 annotations = d22.I(context, field);

                        components.j.getClass();

                        descriptor = dz0.E0(componentsStorage, owner, name, enumEntries, annotations, ij3.x(field));
                    }
                }
                return descriptor;
            }
            case 4:
            {
                pp3 member = (pp3) this.state;
                v52 scope = (v52) this.extra;
                bv2 name = (bv2)p;
                name.getClass();

                // A name equal to the member's own name yields ir1.N(member). Any other name
                // combines the results of scope.N and scope.O through l70.D0.
                return ObjectChecks.areEqual(member.getName(), name) ? ir1.N(member) : l70.D0(scope.N(name), scope.O(name));
            }
            case 5:
            {
                d62 packageScope = (d62) this.state;
                ul1 ownerContext = packageScope.b;
                ul1 context = (ul1)this.extra;
                z52 request = (z52)p;

                request.getClass();
                s03 packageFragment = packageScope.o;
                p91 packageName = packageFragment.p;
                bv2 name = request.a;
                // The class id pairs the package fragment's p name with the requested name.
                h50 classId = new h50(packageName, name);
                ff3 javaClass = request.b;
                ss1 components = (ss1)context.l;

                z82 lookup;
                // When the request carries a javaClass, that class is loaded by its qualified name
                // through finder.l and g02.j's result is wrapped. A missing fqName, class or
                // binary class each leaves lookup null. Without a javaClass, finder.n resolves
                // classId directly.
                if (javaClass != null) {
                    fn2 finder = components.c;
                    ((ij3) ((ss1)ownerContext.l).d.c().c).getClass();
                    oi2 version = oi2.g;

                    finder.getClass();
                    version.getClass();

                    p91 fqName = javaClass.c();
                    if (fqName != null) {
                        String className = fqName.a.a;
                        if (className != null) {
                            ClassLoader classLoader = (ClassLoader)finder.l;
                            Class foundClass = null;

                            try {
                                foundClass = Class.forName(className, false, classLoader);
                            } catch(ClassNotFoundException ex) {

                            }

                            if (foundClass != null) {
                                wf3 binaryClass = g02.j(foundClass);
                                if (binaryClass != null) {
                                    lookup = new z82(25);
                                    lookup.l = binaryClass;
                                    VarHandle.storeStoreFence();
                                } else {
                                    lookup = null;
                                }
                            } else {
                                lookup = null;
                            }
                        } else {
                            lookup = null;
                        }
                    } else {
                        lookup = null;
                    }
                } else {
                    fn2 finder = components.c;
                    ((ij3) ((ss1)ownerContext.l).d.c().c).getClass();
                    lookup = finder.n(classId, oi2.g);
                }

                wf3 kotlinClass = null;
                if (lookup != null) {
                    kotlinClass = (wf3)lookup.l;
                }

                h50 foundId = null;
                if (kotlinClass != null) {
                    foundId = ue3.a(kotlinClass.a);
                }

                // Resolution continues only when no id was found, or the found id is neither g()
                // nor c; otherwise the descriptor stays null.
                if (foundId == null || !foundId.g() && !foundId.c) {
                    // resolution starts as b62.a, so a null kotlinClass, or a CLASS whose data or
                    // descriptor cannot be built, takes the fallback branch below. A kind other
                    // than CLASS selects c62.a and ends with null.
                    y22 resolution = b62.a;
                    if (kotlinClass != null) {
                        if ((z22)kotlinClass.b.c == z22.CLASS) {
                            ko0 reader = ((ss1)ownerContext.l).d;
                            reader.getClass();

                            z40 classData = reader.g(kotlinClass);

                            zi2 infoClass = null;
                            if (classData != null) {
                                infoClass = ((g50)reader.c().t).a(ue3.a(kotlinClass.a), classData);
                            }

                            if (infoClass != null) {
                                a62 found = new a62();
                                resolution = found;
                                found.a = infoClass;
                                VarHandle.storeStoreFence();
                            }
                        } else {
                            resolution = c62.a;
                        }
                    }

                    if (resolution instanceof a62) {
                        descriptor = ((a62)resolution).a;
                    } else if (!(resolution instanceof c62)) {
                        if (resolution instanceof b62) {
                            // The fallback loads the class by its binary name through
                            // components.b, as case 3 does, but only when the request carried no
                            // javaClass.
                            if (javaClass == null) {
                                hm2 classFinder = components.b;

                                classFinder.getClass();
                                String cName = iv3.p0(classId.b.a.a, '.', '$');
                                p91 pName = classId.a;

                                if (!pName.a.c()) {
                                    cName = pName.a.a + "." + cName;
                                }

                                ClassLoader resClassLoader = (ClassLoader) classFinder.k;
                                Class loadedClass = null;

                                try {
                                    loadedClass = Class.forName(cName, false, resClassLoader);
                                } catch (ClassNotFoundException ex) {

                                }

                                if (loadedClass != null) {
                                    javaClass = new ff3();
                                    javaClass.a = loadedClass;
                                } else {
                                    javaClass = null;
                                }
                            }

                            p91 javaFqName = null;
                            if (javaClass != null) {
                                javaFqName = javaClass.c();
                            }

                            // A lazy class is built only for a named class in a non-root package
                            // whose b() equals the fragment's package, so a class found under
                            // another package is rejected.
                            if (javaFqName != null && !javaFqName.a.c() && javaFqName.b().equals(packageFragment.p)) {
                                r52 lazyClass = new r52(context, packageFragment, javaClass, null);
                                components.s.getClass();
                                descriptor = lazyClass;
                            }
                        } else {
                            f02.h();
                        }
                    }
                }
                return descriptor;
            }
            default:
            {
                // Default case calls owner.j(extra, p) and returns Unit.
                st value = (st)p;

                d22 owner = (d22) this.state;
                st key = (st)this.extra;
                // A null value throws NullPointerException here, before owner.j is called.
                value.getClass();

                owner.j(key, value);

                return Unit.INSTANCE;
            }
        }

    }
}
