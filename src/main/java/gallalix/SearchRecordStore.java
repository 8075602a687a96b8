/*
 * Keeps search history rows of content text and a ts time in milliseconds behind a content
 * provider URI, through one process-wide instance holding the application context. Saving looks
 * the text up by exact match: a match gets its time refreshed, otherwise the oldest row is evicted
 * when the AdTimeouts limit is reached and a new row is inserted. Reads return text newest first,
 * and every query or write logs and swallows its exceptions, so failures surface as -1, an empty
 * list or no change.
 */
package gallalix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.duapps.ad.stats.DuAdCacheProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchRecordStore {
    static final String TAG = SearchRecordStore.class.getSimpleName();

    private Context context;

    private static SearchRecordStore instance = null;

    /**
     * Synchronized so concurrent first calls create one instance; later calls ignore their context
     * argument.
     */
    public static synchronized SearchRecordStore getInstance(final Context context) {

        if (null == instance) {
            instance = new SearchRecordStore(context.getApplicationContext());
        }

        return instance;
    }

    private SearchRecordStore(Context context) {
        this.context = context;
    }

    /**
     * @return the first matching record read as an int, else -1.
     */
    public int findRecordId(String record) {
        // Stays -1 when the query throws, returns no cursor or finds no row.
        int recordId = -1;
        String whereClause = "content" + "=?";
        String[] selectionArgs = {record};
        String[] projection = {"content"};

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DuAdCacheProvider.a(context, 8), projection, whereClause, selectionArgs, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    recordId = cursor.getInt(0);
                }
            }

        } catch (Exception e) {
            DebugLog.e(TAG, "querySearchRecord failed: ", e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return recordId;
    }

    /**
     * get the latest 6 records, followed by an empty one if any were found.
     */
    public List<SearchRecord> getSearchRecords() {

        List<SearchRecord> list = new ArrayList<SearchRecord>();
        String[] projection = {"content"};
        Cursor cursor = null;
        try {
            // LIMIT and OFFSET ride inside the sort order string because this resolver query takes
            // no separate limit argument.
            String sortOrder = "ts" + " desc" + " LIMIT 6 OFFSET 0";
            cursor = context.getContentResolver().query(DuAdCacheProvider.a(context, 8),
                    projection, null, null, sortOrder);

            while (cursor != null && cursor.moveToNext()) {
                String content = cursor.getString(0);

                SearchRecord record = new SearchRecord(content, 0);
                list.add(record);
            }

        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.e(TAG, "getSearchRecord failed: ", e);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        // Example: four stored rows give five entries, the last with empty text; no rows give an
        // empty list.
        if (list.size() > 0) {
            list.add(new SearchRecord("", 0));
        }
        return list;
    }

    /**
     * get the latest 2 records containing the query.
     */
    public List<SearchRecord> searchRecords(String query) {

        List<SearchRecord> list = new ArrayList<SearchRecord>();
        String[] projection = {"content"};
        String whereClause = "content" + " like ?";
        // The query is wrapped in % on both sides, so any row containing it matches; % and _
        // inside the query also act as LIKE wildcards, and a null query becomes the text "null".
        String[] selectionArgs = {"%" + query + "%"};
        Cursor cursor = null;
        try {
            String sortOrder = "ts" + " desc" + " LIMIT 2 OFFSET 0";
            cursor = context.getContentResolver().query(DuAdCacheProvider.a(context, 8),
                    projection, whereClause, selectionArgs, sortOrder);

            while (cursor != null && cursor.moveToNext()) {
                String content = cursor.getString(0);

                SearchRecord record = new SearchRecord(content, 0);
                list.add(record);
            }

        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.e(TAG, "getSearchRecord failed: ", e);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * insert or update a search record; when the limit is reached the oldest one is removed first.
     */
    public void saveSearchRecord(String record) {
        ContentValues values = new ContentValues();
        values.put("content", record);
        // ts is set on both paths, so a saved record moves to the top of the newest-first lists.
        values.put("ts", System.currentTimeMillis());
        try {
            // A failed lookup also returns -1, so this falls back to inserting.
            int id = findRecordId(record);
            if (id == -1) {
                int recordLimit = AdTimeouts.getRecordLimit(context);
                List<SearchRecord> list = getAllSearchRecords();
                int currentCount = list.size();
                DebugLog.d(TAG, "currentCount ---> " + currentCount);
                // A limit of 0 or less disables eviction. Example: limit 3 with 3 stored rows
                // removes one, and the insert brings the count back to 3. Above the limit, e.g. after
                // it was lowered, one is still removed per insert.
                if (recordLimit > 0 && currentCount >= recordLimit) {
                    // The full list is newest first, so its last entry is the oldest.
                    SearchRecord oldest = list.get(currentCount - 1);
                    removeSearchRecord(oldest.getContent());
                }
                context.getContentResolver().insert(DuAdCacheProvider.a(context, 8), values);
            } else {
                String whereClause = "content" + "=?";
                String[] selectionArgs = {record};
                context.getContentResolver().update(DuAdCacheProvider.a(context, 8), values, whereClause, selectionArgs);
            }
        } catch (Exception e) {
            DebugLog.e(TAG, "updateSearchRecord failed: ", e);
        }
    }

    /**
     * Deletes all matching rows; errors are logged and ignored.
     */
    public void removeSearchRecord(String record) {
        // Exact equality, as in lookup and update.
        String whereClause = "content" + "=?";
        String[] selectionArgs = {record};
        try {
            context.getContentResolver().delete(DuAdCacheProvider.a(context, 8), whereClause, selectionArgs);
        } catch (Exception e) {
            DebugLog.e(TAG, "mDatabase removeValidClickRecord() del exception: ", e);
        }
    }

    /**
     * Deletes every row under the history URI, logging and ignoring errors.
     */
    public void clearSearchRecords() {
        try {
            context.getContentResolver().delete(DuAdCacheProvider.a(context, 8), null, null);
        } catch (Exception e) {
            DebugLog.e(TAG, "mDatabase removeValidClickRecord() del exception: ", e);
        }
    }

    /**
     * Unlimited, newest-first list used only for eviction in saveSearchRecord; a failed query
     * yields an empty list, which skips eviction.
     */
    private List<SearchRecord> getAllSearchRecords() {
        List<SearchRecord> list = new ArrayList<SearchRecord>();
        String[] projection = {"content"};
        Cursor cursor = null;
        try {
            String sortOrder = "ts" + " desc";
            cursor = context.getContentResolver().query(DuAdCacheProvider.a(context, 8),
                    projection, null, null, sortOrder);

            while (cursor != null && cursor.moveToNext()) {
                String content = cursor.getString(0);

                SearchRecord record = new SearchRecord(content, 0);
                list.add(record);
            }

        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.e(TAG, "getSearchRecord failed: ", e);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return list;
    }

}
