/*
 * Wraps the outcome of an operation as either a value or a CBError. The companion's success leaves
 * the error null, failure leaves the value null, and fromError is a static shortcut to failure.
 */
package com.chartboost.sdk.impl;

import com.chartboost.sdk.internal.Model.CBError;

import unnamed.DefaultConstructorMarker;

public final class Result<T> {
    public final CBError error;
    public final T value;
    public static final Result.Companion companion = new Result.Companion((DefaultConstructorMarker) null);

    public Result(T value, CBError error) {
        this.value = value;
        this.error = error;
    }

    public Result(T value, CBError error, DefaultConstructorMarker marker) {
        this(value, error);
    }

    public static final <T> Result<T> fromError(CBError error) {
        return Result.companion.<T>failure(error);
    }

    public static final class Companion {
        public Companion() {
        }

        public final <T> Result<T> success(T value) {
            return new Result<T>(value, (CBError) null, (DefaultConstructorMarker) null);
        }

        public final <T> Result<T> failure(CBError error) {
            // The null value is cast to T, so a failed Result of any type can be built from the
            // error alone.
            return new Result<T>((T) null, error, (DefaultConstructorMarker) null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
