/*
 * Enum of three levels, each reporting its fixed number 0, 1 or 2 through getNumber.
 */
package unnamed;

enum VericLevel implements NumberedEnum {
    IN(0),
    OUT(1),
    INV(2);
    
    public final int value;

    VericLevel(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
