package app.storage.db;

/**
 * One collection, a row of table CollectionTab (postmanId is column _postman_id). Its requests are
 * ApiRequest rows whose collectionId is this id.
 */
public class Collection {
    public int id;
    public String postmanId;
    public String name;
    public String schema;
}
