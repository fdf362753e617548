/*
 * Holds per-request thresholds, a field filter, an optional converter, an item list and a count.
 * Builder writes straight into one RequestConfig's Settings. Its build method attaches the filter,
 * converter, items and count, records their runtime classes and returns that same instance. Each
 * reaches* predicate compares a value with one threshold using >=. Settings gives value-based
 * equals and hashCode, in which the filter and converter take part only through their classes.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.List;

public final class RequestConfig {
   private Codec.FieldFilter filter;
   private Codec.FieldSource converter;
   /**
    * Created eagerly so each Builder setter can write into it before build runs. The defaults come
    * from the field initializers in Settings.
    */
   private RequestConfig.Settings settings = new RequestConfig.Settings();

   private RequestConfig() {
   }

   /**
    * Returns the Settings object rather than this config. filterClass takes part in Settings
    * equals and hashCode.
    */
   public final RequestConfig.Settings useFilterClass(Class filterClass) {
      this.settings.filterClass = filterClass;
      return this.settings;
   }

   /**
    * True once value reaches limitA. With the default 2147483647 only Integer.MAX_VALUE passes,
    * and after setLimitAToggle(true) any value from -1 up passes.
    */
   public final boolean reachesLimitA(int value) {
      return value >= this.settings.limitA;
   }

   public final int getCount() {
      return this.settings.count;
   }

   /**
    * Compares against startA. With its default of -1, 0 passes and -2 does not.
    */
   public final boolean reachesLimitB(int value) {
      return value >= this.settings.startA;
   }

   public final boolean isEnabled() {
      return this.settings.enabled;
   }

   /**
    * Compares against limitB, which defaults to 2147483647.
    */
   public final boolean reachesLimitC(int value) {
      return value >= this.settings.limitB;
   }

   /**
    * Returns valueB once value reaches startB, and 0 otherwise. With both at their default of -1,
    * resolveValue(5) gives -1 and resolveValue(-2) gives 0. After setStartBToggle(false), every
    * value except Integer.MAX_VALUE gives 0.
    */
   public final int resolveValue(int value) {
      return value >= this.settings.startB ? this.settings.valueB : 0;
   }

   /**
    * Null when the config was made through buildWithoutConverter.
    */
   public final Codec.FieldSource getConverter() {
      return this.converter;
   }

   public final Codec.FieldFilter getFilter() {
      return this.filter;
   }

   /**
    * Compares against limitC, which the Builder can set directly or through setLimitCToggle.
    */
   public final boolean reachesLimitD(int value) {
      return value >= this.settings.limitC;
   }

   public final List getItems() {
      return this.settings.items;
   }

   /**
    * Compares against startC, which defaults to -1 so any value from -1 up passes.
    */
   public final boolean reachesLimitE(int value) {
      return value >= this.settings.startC;
   }

   /**
    * Lets Builder reach the private constructor. The byte argument is ignored and only selects
    * this overload.
    */
   RequestConfig(byte unused) {
      this();
   }

   /**
    * A mutable value holder written by RequestConfig and its Builder. equals and hashCode read
    * every field, so changing one after the object is stored in a hash-based collection changes
    * its hash.
    */
   static final class Settings {
      /**
       * The predicates compare with >=, so -1 admits any value from -1 up and 2147483647 admits
       * only Integer.MAX_VALUE.
       */
      private int startA = -1;
      private int startB = -1;
      private int valueB = -1;
      private int startC = -1;
      private int limitA = 2147483647;
      private int limitB = 2147483647;
      private int limitC = 2147483647;
      private boolean enabled = true;
      private Class converterType;
      private Class filterClass;
      private Class filterType;
      private List items;
      private int count;
      private Object payload;

      @Override
      public final boolean equals(Object other) {
         // Compares the int and boolean fields first, then the Class, list and payload fields with
         // null-safe equals. The getClass check rejects every type other than Settings.
         if(this == other) {
            return true;
         } else if(other != null && RequestConfig.Settings.class == other.getClass()) {
            RequestConfig.Settings that = (RequestConfig.Settings)other;
            if(this.count != that.count) {
               return false;
            } else if(this.startA != that.startA) {
               return false;
            } else if(this.startB != that.startB) {
               return false;
            } else if(this.valueB != that.valueB) {
               return false;
            } else if(this.startC != that.startC) {
               return false;
            } else if(this.limitA != that.limitA) {
               return false;
            } else if(this.limitB != that.limitB) {
               return false;
            } else if(this.limitC != that.limitC) {
               return false;
            } else if(this.enabled != that.enabled) {
               return false;
            } else {
               if(this.filterClass != null) {
                  if(!this.filterClass.equals(that.filterClass)) {
                     return false;
                  }
               } else if(that.filterClass != null) {
                  return false;
               }

               if(this.filterType != null) {
                  if(!this.filterType.equals(that.filterType)) {
                     return false;
                  }
               } else if(that.filterType != null) {
                  return false;
               }

               if(this.converterType != null) {
                  if(!this.converterType.equals(that.converterType)) {
                     return false;
                  }
               } else if(that.converterType != null) {
                  return false;
               }

               if(this.items != null) {
                  if(!this.items.equals(that.items)) {
                     return false;
                  }
               } else if(that.items != null) {
                  return false;
               }

               if(this.payload != null) {
                  if(!this.payload.equals(that.payload)) {
                     return false;
                  }
               } else if(that.payload != null) {
                  return false;
               }

               return true;
            }
         } else {
            return false;
         }
      }

      @Override
      public final int hashCode() {
         // Combines the same fields that equals compares, using the multiplier 31 in a different
         // order. A null reference counts as 0 and enabled as 1 or 0, and int overflow wraps
         // silently.
         int payloadHash = 0;
         int part = this.filterClass != null?this.filterClass.hashCode():0;
         int typeHash = (this.filterType != null?this.filterType.hashCode():0) + part * 31;
         int result = (this.converterType != null?this.converterType.hashCode():0) + typeHash * 31;
         result = result * 31 + (this.items != null?this.items.hashCode():0);
         result = (((((result * 31 + this.count) * 31 + this.startA) * 31 + this.startB) * 31 + this.valueB) * 31 + this.startC) * 31 + this.limitA;
         result = (result * 31 + this.limitB) * 31 + this.limitC;
         part = this.enabled?1:0;
         // The trailing multiply by 31 makes room for payloadHash, which is added last.
         result = (result * 31 + part) * 31;
         if(this.payload != null) {
            payloadHash = this.payload.hashCode();
         }

         return result + payloadHash;
      }
   }

   /**
    * Each setter writes straight into one preallocated RequestConfig and returns this. build hands
    * out that same instance, so setter calls made after build still change the returned config.
    */
   public static final class Builder {
      private RequestConfig config = new RequestConfig((byte)0);

      public final RequestConfig.Builder setLimitC(int value) {
         this.config.settings.limitC = value;
         return this;
      }

      public final RequestConfig.Builder setEnabled(boolean enabled) {
         this.config.settings.enabled = enabled;
         return this;
      }

      public final RequestConfig.Builder setLimitA(int value) {
         this.config.settings.limitA = value;
         return this;
      }

      public final RequestConfig.Builder setStartB(int value) {
         this.config.settings.startB = value;
         return this;
      }

      /**
       * Maps true to -1 (met by any value from -1 up) and false to 2147483647 (met only at
       * Integer.MAX_VALUE). The result overwrites any value set through setStartB.
       */
      public final RequestConfig.Builder setStartBToggle(boolean on) {
         RequestConfig target = this.config;
         int threshold;
         if(on) {
            threshold = -1;
         } else {
            threshold = 2147483647;
         }

         target.settings.startB = threshold;
         return this;
      }

      public final RequestConfig.Builder setLimitB(int value) {
         this.config.settings.limitB = value;
         return this;
      }

      /**
       * Uses the same mapping as setStartBToggle and overwrites any value set through setStartC.
       */
      public final RequestConfig.Builder setStartCToggle(boolean on) {
         RequestConfig target = this.config;
         int threshold;
         if(on) {
            threshold = -1;
         } else {
            threshold = 2147483647;
         }

         target.settings.startC = threshold;
         return this;
      }

      public final RequestConfig.Builder setStartA(int value) {
         this.config.settings.startA = value;
         return this;
      }

      /**
       * Uses the same mapping and overwrites any value set through setLimitC.
       */
      public final RequestConfig.Builder setLimitCToggle(boolean on) {
         RequestConfig target = this.config;
         int threshold;
         if(on) {
            threshold = -1;
         } else {
            threshold = 2147483647;
         }

         target.settings.limitC = threshold;
         return this;
      }

      public final RequestConfig.Builder setStartC(int value) {
         this.config.settings.startC = value;
         return this;
      }

      /**
       * Uses the same mapping and overwrites any value set through setLimitA.
       */
      public final RequestConfig.Builder setLimitAToggle(boolean on) {
         RequestConfig target = this.config;
         int threshold;
         if(on) {
            threshold = -1;
         } else {
            threshold = 2147483647;
         }

         target.settings.limitA = threshold;
         return this;
      }

      public final RequestConfig.Builder setValueB(int value) {
         this.config.settings.valueB = value;
         return this;
      }

      public final RequestConfig.Builder setPayload(Object payload) {
         this.config.settings.payload = payload;
         return this;
      }

      /**
       * Uses the same mapping and overwrites any value set through setLimitB.
       */
      public final RequestConfig.Builder setLimitBToggle(boolean on) {
         RequestConfig target = this.config;
         int threshold;
         if(on) {
            threshold = -1;
         } else {
            threshold = 2147483647;
         }

         target.settings.limitB = threshold;
         return this;
      }

      /**
       * filter must be non-null, because filter.getClass() throws NullPointerException otherwise.
       * converter may be null, which leaves converterType null. items is stored by reference, so
       * later changes to the list show through getItems and change equals and hashCode.
       */
      public final RequestConfig build(Codec.FieldFilter filter, Codec.FieldSource converter, List items, int count) {
         this.config.filter = filter;
         this.config.converter = converter;
         this.config.settings.items = items;
         this.config.settings.count = count;
         this.config.settings.filterType = filter.getClass();
         RequestConfig.Settings settings = this.config.settings;
         Class converterType = null;
         if(converter != null) {
            converterType = converter.getClass();
         }

         settings.converterType = converterType;
         return this.config;
      }

      /**
       * Delegates to build with a null converter, so getConverter returns null and converterType
       * stays null.
       */
      public final RequestConfig buildWithoutConverter(Codec.FieldFilter filter, List items, int count) {
         return this.build(filter, (Codec.FieldSource)null, items, count);
      }
   }
}
