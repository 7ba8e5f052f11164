/*
 * Turns the metadata in a class header into either a package member scope or class data.
 * createPackageScope accepts only file facade and multifile part kinds, and createClassData
 * accepts only the class kind. Both take the data array, or the fallback array when it is missing,
 * require the strings array, and parse the two through ClassMetadataLoader. A parse failure is
 * rethrown only when the header's metadata version is compatible with the current one; otherwise
 * the result is null. Every public method goes through getComponents, so components must be
 * assigned before any call.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class KotlinMetadataReader {

    /**
     * The only kind createClassData accepts; any other kind makes it return null.
     */
    public static final Set<ClassKind> CLASS_KINDS = ClampUtil.singletonSet(ClassKind.CLASS);
    /**
     * Kinds createPackageScope accepts; a plain class header yields null there.
     */
    public static final Set<ClassKind> FACADE_KINDS = ArgsConverter.setOf(
            new ClassKind[]{ClassKind.FILE_FACADE, ClassKind.MULTIFILE_CLASS_PART});

    static {
        new MetadataVersion(new int[]{1, 1, 2}, false);
    }

    /**
     * hasPreReleaseFlag compares the header version against this exact value.
     */
    public static final MetadataVersion KOTLIN_1_1_11 = new MetadataVersion(new int[]{1, 1, 11}, false);
    public static final MetadataVersion KOTLIN_1_1_13 = new MetadataVersion(new int[]{1, 1, 13}, false);

    /**
     * Must be assigned before any method here is called, because getComponents throws while it is
     * null.
     */
    public CodecBinding components;

    public final ScopeDescriptorImpl createPackageScope(PackageFragment fragment, ClassHeader header) {
        String[] pn;
        TypeUtil typeUtil;
        HeaderData meta = header.headerData;
        MetadataVersion metadataVersion = (MetadataVersion) meta.metadataVersion;
        String[] data = (String[]) meta.data;
        // A missing primary data array falls back to the alternate one; with both missing the
        // method returns null.
        if (data == null) {
            data = (String[]) meta.fallbackData;
        }
        if (data != null) {
            ClassKind kind = (ClassKind) meta.kind;
            if (!FACADE_KINDS.contains(kind)) data = null;
        } else {
            data = null;
        }

        // Parsing needs both the data and the strings arrays; lacking either falls through to the
        // null return.
        if (data != null && (pn = (String[]) meta.strings) != null) {
            DataPair pair;
            try {
                try {
                    // Lets the checked parse exception be caught; the loader does not declare it.
                    if (false) {
                        throw (ProtoParseException) null;
                    }
                    pair = ClassMetadataLoader.loadPackageMetadata(data, pn);
                    if (pair == null) return null;
                } catch (ProtoParseException ex) {
                    // Wraps the parse error with the header location, so the message identifies
                    // the class that failed.
                    throw new IllegalStateException("Could not read data from ".concat(header.getLocation()), ex);
                }
            } catch (Throwable t) {
                typeUtil = (TypeUtil) getComponents().typeUtil;
                typeUtil.getClass();
                // Any failure, including the wrapped parse error, propagates only for a compatible
                // metadata version; a header from an incompatible version gives null instead of an
                // exception.
                if (metadataVersion.isCompatible(getVersion())) throw t;
                pair = null;
                if (pair == null) return null;
            }
            NameTable nameResolver = (NameTable) pair.first;
            PackageProto classProto = (PackageProto) pair.second;

            // These checks run only after a successful parse.
            checkVersionRequirement(header);
            hasPreReleaseFlag(header);
            checkMetadataFlags(header);

            // The package name is the string form of the class id derived from the header's class.
            String fqnString = ClassName.asString(ClassIdUtil.getClassId(header.klass));
            ClassName packageFqName = new ClassName(fqnString);

            String multifile = (String) meta.multifileClassName;
            // The facade name is kept only for a multifile class part, and an empty name counts as
            // absent, so a single file facade gets a null facade name.
            if ((ClassKind) meta.kind != ClassKind.MULTIFILE_CLASS_PART) multifile = null;

            ClassName multifileName = (multifile == null || multifile.length() <= 0)
                    ? null : ClassName.of(multifile);

            PackagePartSource packagePartSource = new PackagePartSource();
            packagePartSource.className = packageFqName;
            packagePartSource.facadeClassName = multifileName;
            packagePartSource.header = header;

            ProtoExtension integerFieldD = CameraMetadataKeys.integerFieldD;
            // When the proto carries this integer extension, its value is looked up as an index
            // into the name table.
            Number num = (Integer) DataBindings.getExtension(classProto, integerFieldD);
            if (num != null) {
                nameResolver.getString(num.intValue());
            }

            // Orders the stores into packagePartSource before it is published through the returned
            // scope.
            VarHandle.storeStoreFence();
            CodecBinding binding = getComponents();
            String key = "scope for " + packagePartSource + " in " + fragment;
            LazyProvider defaults = LazyProvider.DEFAULT_SETS;
            return new ScopeDescriptorImpl(fragment, classProto, nameResolver,
                    metadataVersion, packagePartSource, binding, key, defaults);
        }
        return null;
    }

    /**
     * Requires components and tests header flag bits 0x10 and 0x20; it returns no value and
     * changes no state.
     */
    public final void checkMetadataFlags(ClassHeader header) {
        TypeUtil typeUtil = (TypeUtil) getComponents().typeUtil;
        typeUtil.getClass();
        int flags = header.headerData.flags;
        if ((flags & 0x10) != 0 && (flags & 0x20) == 0) {
            return;
        }
    }

    public final CodecBinding getComponents() {
        CodecBinding binding = this.components;
        if (binding != null) return binding;
        Checks.throwUninitialized("components");
        // Checks.throwUninitialized is expected to throw; the throw of null satisfies the compiler
        // and would raise a NullPointerException if it ever returned.
        throw null;
    }

    /**
     * Returns at once for a compatible version. Otherwise it reads the expected major version
     * (NEXT for a release header, CURRENT for a pre-release one), the runtime major and the header
     * location, without returning or storing any of them.
     */
    public final void checkVersionRequirement(ClassHeader header) {
        TypeUtil typeUtil = (TypeUtil) getComponents().typeUtil;
        typeUtil.getClass();
        HeaderData meta = header.headerData;
        MetadataVersion version = (MetadataVersion) meta.metadataVersion;
        if (version.isCompatible(getVersion())) return;

        MetadataVersion currentVersion = MetadataVersion.CURRENT;

        getVersion();
        MetadataVersion runtime = getVersion();
        boolean isPreRelease = ((MetadataVersion) meta.metadataVersion).preRelease;
        runtime.getClass();
        int expected = !isPreRelease ? MetadataVersion.NEXT.major : currentVersion.major;
        int actual = runtime.major;
        header.getLocation();
    }

    /**
     * Always answers CURRENT, after the components check.
     */
    public final MetadataVersion getVersion() {
        TypeUtil typeUtil = (TypeUtil) getComponents().typeUtil;
        typeUtil.getClass();
        return MetadataVersion.CURRENT;
    }

    /**
     * True only when flag bit 2 is set and the version equals 1.1.11; for example, flags 3 with
     * version 1.1.13 gives false.
     */
    public final boolean hasPreReleaseFlag(ClassHeader header) {
        TypeUtil typeUtil = (TypeUtil) getComponents().typeUtil;
        typeUtil.getClass();
        typeUtil = (TypeUtil) getComponents().typeUtil;
        typeUtil.getClass();

        HeaderData meta = header.headerData;
        return (meta.flags & 2) != 0 && ((MetadataVersion) meta.metadataVersion).equals(KOTLIN_1_1_11);
    }

    /**
     * Follows the same path as createPackageScope but for class headers: only CLASS_KINDS pass,
     * and the data is parsed with loadClassMetadata. Failures follow the same version rule. The
     * result pairs the name table and class proto with the version and a ClassSource holding the
     * header.
     */
    public final ClassData2 createClassData(ClassHeader header) {
        String[] strings;
        HeaderData meta = header.headerData;
        MetadataVersion version = (MetadataVersion) meta.metadataVersion;
        String[] data = (String[]) meta.data;
        if (data == null) {
            data = (String[]) meta.fallbackData;
        }
        if (data != null) {
            ClassKind kind = (ClassKind) meta.kind;
            if (!CLASS_KINDS.contains(kind)) data = null;
        } else {
            data = null;
        }

        if (data != null && (strings = (String[]) meta.strings) != null) {
            DataPair pair;
            try {
                try {
                    // Lets the checked parse exception be caught; the loader does not declare it.
                    if (false) {
                        throw (ProtoParseException) null;
                    }
                    pair = ClassMetadataLoader.loadClassMetadata(data, strings);
                    if (pair == null) return null;
                } catch (ProtoParseException ex) {
                    throw new IllegalStateException("Could not read data from ".concat(header.getLocation()), ex);
                }
            } catch (Throwable t) {
                TypeUtil typeUtil = (TypeUtil) getComponents().typeUtil;
                typeUtil.getClass();
                if (version.isCompatible(getVersion())) throw t;
                pair = null;
                if (pair == null) return null;
            }
            NameTable nameResolver = (NameTable) pair.first;
            ClassProto classProto = (ClassProto) pair.second;

            checkVersionRequirement(header);
            hasPreReleaseFlag(header);
            checkMetadataFlags(header);
            ClassSource source = new ClassSource();
            source.header = header;

            // Orders the header store into source before the class data is returned.
            VarHandle.storeStoreFence();
            return new ClassData2(nameResolver, classProto, version, source);
        }
        return null;
    }
}
