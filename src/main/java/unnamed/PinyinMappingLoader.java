/*
 * Loads one parsed XML document, the pinyin-to-gwoyeu mapping, from a bundled resource and shares
 * it through a lazily created singleton. The private constructor does the loading, so it runs
 * once, when getInstance first touches the holder class.
 */
package unnamed;

import com.hp.hpl.sparta.Document;
import com.hp.hpl.sparta.ParseException;
import com.hp.hpl.sparta.Parser;

import java.io.FileNotFoundException;
import java.io.IOException;

class PinyinMappingLoader {
    private Document pinyinToGwoyeuMappingDoc;

    /**
     * The JVM initialises SingletonHolder on first use and only once, making this lazy creation
     * thread-safe without locks.
     */
    static PinyinMappingLoader getInstance() {
        return PinyinMappingLoader.SingletonHolder.INSTANCE;
    }

    private void initializeResource() {
        try {
            // Any open, read or parse failure is only printed, so the document stays null and the
            // getter returns null.
            this.setPinyinToGwoyeuMappingDoc(Parser.parse("", ResourceLoader.openResource("/pinyindb/pinyin_gwoyeu_mapping.xml")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private void setPinyinToGwoyeuMappingDoc(Document doc) {
        this.pinyinToGwoyeuMappingDoc = doc;
    }

    Document getPinyinToGwoyeuMappingDoc() {
        return this.pinyinToGwoyeuMappingDoc;
    }

    private PinyinMappingLoader() {
        this.initializeResource();
    }

    private static class SingletonHolder {
        static final PinyinMappingLoader INSTANCE;

        static {
            INSTANCE = new PinyinMappingLoader();
        }
    }
}
