/*
 * Wraps any non-null object as a cache key. Equality and hash follow the wrapped object, while the
 * disk cache digest gets the bytes of its toString() text.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
  private final Object key;

  public ObjectKey(Object key) {
    this.key = Preconditions.checkNotNull(key);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two objects with the same toString() text feed identical bytes here, even when equals()
    // tells them apart.
    messageDigest.update(key.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + key
        + '}';
  }
}
