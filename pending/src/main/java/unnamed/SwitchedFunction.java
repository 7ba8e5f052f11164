package unnamed;

/**
 * Maps a value through the target's {@code mapPrimary} or {@code mapSecondary} method,
 * depending on the kind it was created with.
 */
public final class SwitchedFunction implements ValueMapper2 {

	public final int kind;
	
	public SwitchedFunction(int kind) {
		this.kind = kind;
	}
	
	public SwitchTarget target;

	/**
	 * Forward calls to the {@code mapPrimary} or {@code mapSecondary} method for the assigned type.
	 * @param input The value passed in.
	 */
	@Override
	public Object map(Object input) {
		int kind = this.kind;
		SwitchTarget target = this.target;
		Object output;
		
		// Kind 0 goes to mapPrimary and every other kind goes to mapSecondary. target must be set
		// and input must be a CacheKey, or the call fails.
		switch (kind) {
		
		case 0:
			CacheKey input2 = (CacheKey) input;
			output = target.mapPrimary(input2);
			break;
		default:
			input2 = (CacheKey) input;
			output = target.mapSecondary(input2);
		}
		return output;
	}
}
