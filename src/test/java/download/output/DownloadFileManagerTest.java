/*
 * Robolectric tests of DownloadFileManager's deleteFile and isResumable on tasks built by the
 * download library. setUp creates the library's content provider so that the library has a
 * context. task builds a task for a given file, or with null for the temporary folder with no file
 * name, and sets preallocation only when asked. tearDown clears DownloadEngine's instance, because
 * one test installs an engine with its own output stream factory.
 */
package download.output;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;

import engine.DownloadEngine;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test object per test, so each test gets its own manager.
     */
    private final DownloadFileManager manager = new DownloadFileManager();

    /** The library's provider, as the system creates it at the app's start, gives it the context. */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    /** A task of the download library for the file (none: a task whose name is not known yet). */
    private DownloadTask task(File file, Boolean resumable) {
        DownloadTask.Builder builder = file == null
                ? new DownloadTask.Builder("https://app-server.example/uploads/1", folder.getRoot())
                : new DownloadTask.Builder("https://app-server.example/uploads/1", file.getParentFile())
                        .setFilename(file.getName());
        if (resumable != null) {
            // Only a non-null flag is passed on, so null keeps the library's default.
            builder.setPreAllocateLength(resumable);
        }
        return builder.build();
    }

    @After
    public void tearDown() {
        DownloadEngine.setInstance(null);
    }

    @Test
    public void deleteFileRemovesTheTasksFileAndLetsAMissingOnePass() throws IOException {
        File file = folder.newFile("hello.aac");
        // A second delete of the now missing file and a delete for a task with no file name must
        // both finish without throwing.
        manager.deleteFile(task(file, null));
        assertFalse(file.exists());
        manager.deleteFile(task(file, null));
        manager.deleteFile(task(null, null));
    }

    @Test(expected = IOException.class)
    public void aFailedDeleteThrows() throws IOException {
        File dir = folder.newFolder("audio");
        new File(dir, "kept.aac").createNewFile();
        // A folder that holds a file cannot be deleted as a file, so deleteFile must throw.
        manager.deleteFile(task(dir, null));
    }

    @Test
    public void resumableWhenTheFactorySupportsUrisAndTheTaskDoesNotForbidIt() {
        // With the default engine a task is resumable unless preallocation is set to false.
        assertTrue(manager.isResumable(task(null, null)));
        assertTrue(manager.isResumable(task(null, true)));
        assertFalse(manager.isResumable(task(null, false)));

        // An engine whose factory reports supportsUri as false makes even a task with
        // preallocation on not resumable.
        DownloadEngine.setInstance(new DownloadEngine(new DownloadFileOutputStream.Factory() {
            @Override
            public boolean supportsUri() {
                return false;
            }
        }));
        assertFalse(manager.isResumable(task(null, true)));
    }
}
