/*
 * Converts failures into mediation request errors. SDK failures keep their code, with "Internal
 * error" for a null message. Local failures use fixed code 2, with "Unknown reason" for a null
 * cause.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.quarilin.ads.mediation.base.MediatedAdRequestError;

public final class MaticooErrorMapper {
	public final ErrorFactory errorFactory = new ErrorFactory();

	public final MediatedAdRequestError toRequestError(int code, String str) {
		this.errorFactory.getClass();
		return new MediatedAdRequestError(code, str == null ? "Internal error" : str);
	}

	public static MediatedAdRequestError toRequestError(String cause) {
		return new MediatedAdRequestError(2, cause == null ? "Unknown reason" : cause);
	}
}
