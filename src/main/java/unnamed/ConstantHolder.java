package unnamed;

/**
 * A marker that holds one constant code, made as new ConstantHolder(n). The USB permission
 * receiver keeps one while a permission request waits for the user's answer.
 */
public final class ConstantHolder {
    public final int code;

    public ConstantHolder(int code) {
        this.code = code;
    }
}
