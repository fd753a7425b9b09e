/*
 * Decrypts Base64-encoded AES/CBC/PKCS5 text with a key and IV read once from the native library,
 * through one lazily built shared instance. Callers can check b() first; decryption returns null
 * when setup failed or decryption throws.
 */
package com.baidu.location.b;

import android.util.Base64;

import com.baidu.location.Jni;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class k {
   private boolean available = false;
   private IvParameterSpec iv;
   private SecretKeySpec key;

   private k() {
      try {
         // The native library supplies the key and IV as "key|iv".
         String keyAndIv = Jni.getldkaiv();
         // Without a "|" the fields stay unset and available stays false, so every later decrypt
         // returns null.
         if(keyAndIv != null && keyAndIv.contains("|")) {
            String[] parts = keyAndIv.split("\\|");
            // The part before the first "|" becomes the key and the part after it the IV; a key of
            // the wrong length for AES makes cipher.init throw later, which also yields null.
            this.iv = new IvParameterSpec(parts[1].getBytes("UTF-8"));
            this.key = new SecretKeySpec(parts[0].getBytes("UTF-8"), "AES");
            this.available = true;
            return;
         }
      } catch (Exception e) {
         ThrowableExtension.printStackTrace(e);
      }

   }

   public static k a() {
      return k.SingletonHolder.INSTANCE;
   }

   public boolean b() {
      return this.available;
   }

   public synchronized String a(String value) {
      if(!this.available) {
         return null;
      }

      try {
         // A new Cipher is made on each call, so no cipher state carries over between calls.
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
         cipher.init(Cipher.DECRYPT_MODE, this.key, this.iv);
         byte[] decrypted = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
         return new String(decrypted, "UTF-8");
      } catch (Exception e) {
         ThrowableExtension.printStackTrace(e);
         return null;
      }
   }

   /**
    * The holder class delays building the instance until a() is first called, and class
    * initialization runs that constructor only once.
    */
   private static class SingletonHolder {
      private static k INSTANCE = new k();
   }
}
