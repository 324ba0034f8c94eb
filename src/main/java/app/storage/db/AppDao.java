package app.storage.db;

import java.util.List;

/**
 * The app's one data access object over tables History, CollectionTab and ApiRequestTab.
 * Inserts return the new row's id.
 */
public interface AppDao {

    /** The history row whose data equals data, or null. */
    History getHistory(String data);

    /** One page of history of the given kind (1 = FCM, 0 = request), newest first. */
    List<History> getHistory(int isFcm, int offset, int limit);

    long insert(History history);

    void update(History history);

    void deleteHistory(int id);

    /** Deletes history sent before dateTime ("yyyy-MM-dd HH:mm:ss"). */
    void deleteBefore(String dateTime);

    void clearRequestHistory();

    void clearFcmHistory();

    List<Collection> getAllCollections();

    long insertCollection(Collection collection);

    void renameCollection(String name, int id);

    void deleteCollection(int id);

    List<ApiRequest> getApiRequestsByCollection(int collectionId);

    long insertApiRequest(ApiRequest apiRequest);

    void updateApiRequestData(String data, int id);

    void deleteApiRequest(int id);

    void deleteApiRequestsByCollection(int collectionId);
}
