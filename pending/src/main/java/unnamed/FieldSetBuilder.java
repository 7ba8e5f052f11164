/*
 * Builds Visibility messages, using bitField to record which scalar fields were explicitly set: 1
 * for fieldM, 2 for fieldN, 4 for mode, 8 for options and 16 for fieldQ. Bits 32 and 64 mark listR
 * and listS as mutable copies owned by the builder. mergeFields copies set fields and appends list
 * contents from a message. d parses a message and merges it, keeping partial data if parsing
 * fails. buildPartial snapshots the builder into a new Visibility, and c also requires that
 * snapshot to be initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class FieldSetBuilder extends bf1 implements ei2 {
    /**
     * When bit 32 or 64 is clear, the matching list may be shared or unmodifiable, so it must be
     * copied into an ArrayList before anything is appended.
     */
    public int bitField;
    public Tristate mode;
    public int fieldM;
    public int fieldN;
    public int fieldQ;
    public List listR;
    public List listS;
    public Params options;

    @Override
    public final Message2 c() {
        Visibility result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new v80();
    }

    @Override
    public final Object clone() {
        FieldSetBuilder create = create();
        create.mergeFields(buildPartial());
        return create;
    }

    @Override
    public final bf1 e(ConverterFactory other) {
        mergeFields((Visibility) other);
        return this;
    }

    /**
     * The lists start empty with their ownership bits clear, so the first merge can adopt another
     * message's list without copying it.
     */
    public static FieldSetBuilder create() {
        FieldSetBuilder fieldSetBuilder = new FieldSetBuilder();
        fieldSetBuilder.mode = Tristate.TRUE;
        fieldSetBuilder.options = Params.DEFAULT;
        fieldSetBuilder.listS = Collections.emptyList();
        fieldSetBuilder.listR = Collections.emptyList();
        return fieldSetBuilder;
    }

    public final Visibility buildPartial() {
        Visibility visibility = new Visibility();
        int i = this.bitField;
        // i2 collects the message's presence bits from builder bits 1 to 16. Every value is copied
        // whether or not its bit is set, so an unset field carries the builder's default. Example:
        // bitField 37 (bits 1, 4 and 32) gives the message bitField 5 and freezes listR.
        int i2 = 1;
        visibility.cachedIndexA = -1;
        visibility.cachedIndexB = -1;
        visibility.unknownFields = this.k;
        int i3 = i & 1;
        int i4 = this.fieldM;
        if (i3 != 1) {
            i2 = 0;
        }
        visibility.fieldM = i4;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        visibility.fieldN = this.fieldN;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        visibility.mode = this.mode;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        visibility.options = this.options;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        visibility.fieldQ = this.fieldQ;
        // Freezing the list and clearing bit 32 hands the list to the message. A later merge into
        // this builder sees the bit clear and copies before appending, so the built message's list
        // never changes.
        if ((i & 32) == 32) {
            this.listR = Collections.unmodifiableList(this.listR);
            this.bitField &= -33;
        }
        visibility.listR = this.listR;
        if ((this.bitField & 64) == 64) {
            this.listS = Collections.unmodifiableList(this.listS);
            this.bitField &= -65;
        }
        visibility.listS = this.listS;
        visibility.bitField = i2;
        return visibility;
    }

    @Override
    public final bf1 d(j70 input, l41 registry) throws nr1 {
        Visibility partial = null;
        Visibility visibility;
        try {
            try {
                visibility = (Visibility) Visibility.PARSER.c(input, registry);
            } catch (nr1 e) {
                partial = (Visibility) e.k;
                throw e;
            }
        } catch (Throwable th) {
            if (partial != null) {
                mergeFields(partial);
            }
            throw th;
        }
        mergeFields(visibility);
        return this;
    }

    public final void mergeFields(Visibility visibility) {
        // Merging the shared default instance changes nothing, including unknown fields.
        if (visibility != Visibility.DEFAULT_INSTANCE) {
            int i = visibility.bitField;
            if ((i & 1) == 1) {
                int i2 = visibility.fieldM;
                this.bitField |= 1;
                this.fieldM = i2;
            }
            if ((i & 2) == 2) {
                int i3 = visibility.fieldN;
                this.bitField |= 2;
                this.fieldN = i3;
            }
            if ((i & 4) == 4) {
                Tristate tristate = visibility.mode;
                Objects.requireNonNull(tristate);
                this.bitField |= 4;
                this.mode = tristate;
            }
            if ((visibility.bitField & 8) == 8) {
                Params params = visibility.options;
                Params current;
                // Options are merged field by field only when this builder already holds
                // non-default options. Otherwise the incoming value replaces them outright.
                if ((this.bitField & 8) != 8 || (current = this.options) == Params.DEFAULT) {
                    this.options = params;
                } else {
                    ParamsBuilder builder = Params.toBuilder(current);
                    builder.mergeFrom(params);
                    this.options = builder.build();
                }
                this.bitField |= 8;
            }
            if ((visibility.bitField & 16) == 16) {
                int i4 = visibility.fieldQ;
                this.bitField |= 16;
                this.fieldQ = i4;
            }
            // If this list is empty, the incoming list is adopted by reference and marked not
            // owned. Otherwise it is copied once into an owned ArrayList and extended. Example:
            // [a] merged with [b, c] gives an owned [a, b, c].
            if (!visibility.listR.isEmpty()) {
                if (this.listR.isEmpty()) {
                    this.listR = visibility.listR;
                    this.bitField &= -33;
                } else {
                    if ((this.bitField & 32) != 32) {
                        this.listR = new ArrayList(this.listR);
                        this.bitField |= 32;
                    }
                    this.listR.addAll(visibility.listR);
                }
            }
            if (!visibility.listS.isEmpty()) {
                if (this.listS.isEmpty()) {
                    this.listS = visibility.listS;
                    this.bitField &= -65;
                } else {
                    if ((this.bitField & 64) != 64) {
                        this.listS = new ArrayList(this.listS);
                        this.bitField |= 64;
                    }
                    this.listS.addAll(visibility.listS);
                }
            }
            this.k = this.k.h(visibility.unknownFields);
        }
    }
}
