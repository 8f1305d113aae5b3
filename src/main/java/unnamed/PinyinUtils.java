/*
 * Converts each char of the string on its own. A char pinyin4j knows as Chinese becomes its first
 * upper-case reading without tone; any other char is kept, upper-cased.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A name in upper-case pinyin without tones ("张三" -> "ZHANGSAN"), for sorting contacts by
 * letter; other characters are kept, letters upper-cased.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    public static String getPinyin(String text) {
        // Null gives an empty string rather than an exception.
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                // Only the first reading is used, so a character with several readings always gets
                // the same one, whatever the word. ü comes out in pinyin4j's default form "U:", as
                // no v-char type is set.
                sb.append(readings[0]);
            } else {
                // Latin letters and digits take this branch: "ab1" gives "AB1".
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }
}
