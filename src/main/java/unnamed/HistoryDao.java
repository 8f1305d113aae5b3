/*
 * Declares lookup by exact number, substring search over stored entries, and varargs insert,
 * update and delete for HistoryRecord rows.
 */
package unnamed;

import java.util.List;

/**
 * Data access for the signer numbers and emails entered before (HistoryRecord); HistoryDaoImpl is
 * its Room code.
 */
public interface HistoryDao {

    HistoryRecord findByNumber(String phone);

    List<HistoryRecord> findByPhoneOrEmail(String text);

    void insertUser(HistoryRecord... records);

    void update(HistoryRecord... records);

    void delete(HistoryRecord... records);
}
