/*
 * Checks the heart-beat components through Firebase's ComponentRuntime. The header value joins
 * every LibraryVersion from the set dependency with the entries of a process-wide HeartBeatStore,
 * and that store is shared by separate runtimes. The payload factory reads its info with its
 * provider from the Context the container supplies.
 */
package app.heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatComponentsTest {

    /**
     * An anonymous LibraryVersion lets each test register any name and version pair without a
     * concrete class.
     */
    private static LibraryVersion version(String name, String version) {
        return new LibraryVersion() {
            @Override public String getName() { return name; }
            @Override public String getVersion() { return version; }
        };
    }

    private static ComponentRuntime runtime(Component<?>... extra) {
        // Runnable::run is the executor, so any work the runtime hands to it runs on the test
        // thread.
        ComponentRuntime.Builder builder = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.intoSet(version("fire-core", "20.1"), LibraryVersion.class))
                .addComponent(Component.builder(HeartBeatInfo.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(HeartBeatInfoFactory.INSTANCE).build());
        for (Component<?> component : extra) {
            builder.addComponent(component);
        }
        return builder.build();
    }

    @Test
    public void headerJoinsRegisteredVersionsThenTheSharedStore() {
        // Clearing the shared store first makes the first header hold only the registered
        // versions, whatever an earlier test left in the process.
        HeartBeatStore.INSTANCE = null;
        HeartBeatInfo info = runtime(Component.intoSet(version("app", "1.0"), LibraryVersion.class)).get(HeartBeatInfo.class);
        // Tags are compared as a set because the order of a set dependency isn't fixed.
        Set<String> tags = new HashSet<>(Arrays.asList(info.getHeaderValue().split(" ")));
        assertEquals(new HashSet<>(Arrays.asList("fire-core/20.1", "app/1.0")), tags);

        String fixedTags = info.getHeaderValue();
        HeartBeatStore store = HeartBeatStore.INSTANCE;
        synchronized (store.entries) {
            store.entries.add(version("kotlin", "1.9"));
        }
        // Store entries follow the registered tags, one space apart, and are read again on each
        // call rather than fixed when the component was built.
        assertEquals(fixedTags + " kotlin/1.9", info.getHeaderValue());
        // A second runtime's header info holds the very same store object, so the store belongs to
        // the process, not to one container.
        assertSame(store, ((CombinedHeartBeatInfo) runtime().get(HeartBeatInfo.class)).store);
    }

    @Test
    public void payloadCarriesAppIdAndTheProviderInfoForTheContainerContext() {
        Context context = RuntimeEnvironment.getApplication();
        // Context::getPackageName serves as the AppInfoProvider, so the expected info is the
        // package name of the application Context.
        HeartBeatPayloadFactory factory = new HeartBeatPayloadFactory("app-id", Context::getPackageName);
        HeartBeatPayload payload = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.builder(HeartBeatPayload.class).add(Dependency.required(Context.class)).factory(factory).build())
                .build().get(HeartBeatPayload.class);
        assertEquals("app-id", payload.appId);
        assertEquals(context.getPackageName(), payload.info);
    }
}
