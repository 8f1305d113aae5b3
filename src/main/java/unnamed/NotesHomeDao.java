/*
 * Reads and writes cached HomeItem rows; the write methods take varargs, so one call covers one
 * item or many.
 */
package unnamed;

import java.util.List;

/**
 * Data access for the cached home functions (HomeItem); NotesHomeItemDaoImpl is its Room code.
 */
public interface NotesHomeDao {

    void insertUser(HomeItem... users);

    void delete(HomeItem... users);

    void update(HomeItem... items);

    void deleteAll();

    List<HomeItem> queryAll(Boolean enterprise);

    HomeItem queryItem(String id);
}
