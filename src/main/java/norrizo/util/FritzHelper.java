package norrizo.util;

import java.math.BigInteger;
import java.security.MessageDigest;

public class FritzHelper {

    /**
     * Builds the login reply from the challenge and the password. The digest covers
     * "challenge-password", encoded as UTF-16LE after makeDots. The result is the challenge, a
     * dash, and the MD5 as 32 lowercase hex digits, leading zeros kept.
     */
    public static String getResponse(String pass, String challenge) throws Exception {
        String str = challenge + "-" + makeDots(pass);
        MessageDigest m = MessageDigest.getInstance("MD5");
        byte[] strBytes = str.getBytes("UTF-16LE");
        m.update(strBytes, 0, strBytes.length);
        return challenge +"-" + String.format("%032x", new BigInteger(1, m.digest()));
    }

    /**
     * Replaces each char above 255 with a dot and keeps all others unchanged, so the length is
     * preserved. For example, "a€b" becomes "a.b".
     */
    public static String makeDots(String pass) {
        String newStr = "";
        for (int i=0; i<pass.length(); i++) {
            if (pass.charAt(i) > 255)
                newStr += ".";
            else
                newStr += pass.charAt(i);
        }
        return newStr;
    }
    
}
