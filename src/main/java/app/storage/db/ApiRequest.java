package app.storage.db;

/**
 * One saved request, a row of table ApiRequestTab: data holds the ApiModel as JSON, collectionId
 * (column collection_id) the id of its Collection.
 */
public class ApiRequest {
    public int id;
    public String data;
    public int collectionId;
}
