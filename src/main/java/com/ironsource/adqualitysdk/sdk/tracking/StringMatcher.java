/*
 * Accepts a field only when its current value is a String, so a null value is rejected.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

final class StringMatcher implements Codec.FieldFilter {
   @Override
   public final boolean accept(Codec.FieldAccessor field) {
      return field.getValue() instanceof String;
   }
}
