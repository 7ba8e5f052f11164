/*
 * An assist item holding one enum setting, which is a de-squeeze type for the de-squeeze assist or
 * a line color for the guide frame. getRatio reads that setting as a de-squeeze factor.
 */
package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;
import kotlin.NoWhenBranchMatchedException;

public final class  ScaleSetting extends AssistItem {

	/** The DeSqueezeType of the de-squeeze assist, or the LineColor of the guide frame. */
	public Enum value;

	/**
	 * The value is cast to DeSqueezeType, so a line color throws ClassCastException and a null
	 * value throws NullPointerException. For example, X1_33 returns 1.33f, and any constant not
	 * listed throws NoWhenBranchMatchedException.
	 */
	public float getRatio() {
		switch ((DeSqueezeType) this.value) {
			case X1_25:
				return 1.25f;
			case X1_3:
				return 1.3f;
			case X1_33:
				return 1.33f;
			case X1_5:
				return 1.5f;
			case X1_6:
				return 1.6f;
			case X1_65:
				return 1.65f;
			case X1_8:
				return 1.8f;
			case X2_0:
				return 2.0f;
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	public ScaleSetting(final AssistType assistType) {
		super(assistType);
	}
}
