package model;

import com.google.gson.annotations.SerializedName;

/**
 * The menu extension answer: the income (HTML text) shown to user type 1, the coin balance shown to
 * the others, and the sections of the Mine tab.
 */
public class CoinData extends HomeData {

    /**
     * This class extends HomeData, so the same answer also carries the Mine tab sections.
     */
    @SerializedName("income")
    public String income;
    @SerializedName("coin_info")
    public CoinInfo coinInfo;

    public static class CoinInfo {
        /**
         * The coin count arrives as a String, not a number.
         */
        @SerializedName("coin_num")
        public String coinNum;
    }
}
