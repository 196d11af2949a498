/*
 * Personal-center screen: it shows the signed-in user's profile, social counts, order and activity
 * badges and membership state, and routes each tile tap to the matching screen. A MinePresenter is
 * created and attached in onPreInit, asked for the user home data in initView and again on every
 * resume while logged in, and then detached in onRelease. The presenter answers through
 * showUserHome or showError. View lookups happen in onContainerReady and must run before
 * initListener and before any presenter callback, because both use the looked-up fields without
 * null checks.
 */
package com.garlaren.taxiu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaren.jumpbox.jumpboxlibrary.widget.CircleImageView;
import com.garlaren.taxiu.R;
import com.garlaren.taxiu.bean.UserHomeBean;
import com.garlaren.taxiu.image.ImageLoader;
import com.garlaren.taxiu.platform.global.AppSettings;
import com.garlaren.taxiu.presenter.MinePresenter;
import com.garlaren.taxiu.ui.BaseFragment;
import com.garlaren.taxiu.ui.activity.address.DeliveryAddressActivity;
import com.garlaren.taxiu.ui.activity.balance.MyBalanceActivity;
import com.garlaren.taxiu.ui.activity.coupon.DiscountCouponActivity;
import com.garlaren.taxiu.ui.activity.coupon.MyIntegralActivity;
import com.garlaren.taxiu.ui.activity.group.GroupBookingActivity;
import com.garlaren.taxiu.ui.activity.health.HealthMyPetActivity;
import com.garlaren.taxiu.ui.activity.mine.PersonInformationActivity;
import com.garlaren.taxiu.ui.activity.mine.published.MineJoinTopicActivity;
import com.garlaren.taxiu.ui.activity.mine.published.PublishedTalkActivity;
import com.garlaren.taxiu.ui.activity.mine.published.PublishedTaxiuActivity;
import com.garlaren.taxiu.ui.activity.order.MyOrderActivity;
import com.garlaren.taxiu.ui.activity.order.ReturnMoneyCommodityActivity;
import com.garlaren.taxiu.ui.activity.pet.MyPetActivity;
import com.garlaren.taxiu.ui.activity.pet.PetBibleActivity;
import com.garlaren.taxiu.ui.activity.setting.MyCollectActivity;
import com.garlaren.taxiu.ui.activity.setting.SettingActivity;
import com.garlaren.taxiu.ui.activity.setting.SocialContactActivity;
import com.garlaren.taxiu.ui.activity.smallretail.BecomeCommanderActivity;
import com.garlaren.taxiu.ui.activity.vip.VipActivity;
import com.garlaren.taxiu.ui.activity.web.WebActivity;
import com.garlaren.taxiu.widget.CircleMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */

public class PersonFragment extends BaseFragment implements View.OnClickListener, MinePresenter.IUserHomeView {

    /**
     * Exists only between onPreInit and onRelease; initView and onResume call it directly, so
     * neither may run outside that window.
     */
    private MinePresenter presenter;

    /**
     * All view fields below are filled from the inflated layout in onContainerReady and stay null
     * until then.
     */
    private ImageView settingIcon;
    private RelativeLayout allOrderRefundLayout, offTheStocksLayout;
    private LinearLayout scanAllOrderLayout;
    /**
     * Each CircleMenuLayout is a tile whose badge count is pushed in showUserHome through
     * setCircleNum, and it is also a click target routed by onClick.
     */
    private CircleMenuLayout waitPayMenu, waitShipmentsMenu, waitDeliveryMenu, myGroupMenu;
    private RelativeLayout deliveryAddressLayout, petBibleLayout, myPetLayout;
    private LinearLayout myCollectLayout, myFansLayout, attentionNumLayout;
    private RelativeLayout petHousekeeperLayout;
    private CircleMenuLayout publishedTaxiuMenu, joinTopicMenu, talkMenu, healthMenu;
    private RelativeLayout myIntegralLayout, discountCouponLayout, myBalanceLayout;
    private RelativeLayout headerLayout, verifyDarenLayout, inviteGiftLayout;
    private CircleImageView avatarView;
    private ImageView flagIcon;
    private TextView nicknameView;
    private TextView signatureView;
    private LinearLayout vipLayout;
    private TextView vipDescView;
    private TextView collectNumView;
    private TextView attentionNumView;
    private TextView fansNumView;

    @Override
    protected int getLayoutId() {
        // The layout these ids are looked up in; every id used in onContainerReady and onClick
        // must exist in it.
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * One shared listener for every tile, so adding a tile needs a field, a lookup in
     * onContainerReady, a registration here and a case in onClick.
     */
    @Override
    protected void initListener() {
        scanAllOrderLayout.setOnClickListener(this);
        allOrderRefundLayout.setOnClickListener(this);
        waitPayMenu.setOnClickListener(this);
        waitShipmentsMenu.setOnClickListener(this);
        waitDeliveryMenu.setOnClickListener(this);
        offTheStocksLayout.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        deliveryAddressLayout.setOnClickListener(this);
        petBibleLayout.setOnClickListener(this);
        myPetLayout.setOnClickListener(this);
        myCollectLayout.setOnClickListener(this);
        myFansLayout.setOnClickListener(this);
        attentionNumLayout.setOnClickListener(this);
        myGroupMenu.setOnClickListener(this);
        petHousekeeperLayout.setOnClickListener(this);
        publishedTaxiuMenu.setOnClickListener(this);
        joinTopicMenu.setOnClickListener(this);
        talkMenu.setOnClickListener(this);
        healthMenu.setOnClickListener(this);
        myIntegralLayout.setOnClickListener(this);
        discountCouponLayout.setOnClickListener(this);
        myBalanceLayout.setOnClickListener(this);
        headerLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        inviteGiftLayout.setOnClickListener(this);
        verifyDarenLayout.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        // First data load when the view is built; the presenter must already be attached by
        // onPreInit.
        presenter.loadUserHome();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Attaching this fragment as the view lets the presenter deliver results to showUserHome
        // and errors to showError.
        presenter = new MinePresenter<>();
        presenter.attach(getContext(), this);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Detaching before clearing the reference stops late presenter results from reaching a
        // released fragment's views.
        presenter.detach();
        presenter = null;
    }

    @Override
    protected void onContainerReady(@Nullable ViewGroup container) {
        super.onContainerReady(container);

        // container is used without a null check, so this method relies on the base class passing
        // the inflated root.
        allOrderRefundLayout = container.findViewById(R.id.rl_all_order_refund);
        scanAllOrderLayout = container.findViewById(R.id.linearLayout_main_scan_all_order);
        waitPayMenu = container.findViewById(R.id.rl_wait_pay);
        waitShipmentsMenu = container.findViewById(R.id.rl_wait_shipments);
        waitDeliveryMenu = container.findViewById(R.id.rl_wait_delivery);
        offTheStocksLayout = container.findViewById(R.id.rl_off_the_stocks);
        settingIcon = container.findViewById(R.id.im_setting);
        deliveryAddressLayout = container.findViewById(R.id.rl_delivery_address);
        petBibleLayout = container.findViewById(R.id.rl_pet_bible);
        myPetLayout = container.findViewById(R.id.rl_my_pet);
        myCollectLayout = container.findViewById(R.id.ll_my_collect);
        myFansLayout = container.findViewById(R.id.ll_my_fans);
        attentionNumLayout = container.findViewById(R.id.ll_attention_num);
        myGroupMenu = container.findViewById(R.id.rl_my_group);
        petHousekeeperLayout = container.findViewById(R.id.rl_pet_housekeeper);
        publishedTaxiuMenu = container.findViewById(R.id.rl_published_taxiu);
        joinTopicMenu = container.findViewById(R.id.rl_mine_join_topic);
        talkMenu = container.findViewById(R.id.rl_mine_talk);
        inviteGiftLayout = container.findViewById(R.id.rl_invite_gift);
        healthMenu = container.findViewById(R.id.rl_health_mine);
        myIntegralLayout = container.findViewById(R.id.rl_my_integral);
        discountCouponLayout = container.findViewById(R.id.rl_discount_coupon);
        myBalanceLayout = container.findViewById(R.id.rl_my_balance);
        headerLayout = container.findViewById(R.id.rl_header);
        verifyDarenLayout = container.findViewById(R.id.rl_verify_daren);

        avatarView = container.findViewById(R.id.civ_avatar);
        flagIcon = container.findViewById(R.id.mine_civ_flag);
        nicknameView = container.findViewById(R.id.tv_nickname);
        signatureView = container.findViewById(R.id.tv_signature);
        collectNumView = container.findViewById(R.id.tv_collect_num);
        attentionNumView = container.findViewById(R.id.tv_attention_num);
        fansNumView = container.findViewById(R.id.tv_fans_num);
        vipLayout = container.findViewById(R.id.ll_vip);
        vipDescView = container.findViewById(R.id.tv_vip_desc);
    }

    /**
     * Presenter failures are only surfaced as a message; the previously shown values stay on
     * screen.
     */
    @Override
    public void showError(@NotNull String message) {
        showErrorMessage(message);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Built once before the switch and shared by the five order-list cases, which differ only
        // in the "status" extra (0 to 4); the other cases ignore it and start their own screens.
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        switch (v.getId()) {
            // 查看全部订单
            case R.id.linearLayout_main_scan_all_order:
                // status 0 opens the order list unfiltered; the tiles below pass 1, 2, 3 and 4 for
                // their own tabs.
                intent.putExtra("status", 0);
                startActivity(intent);
                break;
            // 全部订单/退款
            case R.id.rl_all_order_refund:
                Intent aorIntent = new Intent(getActivity(), ReturnMoneyCommodityActivity.class);
                startActivity(aorIntent);
                break;
            // 待付款
            case R.id.rl_wait_pay:
                intent.putExtra("status", 1);
                startActivity(intent);
                break;
            // 待发货
            case R.id.rl_wait_shipments:
                intent.putExtra("status", 2);
                startActivity(intent);
                break;
            // 待收货
            case R.id.rl_wait_delivery:
                intent.putExtra("status", 3);
                startActivity(intent);
                break;
            // Same order-list screen as the cases above, selecting the tab keyed by status 4.
            case R.id.rl_off_the_stocks:
                intent.putExtra("status", 4);
                startActivity(intent);
                break;
            // 设置
            case R.id.im_setting:
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            // 收货地址
            case R.id.rl_delivery_address:
                // Opens the address screen in its default mode; the mode value comes from the
                // activity's own companion.
                DeliveryAddressActivity.Companion.launch(getMActivity(), DeliveryAddressActivity.Companion.getDefaultType());
                break;
            // 宠物宝典
            case R.id.rl_pet_bible:
                startActivity(new Intent(getActivity(), PetBibleActivity.class));
                break;
            // 我的宠物
            case R.id.rl_my_pet:
                startActivity(new Intent(getActivity(), MyPetActivity.class));
                break;
            // 我的收藏
            case R.id.ll_my_collect:
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            // 我的粉丝
            case R.id.ll_my_fans:
                Intent fansIntent = new Intent(getActivity(), SocialContactActivity.class);
                // Fans and followed users share one screen; TYPE 2 selects the fans list here and
                // TYPE 1 the followed list below.
                fansIntent.putExtra("TYPE", 2);
                startActivity(fansIntent);
                break;
            // 关注数量
            case R.id.ll_attention_num:
                Intent attentionNumIntent = new Intent(getActivity(), SocialContactActivity.class);
                attentionNumIntent.putExtra("TYPE", 1);
                startActivity(attentionNumIntent);
                break;
            // 我的拼团
            case R.id.rl_my_group:
                GroupBookingActivity.Companion.launch(getMActivity());
                break;
            // 宠物管家
            case R.id.rl_pet_housekeeper:
                showErrorMessage("此功能暂未开发，敬请期待");
                break;
            // 发布了多少哒咻
            case R.id.rl_published_taxiu:
                PublishedTaxiuActivity.Companion.launch(getMActivity());
                break;
            // 参与了多少话题
            case R.id.rl_mine_join_topic:
                MineJoinTopicActivity.Companion.launch(getMActivity());
                break;
            // 发布了多少说说
            case R.id.rl_mine_talk:
                PublishedTalkActivity.Companion.launch(getMActivity());
                break;
            // 健康之道
            case R.id.rl_health_mine:
                startActivity(new Intent(getActivity(), HealthMyPetActivity.class));
                break;
            // 我的积分
            case R.id.rl_my_integral:
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            // 优惠劵
            case R.id.rl_discount_coupon:
                DiscountCouponActivity.Companion.launch(getMActivity());
                break;
            // 我的余额
            case R.id.rl_my_balance:
                MyBalanceActivity.Companion.launch(getMActivity());
                break;
            // 头部
            case R.id.rl_header:
                startActivity(new Intent(getActivity(), PersonInformationActivity.class));
                break;
            // 开通会员
            case R.id.ll_vip:
                VipActivity.Companion.launch(getMActivity());
                break;
            // 分享有礼
            case R.id.rl_invite_gift:
                startActivity(new Intent(getActivity(), BecomeCommanderActivity.class));
                break;
            // 认证达人
            case R.id.rl_verify_daren:
                // Shows a fixed web page inside the app's web screen with an empty title string.
                String mVerify = "https://h5.app.example/site/authorizePositionActivityAlive/authorizePositionActivityIndex.html";
                WebActivity.startWebWithTitle(getActivity(), 0, mVerify, "");
                break;
            default:
                break;
        }
        // Runs after the switch so every click is reported to the analytics SDK, including ids
        // that hit default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        // Reloading here refreshes counts and profile changes made in screens launched from this
        // one when the user comes back.
        super.onResume();

        // Skips the request when nobody is signed in, leaving whatever was last shown.
        if (!AppSettings.isLoggedIn()) return;

        presenter.loadUserHome();
    }

    @Override
    public void showUserHome(@NotNull UserHomeBean bean) {
        if (bean != null) {
            // LOGO holds only a path, so a fixed image host is put in front of it to form the full
            // avatar address.
            ImageLoader.loadImageDirect(getContext(), "https://pic.app.example" + bean.LOGO, avatarView);
            // The badge beside the avatar is chosen by the loader from the official-account flag
            // and the user identity.
            ImageLoader.loadIdentityImage(getContext(), bean.IS_OFFICIAL_ACCOUNT, bean.USER_IDENTITY, flagIcon);
            nicknameView.setText(bean.NICKNAME);
            // An empty or null TAG falls back to a default line, so the signature row never shows
            // blank text.
            if (!TextUtils.isEmpty(bean.TAG)) {
                signatureView.setText(bean.TAG);
            } else {
                signatureView.setText("这个人很懒,什么都没留下");
            }
            // Appending an empty string makes setText receive text; a bare int would be read as a
            // string resource id.
            attentionNumView.setText(bean.ATTENTION_NUM + "");
            collectNumView.setText(bean.COLLECT_NUM + "");
            fansNumView.setText(bean.FANS_NUM + "");
            // Badge counts map one to one onto the tiles: pending payment, pending shipment,
            // pending receipt, group buys, posts, topics, talks and health records.
            waitPayMenu.setCircleNum(bean.WAIT_PAY);
            waitShipmentsMenu.setCircleNum(bean.WAIT_SEND);
            waitDeliveryMenu.setCircleNum(bean.WAIT_RECEIPT);
            myGroupMenu.setCircleNum(bean.TEAM_NUM);
            publishedTaxiuMenu.setCircleNum(bean.SHOW_NUM);
            joinTopicMenu.setCircleNum(bean.TOPIC_NUM);
            talkMenu.setCircleNum(bean.QUESTION_NUM);
            healthMenu.setCircleNum(bean.MINE_HEALTH);
            // VIP 0 means not a member: the expiry text is hidden and the open-membership
            // background is used; any other value shows ENDTIME followed by the expiry suffix over
            // the member background.
            if (bean.VIP == 0) {
                vipDescView.setVisibility(View.INVISIBLE);
                vipLayout.setBackground(getResources().getDrawable(R.mipmap.my_up_img_member_open));
            } else {
                vipDescView.setVisibility(View.VISIBLE);
                vipDescView.setText(bean.ENDTIME + " 到期");
                vipLayout.setBackground(getResources().getDrawable(R.mipmap.my_up_img_member_view));
            }
        }
        // 拿到用户信息后注册公共属性
        try {
            // Registered outside the null check, so the platform super property is set on every
            // successful load and is attached to later analytics events.
            JSONObject properties = new JSONObject();
            properties.put("PlatformType", "Android_taxiu");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
