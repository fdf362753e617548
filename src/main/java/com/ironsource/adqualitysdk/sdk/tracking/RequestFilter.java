package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters field accessors by type and by an optional follow-up function.
 */
public final class RequestFilter {
    private TypeFilter typeFilter;
    private FunctionExecutor nextStage;

    public final boolean matches(FieldAccessor fieldAccessor, Callback2 callback2, BridgeHost bridgeHost, List list) {
        boolean typeFilterIsNullOrMatches = typeFilter == null || typeFilter.matches(fieldAccessor);
        if (!typeFilterIsNullOrMatches) {
            return false;
        }

        if (nextStage != null) {
            List callStack = new ArrayList(list);
            callStack.add(0, fieldAccessor);
            return nextStage
                .apply(callback2, bridgeHost, callStack)
                .asBoolean();
        }

        return true;
    }

    public static final class Builder {
        private RequestFilter requestFilter;

        public Builder() {
            this.requestFilter = new RequestFilter();
        }

        /**
         * Sets the function that evaluates the next section after the type check
         *
         * @param functionExecutor the function executor that handles the next section
         * @return the same Builder
         */
        public final Builder withNext(FunctionExecutor functionExecutor) {
            requestFilter.nextStage = functionExecutor;
            return this;
        }

        /**
         * Will check if the field value is an instance of a type
         *
         * @param clazz  the class to check if the field value is instance of
         * @return the same Builder
         */
        public final Builder instanceOf(Class clazz) {
            requestFilter.typeFilter = new InstanceOfFilter(clazz);
            return this;
        }

        public final RequestFilter build() {
            return requestFilter;
        }

        /**
         * Will check if the field type is assignable to a type
         *
         * @param clazz  the class to check if the field type is assignable to
         * @return the same Builder
         */
        public final Builder assignableTo(Class clazz) {
            requestFilter.typeFilter = new AssignableTypeFilter(clazz);
            return this;
        }

        /**
         * Will check if the field type is exactly a type
         *
         * @param clazz  the class to check if the field is of that exact type
         * @return the same Builder
         */
        public final Builder exactType(Class clazz) {
            requestFilter.typeFilter = new ExactTypeFilter(clazz);
            return this;
        }
    }

    abstract static class TypeFilter {
        private Class targetClass;

        TypeFilter(Class clazz) {
            this.targetClass = clazz;
        }

        abstract boolean matches(FieldAccessor field);

        final Class getTargetClass() {
            return targetClass;
        }
    }

    static final class InstanceOfFilter extends TypeFilter {
        InstanceOfFilter(Class clazz) {
            super(clazz);
        }

        @Override
        final boolean matches(FieldAccessor field) {
            Class targetClass = getTargetClass();
            Object fieldValue = field.getValue();
            return targetClass.isInstance(fieldValue);
        }
    }

    static final class ExactTypeFilter extends TypeFilter {
        ExactTypeFilter(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            Class targetClass = getTargetClass();
            Class fieldType = field.getField().getType();
            return targetClass.equals(fieldType);
        }
    }

    static final class AssignableTypeFilter extends TypeFilter {
        AssignableTypeFilter(Class clazz) {
            super(clazz);
        }

        @Override
        public final boolean matches(FieldAccessor field) {
            Class targetClass = getTargetClass();
            Class fieldType = field.getField().getType();
            return targetClass.isAssignableFrom(fieldType);
        }
    }
}
