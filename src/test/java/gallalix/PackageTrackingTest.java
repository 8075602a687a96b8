/*
 * Tests package tracking under Robolectric. Packages are installed in the shadow PackageManager
 * and package broadcasts are sent. Each test then checks which packages the app manager keeps,
 * which events it dispatches to a recording listener, and which calls reach its package-change
 * listener. Events land in a blocking queue and are polled with a time limit, so dispatch may
 * happen off the test thread. Before and after each test, the manager singleton and the kept
 * labels are reset by reflection so that no state carries over between tests.
 */
package gallalix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageTrackingTest {
    private static final String PKG = "com.example.tracked";
    /**
     * Sent as EXTRA_UID with every package broadcast and compared against each change event.
     */
    private static final int UID = 10123;

    @Rule
    public final TemporaryFolder apks = new TemporaryFolder();
    private Application context;
    private AppManager manager;
    private final BlockingQueue<AppEvent> events = new LinkedBlockingQueue<>();
    // Strong reference: AppManager holds listeners weakly.
    private final AppEventListener recorder = events::add;
    /**
     * Filled by the package-change listener, so a test can assert both which calls came and that
     * no others did.
     */
    private final List<String> changes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        context = RuntimeEnvironment.getApplication();
        manager = AppManager.getInstance(context);
        manager.register();
        manager.addListener(recorder);
        manager.setPackageChangeListener(new PackageChangeListener() {
            @Override
            public void onPackageReplaced(String name) {
                changes.add("replaced:" + name);
            }

            @Override
            public void onPackageRemoved(String name) {
                changes.add("removed:" + name);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        resetSingletons();
    }

    /**
     * Clears the singleton field so the next getInstance builds a fresh manager. The old manager's
     * workerThread is quit first so that it does not keep running into the next test. The static
     * label map in PackageUtils is also emptied; otherwise a label kept in one test would still be
     * returned in the next.
     */
    private static void resetSingletons() throws Exception {
        Field field = AppManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppManager old = (AppManager) field.get(null);
        // Null before any manager has been made.
        if (old != null) {
            Field worker = AppManager.class.getDeclaredField("workerThread");
            // quitSafely lets messages already queued finish before the looper stops.
            worker.setAccessible(true);
            ((HandlerThread) worker.get(old)).quitSafely();
        }
        field.set(null, null);
        Field labels = PackageUtils.class.getDeclaredField("labels");
        labels.setAccessible(true);
        ((Map<?, ?>) labels.get(null)).clear();
    }

    private void install(String name, int uid, int flags) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        // A fixed install time that the lazy-info test reads back.
        info.firstInstallTime = 1234567L;
        // One signature, so the signatures read back are not null.
        info.signatures = new Signature[] {new Signature("0102")};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        // Robolectric sets no source dir; AppManager and LazyAppInfo need an existing APK file.
        info.applicationInfo.sourceDir = apks.newFile(name + ".apk").getPath();
        // The label PackageManager returns for the package, which the label tests expect.
        info.applicationInfo.nonLocalizedLabel = "Label of " + name;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void send(String action, String name, boolean replacing) {
        // Package broadcasts carry the name as a package: URI, along with the uid and the
        // replacing flag.
        send(new Intent(action, Uri.parse("package:" + name))
                .putExtra(Intent.EXTRA_UID, UID)
                .putExtra(Intent.EXTRA_REPLACING, replacing));
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast to its receivers before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends AppEvent> T nextEvent(Class<T> type) throws InterruptedException {
        // A 5 s limit leaves time for dispatch on another thread; a null result means nothing was
        // dispatched in that time.
        AppEvent event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no event dispatched", event);
        // type.cast throws when the next event has a different class, which fails the test.
        return type.cast(event);
    }

    private void assertChangeEvent(int type, String name) throws InterruptedException {
        AppChangeEvent event = nextEvent(AppChangeEvent.class);
        assertEquals(type, event.type);
        assertEquals(name, event.packageName);
        assertEquals(UID, event.uid);
    }

    @Test
    public void addedThenRemovedPackageIsTrackedAndDispatched() throws Exception {
        assertNull(manager.getPackage(PKG));

        install(PKG, UID, 0);
        send(Intent.ACTION_PACKAGE_ADDED, PKG, false);
        assertChangeEvent(AppEvent.TYPE_PACKAGE_ADDED, PKG);
        AppInfo app = manager.findPackage(PKG, true, true);
        assertNotNull(app);
        assertEquals(UID, app.getUid());

        shadowOf(context.getPackageManager()).removePackage(PKG);
        send(Intent.ACTION_PACKAGE_REMOVED, PKG, false);
        assertChangeEvent(AppEvent.TYPE_PACKAGE_REMOVED, PKG);
        // A removed package is dropped from the manager, and the change listener gets exactly one
        // removed call.
        assertNull(manager.getPackage(PKG));
        assertEquals(List.of("removed:" + PKG), changes);
    }

    @Test
    public void replacingAddedAndRemovedAreHandledOnlyAsReplaced() throws Exception {
        install(PKG, UID, 0);
        // A removal and an add, both flagged as replacing, and then REPLACED: the manager must
        // keep the package throughout and report only the replace.
        send(Intent.ACTION_PACKAGE_REMOVED, PKG, true);
        send(Intent.ACTION_PACKAGE_ADDED, PKG, true);
        assertNotNull(manager.getPackage(PKG));
        send(Intent.ACTION_PACKAGE_REPLACED, PKG, true);

        // Events are dispatched in order, so the first one proves the pair dispatched nothing.
        assertChangeEvent(AppEvent.TYPE_PACKAGE_REPLACED, PKG);
        assertEquals(List.of("replaced:" + PKG), changes);
        assertNotNull(manager.getPackage(PKG));
    }

    @Test
    public void mustEnabledSkipsDisabledPackage() throws Exception {
        install(PKG, UID, 0);
        // Once disabled, the package is still found with the last flag false and reports not
        // enabled, but a lookup with the last flag true skips it.
        context.getPackageManager().setApplicationEnabledSetting(PKG,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);

        AppInfo app = manager.findPackage(PKG, true, false);
        assertNotNull(app);
        assertFalse(app.isEnabled());
        assertNull(manager.findPackage(PKG, false, true));
    }

    @Test
    public void externalAppsBroadcastMarksAppsAndDispatchesOnlyWithLists() throws Exception {
        install(PKG, UID, 0);
        // Without its lists the broadcast changes and dispatches nothing.
        send(new Intent(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE));
        assertNotNull(manager.findPackage(PKG, true, false));

        String[] names = {PKG};
        send(new Intent(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE)
                .putExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST, names)
                .putExtra(Intent.EXTRA_CHANGED_UID_LIST, new int[] {UID}));
        ExternalAppsEvent event = nextEvent(ExternalAppsEvent.class);
        assertEquals(AppEvent.TYPE_EXTERNAL_APPS_CHANGED, event.type);
        assertFalse(event.isAvailable);
        assertArrayEquals(names, event.packageNames);
        assertArrayEquals(new int[] {UID}, event.uids);
        // Once marked unavailable, the package is missed by a lookup with the second flag true but
        // still found with it false, so it is kept and not removed.
        assertNull(manager.findPackage(PKG, true, false));
        assertNotNull(manager.findPackage(PKG, false, false));

        send(new Intent(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE)
                .putExtra(Intent.EXTRA_CHANGED_PACKAGE_LIST, names)
                .putExtra(Intent.EXTRA_CHANGED_UID_LIST, new int[] {UID}));
        // Once available again, the package is found by the stricter lookup once more.
        assertTrue(nextEvent(ExternalAppsEvent.class).isAvailable);
        assertNotNull(manager.findPackage(PKG, true, false));
    }

    @Test
    public void lazyAppInfoReadsInstalledPackageAndKeepsItsLabel() throws Exception {
        // Installed with FLAG_SYSTEM so that isSystem can be checked as true.
        install(PKG, UID, ApplicationInfo.FLAG_SYSTEM);
        LazyAppInfo info = PackageUtils.getInstance().getAppInfo(PKG);
        assertTrue(info.isLazy());
        // The label read here must be kept for the process: after the package is removed, the
        // name-only info below still reports it.
        assertEquals("Label of " + PKG, info.getLabel());
        assertTrue(info.isEnabled());
        assertTrue(info.isSystem());
        assertEquals(1234567L, info.getInstallTime());
        assertNotNull(info.getSignatures());

        shadowOf(context.getPackageManager()).removePackage(PKG);
        LazyAppInfo gone = PackageUtils.getInstance().getAppInfo(PKG);
        // With the package gone, getAppInfo falls back to the name-only LazyAppInfo, which isn't
        // lazy.
        assertFalse(gone.isLazy());
        assertEquals("Label of " + PKG, gone.getLabel());
        // A package never installed has no kept label and no PackageManager entry, so its label is
        // its package name.
        assertEquals("com.example.unknown",
                PackageUtils.getInstance().getAppInfo("com.example.unknown").getLabel());
    }
}
