/*
 * Resolution caps, each holding its maximum as a Size: 1920x1080 and 1280x720.
 */
package unnamed;

import android.util.Size;

public enum ResolutionLimit {
	UP_TO_FHD(1920, 1080),
	UP_TO_HD(1280, 720);

	public final Size size;

	private ResolutionLimit(final int n, final int n2) {
		this.size = new Size(n, n2);
	}
}
