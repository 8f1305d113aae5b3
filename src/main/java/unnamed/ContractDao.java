/*
 * Declares storage operations for HistoryHomeEntity records: list all, find by contract id,
 * insert, update, delete.
 */
package unnamed;

import java.util.List;

public interface ContractDao {

    List<HistoryHomeEntity> queryAll();

    HistoryHomeEntity findByContractId(String contractId);

    void insertUser(HistoryHomeEntity... user);

    void update(HistoryHomeEntity... user);

    void delete(HistoryHomeEntity... user);
}
