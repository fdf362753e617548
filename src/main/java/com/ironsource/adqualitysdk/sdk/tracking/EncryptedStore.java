/*
 * Wraps a LocalStore so that string values are encrypted by an Encryptor on put and decrypted on
 * get and getAll, while remove and count pass straight to the store. The Encryptor is built from
 * Codec.KeyMaterial.base, the app's package name, a description of the context and the given name,
 * so values can only be read back by an instance built with the same inputs. Every public method
 * catches any Throwable: get and getAll then return null, count returns 0, and put and remove do
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Set;

public final class EncryptedStore {
    private Context context;
    private String name;
    private LocalStore store;
    private Encryptor encryptor;

    public EncryptedStore(Context context, String storeName, String name) {
        // Only the application context is kept, so the store never holds on to the Activity or
        // other context the caller passed in.
        this.context = context.getApplicationContext();
        this.name = name;
        this.store = new LocalStore(this.context, storeName);
        this.encryptor = new Encryptor(Codec.KeyMaterial.base, this.context.getPackageName(), Codec.ContextInfo.describe(this.context), this.name);
    }

    public final HashMap getAll(String key, int mode) {
        try {
            AbstractMap stored = this.store.getAll(key, mode);
            HashMap decrypted = new HashMap();
            for (String entryKey : (Set<String>) stored.keySet()) {
                String encrypted = (String) stored.get(entryKey);
                // Null and empty stored values are left out of the result, and an entry whose
                // decryption fails is skipped rather than failing the whole map.
                if (encrypted != null) {
                    if (!TextUtils.isEmpty(encrypted)) {
                        try {
                            decrypted.put(entryKey, this.encryptor.decrypt(encrypted));
                        } catch (Encryptor.EncryptionException ignored) {
                        }
                    }
                }
            }
            return decrypted;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final void remove(String key) {
        try {
            this.store.remove(key);
        } catch (Throwable ignored) {
        }
    }

    public final String get(String key) {
        try {
            String value = this.store.get(key);
            // Null and empty values are returned as read. A value that fails to decrypt comes back
            // as an empty string, which callers cannot tell apart from a stored empty value.
            if (value != null) {
                if (!TextUtils.isEmpty(value)) {
                    try {
                        value = this.encryptor.decrypt(value);
                    } catch (Encryptor.EncryptionException ignored) {
                        value = "";
                    }
                }
            }
            return value;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public final int count(String key) {
        try {
            return this.store.count(key);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    public final void put(String key, String value) {
        try {
            // If encryption throws, the store write is never reached, so a failed put leaves any
            // earlier value in place.
            String encrypted = this.encryptor.encrypt(value);
            this.store.put(key, encrypted);
        } catch (Throwable ignored) {
        }
    }
}
