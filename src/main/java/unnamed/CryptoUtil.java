/*
 * Turns strings into and out of a URL-encoded text form and renders small integers as Chinese
 * numerals. Encrypt and ScanEncrypt run AES/ECB/PKCS5Padding over the UTF-8 bytes, Base64 the
 * ciphertext, Base64 that text again and URL-encode the result. Decrypt and ScanDecrypt undo those
 * steps in reverse order, each pair with its own static key, while Decrypt2 removes only one
 * Base64 layer. Decryption catches every failure and returns null, whereas encryption lets
 * exceptions reach the caller.
 */
package unnamed;

import android.util.Base64;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * Every method that uses it first checks that it is non-null and exactly 16 characters long,
     * and returns null otherwise.
     */
    private static String encryptKey="YOUR_16_CHAR_KEY";///秘钥
    /**
     * Input must be the URL-encoded text Encrypt produces: URLDecoder turns '+' into a space, so
     * raw Base64 containing '+' would be corrupted. Null data, bad Base64, a wrong key or broken
     * padding all print a message and yield null.
     */
    public static String Decrypt(String data) {
        try {
            if (encryptKey==null){
                System.out.print("Key为空null");
                return null;
            }
            if (encryptKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = encryptKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//加密算法为 aes的，ECB/PKCS5Padding
            String encryptedText = URLDecoder.decode(data, "utf-8");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] str1Base64=Base64.decode(encryptedText,Base64.NO_WRAP);
            // The first decode yields the ASCII bytes of the inner Base64 text and this one yields
            // the ciphertext, whose length must be a multiple of 16 for doFinal to succeed.
            byte[] str2Base64=Base64.decode(str1Base64,Base64.NO_WRAP);
            try {
                byte[] original = cipher.doFinal(str2Base64);
                return new String(original, "utf-8");
            }catch (Exception e){
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return null;
    }

    /**
     * Same steps as Decrypt minus one Base64 layer, so it does not read Encrypt's output; it
     * expects URL-encoded single Base64 of the ciphertext.
     */
    public static String Decrypt2(String data) {
        try {
            if (encryptKey==null){
                System.out.print("Key为空null");
                return null;
            }
            if (encryptKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = encryptKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//加密算法为 aes的，ECB/PKCS5Padding
            String encryptedText = URLDecoder.decode(data, "utf-8");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] str1Base64=Base64.decode(encryptedText,Base64.NO_WRAP);
            try {
                byte[] original = cipher.doFinal(str1Base64);
                return new String(original, "utf-8");
            }catch (Exception e){
                System.out.println(e.toString());
                return null;
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return null;
    }

    /**
     * Example: a 5-byte input pads to one 16-byte block, Base64 makes 24 characters ending in two
     * '=', the second Base64 of those 24 bytes makes 32 characters with no padding, and URL
     * encoding escapes any '+' or '/'. Null data throws NullPointerException after the key checks.
     */
    public static String Encrypt(String data) throws Exception {
        if (encryptKey==null){
            System.out.print("Key为空null");
            return null;
        }
        if (encryptKey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = encryptKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] data_encrypt=cipher.doFinal(data.getBytes("utf-8"));
        String str1Base64= Base64.encodeToString(data_encrypt, Base64.NO_WRAP);
        String str2Base64=Base64.encodeToString(str1Base64.getBytes("utf-8"),Base64.NO_WRAP);
        return URLEncoder.encode(str2Base64, "utf-8");
    }

    /**
     * The Scan pair uses this key instead of encryptKey, so text from ScanEncrypt decrypts with
     * ScanDecrypt, not with Decrypt, unless the two keys are equal.
     */
    private static String scanKey="YOUR_SCAN_KEY_16";///秘钥
    public static String ScanDecrypt(String data) {
        try {
            if (scanKey==null){
                System.out.print("Key为空null");
                return null;
            }
            if (scanKey.length() != 16) {
                System.out.print("Key长度不是16位");
                return null;
            }
            byte[] raw = scanKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//加密算法为 aes的，ECB/PKCS5Padding
            String encryptedText = URLDecoder.decode(data, "utf-8");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] str1Base64=Base64.decode(encryptedText,Base64.NO_WRAP);
            byte[] str2Base64=Base64.decode(str1Base64,Base64.NO_WRAP);
            try {
                byte[] original = cipher.doFinal(str2Base64);
                return new String(original, "utf-8");
            }catch (Exception e){
                // Unlike Decrypt there is no return here; control falls through to the final
                // return null, with the same result.
                System.out.println(e.toString());
            }
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        return null;
    }

    public static String ScanEncrypt(String data) throws Exception {
        if (scanKey==null){
            System.out.print("Key为空null");
            return null;
        }
        if (scanKey.length() != 16) {
            System.out.print("Key长度不是16位");
            return null;
        }
        byte[] raw = scanKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        byte[] data_encrypt=cipher.doFinal(data.getBytes("utf-8"));
        String str1Base64= Base64.encodeToString(data_encrypt, Base64.NO_WRAP);
        String str2Base64=Base64.encodeToString(str1Base64.getBytes("utf-8"),Base64.NO_WRAP);
        return URLEncoder.encode(str2Base64, "utf-8");
    }

    /**
     * Indexes 1 to 9 hold the digit numerals, and 10, 11 and 12 hold the units for ten, hundred
     * and thousand that returnStr appends.
     */
    static String[] chineseDigits = new String[]{"", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十","百","千","万"};

    /**
     * 完成零至九千九百九十九转换
     * @param number 要转换的数字
     * @return 中文数字，超出范围时为 null
     */
    public static String returnStr(Integer number) {
        // Stays null for 10000 and above; a negative number throws ArrayIndexOutOfBoundsException
        // in the first branch, and a null Integer throws on unboxing.
        String resultStr = null;
        if(number <= 10) {
            resultStr = chineseDigits[number];
        } else if(number < 100) { //对应十位数字的转换
            // A tens digit above 1 is placed before the ten unit: 35 gives 三十五 and 20 gives 二十.
            // From 11 to 19 the leading one is dropped, so 15 gives 十五.
            if(number/10 > 1) {
                resultStr = chineseDigits[(number-number%10)/10] +chineseDigits[10]+ chineseDigits[(number % 10)];
            }else{
                resultStr = chineseDigits[10] + chineseDigits[number % 10];
            }
        }else if(number < 1000){ //对应百位数字的转换
            String hundreds = chineseDigits[(number-number%100)/100];
            String tens = chineseDigits[(number%100)/10];
            String single = chineseDigits[number%10];
            // A zero tens digit picks index 0: 105 gives 一百零五 and 300 gives 三百, while 110 takes
            // the last branch as 一百一十.
            if(tens=="" && single!=""){
                resultStr = hundreds + chineseDigits[11] +"零"+ single;
            }else if(tens=="" && single=="" ){
                resultStr = hundreds + chineseDigits[11];
            }
            else{
                resultStr = hundreds + chineseDigits[11] + tens + chineseDigits[10]+ single;
            }
        }else if(number < 10000){ //对应千位数字的转换

            String thousand = chineseDigits[(number-number%1000)/1000];
            // Hundreds digit of 2345: 345 minus 45 is 300, and 300 divided by 100 gives 3.
            String hundreds = chineseDigits[((number%1000) - number%1000%100)/100];
            String tens = chineseDigits[(number%100)/10];
            String single = chineseDigits[number%10];
            // A zero hundreds digit puts 零 after the thousand: 1005 gives 一千零五, 1050 gives 一千零五十
            // and 1000 gives 一千.
            if(hundreds=="" ){
                if(tens=="" && single!=""){
                    resultStr = thousand + chineseDigits[12] +"零"+ single;
                }else if(tens=="" && single=="" ){
                    resultStr = thousand + chineseDigits[12];
                }
                else{
                    resultStr = thousand + chineseDigits[12] +"零"+ tens + chineseDigits[10]+ single;
                }
            }
            else{
                // 1234 gives 一千二百三十四 and 1204 gives 一千二百零四.
                if(tens=="" && single!=""){
                    resultStr = thousand + chineseDigits[12] +hundreds + chineseDigits[11] +"零"+ single;
                }else if(tens=="" && single=="" ){
                    resultStr = thousand + chineseDigits[12] +hundreds + chineseDigits[11];
                }
                else{
                    resultStr = thousand + chineseDigits[12] +hundreds + chineseDigits[11] + tens + chineseDigits[10]+ single;
                }
            }
        }
        return resultStr;
    }

}
