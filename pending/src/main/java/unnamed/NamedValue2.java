/*
 * Gives subclasses a toString made of the simple class name, an opening parenthesis and the value
 * text, with a NamedString's value field wrapped in double quotes.
 */
package unnamed;

public abstract class NamedValue2 extends BaseValue {
    public abstract Object getValue();

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('(');
        return ConstantNames.appendAndBuild(sb,
                this instanceof NamedString ? "\"" + ((NamedString) this).value + "\"" : getValue().toString(), ')');
    }
}
