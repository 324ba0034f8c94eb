package app.storage.db;

/**
 * One sent request (isFcm = 0) or FCM message (isFcm = 1), a row of table History. data holds the
 * ApiModel as JSON, dateTime the time it was sent as "yyyy-MM-dd HH:mm:ss" (column date_time).
 */
public class History {
    public int id;
    public String data;
    public String dateTime;
    public int isFcm;

    public History() {
    }

    public History(String data, String dateTime, int isFcm) {
        this.data = data;
        this.dateTime = dateTime;
        this.isFcm = isFcm;
    }
}
