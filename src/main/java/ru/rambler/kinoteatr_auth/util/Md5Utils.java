/*
 * Computes a lowercase hex MD5 string from text.
 */
package ru.rambler.kinoteatr_auth.util;

import java.security.MessageDigest;

import kotlin.text.Charsets;

public final class Md5Utils {
   // Returns the lowercase hex MD5 digest, or an empty string on failure
   public static String md5(String text) {
      String result;
      try {
         MessageDigest messageDigest = MessageDigest.getInstance("MD5");
         // Hashing the UTF-8 bytes makes the digest independent of the platform default charset. A
         // null text throws here, the catch handles it, and an empty string is returned.
         byte[] bytes = text.getBytes(Charsets.UTF_8);
         messageDigest.update(bytes);
         byte[] digest = messageDigest.digest();
         StringBuilder stringBuilder = new StringBuilder();
         int length = digest.length;

         for (int i = 0; i < length; ++i) {
            byte b = digest[i];
            // %02x writes each byte as two hex digits with a leading zero, and a negative byte
            // wraps, so -1 becomes ff and 10 becomes 0a; 16 bytes give 32 characters.
            stringBuilder.append(String.format("%02x", (byte) (b & (byte) 255)));
         }

         result = stringBuilder.toString();
      } catch (Throwable e) {
         result = "";
      }

      return result;
   }
}
