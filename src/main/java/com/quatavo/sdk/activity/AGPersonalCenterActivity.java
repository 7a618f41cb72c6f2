/*
 * Builds and drives a personal-center page that shows the account name, an optional sub-account
 * name, points and level, an avatar, an ad banner and a grid of float-bubble modules. The page
 * reads most of this from the shared static SdkConfig, especially SdkConfig.bobbleResult.
 * initContent fills the views, registers click handlers, pushes the page on ActivityStack, sets
 * currentStep to 0 and calls checkPermissions. onPermissionsReady then runs the work for the
 * current step, either a sync thread or a load task posted 2000 ms later. Replies arrive in
 * OnCallBack, which dismisses the progress bar and then updates SdkConfig and the grid, opens the
 * password, wallet or sub-account page, or shows an error or re-login dialog. The sub-account page
 * is started for a result, and the chosen name comes back through onActivityResult.
 */
package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.adapter.FloatBubbleAdapter;
import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.BobbleUserInfo;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.BubbleCallback;
import com.quatavo.sdk.core2.FileDownloader;
import com.quatavo.sdk.core2.ImageLoader;
import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.view.CircleImageDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心页面
 */
public class AGPersonalCenterActivity extends AGBasicActivity implements
        AGCallBack {

    /**
     * 飘窗描述和URL
     */
    private List<FloatBubbleModule> floatConfig;
    /**
     * 飘窗信息
     */
    HashMap<Integer,FloatBubbleModule> floatBubbleMap;
    /**
     * 飘窗数据
     */
    BobbleResultData bobbleResult;
    /**
     * 飘窗用户信息
     */
    private BobbleUserInfo userInfo;
    /**
     * 账户信息-用户头像
     */
    private ImageView accountHeadImage;
    /**
     * 积分图标
     */
    ImageView pointBalanceImage;
    /**
     * 等级图标
     */
    ImageView levelImage;
    /**
     * 经验值
     */
    TextView expText;
    /**
     * 积分余额
     */
    TextView pointBalanceText;
    /**
     * 等级
     */
    TextView levelText;
    /**
     * 小号名称描述
     */
    private TextView sonUnameDesText;
    /**
     * 客服Q
     */
    private TextView serviceQqText;
    /**
     * 广告布局
     */
    private RelativeLayout adLayout;
    /**
     * 飘窗功能格子
     */
    private GridView gridView;
    /**
     * 个人中心gridview适配器
     */
    private FloatBubbleAdapter gridAdapter;
    /**
     * 切换账号按钮
     */
    private Button exitButton;
    /**
     * 刷新按钮
     */
    private Button flushButton;
    /**
     * 帐号名称
     */
    private TextView unameText;
    /**
     * 账户名称
     */
    private TextView sonUnameText;
    /**
     * 广告图片
     */
    private ImageView adImage;
    /**
     * 整个页面的布局
     */
    private ScrollView contentScrollView;

    /**
     * Grid position to icon URL, keyed the same way as floatBubbleMap; filler cells added to pad
     * the last row hold an empty string here.
     */
    Map<Integer, String> positionUrls;

    /**
     * Selects the branch onPermissionsReady runs; -1 until initContent sets it to 0 just before
     * checkPermissions, and no branch matches -1.
     */
    int currentStep = -1;

    @Override
    protected final void initContent() {
        applyOrientation();
        Intent intent = getIntent();
        String bobbleInfo = intent.getStringExtra("bobbleInfo");

        // Every findViewById below goes through titleBarView, so the inflated layout must exist
        // before any lookup; resource ids are resolved by name at runtime through
        // SdkUtil.getResourceId rather than through R constants.
        titleBarView = layoutInflater.inflate(SdkUtil.getResourceId(getBaseContext(),"layout", "ag_prosonal_center"), null);
        setContentView(titleBarView);

        // 处理漂浮数据
        // 漂浮图标数据
        floatConfig = SdkConfig.bobbleResult != null ? SdkConfig.bobbleResult.getFloat_conf() : null;

        // Holds the object SdkConfig.bobbleResult pointed to when the page opened; OnCallBack
        // mutates that shared object, so both references see those changes.
        bobbleResult = SdkConfig.bobbleResult;
        // Both maps are keyed by the module's index in floatConfig, so grid cell i shows module i;
        // a null entry in floatConfig leaves its key absent rather than mapped to null.
        positionUrls = new HashMap<Integer, String>();
        floatBubbleMap = new HashMap<Integer,FloatBubbleModule>();
        // 构造模板
        if (floatConfig != null) {
            for (int i = 0; i < floatConfig.size(); i++) {
                FloatBubbleModule floatBubbleModule = floatConfig.get(i);
                if (floatBubbleModule != null) {
                    String iconUrl = floatBubbleModule.getUrl();
                    floatBubbleMap.put(i, floatBubbleModule);
                    positionUrls.put(i, iconUrl);
                }
            }
            //飘窗元素大于0时
            if(floatConfig.size() > 0){
                // The column count lives in SdkConfig.gridColumns: 5 on a tablet, 3 otherwise. It
                // is only set when floatConfig holds at least one entry. Otherwise the grid uses
                // whatever value the field already has.
                if(SdkUtil.isTablet(getBaseContext())){
                    SdkConfig.gridColumns = 5;
                }else {
                    SdkConfig.gridColumns = 3;
                }
                // Pads the grid so the last row is full, e.g. 7 modules on a phone: 7 % 3 = 1, so
                // 3 - 1 = 2 filler cells go at keys 7 and 8, giving 9 cells; on a tablet 7 % 5 = 2
                // gives 3 fillers at keys 7 to 9.
                if (floatConfig.size() % SdkConfig.gridColumns != 0) {
                    for(int i = 0;i < (SdkConfig.gridColumns - floatConfig.size() % SdkConfig.gridColumns);i++){
                        // Filler keys continue after the last real index; each gets a null module
                        // and an empty URL, so the adapter receives them as placeholder cells.
                        floatBubbleMap.put(floatConfig.size() + i,null);
                        positionUrls.put(floatConfig.size() + i, "");
                    }
                }
            }
        }

        // 飘窗用户信息
        userInfo = SdkConfig.bobbleResult != null ? SdkConfig.bobbleResult.getUser_info() : null;
        // 初始化头部布局
        initTitleBar();
        // 初始化布局
        gridView = (GridView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_gridview"));
        // 将请求数据与布局控件建立适配器
        gridAdapter = new FloatBubbleAdapter(getBaseContext(), floatBubbleMap);
        // The adapter is built over floatBubbleMap, the same map OnCallBack re-puts entries into
        // before calling notifyDataSetChanged.
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(SdkConfig.gridColumns);
        // GridView spacing is in pixels, not dp; STRETCH_COLUMN_WIDTH widens the columns to share
        // the leftover width.
        gridView.setHorizontalSpacing(2);
        gridView.setVerticalSpacing(2);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        // 注销按钮
        exitButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id","ag_btn_exit"));
        // 刷新按钮
        flushButton = (Button) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_iv_flush_little"));
        // Shown by default here; the sub-user switch check below may hide it again.
        flushButton.setVisibility(View.VISIBLE);

        // 账户
        unameText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_uname"));
        // 帐号名称
        sonUnameText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_son_uname"));
        // 小号名称描述
        sonUnameDesText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_tv_son_uname_des"));
        // 客服Q
        serviceQqText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_personal_center_service_qq"));

        // 广告图
        adImage = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id","ag_iv_ad"));
        // Only "third" and "7659" replace the service text with SdkConfig.serviceQq. Any other
        // value keeps the text from the layout.
        if ("third".equals(SdkConfig.loginSource) || "7659".equals(SdkConfig.loginSource)) {
            serviceQqText.setText(SdkConfig.serviceQq);
        }

        // 填充数据
        // 取出参数 账户名称
        SharedPreferences sp = getSharedPreferences("queryCondition",Context.MODE_PRIVATE);
        // Read from the "queryCondition" preferences; an empty value leaves the layout's own text.
        // onResume repeats this read, so a name changed on another page shows on return.
        String username = sp.getString("username", "");
        if(!"".equals(username)){
            unameText.setText(username);
        }
        Logger.logMessage("AGSdkLog","个人中心subname=" + SdkConfig.subUserName);
        sonUnameText.setText(SdkConfig.subUserName);

        // 账户信息
        accountHeadImage = (ImageView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_iv_account"));
        levelImage = (ImageView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_iv_account_level"));
        pointBalanceImage = (ImageView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id","ag_iv_account_point_balance"));
        expText = (TextView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_tv_account_exp"));
        pointBalanceText = (TextView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id","ag_tv_account_point_balance"));
        levelText = (TextView)titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id","ag_tv_account_level"));

        adLayout = (RelativeLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_rl_ad"));
        contentScrollView = (ScrollView) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(),"id", "ag_scrollview"));

        // 是否显示小号信息
        if (!SdkUtil.isBlank(SdkConfig.subUserSwitch)) {
            if ("1".equals(SdkConfig.subUserSwitch)) {
                flushButton.setVisibility(View.VISIBLE);
                sonUnameDesText.setVisibility(View.VISIBLE);
                sonUnameText.setVisibility(View.VISIBLE);
            } else if ("0".equals(SdkConfig.subUserSwitch)) {
                flushButton.setVisibility(View.GONE);
                sonUnameDesText.setVisibility(View.GONE);
                sonUnameText.setVisibility(View.GONE);
            }
        }

        // 显示账户信息
        if (userInfo != null) {
            if ("1".equals(userInfo.getShow_point())) {
                pointBalanceText.setText(userInfo.getPoint_balance());
                if (userInfo.getPoint_pic() != null && !"".equals(userInfo.getPoint_pic()))
                {
                    // The URL goes into the view's tag before ImageLoader is created; the loader
                    // is given the view, the URL, a cache and a 35 dp square target size.
                    pointBalanceImage.setTag(userInfo.getPoint_pic());
                    ImageLoader pointIV = new ImageLoader(
                            this,
                            ImageLoader.createCache(getBaseContext()),
                            pointBalanceImage,
                            userInfo.getPoint_pic(), "PersonCenter", SdkUtil.dpToPx(this, 35),
                            SdkUtil.dpToPx(this, 35));
                } else {
                    // An empty or null point icon URL falls back to the bundled ag_money drawable.
                    pointBalanceImage
                            .setImageResource(SdkUtil.getResourceId(getBaseContext(), "drawable","ag_money"));
                }
            } else if ("0".equals(userInfo.getShow_point())) {
                LinearLayout ll = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_account_balance"));
                // INVISIBLE rather than GONE keeps the row's space, so the level half of the
                // account area stays where it is.
                ll.setVisibility(View.INVISIBLE);
            }

            if ("1".equals(userInfo.getShow_level())) {
                // Experience shows as current over maximum, e.g. user_exp 120 and level_max_exp
                // 300 give "120/300".
                expText.setText(userInfo.getUser_exp() + "/"+ userInfo.getLevel_max_exp());
                levelText.setText(userInfo.getUser_level());
                if (userInfo.getLevel_pic() != null && !"".equals(userInfo.getLevel_pic())) {
                    levelImage.setTag(userInfo.getLevel_pic());
                    ImageLoader levelIV = new ImageLoader(
                            this,
                            ImageLoader.createCache(getBaseContext()),
                            levelImage,
                            userInfo.getLevel_pic(), "PersonCenter", SdkUtil.dpToPx(this, 35),
                            SdkUtil.dpToPx(this, 35),true);
                } else {
                    // An empty or null level icon URL falls back to the bundled ag_experience
                    // drawable.
                    levelImage.setImageResource(SdkUtil.getResourceId(
                            getBaseContext(), "drawable",
                            "ag_experience"));
                }
            } else if ("0".equals(userInfo.getShow_level())) {
                LinearLayout level_linear_layout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_account_level"));
                level_linear_layout.setVisibility(View.INVISIBLE);
            }
            // level_linear_layout end
            if ("0".equals(userInfo.getShow_point())
                    && "0".equals(userInfo.getShow_level())) {
                LinearLayout account_linear_layout = (LinearLayout) titleBarView.findViewById(SdkUtil.getResourceId(getBaseContext(), "id", "ag_ll_account"));
                account_linear_layout.setVisibility(View.GONE);
            }
        } else {
            // Without user info the three texts are cleared, while icons and row visibility keep
            // their layout defaults.
            expText.setText("");
            pointBalanceText.setText("");
            levelText.setText("");
        }
        // The head image is forced to 75 dp square, replacing whatever size the layout gave it;
        // LinearLayout.LayoutParams is used, so its parent must be a LinearLayout.
        int picDP = SdkUtil.dpToPx(getBaseContext(), 75);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(picDP,picDP);
        accountHeadImage.setLayoutParams(headerParams);
        // 显示用户头像
        if (SdkConfig.hasAvatar && SdkConfig.avatarFile != null && FileDownloader.downloadState == 0) {
            String path = SdkConfig.avatarFile.getAbsolutePath();
            String url = "";
            // The file name is the last path segment, e.g. ".../avatar/12345_head.png" gives
            // "12345_head.png", which passes the check below when passportId is "12345".
            String[] split = path.split("/");
            if (split != null && split.length > 0) {
                url = split[split.length - 1];
            }
            // The downloaded head file is shown, cropped to a circle, only when its file name
            // starts with SdkConfig.passportId. Any other name falls back to the bundled drawable.
            if (!SdkUtil.isBlank(url)
                    && url.startsWith(SdkConfig.passportId)) {
                // BitmapFactory.decodeFile returns null when the file can't be decoded; the result
                // is passed straight to CircleImageDrawable.
                Bitmap image = BitmapFactory.decodeFile(SdkConfig.avatarFile
                        .getAbsolutePath());
                CircleImageDrawable circleBitmapDrawable = new CircleImageDrawable(
                        image);
                accountHeadImage.setImageDrawable(circleBitmapDrawable);
            } else {
                accountHeadImage.setImageResource(SdkUtil.getResourceId(getBaseContext(), "drawable", "ag_head_image"));
            }
        } else {
            accountHeadImage.setImageResource(SdkUtil.getResourceId(getBaseContext(), "drawable", "ag_head_image"));
        }
        // 显示广告图
        if (SdkConfig.hasAdImage && SdkConfig.adImageFile != null && FileDownloader.downloadState == 0) {
            // The ad needs the same downloadState of 0 as the avatar; FIT_XY stretches the bitmap
            // to fill a full-width bar 60 dp high.
            Bitmap image = BitmapFactory.decodeFile(SdkConfig.adImageFile
                    .getAbsolutePath());
            adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            adImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SdkUtil.dpToPx(getBaseContext(), 60)));
            adImage.setImageBitmap(image);
            adLayout.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams contentPatams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The bottom margin equals the 60 dp banner height so the scroll content stops above
            // the banner; the 60 dp top margin is the same in both branches.
            contentPatams.setMargins(0, SdkUtil.dpToPx(getBaseContext(), 60), 0, SdkUtil.dpToPx(getBaseContext(), 60));
            contentScrollView.setLayoutParams(contentPatams);
        } else {
            adLayout.setVisibility(View.GONE);

            RelativeLayout.LayoutParams contentPatams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // With no ad the banner is GONE and the bottom margin drops to 0, so the content can
            // use that space.
            contentPatams.setMargins(0, SdkUtil.dpToPx(getBaseContext(), 60), 0, 0);
            contentScrollView.setLayoutParams(contentPatams);
        }

        // 设置点击事件监听器
        closeButton.setOnClickListener(new PersonalCenterBackClick(this));

        exitButton.setOnClickListener(new PersonalCenterLogoutClick());

        flushButton.setOnClickListener(new PersonalCenterWalletClick(this));

        adImage.setOnClickListener(new PersonalCenterRechargeClick(this));

        // Each grid cell tap goes to PersonalCenterItemClick, which receives this activity; it
        // gets no other state from here.
        gridView.setOnItemClickListener(new PersonalCenterItemClick(this));

        hideBackButton();
        // The title comes from the ag_title_tv11 string resource, looked up by name like the
        // views.
        String rs = getResources().getString(SdkUtil.getResourceId(getBaseContext(), "string", "ag_title_tv11"));
        setTitleText(rs);

        // The page is pushed on ActivityStack before the permission check starts any background
        // work.
        ActivityStack.push(this);

        // Must be set before checkPermissions, since onPermissionsReady reads it to choose step 0,
        // the sync thread.
        currentStep = 0;
        checkPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED; the sub-account page is opened with
        // requestCode 0, but requestCode is not checked here, so any child result with code 0 and
        // data is read for "sonUname".
        if (resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            String sonUName = bundle.getString("sonUname");
            sonUnameText.setText(sonUName);
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the account name each time the page comes to the front, before super.onResume.
        SharedPreferences sp = getSharedPreferences("queryCondition",Context.MODE_PRIVATE);
        String username = sp.getString("username", "");
        if(!"".equals(username)){
            unameText.setText(username);
        }
        super.onResume();
    }

    @Override
    public void OnCallBack(RequestAction requestAction, ActionResult result) {
        Logger.logMessage("AGSdkLog","个人中心接口调式");
        Logger.logMessageWithTag("AGSdkLog",result.response,Logger.formatWithLine("AGPersonalCenterActivity"));
        // Dismissed first for every action, since steps 1 to 4 in onPermissionsReady show the bar
        // before posting their work.
        if(progressBar != null && progressBar.isShowing()){
            progressBar.disMissMyProgressBar();
        }
        // Only the five listed actions are handled; any other action just logs and dismisses the
        // progress bar.
        switch (requestAction) {
            case ACTION_LOGIN:
                SharedPreferences sp = SdkConfig.appContext.getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
                String username = sp.getString("username", "");

                if (!TextUtils.isEmpty(result.response)) {
                    // Login replies go to SdkUtil.handleLoginResult with mode 1, together with
                    // this page's dialog and error views and the saved username; an empty response
                    // does nothing.
                    SdkUtil.handleLoginResult(result.response, this, dialog,
                            1, errorMessageView,
                            errorView, username);
                }
                break;
            case ACTION_FLOAT_BOBBLE:
                Logger.logMessage("AGSdkLog","刷新线程name：" + Thread.currentThread().getName()+"线程id：" + Thread.currentThread().getId());

                // An empty reply is dropped silently, code -1 shows a timeout toast, and any code
                // other than 1 or -1 also does nothing.
                if (result == null || SdkUtil.isBlank(result.response) || "".equals(result.response)) {
                    break;

                } else if (result.code == -1) {
                    //网络连接超时
                    Toast.makeText(getBaseContext(), "网络连接超时", Toast.LENGTH_LONG).show();
                    break;

                } else if (result.code == 1) {
                    String json = result.response.toString();
                    BobbleResultInfo bobbleResultInfo = null;
                    bobbleResultInfo = ResponseParser.parseBobbleResult(json);
                    // Only errno "0" is processed; unlike the other actions, error codes from this
                    // reply show no dialog.
                    if (bobbleResultInfo != null && "0".equals(bobbleResultInfo.getErrno())) {

                        if (bobbleResultInfo != null && bobbleResultInfo.getData() != null
                                && bobbleResultInfo.getData().getUser_info() != null) {

                            BobbleUserInfo bobblePersonInfo = bobbleResultInfo.getData().getUser_info();
                            // runOnUiThread runs the view update at once when already on the UI
                            // thread and otherwise posts it there.
                            runOnUiThread(new PersonalCenterUserInfoRunnable(this, bobblePersonInfo));
                            if(SdkConfig.bobbleResult != null && SdkConfig.bobbleResult.getUser_info() != null){
                                // Five fields are copied into the stored user info; the block
                                // further down then replaces the whole user_info object with the
                                // new one, so the fields not copied here are updated there.
                                SdkConfig.bobbleResult.getUser_info().setUser_exp(bobblePersonInfo.getUser_exp());
                                SdkConfig.bobbleResult.getUser_info().setLevel_max_exp(bobblePersonInfo.getLevel_max_exp());
                                SdkConfig.bobbleResult.getUser_info().setPoint_balance(bobblePersonInfo.getPoint_balance());
                                SdkConfig.bobbleResult.getUser_info().setAvatar(bobblePersonInfo.getAvatar());
                                SdkConfig.bobbleResult.getUser_info().setShow_point(bobblePersonInfo.getShow_point());
                            }
                        }
                        if (bobbleResultInfo != null
                                && bobbleResultInfo.getData() != null
                                && bobbleResultInfo.getData().getFloat_conf() != null
                                && SdkConfig.bobbleResult != null
                                && SdkConfig.bobbleResult.getFloat_conf() != null) {
                            for (int i = 0; i < bobbleResultInfo.getData().getFloat_conf().size(); i++) {
                                for (int j = 0; j < SdkConfig.bobbleResult.getFloat_conf().size(); j++) {
                                    // Unread flags are merged by module: if a new entry has unread
                                    // "1" and a stored entry has the same module, the stored one
                                    // is set to "1". A new "0" never clears a stored flag here.
                                    if (bobbleResultInfo.getData().getFloat_conf().get(i).getModule()
                                            .equals(SdkConfig.bobbleResult.getFloat_conf().get(j).getModule())
                                            && "1".equals(bobbleResultInfo.getData().getFloat_conf().get(i).getUnread())) {
                                        SdkConfig.bobbleResult.getFloat_conf().get(j).setUnread("1");
                                    }
                                }
                            }
                            gridAdapter.notifyDataSetChanged();

							/*拿到最新的飘窗的红点状态*/

                            if(SdkConfig.bobbleResult != null && SdkConfig.bobbleResult.getFloat_conf() != null){
                                // The loop runs to the stored list's size and re-puts floatConfig
                                // entries at the same index keys, overwriting the earlier ones;
                                // filler keys past that size keep their null values.
                                for(int i =0;i < SdkConfig.bobbleResult.getFloat_conf().size();i++){

                                    FloatBubbleModule floatModle = floatConfig.get(i);
                                    if(floatModle != null){
                                        floatBubbleMap.put(i, floatModle);
                                    }
                                }
                                gridAdapter.notifyDataSetChanged();
                            }
                        }

                        if (bobbleResultInfo != null
                                && bobbleResultInfo.getData() != null
                                && bobbleResultInfo.getData().getAd() != null
                                && SdkConfig.bobbleResult != null) {

                            // The stored ad is replaced and the bubble images are cached again
                            // from the whole stored result, which now includes the new ad.
                            SdkConfig.bobbleResult.setAd(bobbleResultInfo.getData().getAd()); // 新广告
                            BubbleCallback bubbleCallback = new BubbleCallback();
                            bubbleCallback.cacheBubbleImages(SdkConfig.bobbleResult);
                        }

                        if (bobbleResultInfo != null
                                && bobbleResultInfo.getData() != null
                                && bobbleResultInfo.getData().getUser_info() != null
                                && SdkConfig.bobbleResult != null) {

                            // The stored user info becomes the new object, which also drops the
                            // field copies made above in favor of the full reply.
                            SdkConfig.bobbleResult.setUser_info(bobbleResultInfo.getData().getUser_info());
                        }

                        // The sub-user list is replaced only when the new one is non-empty; a
                        // missing or empty list keeps the old one.
                        if (bobbleResultInfo != null
                                && bobbleResultInfo.getData() != null
                                && bobbleResultInfo.getData().getSub_user_list() != null
                                && bobbleResultInfo.getData().getSub_user_list().size() > 0
                                && SdkConfig.bobbleResult != null){

                            SdkConfig.bobbleResult.setSub_user_list(bobbleResultInfo.getData().getSub_user_list());
                        }

                    }
                }
                break;
            case ACTION_PC_PWD_MANAGER:
                // The timeout is checked first; TextView.setText with an int loads the string
                // resource with that id.
                if (result.code == -1) {
                    //网络连接超时
                    errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(),"string", "ag_link_network_timeout"));
                    showDialog(errorView);
                    break;

                }
                // A blank response shows the "没有数据" (no data) message in the error dialog.
                if (result == null || SdkUtil.isBlank(result.response)) {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                    break;
                }
                PayUserInfoResultInfo userInfoResult = ResponseParser.parsePayUserInfoResult(result.response);
                if (userInfoResult != null) {
                    if ("0".equals(userInfoResult.getErrno())) {
                        if (userInfoResult.getData() != null) {
                            // 跳转密码管理页面
                            Logger.logMessage("AGSdkLog","密保手机调式");
                            Logger.logMessageWithTag("AGSdkLog",userInfoResult.getData().toString(),Logger.formatWithLine("AGPersonalCenterActivity"));
                            // The user_tel value from the response is stored in SdkConfig.userTel
                            // before the password page opens.
                            SdkConfig.userTel = userInfoResult.getData().getUser_tel();
                            Intent intent = new Intent(getBaseContext(),AGPersonalCenterPwdManagerActivity.class);
                            // The parsed data travels as the "PayUserInfoResultData" extra, so the
                            // password page gets it without a second request.
                            intent.putExtra("PayUserInfoResultData", userInfoResult.getData());
                            startActivity(intent);
                        } else {
                            errorMessageView.setText("没有数据");
                            showDialog(errorView);
                        }
                    } else if ("2001".equals(userInfoResult.getErrno())) {
                        showRetryDialog();
                    } else if ("2002".equals(userInfoResult.getErrno())) {
                        showRetryDialog();
                    } else if ("2003".equals(userInfoResult.getErrno())) {
                        showRetryDialog();
                    } else {
                        dialog.setCanceledOnTouchOutside(true);
                        errorMessageView.setText(userInfoResult.getErrmsg());
                        showDialog(errorView);
                    }

                } else {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                }
                break;
            case ACTION_PC_WALLET:
                if (result.code == -1) {
                    //网络连接超时
                    errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(),"string", "ag_link_network_timeout"));
                    showDialog(errorView);
                    break;

                }
                if (result == null || SdkUtil.isBlank(result.response)) {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                    break;
                }
                // 解析钱包
                PCWalletResultInfo pCWalletResultInfo = ResponseParser.parsePCWalletResult(result.response);
                if (pCWalletResultInfo != null) {
                    if ("0".equals(pCWalletResultInfo.getErrno())) {
                        PCWalletResultData data = pCWalletResultInfo.getData();
                        if (data != null) {
                            // 跳转钱包页面
                            SdkConfig.redPacketKey = "pc_wallet_red_packet";
                            Intent intent = new Intent(getBaseContext(),AGPersonalCenterWalletActivity.class);
                            intent.putExtra(getPackageName() + PCWalletResultData.class.getSimpleName(), data);
                            startActivity(intent);
                        } else {
                            errorMessageView.setText("没有数据");
                            showDialog(errorView);
                        }
                    } else if ("2001".equals(pCWalletResultInfo.getErrno())) {
                        showRetryDialog();
                    } else if ("2002".equals(pCWalletResultInfo.getErrno())) {
                        showRetryDialog();
                    } else if ("2003".equals(pCWalletResultInfo.getErrno())) {
                        showRetryDialog();
                    } else {
                        dialog.setCanceledOnTouchOutside(true);
                        errorMessageView.setText(pCWalletResultInfo.getErrmsg());
                        showDialog(errorView);
                    }

                } else {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                }
                break;
            case ACTION_PC_SUBINFO:

                if (result.code == -1) {
                    //网络连接超时
                    errorMessageView.setText(SdkUtil.getResourceId(getApplicationContext(),"string", "ag_link_network_timeout"));
                    showDialog(errorView);
                    break;
                }
                if (result == null || SdkUtil.isBlank(result.response)) {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                    break;
                }
                BobbleResultInfo bobbleResultInfo = ResponseParser.parseBobbleResult(result.response);
                if (bobbleResultInfo != null) {
                    if ("0".equals(bobbleResultInfo.getErrno())) {
                        BobbleResultData data = bobbleResultInfo.getData();
                        if (data != null) {
                            if (data.getSub_user_list() != null) {
                                // The list goes into SdkConfig.subUserList for the next page to
                                // read; a present but empty list still opens that page, unlike the
                                // merge in ACTION_FLOAT_BOBBLE, which needs at least one entry.
                                SdkConfig.subUserList = bobbleResultInfo.getData().getSub_user_list();
                                // 跳转刷新小号页面
                                Intent intent = new Intent(this,AGPersonalCenterBrushLittleActivity.class);
                                // Started for a result with requestCode 0; the chosen sub-account
                                // name comes back in onActivityResult.
                                startActivityForResult(intent, 0);
                            } else {
                                errorMessageView.setText("没有数据");
                                showDialog(errorView);
                            }
                        } else {
                            errorMessageView.setText("没有数据");
                            showDialog(errorView);
                        }
                    } else if ("2001".equals(bobbleResultInfo.getErrno())) {
                        showRetryDialog();
                    } else if ("2002".equals(bobbleResultInfo.getErrno())) {
                        showRetryDialog();
                    } else if ("2003".equals(bobbleResultInfo.getErrno())) {
                        showRetryDialog();
                    } else {
                        // Other error codes show the server's errmsg, and this dialog may be
                        // closed by touching outside it.
                        dialog.setCanceledOnTouchOutside(true);
                        errorMessageView.setText(bobbleResultInfo.getErrmsg());
                        showDialog(errorView);
                    }

                } else {
                    errorMessageView.setText("没有数据");
                    showDialog(errorView);
                }
                break;



        }
    }

    /**
     * 过期提示
     */
    private void showRetryDialog(){
        // Turns off SdkConfig.isShowFloat and makes the dialog ignore outside touches, so the user
        // has to act on the token-error view; each call sets the password focus listener and the
        // sure-button handler again, replacing the earlier ones.
        SdkConfig.isShowFloat = false;
        dialog.setCanceledOnTouchOutside(false);
        showDialog(tokenErrorView);
        passwordEditText.setOnFocusChangeListener(new PersonalCenterPasswordFocusListener(this));

        sureButton.setOnClickListener(new PersonalCenterLoginClick(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A Handler made with no arguments uses the current thread's Looper, so the runnable
            // runs on the main thread 500 ms later, after super.onKeyDown has handled the back
            // key, which normally finishes the page.
            new Handler().postDelayed(new PersonalCenterBobbleRunnable(), 500);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Leaving this page always clears SdkConfig.isCenterOpenedEarly.
        SdkConfig.isCenterOpenedEarly = false;
        super.onDestroy();
    }


    @Override
    final void onPermissionsReady() {
        // Values other than 0 to 4 do nothing; step 0 is the only one that starts work without
        // first showing the progress bar.
        switch (currentStep) {
            case 0:
                // Step 0 starts the sync thread right away, with no progress bar and no delay.
                new PersonalCenterSyncThread(this).start();
                break;
            case 1:
                // Steps 1 to 3 show the bar only if it is not already showing, then post a load
                // task 2000 ms later; OnCallBack dismisses the bar when a reply arrives.
                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show();
                }
                new Handler().postDelayed(new SubInfoLoadTask(this), 2000);
                break;
            case 2:
                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show();
                }
                new Handler().postDelayed(new PwdManagerInfoLoadTask(this), 2000);
                break;
            case 3:
                if (progressBar != null && !progressBar.isShowing()) {
                    progressBar.show();
                }
                new Handler().postDelayed(new WalletInfoLoadTask(this), 2000);
                break;
            case 4:
                // Step 4 checks the network, shows progress through the base class and posts the
                // login runnable 2000 ms later; its ACTION_LOGIN reply is handled in OnCallBack.
                checkNetwork();

                showProgress();

                new Handler().postDelayed(new PersonalCenterLoginRunnable(this), 2000);

                break;
        }
    }
}
