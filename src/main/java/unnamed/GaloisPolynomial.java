/*
 * Holds a polynomial over a GaloisField as coefficients, highest degree first, trimmed so the
 * leading coefficient is nonzero unless the polynomial is zero, which is stored as the single
 * entry {0}. Evaluation multiplies through the field in Horner's form. Addition XORs the
 * coefficients, aligned at the constant term. Scaling multiplies each coefficient by the factor.
 * toString writes each coefficient as a power of a, read from the field's log table.
 */
package unnamed;

/**
 * A polynomial over a GaloisField (LayoutBinder's role 16, under its own name): the field and the
 * coefficients, highest degree first. The field holds its zero and one polynomials; the
 * Reed-Solomon decoding divides and multiplies these.
 */
public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPolynomial(GaloisField galoisField, int[] coefficients) {
        // An empty coefficient array is refused before any field is stored.
        if (coefficients.length == 0) {
            DebugLog.logFailure();
            throw null;
        }
        this.field = galoisField;
        int length = coefficients.length;
        // Inside the branch coefficients[0] is already known to be zero, so the scan starts at 1;
        // for {0, 0, 3, 5} it stops at 2 and keeps {3, 5}, while {0, 0} becomes {0}.
        int firstNonZero = 1;
        // Strip leading zero coefficients
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
                return;
            }
            int[] trimmed = new int[length - firstNonZero];
            this.coefficients = trimmed;
            System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
            return;
        }
        // Without leading zeros the caller's array is kept itself rather than copied.
        this.coefficients = coefficients;
    }

    public int evaluateAt(int point) {
        int[] coefficients = this.coefficients;
        // Point 0 leaves only the constant term, and point 1 makes every power 1, so the sum is
        // the XOR of all coefficients.
        if (point == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        if (point == 1) {
            // Addition in the field is XOR
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's form: for {2, 3} at point p the result is multiply(p, 2) ^ 3.
        result = coefficients[0];
        int length = coefficients.length;
        for (int i = 1; i < length; i++) {
            result = this.field.multiply(point, result) ^ coefficients[i];
        }
        return result;
    }

    /**
     * Degree counts from the end of the array, so degree 0 is the last entry; a degree above
     * getDegree() indexes outside the array.
     */
    public int getCoefficient(int degree) {
        int[] coefficients = this.coefficients;
        return coefficients[(coefficients.length - 1) - degree];
    }

    public int getDegree() {
        return (this.coefficients).length - 1;
    }

    public boolean isZero() {
        // Only the leading entry is checked, which relies on the constructor's trimming.
        return this.coefficients[0] == 0;
    }

    public GaloisPolynomial scale(int factor) {
        int[] coefficients = this.coefficients;
        GaloisField galoisField = this.field;
        // A factor of 0 returns the field's shared zero polynomial and a factor of 1 returns this,
        // so neither allocates.
        if (factor == 0) {
            return galoisField.zeroPoly;
        } else if (factor == 1) {
            return this;
        } else {
            int length = coefficients.length;
            int[] product = new int[length];
            for (int i = 0; i < length; i++) {
                product[i] = galoisField.multiply(coefficients[i], factor);
            }
            return new GaloisPolynomial(galoisField, product);
        }
    }

    public GaloisPolynomial add(GaloisPolynomial other) {
        GaloisField galoisField = this.field;
        // Polynomials of different fields are reported and give null.
        if (!galoisField.equals(other.field)) {
            ErrorHandler.reportMismatch("GenericGFPolys do not have same GenericGF field");
            return null;
        } else if (isZero()) {
            return other;
        } else {
            if (other.isZero()) {
                return this;
            }
            int[] smaller = this.coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] swap = larger;
                larger = smaller;
                smaller = swap;
            }
            int[] sum = new int[larger.length];
            // The shorter array is aligned to the low-degree end: {1, 2, 3} + {4, 5} has
            // lengthDiff 1 and gives {1, 2^4, 3^5} = {1, 6, 6}; high terms that cancel are trimmed
            // by the constructor.
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            return new GaloisPolynomial(galoisField, sum);
        }
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder polynomial = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        polynomial.append("-");
                    } else {
                        polynomial.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (polynomial.length() > 0) {
                    polynomial.append(" + ");
                }
                // A coefficient of 1 is omitted except on the constant term; others print as a
                // power of a through the log table, so exponent 0 prints 1 and exponent 1 prints
                // a.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        DebugLog.logFailure();
                        return null;
                    }
                    int exponent = galoisField.logTable[coefficient];
                    if (exponent == 0) {
                        polynomial.append('1');
                    } else if (exponent == 1) {
                        polynomial.append('a');
                    } else {
                        polynomial.append("a^");
                        polynomial.append(exponent);
                    }
                }
                // Degree 1 prints a bare x, higher degrees x^ followed by the degree, and the
                // constant term no x.
                if (degree != 0) {
                    if (degree == 1) {
                        polynomial.append('x');
                    } else {
                        polynomial.append("x^");
                        polynomial.append(degree);
                    }
                }
            }
        }
        return polynomial.toString();
    }
}
