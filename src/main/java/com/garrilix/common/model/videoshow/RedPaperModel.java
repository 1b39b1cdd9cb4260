/*
 * Holds one balance answer. Each balance has a list of withdrawal tiers, and the screen marks one
 * tier as selected. A new Result starts with an empty LList and "0.00" for both conversion
 * amounts, so lists can be iterated and amounts shown even before values are set. Every other
 * field starts null, 0 or false.
 */
package com.garrilix.common.model.videoshow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user's red-packet (gold) and gold-ingot (yb) balances with their withdrawal tiers. */
public class RedPaperModel {
    public static class Result {
        /**
         * The nested lists start empty, never null, on a newly built Result.
         */
        public LList lList = new LList();
        public boolean isVerifyCaptcha;
        public String goldToYuan = "0.00";
        public String userGoldNum;
        public String glGuiZeUrl;
        public int tiXianTaDayNum;
        public boolean sjtxSwitch;
        public boolean sjtxToday;
        public int payNum1;
        public int payNum2;
        public String userYbNum;
        public String ybToYuan = "0.00";
        public String ybGuiZeUrl;
        public String yzsm;
        public String gZeUrl;
        public String wxIsBn;
        public String zfIsBn;

        public static class LList {
            public List<UserGold> userGoldList = new ArrayList<>();
            public List<UserYb> userYbList = new ArrayList<>();

            public static class UserGold {
                public String withdrawId;
                public String type;
                public double money;
                public boolean showMoney;
                public String explText;
                public int isVerifyPhone;
                public String captchaId;
                public String verifyMode;
                public int dayVideo;
                public int needVideo;
                public boolean isBig;
                public boolean isSelect;

                /** The withdraw screens tell a changed tier list from an unchanged one by this text. */
                @Override
                public String toString() {
                    // Lists every field in a fixed order; Arrays.asList boxes the primitives. For
                    // example, id "7", type "1", money 0.3 and showMoney true start the text as
                    // "[7, 1, 0.3, true, ...", and a null field prints as "null". Because isSelect
                    // is included, changing the selection also changes the text.
                    return Arrays.asList(withdrawId, type, money, showMoney, explText, isVerifyPhone, captchaId, verifyMode, dayVideo, needVideo, isBig, isSelect).toString();
                }
            }

            public static class UserYb {
                public String id;
                public double money;
                public int isVerifyPhone;
                public String captchaId;
                public String verifyMode;
                public boolean isBig;
                /**
                 * Kept private behind isSelect and setSelect, but still part of toString, so a
                 * selection change counts as a change in the tier text.
                 */
                private boolean select;

                public boolean isSelect() { return select; }
                public void setSelect(boolean select) { this.select = select; }

                @Override
                public String toString() {
                    return Arrays.asList(id, money, isVerifyPhone, captchaId, verifyMode, isBig, select).toString();
                }
            }
        }
    }
}
