package download.output;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.download.okdownload.UAyM_2;

import engine.DownloadEngine;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadFileManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final DownloadFileManager manager = new DownloadFileManager();

    @After
    public void tearDown() {
        DownloadEngine.setInstance(null);
    }

    @Test
    public void deleteFileRemovesTheTasksFileAndLetsAMissingOnePass() throws IOException {
        File file = folder.newFile("hello.aac");
        manager.deleteFile(new UAyM_2(file, null));
        assertFalse(file.exists());
        manager.deleteFile(new UAyM_2(file, null));
        manager.deleteFile(new UAyM_2(null, null));
    }

    @Test(expected = IOException.class)
    public void aFailedDeleteThrows() throws IOException {
        File dir = folder.newFolder("audio");
        new File(dir, "kept.aac").createNewFile();
        manager.deleteFile(new UAyM_2(dir, null));
    }

    @Test
    public void resumableWhenTheFactorySupportsUrisAndTheTaskDoesNotForbidIt() {
        assertTrue(manager.isResumable(new UAyM_2(null, null)));
        assertTrue(manager.isResumable(new UAyM_2(null, true)));
        assertFalse(manager.isResumable(new UAyM_2(null, false)));

        DownloadEngine.setInstance(new DownloadEngine(new DownloadFileOutputStream.Factory() {
            @Override
            public boolean supportsUri() {
                return false;
            }
        }));
        assertFalse(manager.isResumable(new UAyM_2(null, true)));
    }
}
