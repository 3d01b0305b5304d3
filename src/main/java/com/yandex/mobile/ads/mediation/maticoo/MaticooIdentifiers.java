/*
 * A value pair of app key and placement id parsed from server parameters, compared by both fields.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import unnamed.Objects2;
import unnamed.StringUtils;

public final class MaticooIdentifiers {
	public final String appKey;
	public final String placementId;

	public MaticooIdentifiers(String str, String str2) {
		this.appKey = str;
		this.placementId = str2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MaticooIdentifiers)) {
			return false;
		}
		MaticooIdentifiers maticooIdentifiers = (MaticooIdentifiers) obj;
		if (!Objects2.areEqual(this.appKey, maticooIdentifiers.appKey)) {
			return false;
		}
		return Objects2.areEqual(this.placementId, maticooIdentifiers.placementId);
	}

	@Override
	public final int hashCode() {
		// Needs both fields non-null; for appKey "a" (hash 97) and placementId "b" (hash 98), it
		// gives 97*31+98 = 3105.
		return this.placementId.hashCode() + (this.appKey.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return StringUtils.concat("MaticooIdentifiers(appKey=", this.appKey, ", placementId=", this.placementId, ")");
	}
}
