/*
 * Maps the module's 88 data-binding layouts to their ViewDataBinding classes, in both directions.
 * getDataBinder turns a layout resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id and checks the root view's tag before it
 * builds the binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric BR property id into its name through
 * InnerBrLookup. collectDependencies supplies the other modules' mappers for layouts this class
 * answers with null. The constants, both tables and the switch list the same 88 layouts and must
 * change together.
 */
package com.brivalio.v.show;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.databinding.ActivityLoginBindingImpl;
import com.brivalio.v.show.databinding.ActivityTestBindingImpl;
import com.brivalio.v.show.databinding.AddMoneyAnimBindingImpl;
import com.brivalio.v.show.databinding.DialogBottomRuleBindingImpl;
import com.brivalio.v.show.databinding.DialogConfirmAgreementBindingImpl;
import com.brivalio.v.show.databinding.DialogDramaCircleRedBindingImpl;
import com.brivalio.v.show.databinding.DialogKsUnlockBindingImpl;
import com.brivalio.v.show.databinding.DialogLimitedTimeBindingImpl;
import com.brivalio.v.show.databinding.DialogLoginAgreeBindingImpl;
import com.brivalio.v.show.databinding.DialogMakePaymentBindingImpl;
import com.brivalio.v.show.databinding.DialogMemberRenewGuideBindingImpl;
import com.brivalio.v.show.databinding.DialogMkggBindingImpl;
import com.brivalio.v.show.databinding.DialogNewDramaUnlock2BindingImpl;
import com.brivalio.v.show.databinding.DialogNewDramaUnlockBindingImpl;
import com.brivalio.v.show.databinding.DialogNewNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.DialogNewUserGuideBindingImpl;
import com.brivalio.v.show.databinding.DialogNineLotteryResultBindingImpl;
import com.brivalio.v.show.databinding.DialogOnlyThisTimeBindingImpl;
import com.brivalio.v.show.databinding.DialogPartWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogRecommendForYouBindingImpl;
import com.brivalio.v.show.databinding.DialogRedCouponResultBindingImpl;
import com.brivalio.v.show.databinding.DialogTargetWithdrawBindingImpl;
import com.brivalio.v.show.databinding.DialogTwoForOneBindingImpl;
import com.brivalio.v.show.databinding.DialogUnlockSuccessBindingImpl;
import com.brivalio.v.show.databinding.DialogUnsubscribeBindingImpl;
import com.brivalio.v.show.databinding.DialogUserSignInBalanceBindingImpl;
import com.brivalio.v.show.databinding.DialogVipPayCancelBindingImpl;
import com.brivalio.v.show.databinding.DialogVipProtocolBindingImpl;
import com.brivalio.v.show.databinding.DialogVipRuleBindingImpl;
import com.brivalio.v.show.databinding.DialogWithdrawSuccessBindingImpl;
import com.brivalio.v.show.databinding.DramaDetailBottom3BindingImpl;
import com.brivalio.v.show.databinding.FragmentAboutUsBindingImpl;
import com.brivalio.v.show.databinding.FragmentClockInBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpClassifyDramaListBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpddramaGoodRecommendBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaHistoryBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaIntroductionBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaKsBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaSearchBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaSquareBindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideo3BindingImpl;
import com.brivalio.v.show.databinding.FragmentDpdramaVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaDetail3BindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaIntroductionPagerBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaRecommendBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchContentBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaSearchEmptyBindingImpl;
import com.brivalio.v.show.databinding.FragmentDramaVideoClassifyGridBindingImpl;
import com.brivalio.v.show.databinding.FragmentDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentGoldCoinBindingImpl;
import com.brivalio.v.show.databinding.FragmentHonourDramaBindingImpl;
import com.brivalio.v.show.databinding.FragmentKsDramaDetailBindingImpl;
import com.brivalio.v.show.databinding.FragmentKsDramaHomeBindingImpl;
import com.brivalio.v.show.databinding.FragmentMessageVerificationBindingImpl;
import com.brivalio.v.show.databinding.FragmentMineBindingImpl;
import com.brivalio.v.show.databinding.FragmentNewsTypeListBindingImpl;
import com.brivalio.v.show.databinding.FragmentNineLotteryBindingImpl;
import com.brivalio.v.show.databinding.FragmentOneworldBindingImpl;
import com.brivalio.v.show.databinding.FragmentPermissionSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperBindingImpl;
import com.brivalio.v.show.databinding.FragmentRedPaperDialogBindingImpl;
import com.brivalio.v.show.databinding.FragmentSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentSmsVerificationBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestComplianceBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestCpBindingImpl;
import com.brivalio.v.show.databinding.FragmentTestViprechargeBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolDrawVideoBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolMainBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolSettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentToolUserBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsercenterBindingImpl;
import com.brivalio.v.show.databinding.FragmentUsersettingBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawDepositBindingImpl;
import com.brivalio.v.show.databinding.FragmentWithdrawalRecordBindingImpl;
import com.brivalio.v.show.databinding.ItemClassifyDpdramaBindingImpl;
import com.brivalio.v.show.databinding.ItemMineBindingImpl;
import com.brivalio.v.show.databinding.ItemNewerSignInBindingImpl;
import com.brivalio.v.show.databinding.ItemNineLotteryGridBindingImpl;
import com.brivalio.v.show.databinding.LayoutDramaToastCenterBindingImpl;
import com.brivalio.v.show.databinding.LayoutMkggToastCenterBindingImpl;
import com.brivalio.v.show.databinding.LayoutVipProtocolBindingImpl;
import com.brivalio.v.show.databinding.MediaLayoutQuizBindingImpl;
import com.brivalio.v.show.databinding.ToastCenterMessageBindingImpl;
import com.brivalio.v.show.databinding.ToolFragmentQuizBindingImpl;
import com.brivalio.v.show.databinding.TopGoldYbBindingImpl;
import com.brivalio.v.show.databinding.ViewKsDramaBannerBindingImpl;
import com.brivalio.v.show.databinding.ViewVipActiveChannelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data binding library as a DataBinderMapper subclass and overrides all five of its
 * lookup methods. Its only state is the static tables, which are filled once at class
 * initialisation and only read after that, so one instance can be shared.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 88 with no gaps and no repeats. Zero is never used because
   * SparseIntArray.get returns 0 for a key it does not hold. getDataBinder reads that 0 as "not
   * one of this module's layouts". A new layout needs the next free number, here 89, never 0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYTEST = 2;

  private static final int LAYOUT_ADDMONEYANIM = 3;

  private static final int LAYOUT_DIALOGBOTTOMRULE = 4;

  private static final int LAYOUT_DIALOGCONFIRMAGREEMENT = 5;

  private static final int LAYOUT_DIALOGDRAMACIRCLERED = 6;

  private static final int LAYOUT_DIALOGKSUNLOCK = 7;

  private static final int LAYOUT_DIALOGLIMITEDTIME = 8;

  private static final int LAYOUT_DIALOGLOGINAGREE = 9;

  private static final int LAYOUT_DIALOGMAKEPAYMENT = 10;

  private static final int LAYOUT_DIALOGMEMBERRENEWGUIDE = 11;

  private static final int LAYOUT_DIALOGMKGG = 12;

  /**
   * The plain unlock layout takes 13 and the "2" variant takes 14. The numbering follows the
   * alphabetical order of the layout names, so inserting a name in the middle means renumbering or
   * appending at the end. Either choice works, as long as the numbers stay unique and above zero.
   */
  private static final int LAYOUT_DIALOGNEWDRAMAUNLOCK = 13;

  private static final int LAYOUT_DIALOGNEWDRAMAUNLOCK2 = 14;

  private static final int LAYOUT_DIALOGNEWNEWERSIGNIN = 15;

  private static final int LAYOUT_DIALOGNEWUSERGUIDE = 16;

  private static final int LAYOUT_DIALOGNINELOTTERYRESULT = 17;

  private static final int LAYOUT_DIALOGONLYTHISTIME = 18;

  private static final int LAYOUT_DIALOGPARTWITHDRAW = 19;

  private static final int LAYOUT_DIALOGRECOMMENDFORYOU = 20;

  private static final int LAYOUT_DIALOGREDCOUPONRESULT = 21;

  private static final int LAYOUT_DIALOGTARGETWITHDRAW = 22;

  private static final int LAYOUT_DIALOGTWOFORONE = 23;

  private static final int LAYOUT_DIALOGUNLOCKSUCCESS = 24;

  private static final int LAYOUT_DIALOGUNSUBSCRIBE = 25;

  private static final int LAYOUT_DIALOGUSERSIGNINBALANCE = 26;

  private static final int LAYOUT_DIALOGVIPPAYCANCEL = 27;

  private static final int LAYOUT_DIALOGVIPPROTOCOL = 28;

  private static final int LAYOUT_DIALOGVIPRULE = 29;

  private static final int LAYOUT_DIALOGWITHDRAWSUCCESS = 30;

  /**
   * The numbers are only case labels inside this class. They are never stored or passed outside,
   * so renumbering them changes nothing beyond this file.
   */
  private static final int LAYOUT_DRAMADETAILBOTTOM3 = 31;

  private static final int LAYOUT_FRAGMENTABOUTUS = 32;

  private static final int LAYOUT_FRAGMENTCLOCKIN = 33;

  private static final int LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST = 34;

  private static final int LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND = 35;

  private static final int LAYOUT_FRAGMENTDPDRAMAHISTORY = 36;

  private static final int LAYOUT_FRAGMENTDPDRAMAINTRODUCTION = 37;

  private static final int LAYOUT_FRAGMENTDPDRAMAKS = 38;

  private static final int LAYOUT_FRAGMENTDPDRAMASEARCH = 39;

  private static final int LAYOUT_FRAGMENTDPDRAMASQUARE = 40;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO = 41;

  private static final int LAYOUT_FRAGMENTDPDRAMAVIDEO3 = 42;

  private static final int LAYOUT_FRAGMENTDRAMADETAIL3 = 43;

  private static final int LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER = 44;

  private static final int LAYOUT_FRAGMENTDRAMARECOMMEND = 45;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHCONTENT = 46;

  private static final int LAYOUT_FRAGMENTDRAMASEARCHEMPTY = 47;

  private static final int LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID = 48;

  private static final int LAYOUT_FRAGMENTDRAWVIDEO = 49;

  private static final int LAYOUT_FRAGMENTGOLDCOIN = 50;

  private static final int LAYOUT_FRAGMENTHONOURDRAMA = 51;

  private static final int LAYOUT_FRAGMENTKSDRAMADETAIL = 52;

  private static final int LAYOUT_FRAGMENTKSDRAMAHOME = 53;

  private static final int LAYOUT_FRAGMENTMESSAGEVERIFICATION = 54;

  private static final int LAYOUT_FRAGMENTMINE = 55;

  private static final int LAYOUT_FRAGMENTNEWSTYPELIST = 56;

  private static final int LAYOUT_FRAGMENTNINELOTTERY = 57;

  private static final int LAYOUT_FRAGMENTONEWORLD = 58;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 59;

  private static final int LAYOUT_FRAGMENTREDPAPER = 60;

  private static final int LAYOUT_FRAGMENTREDPAPERDIALOG = 61;

  private static final int LAYOUT_FRAGMENTSETTING = 62;

  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 63;

  private static final int LAYOUT_FRAGMENTTEST = 64;

  private static final int LAYOUT_FRAGMENTTESTCOMPLIANCE = 65;

  private static final int LAYOUT_FRAGMENTTESTCP = 66;

  private static final int LAYOUT_FRAGMENTTESTVIPRECHARGE = 67;

  private static final int LAYOUT_FRAGMENTTOOLDRAWVIDEO = 68;

  private static final int LAYOUT_FRAGMENTTOOLMAIN = 69;

  private static final int LAYOUT_FRAGMENTTOOLSETTING = 70;

  private static final int LAYOUT_FRAGMENTTOOLUSER = 71;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 72;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 73;

  private static final int LAYOUT_FRAGMENTWITHDRAWDEPOSIT = 74;

  private static final int LAYOUT_FRAGMENTWITHDRAWALRECORD = 75;

  /**
   * The item_ layouts, numbered 76 to 79, go through the same path as the screen and dialog
   * layouts. The mapper treats every layout the same way whatever role it plays in the app.
   */
  private static final int LAYOUT_ITEMCLASSIFYDPDRAMA = 76;

  private static final int LAYOUT_ITEMMINE = 77;

  private static final int LAYOUT_ITEMNEWERSIGNIN = 78;

  private static final int LAYOUT_ITEMNINELOTTERYGRID = 79;

  private static final int LAYOUT_LAYOUTDRAMATOASTCENTER = 80;

  private static final int LAYOUT_LAYOUTMKGGTOASTCENTER = 81;

  private static final int LAYOUT_LAYOUTVIPPROTOCOL = 82;

  private static final int LAYOUT_MEDIALAYOUTQUIZ = 83;

  private static final int LAYOUT_TOASTCENTERMESSAGE = 84;

  private static final int LAYOUT_TOOLFRAGMENTQUIZ = 85;

  private static final int LAYOUT_TOPGOLDYB = 86;

  private static final int LAYOUT_VIEWKSDRAMABANNER = 87;

  /**
   * 88 is the highest local id and equals the number of layouts. It also matches the capacity
   * hints given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWVIPACTIVECHANNEL = 88;

  /**
   * Translates R.layout resource ids, which are large arbitrary ints, into the dense 1..88 ids the
   * switch in getDataBinder uses as case labels, since case labels must be compile-time constants.
   * The 88 passed in is only an initial capacity. A larger table still works; it just grows its
   * internal arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Filled once by this static initialiser before any method of the class can run, so
    // getDataBinder never sees a half-filled table. Each R.layout id is mapped exactly once;
    // putting the same resource id twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_money_anim, LAYOUT_ADDMONEYANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_rule, LAYOUT_DIALOGBOTTOMRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_agreement, LAYOUT_DIALOGCONFIRMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_drama_circle_red, LAYOUT_DIALOGDRAMACIRCLERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ks_unlock, LAYOUT_DIALOGKSUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_limited_time, LAYOUT_DIALOGLIMITEDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_agree, LAYOUT_DIALOGLOGINAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_make_payment, LAYOUT_DIALOGMAKEPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_member_renew_guide, LAYOUT_DIALOGMEMBERRENEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mkgg, LAYOUT_DIALOGMKGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_drama_unlock, LAYOUT_DIALOGNEWDRAMAUNLOCK);
    // dialog_new_drama_unlock2 is a separate resource from dialog_new_drama_unlock, so it gets its
    // own key and local id (14 against 13). The two are never confused, because SparseIntArray
    // matches whole keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_drama_unlock2, LAYOUT_DIALOGNEWDRAMAUNLOCK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_newer_sign_in, LAYOUT_DIALOGNEWNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_user_guide, LAYOUT_DIALOGNEWUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nine_lottery_result, LAYOUT_DIALOGNINELOTTERYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_only_this_time, LAYOUT_DIALOGONLYTHISTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_part_withdraw, LAYOUT_DIALOGPARTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_for_you, LAYOUT_DIALOGRECOMMENDFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_coupon_result, LAYOUT_DIALOGREDCOUPONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_target_withdraw, LAYOUT_DIALOGTARGETWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_two_for_one, LAYOUT_DIALOGTWOFORONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unlock_success, LAYOUT_DIALOGUNLOCKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unsubscribe, LAYOUT_DIALOGUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_sign_in_balance, LAYOUT_DIALOGUSERSIGNINBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_pay_cancel, LAYOUT_DIALOGVIPPAYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_protocol, LAYOUT_DIALOGVIPPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_rule, LAYOUT_DIALOGVIPRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_success, LAYOUT_DIALOGWITHDRAWSUCCESS);
    // The pairs are keyed by resource id, so their order does not matter for the result.
    // SparseIntArray keeps its keys sorted and binary-searches them, so each get takes logarithmic
    // time over the 88 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drama_detail_bottom3, LAYOUT_DRAMADETAILBOTTOM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clock_in, LAYOUT_FRAGMENTCLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dp_classify_drama_list, LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpddrama_good_recommend, LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_history, LAYOUT_FRAGMENTDPDRAMAHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_introduction, LAYOUT_FRAGMENTDPDRAMAINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_ks, LAYOUT_FRAGMENTDPDRAMAKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_search, LAYOUT_FRAGMENTDPDRAMASEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_square, LAYOUT_FRAGMENTDPDRAMASQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video, LAYOUT_FRAGMENTDPDRAMAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dpdrama_video3, LAYOUT_FRAGMENTDPDRAMAVIDEO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_detail3, LAYOUT_FRAGMENTDRAMADETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_introduction_pager, LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_recommend, LAYOUT_FRAGMENTDRAMARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_content, LAYOUT_FRAGMENTDRAMASEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_search_empty, LAYOUT_FRAGMENTDRAMASEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drama_video_classify_grid, LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_draw_video, LAYOUT_FRAGMENTDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coin, LAYOUT_FRAGMENTGOLDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_honour_drama, LAYOUT_FRAGMENTHONOURDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ks_drama_detail, LAYOUT_FRAGMENTKSDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ks_drama_home, LAYOUT_FRAGMENTKSDRAMAHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_verification, LAYOUT_FRAGMENTMESSAGEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_type_list, LAYOUT_FRAGMENTNEWSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nine_lottery, LAYOUT_FRAGMENTNINELOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oneworld, LAYOUT_FRAGMENTONEWORLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper, LAYOUT_FRAGMENTREDPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_red_paper_dialog, LAYOUT_FRAGMENTREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_compliance, LAYOUT_FRAGMENTTESTCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_cp, LAYOUT_FRAGMENTTESTCP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_viprecharge, LAYOUT_FRAGMENTTESTVIPRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_draw_video, LAYOUT_FRAGMENTTOOLDRAWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_main, LAYOUT_FRAGMENTTOOLMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_setting, LAYOUT_FRAGMENTTOOLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_user, LAYOUT_FRAGMENTTOOLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usercenter, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_usersetting, LAYOUT_FRAGMENTUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw_deposit, LAYOUT_FRAGMENTWITHDRAWDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_record, LAYOUT_FRAGMENTWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_classify_dpdrama, LAYOUT_ITEMCLASSIFYDPDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine, LAYOUT_ITEMMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newer_sign_in, LAYOUT_ITEMNEWERSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nine_lottery_grid, LAYOUT_ITEMNINELOTTERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drama_toast_center, LAYOUT_LAYOUTDRAMATOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mkgg_toast_center, LAYOUT_LAYOUTMKGGTOASTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_protocol, LAYOUT_LAYOUTVIPPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_layout_quiz, LAYOUT_MEDIALAYOUTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toast_center_message, LAYOUT_TOASTCENTERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_quiz, LAYOUT_TOOLFRAGMENTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_gold_yb, LAYOUT_TOPGOLDYB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ks_drama_banner, LAYOUT_VIEWKSDRAMABANNER);
    // Last of the 88 pairs. A layout left out of this block gets 0 from the lookup, and
    // getDataBinder returns null for it, even if a case for its constant exists further down.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vip_active_channel, LAYOUT_VIEWVIPACTIVECHANNEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.fragment_mine gives 55 and lands on case LAYOUT_FRAGMENTMINE. A
    // resource id of another module, or any int not in the table, gives 0 and skips the whole
    // block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch on purpose. A view of a known layout that carries no tag
      // fails here with one clear error, whichever layout it is, instead of each case having to
      // handle null.
      final Object tag = view.getTag();
      // A null tag with a known layout throws a RuntimeException rather than returning null.
      // Returning null would let a caller go on to other mappers and hide a view that was not
      // inflated the way data binding expects.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below compares the expected tag with equals called on the string literal. A tag
      // that is not a String, such as an Integer set by other code, compares false and reaches the
      // IllegalArgumentException instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_login gives local id 1. A view tagged
        // "layout/activity_login_0" returns a new ActivityLoginBindingImpl. A view tagged
        // "layout/activity_test_0" throws, with a message naming activity_login and quoting the
        // received tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          // The match is exact and case-sensitive. A tag carrying a configuration qualifier, for
          // example "layout-land/activity_login_0", does not match, because each layout here
          // accepts one tag form only.
          if ("layout/activity_login_0".equals(tag)) {
            // A new binding object is built on every call. Nothing is cached here, so two calls on
            // the same view give two separate binding instances.
            return new ActivityLoginBindingImpl(component, view);
          }
          // Throwing rather than breaking means control never falls through into the next case. It
          // also means a tag that belongs to a different layout never yields a binding of the
          // wrong type.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same pattern as the case before it: local id 2 accepts only "layout/activity_test_0" and
        // otherwise throws with the tag it received.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        // add_money_anim has no prefix like activity_ or dialog_, but the tag is still "layout/"
        // plus the resource name plus "_0". The rule depends only on the resource name.
        case  LAYOUT_ADDMONEYANIM: {
          if ("layout/add_money_anim_0".equals(tag)) {
            return new AddMoneyAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_money_anim is invalid. Received: " + tag);
        }
        // Local id 4. The accepted tag is built from the resource name dialog_bottom_rule in the
        // same way as every other case.
        case  LAYOUT_DIALOGBOTTOMRULE: {
          if ("layout/dialog_bottom_rule_0".equals(tag)) {
            return new DialogBottomRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRMAGREEMENT: {
          if ("layout/dialog_confirm_agreement_0".equals(tag)) {
            return new DialogConfirmAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm_agreement is invalid. Received: " + tag);
        }
        // For each layout, the tag literal, the R.layout name in both tables and the name in the
        // error message must spell the same resource name. Renaming a layout file means updating
        // all four places.
        case  LAYOUT_DIALOGDRAMACIRCLERED: {
          if ("layout/dialog_drama_circle_red_0".equals(tag)) {
            return new DialogDramaCircleRedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_drama_circle_red is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKSUNLOCK: {
          if ("layout/dialog_ks_unlock_0".equals(tag)) {
            return new DialogKsUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ks_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIMITEDTIME: {
          if ("layout/dialog_limited_time_0".equals(tag)) {
            return new DialogLimitedTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_limited_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGINAGREE: {
          if ("layout/dialog_login_agree_0".equals(tag)) {
            return new DialogLoginAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAKEPAYMENT: {
          if ("layout/dialog_make_payment_0".equals(tag)) {
            return new DialogMakePaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_make_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERRENEWGUIDE: {
          if ("layout/dialog_member_renew_guide_0".equals(tag)) {
            return new DialogMemberRenewGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_member_renew_guide is invalid. Received: " + tag);
        }
        // Local id 12, dialog_mkgg. Its tag string must also appear as a key in
        // InnerLayoutIdLookup so that getLayoutId can map it back to R.layout.dialog_mkgg.
        case  LAYOUT_DIALOGMKGG: {
          if ("layout/dialog_mkgg_0".equals(tag)) {
            return new DialogMkggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mkgg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWDRAMAUNLOCK: {
          if ("layout/dialog_new_drama_unlock_0".equals(tag)) {
            return new DialogNewDramaUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_drama_unlock is invalid. Received: " + tag);
        }
        // The exact equals keeps the two neighbouring layouts apart.
        // "layout/dialog_new_drama_unlock_0" does not satisfy this case (14) and goes to case 13
        // instead, even though the two names share most of their characters.
        case  LAYOUT_DIALOGNEWDRAMAUNLOCK2: {
          if ("layout/dialog_new_drama_unlock2_0".equals(tag)) {
            return new DialogNewDramaUnlock2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_drama_unlock2 is invalid. Received: " + tag);
        }
        // Local id 15. Only the tag "layout/dialog_new_newer_sign_in_0" gives a
        // DialogNewNewerSignInBindingImpl; any other string ends in the exception below.
        case  LAYOUT_DIALOGNEWNEWERSIGNIN: {
          if ("layout/dialog_new_newer_sign_in_0".equals(tag)) {
            return new DialogNewNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWUSERGUIDE: {
          if ("layout/dialog_new_user_guide_0".equals(tag)) {
            return new DialogNewUserGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_user_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNINELOTTERYRESULT: {
          if ("layout/dialog_nine_lottery_result_0".equals(tag)) {
            return new DialogNineLotteryResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nine_lottery_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONLYTHISTIME: {
          if ("layout/dialog_only_this_time_0".equals(tag)) {
            return new DialogOnlyThisTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_only_this_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARTWITHDRAW: {
          if ("layout/dialog_part_withdraw_0".equals(tag)) {
            return new DialogPartWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_part_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECOMMENDFORYOU: {
          if ("layout/dialog_recommend_for_you_0".equals(tag)) {
            return new DialogRecommendForYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recommend_for_you is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREDCOUPONRESULT: {
          if ("layout/dialog_red_coupon_result_0".equals(tag)) {
            return new DialogRedCouponResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_red_coupon_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTARGETWITHDRAW: {
          if ("layout/dialog_target_withdraw_0".equals(tag)) {
            return new DialogTargetWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_target_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTWOFORONE: {
          if ("layout/dialog_two_for_one_0".equals(tag)) {
            return new DialogTwoForOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_two_for_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNLOCKSUCCESS: {
          if ("layout/dialog_unlock_success_0".equals(tag)) {
            return new DialogUnlockSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNSUBSCRIBE: {
          if ("layout/dialog_unsubscribe_0".equals(tag)) {
            return new DialogUnsubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unsubscribe is invalid. Received: " + tag);
        }
        // Local id 26. The binding's constructor receives the same component and view that were
        // passed into getDataBinder, without changes.
        case  LAYOUT_DIALOGUSERSIGNINBALANCE: {
          if ("layout/dialog_user_sign_in_balance_0".equals(tag)) {
            return new DialogUserSignInBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_sign_in_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPAYCANCEL: {
          if ("layout/dialog_vip_pay_cancel_0".equals(tag)) {
            return new DialogVipPayCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_pay_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPPROTOCOL: {
          if ("layout/dialog_vip_protocol_0".equals(tag)) {
            return new DialogVipProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPRULE: {
          if ("layout/dialog_vip_rule_0".equals(tag)) {
            return new DialogVipRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAWSUCCESS: {
          if ("layout/dialog_withdraw_success_0".equals(tag)) {
            return new DialogWithdrawSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw_success is invalid. Received: " + tag);
        }
        // drama_detail_bottom3 keeps the digit inside the resource name, so its tag becomes
        // "layout/drama_detail_bottom3_0". The trailing "_0" is added after the name, including
        // names that already end in a digit.
        case  LAYOUT_DRAMADETAILBOTTOM3: {
          if ("layout/drama_detail_bottom3_0".equals(tag)) {
            return new DramaDetailBottom3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drama_detail_bottom3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOCKIN: {
          if ("layout/fragment_clock_in_0".equals(tag)) {
            return new FragmentClockInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clock_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPCLASSIFYDRAMALIST: {
          if ("layout/fragment_dp_classify_drama_list_0".equals(tag)) {
            return new FragmentDpClassifyDramaListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dp_classify_drama_list is invalid. Received: " + tag);
        }
        // The spelling "dpddrama" is part of the resource name and has to be kept exactly in the
        // tag, in the R.layout reference and in the InnerLayoutIdLookup key. Otherwise the tag
        // check fails for this layout.
        case  LAYOUT_FRAGMENTDPDDRAMAGOODRECOMMEND: {
          if ("layout/fragment_dpddrama_good_recommend_0".equals(tag)) {
            return new FragmentDpddramaGoodRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpddrama_good_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAHISTORY: {
          if ("layout/fragment_dpdrama_history_0".equals(tag)) {
            return new FragmentDpdramaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAINTRODUCTION: {
          if ("layout/fragment_dpdrama_introduction_0".equals(tag)) {
            return new FragmentDpdramaIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_introduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAKS: {
          if ("layout/fragment_dpdrama_ks_0".equals(tag)) {
            return new FragmentDpdramaKsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_ks is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMASEARCH: {
          if ("layout/fragment_dpdrama_search_0".equals(tag)) {
            return new FragmentDpdramaSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMASQUARE: {
          if ("layout/fragment_dpdrama_square_0".equals(tag)) {
            return new FragmentDpdramaSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_square is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO: {
          if ("layout/fragment_dpdrama_video_0".equals(tag)) {
            return new FragmentDpdramaVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video is invalid. Received: " + tag);
        }
        // fragment_dpdrama_video3 (42) and fragment_dpdrama_video (41) are told apart only by the
        // full tag string. The switch has already chosen the case from the resource id, so the tag
        // acts as a second check.
        case  LAYOUT_FRAGMENTDPDRAMAVIDEO3: {
          if ("layout/fragment_dpdrama_video3_0".equals(tag)) {
            return new FragmentDpdramaVideo3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dpdrama_video3 is invalid. Received: " + tag);
        }
        // Local id 43. As in every case, a wrong tag shows up only when this layout is actually
        // bound, not at class initialisation.
        case  LAYOUT_FRAGMENTDRAMADETAIL3: {
          if ("layout/fragment_drama_detail3_0".equals(tag)) {
            return new FragmentDramaDetail3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_detail3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAINTRODUCTIONPAGER: {
          if ("layout/fragment_drama_introduction_pager_0".equals(tag)) {
            return new FragmentDramaIntroductionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_introduction_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMARECOMMEND: {
          if ("layout/fragment_drama_recommend_0".equals(tag)) {
            return new FragmentDramaRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHCONTENT: {
          if ("layout/fragment_drama_search_content_0".equals(tag)) {
            return new FragmentDramaSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAMASEARCHEMPTY: {
          if ("layout/fragment_drama_search_empty_0".equals(tag)) {
            return new FragmentDramaSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_search_empty is invalid. Received: " + tag);
        }
        // Local id 48. The error message repeats the resource name so that a failure log shows
        // which layout's tag check rejected the view.
        case  LAYOUT_FRAGMENTDRAMAVIDEOCLASSIFYGRID: {
          if ("layout/fragment_drama_video_classify_grid_0".equals(tag)) {
            return new FragmentDramaVideoClassifyGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drama_video_classify_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAWVIDEO: {
          if ("layout/fragment_draw_video_0".equals(tag)) {
            return new FragmentDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOIN: {
          if ("layout/fragment_gold_coin_0".equals(tag)) {
            return new FragmentGoldCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHONOURDRAMA: {
          if ("layout/fragment_honour_drama_0".equals(tag)) {
            return new FragmentHonourDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_honour_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKSDRAMADETAIL: {
          if ("layout/fragment_ks_drama_detail_0".equals(tag)) {
            return new FragmentKsDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ks_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKSDRAMAHOME: {
          if ("layout/fragment_ks_drama_home_0".equals(tag)) {
            return new FragmentKsDramaHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ks_drama_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGEVERIFICATION: {
          if ("layout/fragment_message_verification_0".equals(tag)) {
            return new FragmentMessageVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSTYPELIST: {
          if ("layout/fragment_news_type_list_0".equals(tag)) {
            return new FragmentNewsTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNINELOTTERY: {
          if ("layout/fragment_nine_lottery_0".equals(tag)) {
            return new FragmentNineLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nine_lottery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEWORLD: {
          if ("layout/fragment_oneworld_0".equals(tag)) {
            return new FragmentOneworldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oneworld is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if ("layout/fragment_permission_setting_0".equals(tag)) {
            return new FragmentPermissionSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDPAPER: {
          if ("layout/fragment_red_paper_0".equals(tag)) {
            return new FragmentRedPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper is invalid. Received: " + tag);
        }
        // fragment_red_paper_dialog (61) is a separate layout from fragment_red_paper (60), with
        // its own constant, lookup entry, case and tag.
        case  LAYOUT_FRAGMENTREDPAPERDIALOG: {
          if ("layout/fragment_red_paper_dialog_0".equals(tag)) {
            return new FragmentRedPaperDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_red_paper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSVERIFICATION: {
          if ("layout/fragment_sms_verification_0".equals(tag)) {
            return new FragmentSmsVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCOMPLIANCE: {
          if ("layout/fragment_test_compliance_0".equals(tag)) {
            return new FragmentTestComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_compliance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCP: {
          if ("layout/fragment_test_cp_0".equals(tag)) {
            return new FragmentTestCpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_cp is invalid. Received: " + tag);
        }
        // Local id 67. The tag literal must match the resource name fragment_test_viprecharge
        // character for character.
        case  LAYOUT_FRAGMENTTESTVIPRECHARGE: {
          if ("layout/fragment_test_viprecharge_0".equals(tag)) {
            return new FragmentTestViprechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_viprecharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLDRAWVIDEO: {
          if ("layout/fragment_tool_draw_video_0".equals(tag)) {
            return new FragmentToolDrawVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_draw_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMAIN: {
          if ("layout/fragment_tool_main_0".equals(tag)) {
            return new FragmentToolMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSETTING: {
          if ("layout/fragment_tool_setting_0".equals(tag)) {
            return new FragmentToolSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLUSER: {
          if ("layout/fragment_tool_user_0".equals(tag)) {
            return new FragmentToolUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_usercenter_0".equals(tag)) {
            return new FragmentUsercenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_usersetting_0".equals(tag)) {
            return new FragmentUsersettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_usersetting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWDEPOSIT: {
          if ("layout/fragment_withdraw_deposit_0".equals(tag)) {
            return new FragmentWithdrawDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWALRECORD: {
          if ("layout/fragment_withdrawal_record_0".equals(tag)) {
            return new FragmentWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdrawal_record is invalid. Received: " + tag);
        }
        // Local id 76. This case and the other item_ layouts go through the single-view overload,
        // because the array overload further down has no cases.
        case  LAYOUT_ITEMCLASSIFYDPDRAMA: {
          if ("layout/item_classify_dpdrama_0".equals(tag)) {
            return new ItemClassifyDpdramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_dpdrama is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINE: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWERSIGNIN: {
          if ("layout/item_newer_sign_in_0".equals(tag)) {
            return new ItemNewerSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_newer_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNINELOTTERYGRID: {
          if ("layout/item_nine_lottery_grid_0".equals(tag)) {
            return new ItemNineLotteryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nine_lottery_grid is invalid. Received: " + tag);
        }
        // Local id 80. The layout_drama_toast_center resource name includes its own "layout_"
        // prefix, which gives the tag "layout/layout_drama_toast_center_0".
        case  LAYOUT_LAYOUTDRAMATOASTCENTER: {
          if ("layout/layout_drama_toast_center_0".equals(tag)) {
            return new LayoutDramaToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drama_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMKGGTOASTCENTER: {
          if ("layout/layout_mkgg_toast_center_0".equals(tag)) {
            return new LayoutMkggToastCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mkgg_toast_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIPPROTOCOL: {
          if ("layout/layout_vip_protocol_0".equals(tag)) {
            return new LayoutVipProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vip_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIALAYOUTQUIZ: {
          if ("layout/media_layout_quiz_0".equals(tag)) {
            return new MediaLayoutQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_layout_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTCENTERMESSAGE: {
          if ("layout/toast_center_message_0".equals(tag)) {
            return new ToastCenterMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_center_message is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTQUIZ: {
          if ("layout/tool_fragment_quiz_0".equals(tag)) {
            return new ToolFragmentQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_quiz is invalid. Received: " + tag);
        }
        // Local id 86. Only "layout/top_gold_yb_0" is accepted for R.layout.top_gold_yb.
        case  LAYOUT_TOPGOLDYB: {
          if ("layout/top_gold_yb_0".equals(tag)) {
            return new TopGoldYbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_gold_yb is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWKSDRAMABANNER: {
          if ("layout/view_ks_drama_banner_0".equals(tag)) {
            return new ViewKsDramaBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ks_drama_banner is invalid. Received: " + tag);
        }
        // Last case, local id 88. With this case, all 88 local ids have a branch, so no id from
        // INTERNAL_LAYOUT_ID_LOOKUP can leave the switch without returning or throwing.
        case  LAYOUT_VIEWVIPACTIVECHANNEL: {
          if ("layout/view_vip_active_channel_0".equals(tag)) {
            return new ViewVipActiveChannelBindingImpl(component, view);
          }
          // As in the other cases, the exception carries the received tag so the mismatch can be
          // traced to the view that was passed in.
          throw new IllegalArgumentException("The tag for view_vip_active_channel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning a layout id not in this module's table. The
    // caller gets null and no exception, so it can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. That also keeps the views[0] read
    // below from throwing an exception for index out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout unknown to this module again
    // gives 0 and a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws here, even though the empty
        // switch that follows would return null anyway.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so every local id falls straight through to the return null
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Both unknown layouts and known layouts with a tagged first view end here with null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Checking for null first skips the map call, so a null tag is answered with 0 without going
    // through the HashMap at all.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers, and get returns null for a string it does not hold.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing. Without it, auto-unboxing an absent key would throw a
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what triggers the nested class's static initialiser on
    // the first call, so the name table is built the first time it is needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Mapper from the data binding library's base adapters module. The module-specific mappers
    // follow it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.player.DataBinderMapperImpl());
    result.add(new com.garrilix.setting.DataBinderMapperImpl());
    result.add(new com.brivalio.pay.DataBinderMapperImpl());
    // Eighth and last entry. Adding a dependency module with its own layouts means adding its
    // mapper here; otherwise its layouts reach no mapper.
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id to name table. As a static nested class it is initialised only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Holds 19 entries with keys 0 to 18. The capacity hint of 19 equals the entry count, so the
     * puts below fit without growing the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Keys are put in ascending order, so each SparseArray.put appends after the current last
      // key instead of shifting entries. Id 0, "_all", is the data binding library's name for a
      // change to all properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "ctrl");
      sKeys.put(5, "errorDes");
      sKeys.put(6, "errorDescription");
      sKeys.put(7, "headUrl");
      sKeys.put(8, "isTransparent");
      sKeys.put(9, "item");
      sKeys.put(10, "mBtnType");
      // controller (3) and mController (11) are separate property names with separate ids. A
      // lookup returns exactly the name stored for its id and never merges similar names.
      sKeys.put(11, "mController");
      sKeys.put(12, "mIsTransparent");
      sKeys.put(13, "mSeeVideo");
      sKeys.put(14, "mWatchVideo");
      sKeys.put(15, "resource");
      sKeys.put(16, "seeVideo");
      sKeys.put(17, "sm");
      // Last BR entry, id 18 for "vm". Any id above 18 falls outside the table and
      // convertBrIdToString returns null for it.
      sKeys.put(18, "vm");
    }
  }

  /**
   * Holder for the tag to layout id table. Like InnerBrLookup, it is initialised lazily, here on
   * the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Worked sizing: HashMap rounds the requested 88 up to a table of 128 buckets. With the
     * default load factor of 0.75, the resize threshold is 96, so the 88 entries below fit without
     * a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is the exact string the matching case in getDataBinder accepts, so getLayoutId
      // and getDataBinder agree. Example: this entry maps the tag that produces
      // ActivityLoginBindingImpl back to R.layout.activity_login.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/add_money_anim_0", R.layout.add_money_anim);
      sKeys.put("layout/dialog_bottom_rule_0", R.layout.dialog_bottom_rule);
      sKeys.put("layout/dialog_confirm_agreement_0", R.layout.dialog_confirm_agreement);
      sKeys.put("layout/dialog_drama_circle_red_0", R.layout.dialog_drama_circle_red);
      sKeys.put("layout/dialog_ks_unlock_0", R.layout.dialog_ks_unlock);
      sKeys.put("layout/dialog_limited_time_0", R.layout.dialog_limited_time);
      sKeys.put("layout/dialog_login_agree_0", R.layout.dialog_login_agree);
      sKeys.put("layout/dialog_make_payment_0", R.layout.dialog_make_payment);
      sKeys.put("layout/dialog_member_renew_guide_0", R.layout.dialog_member_renew_guide);
      sKeys.put("layout/dialog_mkgg_0", R.layout.dialog_mkgg);
      sKeys.put("layout/dialog_new_drama_unlock_0", R.layout.dialog_new_drama_unlock);
      // The "unlock2" key and the "unlock" key above it are different strings, so HashMap keeps
      // both. Adding a duplicate key would silently replace the earlier layout id.
      sKeys.put("layout/dialog_new_drama_unlock2_0", R.layout.dialog_new_drama_unlock2);
      sKeys.put("layout/dialog_new_newer_sign_in_0", R.layout.dialog_new_newer_sign_in);
      sKeys.put("layout/dialog_new_user_guide_0", R.layout.dialog_new_user_guide);
      sKeys.put("layout/dialog_nine_lottery_result_0", R.layout.dialog_nine_lottery_result);
      sKeys.put("layout/dialog_only_this_time_0", R.layout.dialog_only_this_time);
      sKeys.put("layout/dialog_part_withdraw_0", R.layout.dialog_part_withdraw);
      sKeys.put("layout/dialog_recommend_for_you_0", R.layout.dialog_recommend_for_you);
      sKeys.put("layout/dialog_red_coupon_result_0", R.layout.dialog_red_coupon_result);
      sKeys.put("layout/dialog_target_withdraw_0", R.layout.dialog_target_withdraw);
      sKeys.put("layout/dialog_two_for_one_0", R.layout.dialog_two_for_one);
      sKeys.put("layout/dialog_unlock_success_0", R.layout.dialog_unlock_success);
      sKeys.put("layout/dialog_unsubscribe_0", R.layout.dialog_unsubscribe);
      sKeys.put("layout/dialog_user_sign_in_balance_0", R.layout.dialog_user_sign_in_balance);
      sKeys.put("layout/dialog_vip_pay_cancel_0", R.layout.dialog_vip_pay_cancel);
      sKeys.put("layout/dialog_vip_protocol_0", R.layout.dialog_vip_protocol);
      sKeys.put("layout/dialog_vip_rule_0", R.layout.dialog_vip_rule);
      sKeys.put("layout/dialog_withdraw_success_0", R.layout.dialog_withdraw_success);
      sKeys.put("layout/drama_detail_bottom3_0", R.layout.drama_detail_bottom3);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_clock_in_0", R.layout.fragment_clock_in);
      sKeys.put("layout/fragment_dp_classify_drama_list_0", R.layout.fragment_dp_classify_drama_list);
      sKeys.put("layout/fragment_dpddrama_good_recommend_0", R.layout.fragment_dpddrama_good_recommend);
      sKeys.put("layout/fragment_dpdrama_history_0", R.layout.fragment_dpdrama_history);
      sKeys.put("layout/fragment_dpdrama_introduction_0", R.layout.fragment_dpdrama_introduction);
      sKeys.put("layout/fragment_dpdrama_ks_0", R.layout.fragment_dpdrama_ks);
      sKeys.put("layout/fragment_dpdrama_search_0", R.layout.fragment_dpdrama_search);
      sKeys.put("layout/fragment_dpdrama_square_0", R.layout.fragment_dpdrama_square);
      sKeys.put("layout/fragment_dpdrama_video_0", R.layout.fragment_dpdrama_video);
      sKeys.put("layout/fragment_dpdrama_video3_0", R.layout.fragment_dpdrama_video3);
      sKeys.put("layout/fragment_drama_detail3_0", R.layout.fragment_drama_detail3);
      sKeys.put("layout/fragment_drama_introduction_pager_0", R.layout.fragment_drama_introduction_pager);
      sKeys.put("layout/fragment_drama_recommend_0", R.layout.fragment_drama_recommend);
      sKeys.put("layout/fragment_drama_search_content_0", R.layout.fragment_drama_search_content);
      sKeys.put("layout/fragment_drama_search_empty_0", R.layout.fragment_drama_search_empty);
      sKeys.put("layout/fragment_drama_video_classify_grid_0", R.layout.fragment_drama_video_classify_grid);
      sKeys.put("layout/fragment_draw_video_0", R.layout.fragment_draw_video);
      sKeys.put("layout/fragment_gold_coin_0", R.layout.fragment_gold_coin);
      sKeys.put("layout/fragment_honour_drama_0", R.layout.fragment_honour_drama);
      sKeys.put("layout/fragment_ks_drama_detail_0", R.layout.fragment_ks_drama_detail);
      sKeys.put("layout/fragment_ks_drama_home_0", R.layout.fragment_ks_drama_home);
      sKeys.put("layout/fragment_message_verification_0", R.layout.fragment_message_verification);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_type_list_0", R.layout.fragment_news_type_list);
      sKeys.put("layout/fragment_nine_lottery_0", R.layout.fragment_nine_lottery);
      sKeys.put("layout/fragment_oneworld_0", R.layout.fragment_oneworld);
      sKeys.put("layout/fragment_permission_setting_0", R.layout.fragment_permission_setting);
      sKeys.put("layout/fragment_red_paper_0", R.layout.fragment_red_paper);
      sKeys.put("layout/fragment_red_paper_dialog_0", R.layout.fragment_red_paper_dialog);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sms_verification_0", R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_test_compliance_0", R.layout.fragment_test_compliance);
      sKeys.put("layout/fragment_test_cp_0", R.layout.fragment_test_cp);
      sKeys.put("layout/fragment_test_viprecharge_0", R.layout.fragment_test_viprecharge);
      sKeys.put("layout/fragment_tool_draw_video_0", R.layout.fragment_tool_draw_video);
      sKeys.put("layout/fragment_tool_main_0", R.layout.fragment_tool_main);
      sKeys.put("layout/fragment_tool_setting_0", R.layout.fragment_tool_setting);
      sKeys.put("layout/fragment_tool_user_0", R.layout.fragment_tool_user);
      sKeys.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
      sKeys.put("layout/fragment_usersetting_0", R.layout.fragment_usersetting);
      sKeys.put("layout/fragment_withdraw_deposit_0", R.layout.fragment_withdraw_deposit);
      sKeys.put("layout/fragment_withdrawal_record_0", R.layout.fragment_withdrawal_record);
      sKeys.put("layout/item_classify_dpdrama_0", R.layout.item_classify_dpdrama);
      sKeys.put("layout/item_mine_0", R.layout.item_mine);
      sKeys.put("layout/item_newer_sign_in_0", R.layout.item_newer_sign_in);
      sKeys.put("layout/item_nine_lottery_grid_0", R.layout.item_nine_lottery_grid);
      sKeys.put("layout/layout_drama_toast_center_0", R.layout.layout_drama_toast_center);
      sKeys.put("layout/layout_mkgg_toast_center_0", R.layout.layout_mkgg_toast_center);
      sKeys.put("layout/layout_vip_protocol_0", R.layout.layout_vip_protocol);
      sKeys.put("layout/media_layout_quiz_0", R.layout.media_layout_quiz);
      sKeys.put("layout/toast_center_message_0", R.layout.toast_center_message);
      sKeys.put("layout/tool_fragment_quiz_0", R.layout.tool_fragment_quiz);
      sKeys.put("layout/top_gold_yb_0", R.layout.top_gold_yb);
      sKeys.put("layout/view_ks_drama_banner_0", R.layout.view_ks_drama_banner);
      // Last of the 88 tag entries. This table, INTERNAL_LAYOUT_ID_LOOKUP and the switch in
      // getDataBinder each list the same 88 layouts.
      sKeys.put("layout/view_vip_active_channel_0", R.layout.view_vip_active_channel);
    }
  }
}
