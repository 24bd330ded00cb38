package com.bravenex.dragonutz.Encriptor;

public class Encryption
{
	public static String Encrypt(String strEncrypted) 
	{
        return strEncrypted.replace("M", "!").replace("I", "@");
    }
	
	
	 public static String Decrypt(String strEncrypted) 
	 {
        	return strEncrypted.replace("!", "M").replace("@", "I");
    }
}
