package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;

public final class FieldAccessExpression extends ValueResolver {
    public final ValueResolver target;
    public final String fieldName;

    public FieldAccessExpression(ValueResolver target, String fieldName) {
        this.target = target;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!super.equals(o)) {
            return false;
        }

        FieldAccessExpression other = (FieldAccessExpression)o;
        if (target != null? !target.equals(other.target): other.target != null) {
            return false;
        }

        return (fieldName != null) ? fieldName.equals(other.fieldName): other.fieldName == null;
    }

    @Override
    public final int hashCode() {
        int result = (target != null) ? target.hashCode(): 0;
        result = (31 * result) + ((fieldName != null) ? fieldName.hashCode(): 0);
        return result;
    }

    @Override
    public final String toString() {
        return target.toString() + StringFog.decrypt("", "") + fieldName;
    }

    @Override
    public final EvalResult resolve(Scope scope, EventController eventController) {
        EvalResult container = target.resolveChain(scope, eventController);
        Object value = container.value;
        if (value instanceof EventController) {
            RouteSegment routeSegment = null;
            if (fieldName != null) {
                routeSegment = ((EventController)value).config.getSegment(fieldName);
            }
            return new EvalResult(routeSegment);
        }

        try {
            Field field = value.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return new EvalResult(field.get(value));
        } catch (IllegalAccessException | NoSuchFieldException | NullPointerException ex) {
            String msg = MessageFormatter2.format("/A==\n", "222lME//IGo=\n",
                    (new StringBuilder()).append(StringFog.decrypt("","")).append(this));
            throw new EvalException(eventController, scope, msg, ex);
        }
    }
}
