/*
 * Checks PinyinUtils.getPinyin: Chinese characters become uppercase pinyin, while digits, Latin
 * letters and symbols pass through, with letters uppercased.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The contact list files each name under the first letter of its pinyin. */
public class PinyinUtilsTest {

    @Test
    public void chineseNamesBecomeUpperCasePinyin() {
        assertEquals("ZHANGSAN", PinyinUtils.getPinyin("张三"));
        assertEquals("LI4A", PinyinUtils.getPinyin("李4a"));
        assertEquals("#", PinyinUtils.getPinyin("#"));
    }
}
