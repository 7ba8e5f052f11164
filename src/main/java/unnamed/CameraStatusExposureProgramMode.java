/*
 * Value object for the exposure program mode status: the current ShootingMode, three movie lists
 * and three flags. equals first checks the superclass, then the flags, then value and each list,
 * where null equals only null. hashCode mixes the same fields in the same order, and toString
 * prints them all. matches checks only the class.
 */
package unnamed;

import java.util.AbstractList;

public final class CameraStatusExposureProgramMode extends CameraStatusBase {
	public boolean isAvailable;
	public boolean isMovieMode;
	public boolean isVariableFrameRateMovieMode;
	/**
	 * All three lists are compared with AbstractList.equals, so they must have the same size and
	 * equal elements in the same order.
	 */
	public AbstractList fixedFrameRateMovieList;
	public AbstractList movieList;
	public ShootingMode value;
	public AbstractList variableFrameRateMovieList;

	public CameraStatusExposureProgramMode() {
	}

	@Override
	public final boolean matches(FlaggedItem other) {
		return other instanceof CameraStatusExposureProgramMode;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof CameraStatusExposureProgramMode)) {
			return false;
		}
		CameraStatusExposureProgramMode that = (CameraStatusExposureProgramMode) o;
		// Superclass state is checked before any field declared here.
		if (!super.equals(o)) {
			return false;
		}
		// The flag comparisons come before the object and list comparisons, so a mismatch there
		// skips walking the lists.
		if (this.isMovieMode != that.isMovieMode) {
			return false;
		}
		if (this.isVariableFrameRateMovieMode != that.isVariableFrameRateMovieMode) {
			return false;
		}
		if (this.isAvailable != that.isAvailable) {
			return false;
		}
		ShootingMode mode = this.value;
		ShootingMode otherMode = that.value;
		// Null-safe comparison: a null value equals only a null value, and the same rule applies
		// to each list below.
		if (mode == null) {
			if (otherMode != null) {
				return false;
			}
		} else if (!mode.equals(otherMode)) {
			return false;
		}
		AbstractList movies = this.movieList;
		AbstractList otherMovies = that.movieList;
		if (movies == null) {
			if (otherMovies != null) {
				return false;
			}
		} else if (!movies.equals(otherMovies)) {
			return false;
		}
		AbstractList variable = this.variableFrameRateMovieList;
		AbstractList otherVariable = that.variableFrameRateMovieList;
		if (variable == null) {
			if (otherVariable != null) {
				return false;
			}
		} else if (!variable.equals(otherVariable)) {
			return false;
		}
		AbstractList fixed = this.fixedFrameRateMovieList;
		AbstractList otherFixed = that.fixedFrameRateMovieList;
		if (fixed == null) {
			return otherFixed == null;
		}
		return fixed.equals(otherFixed);
	}

	@Override
	public final int hashCode() {
		// Uses the same h * 59 + field scheme as the other status classes, where flags add 79 when
		// true and 97 when false and null fields add 43. For example, super hash 0, all flags
		// false and a null value give ((((0 + 97) * 59 + 97) * 59 + 97) * 59) + 43 = 20265186.
		int result = ((((super.hashCode() * 0x3B + (this.isMovieMode ? 0x4F : 0x61)) * 0x3B + (this.isVariableFrameRateMovieMode ? 0x4F : 0x61)) * 0x3B + (this.isAvailable ? 0x4F : 0x61)) * 0x3B) + (this.value == null ? 43 : this.value.hashCode());
		int fixedHash = 0x2B;
		// The three lists follow the same scheme; fixedHash starts at 43 and is replaced only when
		// fixedFrameRateMovieList is set.
		int partial = ((result * 0x3B + (this.movieList == null ? 0x2B : this.movieList.hashCode())) * 0x3B + (this.variableFrameRateMovieList == null ? 0x2B : this.variableFrameRateMovieList.hashCode())) * 0x3B;
		if (this.fixedFrameRateMovieList != null) {
			fixedHash = this.fixedFrameRateMovieList.hashCode();
		}
		return partial + fixedHash;
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("CameraStatus.CameraStatusExposureProgramMode(value=");
		builder.append(this.value);
		builder.append(", movieList=");
		builder.append(this.movieList);
		builder.append(", variableFrameRateMovieList=");
		builder.append(this.variableFrameRateMovieList);
		builder.append(", fixedFrameRateMovieList=");
		builder.append(this.fixedFrameRateMovieList);
		builder.append(", isMovieMode=");
		builder.append(this.isMovieMode);
		builder.append(", isVariableFrameRateMovieMode=");
		builder.append(this.isVariableFrameRateMovieMode);
		builder.append(", isAvailable=");
		return StringUtils2.appendBoolean(builder, this.isAvailable, ")");
	}
}
