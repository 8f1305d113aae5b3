/*
 * Collects WHERE conditions for queries on a greenDAO AbstractDao. The constructor creates a
 * WhereCollector bound to the dao and table prefix. where and whereOr add conditions to that
 * collector and return this for chaining, while and and or only build combined conditions without
 * adding them.
 */
package unnamed;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

public class QueryBuilder<SRC, DST> {
    final String tableName;
    final Property property;
    final AbstractDao<DST, ?> dao;
    final Property pkProperty;
    final String tablePrefix;
    final WhereCollector<DST> whereCollector;

    public String getTablePrefix() {
        return tablePrefix;
    }

    public QueryBuilder(String tableName, Property property, AbstractDao<DST, ?> dao, Property pkProperty, String tablePrefix) {
        this.tableName = tableName;
        this.property = property;
        this.dao = dao;
        this.pkProperty = pkProperty;
        this.tablePrefix = tablePrefix;
        this.whereCollector = new WhereCollector<>(dao, tablePrefix);
    }

    public QueryBuilder<SRC, DST> where(WhereCondition cond, WhereCondition... condMore) {
        this.whereCollector.add(cond, condMore);
        return this;
    }

    public QueryBuilder<SRC, DST> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        // Builds the OR of at least two conditions and adds the result to the collector as a
        // single entry.
        this.whereCollector.add(this.or(cond1, cond2, condMore));
        return this;
    }

    public WhereCondition and(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        // Returns a new condition but does not add it; pass the result to where or whereOr for it
        // to take effect. The separator string includes its surrounding spaces.
        return this.whereCollector.combine(" AND ", cond1, cond2, condMore);
    }

    public WhereCondition or(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        return this.whereCollector.combine(" OR ", cond1, cond2, condMore);
    }
}
