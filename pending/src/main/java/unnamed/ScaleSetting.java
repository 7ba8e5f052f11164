package unnamed;

import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.AssistType;
import jp.co.draratro.playmemoriesmobile.proremote.data.globaldata.classes.DeSqueezeType;

public final class  ScaleSetting extends AssistBase {

	public Enum deSqueezeType;

	public float getSqueezeFactor() {
		// The cast throws ClassCastException for another enum type, and a null value throws
		// NullPointerException.
		switch ((DeSqueezeType) this.deSqueezeType) {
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
				// Other values go to f02.fail(); 0.0f is returned only if that call returns.
				f02.fail();
				return 0.0f;
		}
	}

	public ScaleSetting(final AssistType assistType) {
		super(assistType);
	}
}
