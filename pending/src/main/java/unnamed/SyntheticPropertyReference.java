/*
 * A property reference whose equality and hash are based on owner, name and signature, with the
 * receiver also compared in equals. It resolves its reflected descriptor lazily and caches it. The
 * constructor's flags pack two bits: bit 1 goes to the superclass, and bit 2 marks the reference
 * synthetic. A synthetic reference is its own reflected descriptor, and getKotlinProperty throws
 * for it.
 */
package unnamed;

public abstract class SyntheticPropertyReference extends PropertyReferenceCore implements rz1 {
    public final boolean synthetic;

    @Override
    public final int hashCode() {
        // Mixes the owner's hash times 31 with the name through DeviceNameUtil.combine, then adds
        // the signature's hash. equals compares all three fields, so equal references always have
        // equal hashes.
        return this.signature.hashCode() + DeviceNameUtil.combine(this.name, getOwner().hashCode() * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SyntheticPropertyReference) {
            SyntheticPropertyReference syntheticPropertyReference = (SyntheticPropertyReference) obj;
            return getOwner().equals(syntheticPropertyReference.getOwner()) && this.name.equals(syntheticPropertyReference.name) && this.signature.equals(syntheticPropertyReference.signature) && ir1.b(this.receiver, syntheticPropertyReference.receiver);
        } else if (obj instanceof rz1) {
            return obj.equals(getReflected());
        } else {
            return false;
        }
    }

    public final rz1 getKotlinProperty() {
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        Descriptor2 reflected = getReflected();
        // Resolution that returns this object itself leaves no distinct property to return, so
        // UnsupportedOperation is thrown instead of a self cast.
        if (reflected == this) {
            throw new UnsupportedOperation();
        }
        return (rz1) reflected;
    }

    public final Descriptor2 getReflected() {
        Descriptor2 descriptor2;
        if (this.synthetic) {
            return this;
        }
        Descriptor2 descriptor22 = this.reflected;
        // The descriptor is computed on first use and cached in reflected. Nothing synchronizes
        // this, so concurrent first calls may each compute it.
        if (descriptor22 == null) {
            Descriptor2 computeReflected = computeReflected();
            this.reflected = computeReflected;
            descriptor2 = computeReflected;
        } else {
            descriptor2 = descriptor22;
        }
        return descriptor2;
    }

    @Override
    public final String toString() {
        Descriptor2 reflected = getReflected();
        return reflected != this ? reflected.toString() : StringUtils2.concatWith(new StringBuilder("property "), this.name, " (Kotlin reflection is not available)");
    }

    public SyntheticPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        // Example: i = 3 passes true to the superclass and marks the reference synthetic; i = 2
        // passes false but still marks it synthetic.
        super(obj, cls, str, str2, (i & 1) == 1);
        this.synthetic = (i & 2) == 2;
    }
}
