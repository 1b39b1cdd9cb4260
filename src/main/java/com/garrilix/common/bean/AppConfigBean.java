/*
 * Plain holder of config values: public fields are read and written directly, while the private
 * ones are reached only through getters. The four nested config objects start as empty instances,
 * whereas userData, tab_list and every String start as null; numbers start at 0 and booleans at
 * false.
 */
package com.garrilix.common.bean;

import java.util.List;

/** The app's config from the server, with the user's own data. */
public class AppConfigBean {
    public String protocol_url;
    public String conceal_url;
    public int login_page_checkbox_ischeck;
    public String rta_money;
    public String toolH5Url;
    public int update_switch;
    public int gold_dialog_switch;
    public int sign_remind_switch;
    /**
     * Built eagerly so that a freshly created bean's nested fields can be read without null
     * checks; assigning null later would undo this.
     */
    public ProtolInfo protol_info = new ProtolInfo();
    public AdCtrlConfig ad_ctrl_config = new AdCtrlConfig();
    public ShortPlayConfig short_play_config = new ShortPlayConfig();
    public NewPersonPopUpGuidance new_person_pop_up_guidance = new NewPersonPopUpGuidance();
    /**
     * No initializer, so getUserData returns null until the field is filled.
     */
    private UserDataBean userData;
    private boolean dialog_bottom_ad_switch;
    private boolean is_show_zfb_sign_in;
    private boolean rta_is_tx;
    private boolean storeKpSwitch;
    private boolean xxlKpSwitch;
    private boolean is_today_need_splash;
    private boolean zfb_rta_switch;
    private int login_page_switch;
    private int auto_jump_time;
    /**
     * A nullable String key and value, the same shape as the key and value that
     * AdSdkManager.initGroup accepts.
     */
    private String liuliang_group_key;
    private String liuliang_group_value;

    public UserDataBean getUserData() { return userData; }
    public boolean isDialog_bottom_ad_switch() { return dialog_bottom_ad_switch; }
    public boolean isIs_show_zfb_sign_in() { return is_show_zfb_sign_in; }
    /**
     * Only is_show_zfb_sign_in and rta_is_tx have setters among the outer private fields; the rest
     * are read-only here.
     */
    public void setIs_show_zfb_sign_in(boolean v) { is_show_zfb_sign_in = v; }
    public boolean isRta_is_tx() { return rta_is_tx; }
    public void setRta_is_tx(boolean v) { rta_is_tx = v; }
    public boolean isStoreKpSwitch() { return storeKpSwitch; }
    public boolean isXxlKpSwitch() { return xxlKpSwitch; }
    public boolean getIs_today_need_splash() { return is_today_need_splash; }
    public boolean isZfb_rta_switch() { return zfb_rta_switch; }
    public int getLogin_page_switch() { return login_page_switch; }
    public int getAuto_jump_time() { return auto_jump_time; }
    public String getLiuliang_group_key() { return liuliang_group_key; }
    public String getLiuliang_group_value() { return liuliang_group_value; }

    /**
     * is_login is public; isNew and bind_wx are read-only through getters, defaulting to 0 and
     * false.
     */
    public static class UserDataBean {
        public int is_login;
        private int isNew;
        private boolean bind_wx;

        public int getIsNew() { return isNew; }
        public boolean isBind_wx() { return bind_wx; }
    }

    /**
     * privacy_style starts as an empty PrivacyStyle whose text color is null and whose sizes and
     * opacity are 0f until filled.
     */
    public static class ProtolInfo {
        public PrivacyStyle privacy_style = new PrivacyStyle();
        public int select_dingyue_protocol_default;
        public int select_vip_protocol_default;
        public int is_show_rule_dialog;

        public static class PrivacyStyle {
            public String bottom_protrl_text_color;
            public float bottom_protrl_text_opacity;
            public float bottom_protrl_text_size;
            public float bottom_protrl_icon_size;
        }
    }

    /**
     * All plain ints defaulting to 0, plus one boolean defaulting to false; nothing here checks
     * their ranges.
     */
    public static class AdCtrlConfig {
        public int ad_count_cp;
        public int fufei_ad_count_cp;
        public int xsgg_is_show_interstitial;
        public int one_by_one_is_open;
        public int sp_member_cancel_payment_enable_retention;
        public int fu_fei_is_open;
        public boolean is_first_logintoday_cp;
    }

    public static class NewPersonPopUpGuidance {
        public int is_pop_up_new_pay_guide;
    }

    /** The short-drama settings: membership, prices, flash-sale rules, tabs and pages. */
    public static class ShortPlayConfig {
        private int is_member;
        private int is_show_qhb_tab;
        /**
         * No initializer, so tab_list is null until set, unlike the outer class's nested config
         * objects.
         */
        public List<TabBean> tab_list;
        public String open_vip_video_h5;
        public String vip_auto_renew_url;
        public String vip_protocol_url;
        public String vip_min_price;
        public String miao_sha_price;
        public String member_discount_ratio;
        public String newpeople_dramaId;
        public int member_dialog_action_type;
        public int is_miao_sha;
        public int show_miaosha_interval;
        public int show_miaosha_day_max_num;
        public int show_miaosha_unlock_drama_num;
        public int show_miaosha_unlock_mkgg_num;
        public int circle_second_num;
        public int advertising_free_display_time;
        public int exit_noad_time;
        public int ad_unlock_time;
        public int is_show_vip_dialog_home;
        public int vip_active_channel;

        public int getIs_member() { return is_member; }
        public void setIs_member(int v) { is_member = v; }
        public int getIs_show_qhb_tab() { return is_show_qhb_tab; }
        public void setIs_show_qhb_tab(int v) { is_show_qhb_tab = v; }
    }
}
