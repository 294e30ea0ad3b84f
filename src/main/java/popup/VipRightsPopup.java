package popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalretec.modellib.data.model.VipOpenInfoBean;
import com.talderix.swtchat.R;

import utils.DimenUtil;

/**
 * The description of one VIP right over the screen, closed by its button or a touch outside.
 */
public class VipRightsPopup {

    private final PopupView popupView;
    private final TextView titleTv;
    private final TextView contentTv;

    public VipRightsPopup(Context context) {
        // Inflated with no parent, so the layout root's own size is dropped: the width comes from
        // setSize (280 dp) and the height wraps the content.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_vip_rights, null);
        titleTv = view.findViewById(R.id.rights_title_tv);
        contentTv = view.findViewById(R.id.rights_content_tv);
        popupView = new PopupView.Builder(context)
                .setContentView(view)
                .setSize(DimenUtil.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setCancelable(true)
                .setBackgroundAlpha(0.5f)
                .build();
        // Closes through PopupView.dismiss, so the screen's dimming is lifted too.
        view.findViewById(R.id.rights_ok_tv).setOnClickListener(v -> popupView.dismiss());
    }

    /** Shows the right's title and description in the middle of the anchor's window. */
    public void showAt(View anchor, VipOpenInfoBean info) {
        // One popup is reused: each call overwrites the previous right's text, and a popup already
        // showing moves.
        titleTv.setText(info.title);
        contentTv.setText(info.content);
        popupView.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
