/*
 * Builds one shared static list of report reasons, each a numeric code with a display label. The
 * order is fixed by the static block, not by code value. toString returns the label, so any code
 * that prints a reason shows its text.
 */
package app.live;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class ReportReason {

    /**
     * getReasons returns this same mutable list, not a copy, so a change made by one caller is
     * seen by all.
     */
    public static final List<ReportReason> reasons = new ArrayList<>();

    public int code;
    public String label;

    public static List<ReportReason> getReasons() {
        return reasons;
    }

    @Override
    public String toString() {
        return label;
    }


    public interface ReasonCodes {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;

    }

    static {
        // Each of the nine codes is used once; the list opens with code 6 and ends with code 0.
        reasons.add(new ReportReason(ReasonCodes.CODE_6, "诈骗钱财"));
        reasons.add(new ReportReason(ReasonCodes.CODE_7, "多平台接视频"));
        reasons.add(new ReportReason(ReasonCodes.CODE_2, "低俗涉黄"));
        reasons.add(new ReportReason(ReasonCodes.CODE_8, "辱骂恐吓"));
        reasons.add(new ReportReason(ReasonCodes.CODE_4, "垃圾广告"));
        reasons.add(new ReportReason(ReasonCodes.CODE_3, "性别不符"));
        reasons.add(new ReportReason(ReasonCodes.CODE_5, "资料作假"));
        reasons.add(new ReportReason(ReasonCodes.CODE_1, "恶意骚扰"));
        reasons.add(new ReportReason(ReasonCodes.CODE_0, "其他"));
    }
}
