package clipper;

import com.talderix.record.gpufilter.helper.MagicFilterType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * 视频裁剪：把源视频写到输出路径（不重新编码，滤镜不施加），完成时告诉监听者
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
