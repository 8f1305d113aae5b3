/*
 * Transforms one byte array into another under an int mode argument.
 */
package unnamed;

/**
 * 加密
 *
 */

public interface Encryptor {
    byte[] encrypt(byte[] bytes, int mode);
}
