/*
 * Builds, once at class load, a descriptor for a public abstract interface and publishes it as
 * constructedClass. The interface is named after BuiltInNames.interfaceId and sits in a fresh
 * package fragment of the built-ins module. It has one contravariant type parameter T at index 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TypeParameterHolder {
    public static final ClassDescriptorBuilder constructedClass;

    static {
        PackageFragment packageFragment = new PackageFragment(BuiltIns.module, BuiltInNames.packagePath, 0);
        DeclarationKind kind = DeclarationKind.INTERFACE;
        Identifier name = BuiltInNames.interfaceId.fullName.shortName();
        SourceRef source = SourceRefs.NO_SOURCE;
        ClassDescriptorBuilder descriptor = new ClassDescriptorBuilder(source, packageFragment, name, AnnotationSets.EMPTY);
        ArrayList otherTypes = new ArrayList<>();
        descriptor.kind = kind;
        descriptor.modality = ModalityKind.ABSTRACT;
        descriptor.visibility = VisibilityLevels.PUBLIC;
        List typeParameters = KotlinHelpers.listOf(TypeParameterBuilder.createTypeParameter(descriptor, VarianceKind.IN_VARIANCE, Identifier.of("T"), 0, source));
        // Type parameters may be set only once per descriptor. A second attempt is reported
        // through ErrorHandler and then throws, which here aborts class initialization.
        if (descriptor.declaredTypeParameters == null) {
            ArrayList declared = new ArrayList<>(typeParameters);
            descriptor.declaredTypeParameters = declared;
            // The type constructor is given the same declared list object, so it and
            // declaredTypeParameters stay in step; otherTypes is passed empty.
            descriptor.typeConstructor = new DeclaredTypeConstructor(descriptor, declared, otherTypes, source);
            Set members = Collections.EMPTY_SET;
            Iterator iterator = members.iterator();
            while (iterator.hasNext()) {
                ((MemberEntry) iterator.next()).defaultType = descriptor.getDefaultType();
            }
            // The final field is assigned only on the success path, which the compiler accepts
            // because the other branch always throws.
            constructedClass = descriptor;
        } else {
            ErrorHandler.fail("Type parameters are already set for ", descriptor.getName());
            throw new IllegalStateException();
        }
    }
}
