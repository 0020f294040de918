/*
 * Encrypts strings with DES under a key fixed in the code and returns the ciphertext as uppercase
 * hex. encryptToHexString chains desEncrypt and toHexString.
 */
package com.draneza.joydraw.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCrypto {

	// DES 加密
	public static final String encryptToHexString(String source) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
		BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Both the text and the key are turned into bytes with the platform default charset.
		return toHexString(desEncrypt(source.getBytes(), "YOUR_DES_KEY".getBytes()));
	}

	// 二进制转十六进制
	public static String toHexString(byte b[]) {
		String hexString = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(0xff & b[i]);
			if (hex.length() == 1)
				hexString = hexString + "0" + hex;
			else
				hexString = hexString + hex;
		}
		return hexString.toUpperCase();
	}

	public static byte[] desEncrypt(byte[] plainText, byte[] secKey) throws InvalidKeyException, NoSuchAlgorithmException,
		InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		SecureRandom sr = new SecureRandom();
		// DESKeySpec reads the first 8 bytes of the key and throws InvalidKeyException if fewer
		// are given.
		DESKeySpec dks = new DESKeySpec(secKey);
		SecretKeyFactory skf = SecretKeyFactory.getInstance("DES");
		SecretKey key = skf.generateSecret(dks);
		// The bare "DES" transformation leaves the mode and padding to the provider's defaults.
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(Cipher.ENCRYPT_MODE, key, sr);

		return cipher.doFinal(plainText);
	}
}
