/*
 * Shows a screen for logging in through a third-party account. initContent inflates the
 * ag_login_third layout, fills the service QQ text and, when SdkConfig.thirdPartyInfo is set, the
 * "<name>帐号" label and loginUrl. It then draws two circular logos. Clicking the first logo
 * triggers LoginThirdCloseListener and the second LoginThirdRechargeListener, both given this
 * activity. onPermissionsReady does nothing.
 */
package com.quatavo.sdk.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.CheckDataThirdParty;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.CircleImageDrawable;

public class AGLoginWithThirdActivity extends AGBasicActivity {
    private TextView thirdNameText;
    private TextView serviceQqText;
    private ImageView logo7659View;
    private ImageView thirdLogoView;

    /**
     * Stays empty unless thirdPartyInfo is present; it is then copied from getLogin_url().
     */
    String loginUrl = "";

    @Override
    protected final void initContent() {
        applyOrientation();
        titleBarView = layoutInflater.inflate(
                SdkUtil.getResourceId(getBaseContext(), "layout", "ag_login_third"), null);
        setContentView(titleBarView);

        logo7659View = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
                getBaseContext(), "id", "ag_iv_7659"));
        thirdLogoView = (ImageView) titleBarView.findViewById(SdkUtil.getResourceId(
                getBaseContext(), "id", "ag_iv_third"));
        thirdNameText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
                getBaseContext(), "id", "ag_login_third_name"));
        serviceQqText = (TextView) titleBarView.findViewById(SdkUtil.getResourceId(
                getBaseContext(), "id", "ag_login_third_7659_service_qq"));
        serviceQqText.setText(SdkConfig.serviceQq);
        if(SdkConfig.thirdPartyInfo!=null) {
            CheckDataThirdParty thirdPartyData = SdkConfig.thirdPartyInfo;
            String targetName = thirdPartyData.getName();
            loginUrl = thirdPartyData.getLogin_url();
            // For a name "Foo" the label reads "Foo帐号" (Foo account).
            thirdNameText.setText(String.format("%s帐号",targetName));
        }else{
            // Without third-party info the label is blanked rather than left at its layout
            // default.
            thirdNameText.setText("");
        }


        // Both logos are decoded from drawable resources and wrapped in CircleImageDrawable before
        // display.
        logo7659View.setImageDrawable(new CircleImageDrawable(BitmapFactory
                .decodeResource(getResources(), SdkUtil.getResourceId(getBaseContext(),
                        "drawable", "ag_logo_7659"))));
        thirdLogoView.setImageDrawable(new CircleImageDrawable(BitmapFactory
                .decodeResource(getResources(), SdkUtil.getResourceId(getBaseContext(),
                        "drawable", "ag_logo_third"))));

        logo7659View.setOnClickListener(new LoginThirdCloseListener(this));
        thirdLogoView.setOnClickListener(new LoginThirdRechargeListener(this));

        // Registered on ActivityStack so a later finishAll also closes this screen.
        ActivityStack.push(this);
    }

    @Override
    final void onPermissionsReady() {

    }
}
