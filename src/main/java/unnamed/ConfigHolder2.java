/*
 * Holds a kind, a value and a number; toString formats kinds 1 and 4 and uses Object's format for
 * the rest.
 */
package unnamed;

/** Multipurpose holder; {@code kind} selects the role an instance plays. */
public final class ConfigHolder2 {
	public final int kind;
	public Object value;
	public int number;

	public ConfigHolder2(int kind, boolean flag) {
		this.kind = kind;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 1:
				{
					StringBuilder builder = new StringBuilder("{");
					int number = this.number;
					// number 1 to 4 gives Undefined, Mario, Rosario or DualAf, anything else null;
					// for example 3 gives {Rosario, rect}.
					return builder.append(number != 1 ? number != 2 ? number != 3 ? number != 4 ? "null" : "DualAf" : "Rosario" : "Mario"
							: "Undefined").append(", ").append((FrameRect) value).append("}").toString();
				}
			case 4:
				return "{" + this.number + ", " + (FramingType) value + "}";
			default:
				return super.toString();
		}
	}
}
