/*
 * Builds a dialog without a title bar from dialog_chooser and wires its camera and album rows in
 * the constructor. Each row dismisses the dialog first and then calls the listener. setListener
 * must therefore be called before a row is tapped. setTitle writes into the layout's own title
 * view.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.talderix.swtchat.R;

/**
 * Asks where a picture comes from: the camera or the album. The dialog closes on either choice
 * and then tells the listener.
 */
public class ChooserDialog extends Dialog {

    public interface ChooserListener {
        void onCameraClick();

        void onAlbumClick();
    }

    private final TextView titleView;
    private ChooserListener listener;

    public ChooserDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_chooser);
        titleView = findViewById(R.id.tv_chooser_title);
        findViewById(R.id.tv_chooser_camera).setOnClickListener(v -> {
            dismiss();
            listener.onCameraClick();
        });
        findViewById(R.id.tv_chooser_album).setOnClickListener(v -> {
            dismiss();
            listener.onAlbumClick();
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setListener(ChooserListener listener) {
        this.listener = listener;
    }
}
