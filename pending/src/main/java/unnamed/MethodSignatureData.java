/*
 * Immutable value holder for a method's return type, value parameters, type parameters and errors,
 * compared and hashed over exactly those four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MethodSignatureData {

    public final KotlinType returnType;
    public final List valueParameters;
    public final ArrayList typeParameters;
    public final List errors;

    public MethodSignatureData(KotlinType returnType, List valueParameters, ArrayList typeParameters, List errors) {
        this.returnType = returnType;
        this.valueParameters = valueParameters;
        this.typeParameters = typeParameters;
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits; otherwise fields are compared pairwise with equals, so each
        // field must be non-null or a NullPointerException follows.
        if (this != obj) {
            if (obj instanceof MethodSignatureData) {
                MethodSignatureData model = (MethodSignatureData) obj;
                return this.returnType.equals(model.returnType) && this.valueParameters.equals(model.valueParameters) && this.typeParameters.equals(model.typeParameters) && this.errors.equals(model.errors);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds returnType, valueParameters and typeParameters by powers of 31, passes that
        // through HashCodes.combine, then adds the errors hash; it reads the same fields as
        // equals, so equal objects hash alike.
        return this.errors.hashCode() + HashCodes.combine((this.typeParameters.hashCode() + ((this.valueParameters.hashCode() + (this.returnType.hashCode() * 961)) * 31)) * 31, 31, false);
    }

    @Override
    public final String toString() {
        // receiverType and hasStableParameterNames are printed as the constants null and false,
        // with no field behind them.
        return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=" + ((Object) null) + ", valueParameters=" + this.valueParameters + ", typeParameters=" + this.typeParameters + ", hasStableParameterNames=" + false + ", errors=" + this.errors + ")";
    }
}
