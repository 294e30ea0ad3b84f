/*
 * Checks that RealmManager.init brings an existing realm file up to version 4 on the next start,
 * running only the migration steps the file still needs. startAndReadSchema inits the manager,
 * opens and closes the default instance, then parses the file as JSON and returns its "schema"
 * object. One test leaves a real version 2 file and expects both steps. The other writes a version
 * 3 file by hand and expects only the second step, with no field added twice.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmConfiguration;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The version 2 configuration below uses this same name, so the file it creates is the one
     * init opens and the one read back here.
     */
    private final File file = new File(app.getFilesDir(), "swtchat.realm");

    /**
     * Opens the default realm as the next start does and returns the schema stored with the file.
     */
    private JsonObject startAndReadSchema() throws Exception {
        RealmManager.init(app);
        // Opening the default instance brings the file to the current schema before it is read;
        // closing it releases the instance.
        Realm.getDefaultInstance().close();
        JsonObject stored = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Whatever version the file started at, it must end at 4.
        assertEquals(4, stored.get("version").getAsInt());
        return stored.getAsJsonObject("schema");
    }

    @Test
    public void aVersion2FileRunsBothSteps() throws Exception {
        RealmConfiguration version2 = new RealmConfiguration.Builder().name("swtchat.realm")
                .schemaVersion(2).build();
        // Opening and closing at schemaVersion 2 leaves a version 2 file for the next start to
        // migrate.
        Realm.getInstance(version2).close();

        JsonObject schema = startAndReadSchema();
        // First step: InitConfig.domain now names the new InitConfigDomainResult type, which has
        // fields ca, dm and tips. Second step: InitConfig_Beauty gains upload_url.
        assertEquals("InitConfigDomainResult",
                schema.getAsJsonObject("InitConfig").get("domain").getAsString());
        assertEquals(Set.of("ca", "dm", "tips"),
                schema.getAsJsonObject("InitConfigDomainResult").keySet());
        assertEquals(Set.of("upload_url"), schema.getAsJsonObject("InitConfig_Beauty").keySet());
    }

    @Test
    public void aVersion3FileRunsOnlyTheSecondStepAddingNothingTwice() throws Exception {
        // Gson's parser is lenient, so single quotes are accepted. The file already has
        // upload_url, as the second step would add it.
        String stored = "{'version':3,'tables':{},"
                + "'schema':{'InitConfig_Beauty':{'upload_url':'String'}}}";
        Files.write(file.toPath(), stored.getBytes(StandardCharsets.UTF_8));

        JsonObject schema = startAndReadSchema();
        // No InitConfig types appear, so the first step did not run. upload_url stays the only
        // field, so the second step did not add it again.
        assertEquals(Set.of("InitConfig_Beauty"), schema.keySet());
        assertEquals(Set.of("upload_url"), schema.getAsJsonObject("InitConfig_Beauty").keySet());
    }
}
