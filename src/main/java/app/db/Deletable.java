/*
 * Lets a stored object remove itself from its database.
 */
package app.db;

/**
 * 可从数据库中删除自身的对象。
 */
public interface Deletable {
    void delete();
}
