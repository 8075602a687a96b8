/*
 * Tests SearchRecordStore over the Robolectric application's database. They cover newest-first
 * order, substring search, moving a re-saved record to the front, eviction at record_limit, exact
 * matching for lookup and removal, and clearing. Whenever records exist, getSearchRecords is
 * expected to end with an extra empty-content entry; after a clear it returns an empty list.
 */
package gallalix;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchRecordStoreTest {
    private Context context;
    private SearchRecordStore store;

    @Before
    public void setUp() throws Exception {
        // The store is a process-wide singleton; each test gets its own over its application.
        Field instance = SearchRecordStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes getInstance build a fresh store for this application.
        // clearSearchRecords then drops rows left in the database by earlier tests.
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
        store = SearchRecordStore.getInstance(context);
        store.clearSearchRecords();
    }

    private void save(String... records) {
        for (String record : records) {
            store.saveSearchRecord(record);
            // A short pause between saves gives each record a later time, so the newest-first
            // order is fixed.
            SystemClock.sleep(5);
        }
    }

    private static List<String> contents(List<SearchRecord> records) {
        List<String> list = new ArrayList<>();
        for (SearchRecord record : records) {
            list.add(record.getContent());
        }
        return list;
    }

    @Test
    public void savedRecordsComeBackNewestFirstAndBySubstring() {
        save("red apple", "green pear", "apple pie");

        // "pea" matches inside "green pear", so searchRecords matches substrings and, like
        // getSearchRecords, gives newest first but without the trailing empty entry.
        assertEquals(List.of("apple pie", "green pear", "red apple", ""), contents(store.getSearchRecords()));
        assertEquals(List.of("apple pie", "red apple"), contents(store.searchRecords("apple")));
        assertEquals(List.of("green pear"), contents(store.searchRecords("pea")));
    }

    @Test
    public void savingAnExistingRecordMovesItToTheFront() {
        save("one", "two", "one");

        assertEquals(List.of("one", "two", ""), contents(store.getSearchRecords()));
    }

    @Test
    public void theOldestRecordIsEvictedAtTheLimit() {
        AdTimeouts.prefs(context).edit().putInt("record_limit", 3).commit();
        // With record_limit 3, saving a4 evicts a1, the oldest record.
        save("a1", "a2", "a3", "a4");

        assertEquals(List.of("a4", "a3", "a2", ""), contents(store.getSearchRecords()));
    }

    @Test
    public void removeAndLookupMatchExactly() {
        save("Red Apple", "pear");

        // findRecordId gives -1 when no record matches exactly, and case counts.
        assertEquals(-1, store.findRecordId("RED APPLE"));
        assertEquals(-1, store.findRecordId("apple"));
        // A removal with a different case matches nothing, so the list is unchanged.
        store.removeSearchRecord("RED APPLE");
        assertEquals(List.of("pear", "Red Apple", ""), contents(store.getSearchRecords()));
        store.removeSearchRecord("Red Apple");
        assertEquals(List.of("pear", ""), contents(store.getSearchRecords()));
    }

    @Test
    public void clearingLeavesAnEmptyList() {
        save("x", "y");
        store.clearSearchRecords();

        // After a clear the trailing empty entry is gone as well.
        assertEquals(List.of(), store.getSearchRecords());
        assertEquals(List.of(), store.searchRecords("x"));
    }
}
