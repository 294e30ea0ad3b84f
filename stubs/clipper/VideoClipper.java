package clipper;

import com.talderix.record.gpufilter.helper.MagicFilterType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stands in for the outside video library's clipper (video decoding and encoding is a device
 * here): a clip copies the whole source file to the output path, without re-encoding, the filter
 * is not applied, and the listener is told when it is done.
 */
public class VideoClipper {

    public interface OnFinishListener {
        void onFinish();
    }

    private String source;
    private String outputPath;
    private OnFinishListener listener;

    public void setSource(String source) {
        this.source = source;
    }

    public void setFilterType(MagicFilterType filterType) {
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void clip(long startTime, long endTime) throws IOException {
        Files.copy(Paths.get(source), Paths.get(outputPath), StandardCopyOption.REPLACE_EXISTING);
        listener.onFinish();
    }
}
