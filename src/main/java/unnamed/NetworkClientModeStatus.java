/*
 * Holds a network client mode status code and a detail string, with value equality, a matching
 * hash and a text form that names each known code. The no-argument constructor gives status 1,
 * shown as Disable, with an empty detail. The copy constructor takes both fields from another
 * instance.
 */
package unnamed;

public final class NetworkClientModeStatus {

		/**
		 * toString names codes 1 to 10; any other code, including 0, prints as the text null.
		 */
		public final int mStatus;

		public final String mDetailInfo;

		public NetworkClientModeStatus() {
			this.mStatus = 1;
			this.mDetailInfo = "";
		}

		/**
		 * A null source throws NullPointerException when its fields are read.
		 */
		public NetworkClientModeStatus(final NetworkClientModeStatus source) {
			this.mStatus = source.mStatus;
			this.mDetailInfo = source.mDetailInfo;
		}

		@Override
		public final boolean equals(final Object obj) {
			// The same reference is equal at once; otherwise only a NetworkClientModeStatus with
			// an equal status and an equal detail matches, and two null details count as equal.
			if (obj != this) {
				if (obj instanceof NetworkClientModeStatus) {
					final NetworkClientModeStatus casted = (NetworkClientModeStatus)obj;
					final int otherVal = casted.mStatus;
					final int thisVal = this.mStatus;
					final boolean statusEquals;
					// Status 0 only equals 0; other statuses are compared through
					// StringUtils2.isSame.
					if (thisVal == 0) {
						statusEquals = (otherVal == 0);
					} else {
						statusEquals = StringUtils2.isSame(thisVal, otherVal);
					}
					if (statusEquals) {
						final String otherDetailInfo = casted.mDetailInfo;
						final String thisDetailInfo = this.mDetailInfo;
						boolean detailInfoEquals;
						if (thisDetailInfo == null) {
							detailInfoEquals = otherDetailInfo == null;
						} else {
							detailInfoEquals = thisDetailInfo.equals(otherDetailInfo);
						}
						if (detailInfoEquals){
							return true;
						}
					}
				}
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// Status 0 contributes 43 and any other status contributes StringUtils2.ordinalOf. For
			// example, status 0 with an empty detail gives (43 + 59) * 59 = 6018, plus the empty
			// string's hash of 0, so 6018.
			final int thisVal = this.mStatus;
			int result;
			if (thisVal == 0) {
				result = 43;
			} else {
				result = StringUtils2.ordinalOf(thisVal);
			}
			result = (result + 59) * 59;
			final String detailInfo = this.mDetailInfo;
			int detailInfoCode;
			// A null detail hashes as the fixed 43, which keeps it consistent with equals treating
			// two nulls as equal.
			if (detailInfo == null) {
				detailInfoCode = 43;
			} else {
				detailInfoCode = detailInfo.hashCode();
			}
			result += detailInfoCode;
			return result;
		}

		@Override
		public final String toString() {
			// The text begins with the WirelessModuleStatus-qualified name, not the bare class
			// name.
			final StringBuilder sb = new StringBuilder("WirelessModuleStatus.NetworkClientModeStatus(mStatus=");

			final String statusString;
			switch (this.mStatus) {
				case 1: statusString = "Disable"; break;
				case 2: statusString = "Connecting"; break;
				case 3: statusString = "Connected"; break;
				case 4: statusString = "AuthenticationFailed"; break;
				case 5: statusString = "DestinationAddressError"; break;
				case 6: statusString = "NoInternetAccess"; break;
				case 7: statusString = "CertificationIsNotYetValid"; break;
				case 8: statusString = "CertificationHasExpired"; break;
				case 9: statusString = "CertificationError"; break;
				case 10: statusString = "Unexpected"; break;
				default: statusString = "null"; break;
			}

			sb.append(statusString);
			sb.append(", mDetailInfo=");
			return StringUtils2.appendClose(sb, this.mDetailInfo, ")");
		}
	}
