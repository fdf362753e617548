/*
 * Supplies one shared cache key that writes no bytes into the disk cache digest, so adding it
 * leaves the resulting hash unchanged.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
  private static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  private EmptySignature() { }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Adds nothing to the digest.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
