/*
 * Defines a cache key that writes its identifying data into a MessageDigest and compares by value
 * through equals and hashCode.
 */
package app.loader;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import androidx.annotation.NonNull;

public interface Key {

    /**
     * 用于序列化密钥的数据编码。
     */
    String CHARSET_NAME = "UTF-8";

    /**
     * 用于序列化密钥的UTF-8字符集。
     */
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    /**
     * 将此键的数据写入摘要。
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
