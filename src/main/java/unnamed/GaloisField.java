/*
 * Implements arithmetic in the finite field GF(size) of characteristic 2. It builds exponent and
 * logarithm tables from a primitive polynomial, so multiplication and inversion become table
 * lookups. Several preset fields are created when the class loads, and DEFAULT_FIELD and
 * DEFAULT_SMALL_FIELD alias two of them. Each field also holds zero and one polynomials built over
 * itself.
 */
package unnamed;

public final class GaloisField {
    public static final GaloisField DEFAULT_FIELD;
    public static final GaloisField DEFAULT_SMALL_FIELD;
    public static final GaloisField FIELD_1024;
    public static final GaloisField FIELD_16;
    public static final GaloisField FIELD_256_QR;
    public static final GaloisField FIELD_256_ZERO_BASED;
    public static final GaloisField FIELD_4096;
    public static final GaloisField FIELD_64;
    public final int[] expTable;
    public final int generatorBase;
    public final int primitivePoly;
    public final int size;
    public final GaloisPolynomial onePoly;
    public final int[] logTable;
    public final GaloisPolynomial zeroPoly;
    
    static {
        FIELD_4096 = new GaloisField(4201, 4096, 1);
        FIELD_1024 = new GaloisField(1033, 1024, 1);
        FIELD_64 = new GaloisField(67, 64, 1);
        FIELD_16 = new GaloisField(19, 16, 1);
        FIELD_256_ZERO_BASED = new GaloisField(285, 256, 0);
        FIELD_256_QR = new GaloisField(301, 256, 1);
        DEFAULT_FIELD = GaloisField.FIELD_256_QR;
        DEFAULT_SMALL_FIELD = GaloisField.FIELD_64;
    }
    
    public GaloisField(final int primitivePoly, final int size, final int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        // i walks the powers of the generator 2: it doubles, and on reaching size it is reduced by
        // XOR with primitivePoly and masked to size-1. With 19 and 16, after 8 comes 16, and 16^19
        // gives 3.
        int i = 1;
        for (int j = 0; j < size; ++j) {
            this.expTable[j] = i;
            i <<= 1;
            if (i >= size) {
                i = ((i ^ primitivePoly) & size - 1);
            }
        }
        // Stops before size-1 because, for a primitive polynomial, expTable[size-1] repeats
        // expTable[0]=1 and would overwrite log(1)=0. logTable[0] stays 0 but is meaningless.
        for (int j = 0; j < size - 1; ++j) {
            this.logTable[this.expTable[j]] = j;
        }
        this.zeroPoly = new GaloisPolynomial(this, new int[] { 0 });
        this.onePoly = new GaloisPolynomial(this, new int[] { 1 });
    }
    
    public final int inverse(final int n) {
        if (n == 0) {
            throw new ArithmeticException();
        }
        // The inverse of 2^k is 2^(size-1-k). For n=1, log 0 selects expTable[size-1], which is 1
        // for a primitive polynomial.
        return this.expTable[this.size - this.logTable[n] - 1];
    }
    
    public final int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds the logs modulo size-1, the order of the multiplicative group. Zero has no log,
        // hence the early return above.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }
    
    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitivePoly) + "," + this.size + ')';
    }
}
